/*
 * Inserts one recently-watched row inside a database transaction, using the statement from the
 * adapter in the DAO's deleteAdapter field. call() binds nine parameters, runs executeInsert and
 * returns Unit.INSTANCE. The statement goes back through i() whether or not the insert succeeds.
 */
package app.recording;

import androidx.room.E_2;
import androidx.room.v_2;

import app.common.Unit;
import app.sqlite.SqliteStatement;

import java.util.concurrent.Callable;

public final class RecordWatchCallable implements Callable {

    public final String channelId;
    public final String channelLogo;
    public final long watchCount;
    public final long watchedTimestamp;
    public final String channelGroupId;
    public final String profileId;
    public final String playlistId;
    public final RecentlyWatchedDaoImpl dao;

    public RecordWatchCallable(RecentlyWatchedDaoImpl dao, String profileId, String playlistId, long watchedTimestamp, String channelGroupId, String channelId, String channelLogo, long watchCount) {
        this.dao = dao;
        this.profileId = profileId;
        this.playlistId = playlistId;
        this.watchedTimestamp = watchedTimestamp;
        this.channelGroupId = channelGroupId;
        this.channelId = channelId;
        this.channelLogo = channelLogo;
        this.watchCount = watchCount;
    }

    @Override
    public final Object call() {
        E_2 sharedStatement = this.dao.deleteAdapter;
        v_2 database = this.dao.database;
        SqliteStatement statement = sharedStatement.a();
        String profileId = this.profileId;
        statement.bindString(1, profileId);
        String playlistId = this.playlistId;
        statement.bindString(2, playlistId);
        long watchedTimestamp = this.watchedTimestamp;
        statement.bindLong(3, watchedTimestamp);
        String channelGroupId = this.channelGroupId;
        statement.bindString(4, channelGroupId);
        String channelId = this.channelId;
        statement.bindString(5, channelId);
        String channelLogo = this.channelLogo;
        // channelLogo is the only argument with a null branch. The other strings go straight to
        // bindString and must be non-null.
        if (channelLogo == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, channelLogo);
        }
        long watchCount = this.watchCount;
        statement.bindLong(7, watchCount);
        // Parameters 8 and 9 repeat profileId and watchedTimestamp. The statement therefore takes
        // nine values in this order: profile, playlist, timestamp, group, channel, logo, count,
        // profile, timestamp.
        statement.bindString(8, profileId);
        long secondWatchedTimestamp = watchedTimestamp;
        statement.bindLong(9, secondWatchedTimestamp);
        try {
            database.beginTransaction();
            try {
                // setTransactionSuccessful comes after executeInsert, so a failing insert is never
                // marked successful, and endTransaction still runs.
                statement.executeInsert();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.i(statement);
        }
        return Unit.INSTANCE;
    }
}
