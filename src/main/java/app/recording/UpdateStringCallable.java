/*
 * Executes one of two single-parameter shared statements of a UserListDaoImpl, with id bound as
 * parameter 1: clearStatement for kind 0 and clearItemsStatement for any other kind. The statement
 * is acquired and bound before the transaction opens and executed inside it. It is returned with
 * release in the outermost finally, after endTransaction, so it goes back whether or not execute
 * or the commit fails. Both branches return Unit.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.syrora.data.db.AppDatabase_Impl;

import runtime.Unit;
import sqlite.SqliteStatement;

import java.util.concurrent.Callable;

public final class UpdateStringCallable implements Callable {
    // Selects which of the DAO's shared statements is run.
    public final int kind;
    public final UserListDaoImpl dao;
    public final String id;

    public UpdateStringCallable(UserListDaoImpl dao, String id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    UserListDaoImpl dao = this.dao;
                    SharedSQLiteStatement sharedStatement = (DaoStatement) dao.clearStatement;
                    RoomDatabase db = (AppDatabase_Impl) dao.db;
                    SqliteStatement statement = sharedStatement.acquire();
                    // id goes through bindString with no null branch, unlike the nullable branch
                    // in UpdateTimestampCallable.
                    statement.bindString(1, id);
                    try {
                        // The transaction is nested inside the release try, so endTransaction
                        // always runs before the statement goes back to the DAO.
                        db.beginTransaction();
                        try {
                            statement.execute();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UserListDaoImpl dao = this.dao;
                    // Same acquire, bind, execute and release sequence as kind 0; only the shared
                    // statement differs.
                    SharedSQLiteStatement sharedStatement = (DaoStatement) dao.clearItemsStatement;
                    RoomDatabase db = (AppDatabase_Impl) dao.db;
                    SqliteStatement statement = sharedStatement.acquire();
                    statement.bindString(1, id);
                    try {
                        db.beginTransaction();
                        try {
                            statement.execute();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
