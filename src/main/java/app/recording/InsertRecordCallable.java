/*
 * Runs one four-parameter write statement owned by a PlaylistDaoImpl for a single record, inside a
 * database transaction. call() gets the statement through a() and binds playlistId, displayName,
 * sortOrder and sourceUrl to positions 1 to 4. It then executes the statement and passes it to i()
 * in a finally block, so that step also runs when execute throws.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import lang.VoidResult;
import sqlite.SqliteStatement;

public final class InsertRecordCallable implements Callable {
    public final PlaylistDaoImpl owner;
    public final String playlistId;
    public final String displayName;
    public final int sortOrder;
    public final String sourceUrl;

    public InsertRecordCallable(PlaylistDaoImpl owner, String playlistId, String displayName, int sortOrder, String sourceUrl) {
        this.owner = owner;
        this.playlistId = playlistId;
        this.displayName = displayName;
        this.sortOrder = sortOrder;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Object call() {
        final PlaylistDaoImpl dao = this.owner;
        final SharedSQLiteStatement statement = (DaoStatement) dao.recordStatement;
        final RoomDatabase _db = (AppDatabase_Impl) dao.database;
        SqliteStatement _stmt = statement.a();
        final String str = this.playlistId;
        // A null playlistId is bound as SQL NULL instead of being passed to bindString;
        // displayName at position 2 is handled the same way.
        if (str == null) {
            _stmt.bindNull(1);
        }
        else {
            _stmt.bindString(1, str);
        }
        final String str2 = this.displayName;
        if (str2 == null) {
            _stmt.bindNull(2);
        }
        else {
            _stmt.bindString(2, str2);
        }
        _stmt.bindLong(3, this.sortOrder);
        final String str3 = this.sourceUrl;
        _stmt.bindString(4, str3);
        try {
            // Binding happens before the transaction starts. endTransaction commits only if
            // setTransactionSuccessful was reached, so a failing execute rolls back and the
            // exception still passes through the outer finally.
            _db.beginTransaction();
            try {
                _stmt.execute();
                _db.setTransactionSuccessful();
            }
            finally {
                _db.endTransaction();
            }
        }
        finally {
            statement.i(_stmt);
        }
        // The Callable yields VoidResult.INSTANCE rather than null.
        return VoidResult.INSTANCE;
    }
}
