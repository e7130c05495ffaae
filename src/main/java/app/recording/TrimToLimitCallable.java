/*
 * Runs the statement held in the DAO's trimAdapter field for one profile and playlist inside a
 * database transaction. It binds the pair at 1 and 2 and again at 3 and 4, then binds the limit,
 * widened to long, at 5. It then calls executeUpdateDelete, returns the statement through i() in a
 * finally block, and yields Unit.INSTANCE.
 */
package app.recording;

import androidx.room.E_2;
import androidx.room.v_2;

import app.common.Unit;
import app.sqlite.SqliteStatement;

import java.util.concurrent.Callable;

public final class TrimToLimitCallable implements Callable {

    public final int limit;
    public final RecentlyWatchedDaoImpl dao;
    public final String profileId;
    public final String playlistId;

    public TrimToLimitCallable(RecentlyWatchedDaoImpl dao, String profileId, String playlistId, int limit) {
        this.dao        = dao;
        this.profileId  = profileId;
        this.playlistId = playlistId;
        this.limit      = limit;
    }

    @Override
    public final Object call() {
        E_2 sharedStatement = this.dao.trimAdapter;
        v_2 database = this.dao.database;
        SqliteStatement statement = sharedStatement.a();
        statement.bindString(1, this.profileId);
        statement.bindString(2, this.playlistId);
        // The pair is bound twice. For example, profile p and playlist q fill placeholders 1 to 4
        // as p, q, p, q, so the statement uses each value in two places.
        statement.bindString(3, this.profileId);
        statement.bindString(4, this.playlistId);
        long limit = ((long) this.limit);
        statement.bindLong(5, limit);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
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
