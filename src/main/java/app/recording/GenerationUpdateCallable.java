/*
 * Runs the DAO's shared generation statement for one playlist inside a database transaction,
 * binding the playlist id first and the updateSet value second, then returns Unit.INSTANCE.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import core.Unit;
import java.util.concurrent.Callable;
import sqlite.SqliteStatement;

public final class GenerationUpdateCallable implements Callable {
    public final RecordingDaoImpl dao;
    public final long playlistId;
    public final long updateSet;

    public GenerationUpdateCallable(RecordingDaoImpl recordingDaoImpl, long j, long j2) {
        this.dao = recordingDaoImpl;
        this.playlistId = j;
        this.updateSet = j2;
    }

    @Override
    public final Object call() {
        RecordingDaoImpl dao = this.dao;
        SharedSQLiteStatement statement = dao.generationStatement;
        RoomDatabase database = dao.database;
        // Values are bound before the transaction opens, and the outer finally hands the acquired
        // statement back even when beginTransaction or the update throws, so it can be reused.
        SqliteStatement sqliteStatement = statement.acquire();
        sqliteStatement.bindLong(1, this.playlistId);
        sqliteStatement.bindLong(2, updateSet);
        try {
            database.beginTransaction();
            try {
                sqliteStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(sqliteStatement);
        }
        return Unit.INSTANCE;
    }
}
