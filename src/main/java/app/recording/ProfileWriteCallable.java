/*
 * Applies one ProfileEntity change through the owner's adapters inside a database transaction.
 * Kind 0 passes the entity to insertAdapter.insert, and any other kind passes it to
 * deleteOrUpdateAdapter.handle. Both paths return VoidResult.INSTANCE.
 */
package app.recording;

import androidx.room.RoomDatabase;

import app.dao.PlexConnectionClient;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ProfileEntity;

import java.util.concurrent.Callable;

import lang.VoidResult;

public final class ProfileWriteCallable implements Callable {

    public final int kind;
    public final PlexConnectionClient owner;
    public final ProfileEntity entity;

    public ProfileWriteCallable(PlexConnectionClient owner, ProfileEntity profile, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = profile;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase database = (AppDatabase_Impl) this.owner.database;
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. An adapter exception therefore rolls the change back and propagates to
                // the caller.
                database.beginTransaction();
                try {
                    ((InsertAdapter) this.owner.insertAdapter).insert(this.entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return VoidResult.INSTANCE;
            default:
                RoomDatabase database2 = (AppDatabase_Impl) this.owner.database;
                // This path has the same transaction shape as kind 0 and serves every kind other
                // than 0.
                database2.beginTransaction();
                try {
                    ((DeleteOrUpdateAdapter) this.owner.deleteOrUpdateAdapter).handle(this.entity);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return VoidResult.INSTANCE;
        }
    }
}
