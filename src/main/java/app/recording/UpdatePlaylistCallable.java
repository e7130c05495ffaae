/*
 * Runs a seven-parameter write statement owned by a PlaylistDaoImpl for one playlist, then returns
 * VoidResult.INSTANCE. call() gets the statement through a() and binds the fields to positions 1
 * to 7 in field order. It then executes the statement inside a transaction and passes it to i() in
 * an outer finally, so that step also runs when execute throws.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.syrora.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import lang.VoidResult;
import sqlite.SqliteStatement;

public final class UpdatePlaylistCallable implements Callable {

    public final PlaylistDaoImpl owner;
    public final String playlistId;
    public final String displayName;
    public final String sourceType;
    public final String m3uUrl;
    public final String epgUrl;
    /**
     * expDate is a boxed Long so it can be absent; null is bound as SQL NULL at position 6.
     */
    public final Long expDate;
    public final String serverUrl;

    public UpdatePlaylistCallable(PlaylistDaoImpl owner, String playlistId, String displayName, String sourceType,
            String m3uUrl, String epgUrl, Long expDate, String serverUrl) {
        this.owner = owner;
        this.playlistId = playlistId;
        this.displayName = displayName;
        this.sourceType = sourceType;
        this.m3uUrl = m3uUrl;
        this.epgUrl = epgUrl;
        this.expDate = expDate;
        this.serverUrl = serverUrl;
    }

    @Override
    public final Object call() {
        // Both the statement and the database belong to the owning DAO; this callable holds only
        // the values to bind.
        SharedSQLiteStatement statement = (DaoStatement) this.owner.updatePlaylistStatement;
        RoomDatabase _db = (AppDatabase_Impl) this.owner.database;

        SqliteStatement _stmt = statement.a();
        final String str = this.playlistId;
        _stmt.bindString(1, str);
        final String str2 = this.displayName;
        // displayName, sourceType, m3uUrl and epgUrl at positions 2 to 5 each bind SQL NULL when
        // null, so every placeholder gets a value.
        if (str2 == null) {
            _stmt.bindNull(2);
        }
        else {
            _stmt.bindString(2, str2);
        }
        final String str3 = this.sourceType;
        if (str3 == null) {
            _stmt.bindNull(3);
        }
        else {
            _stmt.bindString(3, str3);
        }
        final String str4 = this.m3uUrl;
        if (str4 == null) {
            _stmt.bindNull(4);
        }
        else {
            _stmt.bindString(4, str4);
        }
        final String str5 = this.epgUrl;
        if (str5 == null) {
            _stmt.bindNull(5);
        }
        else {
            _stmt.bindString(5, str5);
        }
        final Long expiry = this.expDate;
        if (expiry == null) {
            _stmt.bindNull(6);
        }
        else {
            // The Long is unboxed for bindLong; for example, 86400 binds the integer 86400.
            _stmt.bindLong(6, expiry);
        }
        final String str6 = this.serverUrl;
        _stmt.bindString(7, str6);

        // endTransaction in the inner finally commits only after setTransactionSuccessful. If
        // execute throws, the change rolls back, the outer finally still passes the statement to
        // i(), and the exception reaches the caller.
        try {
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
        return VoidResult.INSTANCE;
    }
}
