/*
 * Room DAO for watch progress rows, keyed by profile id and item id. Writes wrap a statement from
 * SqlStatementPool kinds 0 to 4, or another callable, and hand it with the database and
 * continuation to J0_2.M; one-shot reads build a RoomSQLiteQuery with a new CancellationSignal and
 * go to J0_2.L; observe methods pass J0_2.H the names of the tables each query reads. Each read
 * passes a WatchProgressQuery carrying its own kind number. Series rows have item ids that start
 * with the series id followed by ::, and several queries split on that separator.
 */
package app.recording;

import android.os.CancellationSignal;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.dao.WatchProgressDao;
import com.syrora.data.db.entity.WatchProgressEntity;

public final class WatchProgressDaoImpl implements WatchProgressDao {
   public final AppDatabase_Impl database;
   public final EntityInsertAdapter insertAdapter;
   public final SqlStatementPool posterUpdateStatement;
   public final SqlStatementPool deleteItemStatement;
   public final SqlStatementPool deleteProfileStatement;
   /**
    * Statement kind 3, which deletes rows whose lastWatchedTimestamp is below the bound value; it
    * is run through LongParamCallable.
    */
   public final SqlStatementPool deleteOlderStatement;
   public final SqlStatementPool deleteLegacyStatement;

   public WatchProgressDaoImpl(AppDatabase_Impl database) {
      super();
      this.database = database;
      this.insertAdapter = new EntityInsertAdapter(database, 17);
      this.posterUpdateStatement = new SqlStatementPool(database, 0);
      this.deleteItemStatement = new SqlStatementPool(database, 1);
      this.deleteProfileStatement = new SqlStatementPool(database, 2);
      this.deleteOlderStatement = new SqlStatementPool(database, 3);
      this.deleteLegacyStatement = new SqlStatementPool(database, 4);
   }

   @Override
   public final Object delete(String profileId, String itemId, O4.d_2 continuation) {
      // Kind 1 selects deleteItemStatement; profileId and itemId are bound to its two placeholders
      // in that order.
      WatchProgressUpdateCallable callable = new WatchProgressUpdateCallable(this, profileId, itemId, 1);
      return J0_2.M(this.database, callable, continuation);
   }

   @Override
   public final Object deleteForProfile(String profileId, O4.d_2 continuation) {
      WatchProgressDaoImpl__Impl callable = new WatchProgressDaoImpl__Impl(this, 24, profileId);
      return J0_2.M(this.database, callable, continuation);
   }

   @Override
   public final Object deleteLegacyEpisodeFormat(O4.d_2 continuation) {
      ClearAllTask callable = new ClearAllTask(this);
      return J0_2.M(this.database, callable, continuation);
   }

   @Override
   public final Object deleteOlderThan(long timestamp, O4.d_2 continuation) {
      // Kind 5 falls into LongParamCallable's last branch, which runs deleteOlderStatement with
      // this timestamp; a row watched exactly at timestamp is kept.
      LongParamCallable callable = new LongParamCallable(this, timestamp, 5);
      return J0_2.M(this.database, callable, continuation);
   }

   @Override
   public final Object getAll(O4.d_2 continuation) {
      // No parameters, so the query is created with 0 bind slots.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.f(0, "SELECT * FROM watch_progress");
      CancellationSignal signal = new CancellationSignal();
      WatchProgressQuery callable = new WatchProgressQuery(this, query, 2);
      return J0_2.L(this.database, signal, callable, continuation);
   }

   @Override
   public final Object getByItemId(String profileId, String itemId, O4.d_2 continuation) {
      // LIMIT 1 keeps at most one row even if the table holds more than one for the pair.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.f(2, "SELECT * FROM watch_progress WHERE profileId = ? AND itemId = ? LIMIT 1");
      query.bindString(1, profileId);
      query.bindString(2, itemId);
      CancellationSignal signal = new CancellationSignal();
      WatchProgressQuery callable = new WatchProgressQuery(this, query, 0);
      return J0_2.L(this.database, signal, callable, continuation);
   }

   @Override
   public final m5.g_2 observeContinueWatching(String profileId, boolean isSeries, int limit) {
      // The join key for a series row is the item id up to its first ::, for example abc::e5 gives
      // abc, while a film uses its whole item id. The poster comes from the vod item when
      // non-empty, else from the progress row, and is NULL when both are empty or missing. A row
      // stays only while unfinished: with durationMs 3,600,000, positionMs 3,500,000 is 97.2% with
      // 100,000 ms left and shows, while 3,550,000 is 98.6% and drops out; durationMs > 0 excludes
      // rows with no duration.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.f(3, "\n        SELECT\n            progress.itemId,\n            progress.positionMs,\n            progress.durationMs,\n            progress.lastWatchedTimestamp,\n            progress.isSeries,\n            progress.seriesName,\n            progress.episodeTitle,\n            COALESCE(NULLIF(item.posterUrl, ''), NULLIF(progress.posterUrl, '')) AS posterUrl,\n            progress.profileId\n        FROM watch_progress AS progress\n        LEFT JOIN vod_items AS item ON item.vodId = CASE\n            WHEN progress.isSeries = 1 THEN\n                substr(progress.itemId, 1, instr(progress.itemId, '::') - 1)\n            ELSE progress.itemId\n        END\n        WHERE progress.profileId = ?\n        AND progress.isSeries = ?\n        AND progress.positionMs > 0\n        -- Keep this in step with WatchProgressEntity.isCompleted: an item is\n        -- complete only at 98%, or with a minute or less remaining.\n        AND progress.durationMs > 0\n        AND (progress.positionMs * 100.0 / progress.durationMs) < 98\n        AND (progress.durationMs - progress.positionMs) > 60000\n        ORDER BY progress.lastWatchedTimestamp DESC\n        LIMIT ?\n    ");
      query.bindString(1, profileId);
      // Bind order follows the three ? marks: profileId, isSeries as 1 or 0, then the row limit.
      query.bindLong(2, (long) (isSeries ? 1 : 0));
      query.bindLong(3, (long) limit);
      String[] tables = new String[]{"watch_progress", "vod_items"};
      WatchProgressQuery callable = new WatchProgressQuery(this, query, 3);
      return J0_2.H(this.database, false, tables, callable);
   }

   @Override
   public final m5.g_2 observeRecentlyWatchedVod(String profileId, int limit) {
      // Unlike the continue-watching queries, nothing here filters on isSeries or completion, so
      // finished items and series episodes are included as long as positionMs is above 0.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.f(2, "\n        SELECT * FROM watch_progress\n        WHERE profileId = ?\n        AND positionMs > 0\n        ORDER BY lastWatchedTimestamp DESC\n        LIMIT ?\n    ");
      query.bindString(1, profileId);
      query.bindLong(2, (long) limit);
      String[] tables = new String[]{"watch_progress"};
      WatchProgressQuery callable = new WatchProgressQuery(this, query, 5);
      return J0_2.H(this.database, false, tables, callable);
   }

   @Override
   public final m5.g_2 observeSeriesContinueWatchingCandidates(String profileId, int limit) {
      // Same join and poster choice as observeContinueWatching with isSeries fixed to 1, but
      // without the duration checks, so completed episodes are returned too.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.f(2, "\n        SELECT\n            progress.itemId,\n            progress.positionMs,\n            progress.durationMs,\n            progress.lastWatchedTimestamp,\n            progress.isSeries,\n            progress.seriesName,\n            progress.episodeTitle,\n            COALESCE(NULLIF(item.posterUrl, ''), NULLIF(progress.posterUrl, '')) AS posterUrl,\n            progress.profileId\n        FROM watch_progress AS progress\n        LEFT JOIN vod_items AS item ON item.vodId =\n            substr(progress.itemId, 1, instr(progress.itemId, '::') - 1)\n        WHERE progress.profileId = ?\n        AND progress.isSeries = 1\n        AND progress.positionMs > 0\n        ORDER BY progress.lastWatchedTimestamp DESC\n        LIMIT ?\n    ");
      query.bindString(1, profileId);
      query.bindLong(2, (long) limit);
      String[] tables = new String[]{"watch_progress", "vod_items"};
      WatchProgressQuery callable = new WatchProgressQuery(this, query, 4);
      return J0_2.H(this.database, false, tables, callable);
   }

   @Override
   public final m5.g_2 observeSeriesEpisodes(String profileId, String seriesId) {
      // Matches the series id as a prefix followed by ::, so a series id of 42 does not pick up
      // episodes of series 420.
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.f(2, "SELECT * FROM watch_progress WHERE profileId = ? AND isSeries = 1 AND itemId LIKE ? || '::%'");
      query.bindString(1, profileId);
      query.bindString(2, seriesId);
      String[] tables = new String[]{"watch_progress"};
      WatchProgressQuery callable = new WatchProgressQuery(this, query, 1);
      return J0_2.H(this.database, false, tables, callable);
   }

   @Override
   public final Object updateSeriesPoster(String seriesId, String posterUrl, O4.d_2 continuation) {
      // Arguments go posterUrl first and seriesId second to match the SET and LIKE placeholders of
      // statement kind 0, the reverse of this method's parameter order.
      WatchProgressUpdateCallable callable = new WatchProgressUpdateCallable(this, posterUrl, seriesId, 0);
      return J0_2.M(this.database, callable, continuation);
   }

   @Override
   public final Object upsert(WatchProgressEntity entity, O4.d_2 continuation) {
      WatchProgressDaoImpl__Impl callable = new WatchProgressDaoImpl__Impl(this, 25, entity);
      return J0_2.M(this.database, callable, continuation);
   }
}
