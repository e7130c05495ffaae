/*
 * Runs a single insert or update of one UserListEntity through a UserListDaoImpl's adapters inside
 * one transaction, and returns Unit either way so it fits the Callable shape.
 */
package app.recording;

import androidx.room.RoomDatabase;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.UserListEntity;

import runtime.Unit;

import java.util.concurrent.Callable;

public final class InsertUserListCallable implements Callable {
    // 0 inserts the entity, any other value updates it.
    public final int kind;
    public final UserListDaoImpl dao;
    public final UserListEntity entity;

    public InsertUserListCallable(UserListDaoImpl dao, UserListEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    UserListDaoImpl dao = this.dao;
                    RoomDatabase db = (AppDatabase_Impl) dao.db;
                    db.beginTransaction();
                    try {
                        ((InsertAdapter) dao.insertAdapter).insert(entity);
                        // Marking success before endTransaction is what commits the insert; if
                        // insert throws, this line is skipped and endTransaction rolls the write
                        // back.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UserListDaoImpl dao = this.dao;
                    RoomDatabase db = (AppDatabase_Impl) dao.db;
                    db.beginTransaction();
                    try {
                        ((UpdateAdapter) dao.updateAdapter).handle(entity);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
