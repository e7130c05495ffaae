/*
 * Runs the DAO's shared delete statement inside a transaction and hands back UnitValue.INSTANCE as
 * the Callable result.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import base.UnitValue;
import sqlite.SqliteStatement;

import java.util.concurrent.Callable;

public final class ClearAllTask implements Callable {
    public final WatchProgressDaoImpl owner;

    public ClearAllTask(WatchProgressDaoImpl dao) {
        this.owner = dao;
    }

    @Override
    public final Object call() {
        WatchProgressDaoImpl owner = this.owner;
        SharedSQLiteStatement acquirePool = owner.deleteLegacyStatement;
        RoomDatabase db = owner.database;
        SqliteStatement stmt = acquirePool.acquire();
        try {
            db.beginTransaction();
            try {
                stmt.execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Returns the statement to the shared pool even when beginTransaction or execute
            // throws; without setTransactionSuccessful, endTransaction rolls the delete back.
            acquirePool.release(stmt);
        }
        return UnitValue.INSTANCE;
    }
}
