/*
 * Implements RecentlyWatchedDao over the recently_watched table of an AppDatabase_Impl. Most
 * writes are packaged as Callable objects, built from this DAO plus their arguments, and passed to
 * J0_2.M with the database. recordWatchAndTrim goes through FlowUtils.withTransaction instead.
 * One-shot reads build an A_2 query and go to J0_2.L with a CancellationSignal. The observe
 * methods pass the table name to J0_2.H and return a Flow. RecordWatchCallable reads deleteAdapter
 * and TrimToLimitCallable reads trimAdapter.
 */
package app.recording;

import android.os.CancellationSignal;

import androidx.room.A_2;

import app.coroutine.base.Continuation;
import app.flow.Flow;
import app.io.closeable.FlowUtils;
import app.query.QuerySignals;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.dao.RecentlyWatchedDao;
import com.syrora.data.db.entity.RecentlyWatchedEntity;

public final class RecentlyWatchedDaoImpl implements RecentlyWatchedDao {

    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final DaoStatement deleteAdapter;
    public final DaoStatement trimAdapter;
    public final DaoStatement updateAdapter;
    public final DaoStatement clearAdapter;

    public RecentlyWatchedDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        // Each adapter is created once per DAO instance and is reused by every callable that reads
        // it from this field.
        this.insertAdapter = new EntityInsertAdapter(database, 10);
        this.deleteAdapter = new DaoStatement(database, 11);
        this.trimAdapter = new DaoStatement(database, 12);
        this.updateAdapter = new DaoStatement(database, 13);
        this.clearAdapter = new DaoStatement(database, 14);
    }

    @Override
    public final Object clearForPlaylist(String playlistId, Continuation continuation) {

        // RoomTransactionCallable is shared by clearForPlaylist and upsert. The number 19 here and
        // 18 in upsert tell the two uses apart.
        return J0_2.M(this.database, new RoomTransactionCallable(this, 19, playlistId), continuation);
    }

    @Override
    public final Object deleteOlderThan(long deleteOlderThan, Continuation continuation) {

        return J0_2.M(this.database, new LongParamCallable(this, deleteOlderThan, 2), continuation);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // The 0 matches a query with no placeholders. Kind 3 sends getAll to the path after the
        // switch in RecentlyWatchedQuery, which calls j() on the query when it finishes.
        A_2 query = A_2.f(0, "SELECT * FROM recently_watched");
        return J0_2.L(this.database, new CancellationSignal(), new RecentlyWatchedQuery(this, query, 3), continuation);
    }

    @Override
    public final Object getRecentlyWatchedIds(String profileId, String playlistId, int limit, Continuation continuation) {
        // The first argument of A_2.f matches the three ? placeholders. profileId and playlistId
        // then fill positions 1 and 2 through i().
        A_2 query = A_2.f(3, "\n        SELECT channelId FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n        ORDER BY watchedTimestamp DESC\n        LIMIT ?\n    ");
        query.i(1, profileId);
        query.i(2, playlistId);
        // bindAndCreateSignal receives the query, index 3 and the limit, and supplies the
        // CancellationSignal. Kind 1 makes RecentlyWatchedQuery return only the channelId strings.
        CancellationSignal signal = QuerySignals.bindAndCreateSignal(query, 3, limit);
        return J0_2.L(this.database, signal, new RecentlyWatchedQuery(this, query, 1), continuation);
    }

    @Override
    public final Flow observeMostWatched(String profileId, String playlistId, int limit) {
        A_2 query = A_2.f(3, "\n        SELECT * FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n        ORDER BY watchCount DESC\n        LIMIT ?\n    ");
        query.i(1, profileId);
        query.i(2, playlistId);
        long longLimit3 = ((long) limit);
        // G binds the limit, widened to long, at placeholder 3. Kind 2 maps full rows and does not
        // call j() after each run; its finalize does.
        query.G(3, longLimit3);
        return J0_2.H(this.database, false, new String[]{"recently_watched"}, new RecentlyWatchedQuery(this, query, 2));
    }

    @Override
    public final Flow observeRecentlyWatched(String profileId, String playlistId, int limit) {
        A_2 query = A_2.f(3, "\n        SELECT * FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n        ORDER BY watchedTimestamp DESC\n        LIMIT ?\n    ");
        query.i(1, profileId);
        query.i(2, playlistId);
        long longLimit3 = ((long) limit);
        query.G(3, longLimit3);
        // Differs from observeMostWatched only in ordering by watchedTimestamp instead of
        // watchCount and in using kind 0, which also leaves j() to finalize.
        return J0_2.H(this.database, false, new String[]{"recently_watched"}, new RecentlyWatchedQuery(this, query, 0));
    }

    @Override
    public final Object recordWatch(String profileId, String playlistId, long timestamp, String channelGroupId, String channelId, String channelLogo, long watchCount, Continuation continuation) {
        // The seven arguments are stored in a RecordWatchCallable, which binds them to the
        // statement from deleteAdapter and runs executeInsert.
        return J0_2.M(this.database, new RecordWatchCallable(this, profileId, playlistId, timestamp, channelGroupId, channelId, channelLogo, watchCount), continuation);
    }

    @Override
    public final Object recordWatchAndTrim(String profileId, String playlistId, long timestamp, String channelGroupId, String channelId, String channelLogo, long watchCount, int limit, Continuation continuation) {
        // Unlike the other writes, this passes a ScheduleRequest carrying every argument,
        // including the limit, to FlowUtils.withTransaction.
        return FlowUtils.withTransaction(
                this.database,
                new ScheduleRequest(this, profileId, playlistId, timestamp, channelGroupId, channelId, channelLogo, watchCount, limit),
                continuation);
    }

    @Override
    public final Object trimToLimit(String profileId, String playlistId, int limit, Continuation continuation) {

        // TrimToLimitCallable binds profileId and playlistId twice and the limit once to the
        // statement from trimAdapter.
        return J0_2.M(this.database, new TrimToLimitCallable(this, profileId, playlistId, limit), continuation);
    }

    @Override
    public final Object upsert(RecentlyWatchedEntity entity, Continuation continuation) {
        return J0_2.M(this.database, new RoomTransactionCallable(this, 18, entity), continuation);
    }
}
