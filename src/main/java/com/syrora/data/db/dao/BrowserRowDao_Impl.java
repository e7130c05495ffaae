/*
 * Maintains the browser_rows table, which holds channel groups per playlist together with each
 * group's chosen playable channel, source counts and best quality. rebuildFromGroups fills the
 * table for one playlist from channel_groups and channel_group_sources, and upsertAll writes rows
 * the caller supplies. deleteStale drops rows whose lastSeenGeneration is below a given
 * generation, and it is the only shown way to remove rows that a rebuild no longer touches.
 * Updates keyed by groupId flip flags or pin a source. Reads filter, order and limit in SQL and
 * map rows to ChannelBrowserItem; three of them return Flows that re-run when browser_rows
 * changes, and each write runs in its own transaction.
 */
package com.syrora.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrora.data.db.entity.BrowserRowEntity;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.model.ChannelBrowserItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method reaches SQLite through __db. The write statements below are held for the life of
 * this instance and reused across calls, while each read acquires a fresh pooled RoomSQLiteQuery
 * per call and binds all of its arguments before any work leaves the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrowserRowDao_Impl implements BrowserRowDao {
  // This is the database that every query and transaction here runs against. Its invalidation
  // tracking is what makes the three observe methods re-query after a write to browser_rows
  // commits, whether that write comes from this class or from elsewhere.
  private final RoomDatabase __db;

  // This adapter binds one BrowserRowEntity to a sixteen-column INSERT OR REPLACE. Only upsertAll
  // uses it, and it passes the whole list, so the entities are written one after another inside a
  // single surrounding transaction.
  private final EntityInsertionAdapter<BrowserRowEntity> __insertionAdapterOfBrowserRowEntity;

  // Each SharedSQLiteStatement field holds one fixed write statement. acquire hands out the
  // compiled statement and release returns it, which is why every write method releases in a
  // finally block after its transaction has ended. This holder deletes rows of one playlist that
  // fall below a generation.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStale;

  // This statement writes isFavorite for every row carrying a given groupId; the value arrives as
  // 1 or 0.
  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  // This statement writes isHidden for every row carrying a given groupId; the value arrives as 1
  // or 0.
  private final SharedSQLiteStatement __preparedStmtOfSetHidden;

  // This statement writes isNsfw for every row carrying a given groupId; the value arrives as 1 or
  // 0.
  private final SharedSQLiteStatement __preparedStmtOfSetNsfw;

  // This statement writes one value into both preferredSourceId and playableChannelId for a
  // groupId, so pinning a source also decides which channel plays.
  private final SharedSQLiteStatement __preparedStmtOfSetPreferredSource;

  // This holds the single INSERT ... SELECT that rebuilds one playlist's rows from channel_groups
  // and derives the source columns from channel_group_sources.
  private final SharedSQLiteStatement __preparedStmtOfRebuildFromGroups;

  // The constructor only creates the adapter and the statement holders, and no SQL runs until one
  // of the methods is called. Each holder is tied to the same database instance as the read
  // methods, so writes and reads share one connection pool and one invalidation tracker.
  public BrowserRowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserRowEntity = new EntityInsertionAdapter<BrowserRowEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When an insert conflicts with an existing row, SQLite deletes that row and inserts the
        // new one. Every column then takes the entity's value, including isFavorite, isHidden and
        // isNsfw, rather than keeping what setFavorite, setHidden or setNsfw stored earlier. The
        // sixteen column names must stay in the same order as the positions bind uses.
        return "INSERT OR REPLACE INTO `browser_rows` (`groupId`,`playlistId`,`displayName`,`logoUrl`,`epgId`,`preferredSourceId`,`isHidden`,`isFavorite`,`isNsfw`,`displayOrder`,`categoryId`,`lastSeenGeneration`,`playableChannelId`,`sourceCount`,`workingSourceCount`,`bestQuality`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BrowserRowEntity entity) {
        // Placeholder positions are 1-based and follow the column list in createQuery, from 1 for
        // groupId to 16 for bestQuality. Moving a column in one place but not the other shifts
        // every later value into the wrong column without raising an error.
        statement.bindLong(1, entity.getGroupId());
        statement.bindString(2, entity.getPlaylistId());
        statement.bindString(3, entity.getDisplayName());
        // logoUrl, epgId, preferredSourceId, displayOrder, categoryId, playableChannelId and
        // bestQuality each go through bindNull when they are absent. groupId, playlistId,
        // displayName, lastSeenGeneration and the two counts are bound without a null check, so
        // those getters are expected to return values.
        if (entity.getLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogoUrl());
        }
        if (entity.getEpgId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEpgId());
        }
        if (entity.getPreferredSourceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPreferredSourceId());
        }
        // Booleans are stored as 1 or 0. The readers turn them back with a nonzero test, and the
        // SQL filters compare against these exact numbers, for example isHidden = 0 or isFavorite
        // = 1.
        final int _tmp = entity.isHidden() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isNsfw() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.getDisplayOrder() == null) {
          statement.bindNull(10);
        } else {
          // getDisplayOrder returns a boxed Integer, which is unboxed and widened to long for
          // bindLong. The readers read it back with getInt into an Integer, so values stay in int
          // range on the way round.
          statement.bindLong(10, entity.getDisplayOrder());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCategoryId());
        }
        // deleteStale compares against this value. An entity written with a generation lower than
        // the one later passed to deleteStale for its playlist is removed by that call, so callers
        // stamp rows with the current generation before pruning.
        statement.bindLong(12, entity.getLastSeenGeneration());
        if (entity.getPlayableChannelId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPlayableChannelId());
        }
        // The counts are written as the entity supplies them. Nothing here checks that
        // workingSourceCount is no larger than sourceCount; rebuildFromGroups holds that rule only
        // because its working count is a filtered subset of the same sources.
        statement.bindLong(14, entity.getSourceCount());
        statement.bindLong(15, entity.getWorkingSourceCount());
        if (entity.getBestQuality() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBestQuality());
        }
      }
    };
    this.__preparedStmtOfDeleteStale = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strictly less than, so rows stamped with exactly the given generation
        // survive. For example, with rows at generations 4, 5 and 6 for playlist P, calling
        // deleteStale(P, 6) removes the first two and keeps the third. Rows of other playlists are
        // never touched.
        final String _query = "DELETE FROM browser_rows WHERE playlistId = ? AND lastSeenGeneration < ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The update matches on groupId alone, with no playlistId condition, so every row carrying
        // that groupId changes. A groupId that matches nothing leaves the table as it was, and the
        // caller is not told.
        final String _query = "UPDATE browser_rows SET isFavorite = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetHidden = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hidden rows drop out of every read that filters on isHidden = 0. getAllIncludingHidden,
        // the two IncludingHidden searches, getByGroupId and countByPlaylist still see them.
        final String _query = "UPDATE browser_rows SET isHidden = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNsfw = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows with isNsfw set to 1 are excluded outright by the Safe reads and searches. The
        // reads that take showNsfw exclude them only when that flag is false.
        final String _query = "UPDATE browser_rows SET isNsfw = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPreferredSource = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both SET columns take the same bound value, so the chosen source becomes the playable
        // channel too, and passing null clears both. If a later rebuildFromGroups replaces this
        // row, the rebuild computes both columns again from channel_groups, so a value set only
        // here is lost.
        final String _query = "UPDATE browser_rows SET preferredSourceId = ?, playableChannelId = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRebuildFromGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This copies each channel_groups row of the bound playlist into browser_rows, replacing
        // any row it conflicts with. playableChannelId is cg.preferredSourceId when that is set;
        // otherwise it is the first source after sorting isWorking = 1 before NULL before anything
        // else, then by quality UHD, FHD, HD, SD and then any other value. sourceCount counts all
        // of the group's sources. workingSourceCount counts sources whose isWorking is 1 or NULL,
        // and bestQuality is the highest-ranked quality among those same sources.
        final String _query = "\n"
                + "        INSERT OR REPLACE INTO browser_rows (\n"
                + "            groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId,\n"
                + "            isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration,\n"
                + "            playableChannelId, sourceCount, workingSourceCount, bestQuality\n"
                + "        )\n"
                + "        SELECT\n"
                + "            cg.groupId, cg.playlistId, cg.displayName, cg.logoUrl, cg.epgId, cg.preferredSourceId,\n"
                + "            cg.isHidden, cg.isFavorite, cg.isNsfw, cg.displayOrder, cg.categoryId, cg.lastSeenGeneration,\n"
                + "            COALESCE(cg.preferredSourceId, (\n"
                + "                SELECT cgs.channelId FROM channel_group_sources cgs\n"
                + "                WHERE cgs.groupId = cg.groupId\n"
                + "                ORDER BY CASE WHEN cgs.isWorking = 1 THEN 0 WHEN cgs.isWorking IS NULL THEN 1 ELSE 2 END,\n"
                + "                    CASE cgs.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC\n"
                + "                LIMIT 1\n"
                + "            )),\n"
                + "            (SELECT COUNT(*) FROM channel_group_sources cgs WHERE cgs.groupId = cg.groupId),\n"
                + "            (SELECT COUNT(*) FROM channel_group_sources cgs WHERE cgs.groupId = cg.groupId AND (cgs.isWorking IS NULL OR cgs.isWorking = 1)),\n"
                + "            (SELECT cgs.quality FROM channel_group_sources cgs WHERE cgs.groupId = cg.groupId AND (cgs.isWorking IS NULL OR cgs.isWorking = 1)\n"
                + "             ORDER BY CASE cgs.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC LIMIT 1)\n"
                + "        FROM channel_groups cg\n"
                + "        WHERE cg.playlistId = ?\n"
                + "    ";
        // As a worked example, take sources A (isWorking 0, UHD), B (isWorking NULL, FHD) and C
        // (isWorking 1, SD), with no preferred source. The working rank gives C 0, B 1 and A 2, so
        // playableChannelId is C even though C has the lowest quality. sourceCount is 3 and
        // workingSourceCount is 2, counting B and C. bestQuality is FHD, because A is excluded and
        // FHD ranks 3 against SD's 1. A group with no sources gets null for both derived strings
        // and 0 for both counts.
        return _query;
      }
    };
  }

  @Override
  public Object upsertAll(final List<BrowserRowEntity> rows,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the work on Room's transaction path. The whole list sits inside one
    // transaction, so either every row is written or, if any insert throws, none of them are. An
    // empty list opens and commits a transaction that writes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // setTransactionSuccessful is reached only after insert returns normally. An exception
          // skips it, and endTransaction in the finally block then rolls back everything inserted
          // so far in this call.
          __insertionAdapterOfBrowserRowEntity.insert(rows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStale(final String playlistId, final long generation,
      final Continuation<? super Unit> $completion) {
    // The arguments are bound before the transaction opens, and then the DELETE runs.
    // executeUpdateDelete returns the number of deleted rows, but that number is discarded, so a
    // caller cannot tell whether anything was removed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the statement shared by all deleteStale calls on this instance.
        // Binding overwrites whatever arguments the previous call left, and the outer finally
        // returns the statement even when the DELETE throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStale.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, playlistId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, generation);
        try {
          // The transaction sits inside the try whose finally releases the statement. As a result,
          // release always runs after endTransaction has committed or rolled back, never while the
          // statement is still executing.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteStale.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setFavorite(final long groupId, final boolean favorite,
      final Continuation<? super Unit> $completion) {
    // This writes isFavorite for every row with the groupId. Calling it twice with the same value
    // leaves the table as it was after the first call, and once the write commits the observe
    // methods run their queries again.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        int _argIndex = 1;
        // favorite becomes 1 or 0 because getFavorites and getLegacyFavoriteGroupIds select rows
        // with isFavorite = 1 exactly.
        final int _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetFavorite.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setHidden(final long groupId, final boolean hidden,
      final Continuation<? super Unit> $completion) {
    // This follows the same acquire, bind, transaction and release sequence as setFavorite, but
    // for isHidden. The bound value position 1 is the SET value and position 2 is the groupId,
    // matching the order of the placeholders in the UPDATE text.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetHidden.acquire();
        int _argIndex = 1;
        // hidden becomes 1 or 0 to match the isHidden = 0 filters used by the visible-only reads.
        final int _tmp = hidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetHidden.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setNsfw(final long groupId, final boolean nsfw,
      final Continuation<? super Unit> $completion) {
    // This is the same update pattern applied to isNsfw. The change shows up immediately in the
    // Safe queries, which fix isNsfw = 0 in their SQL text instead of reading a flag argument.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetNsfw.acquire();
        int _argIndex = 1;
        // nsfw becomes 1 or 0 so that the (? = 1 OR isNsfw = 0) filters in the showNsfw reads
        // compare like with like.
        final int _tmp = nsfw ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetNsfw.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setPreferredSource(final long groupId, final String sourceId,
      final Continuation<? super Unit> $completion) {
    // This pins one source for the group by writing the same id into both preferredSourceId and
    // playableChannelId inside one transaction, so readers never see one column changed without
    // the other.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPreferredSource.acquire();
        int _argIndex = 1;
        // The same null test runs for both placeholders. A null sourceId therefore binds NULL to
        // both columns, and the row has no playable channel. Such rows are then skipped by
        // getAllIncludingHidden, getGuideFavoriteChannelIds and every search, since all of them
        // require playableChannelId IS NOT NULL.
        if (sourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sourceId);
        }
        _argIndex = 2;
        if (sourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sourceId);
        }
        _argIndex = 3;
        // groupId is bound as the third placeholder because it follows the two SET values in the
        // UPDATE text.
        _stmt.bindLong(_argIndex, groupId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetPreferredSource.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object rebuildFromGroups(final String playlistId,
      final Continuation<? super Unit> $completion) {
    // Only the playlist id is bound. The whole INSERT ... SELECT runs as one statement inside a
    // transaction, so the rebuilt rows become visible together when the transaction commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRebuildFromGroups.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, playlistId);
        try {
          __db.beginTransaction();
          try {
            // executeInsert runs the full multi-row INSERT ... SELECT. The row id it returns
            // refers only to the last row inserted and is ignored here. A playlist with no
            // channel_groups rows inserts nothing and leaves its existing browser_rows rows as
            // they were.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRebuildFromGroups.release(_stmt);
        }
      }
    }, $completion);
  }

  // Group ids of the visible favourite rows, as favourites were kept before they moved to the
  // profile preferences.
  @Override
  public Object getLegacyFavoriteGroupIds(final String playlistId,
      final Continuation<? super List<Long>> $completion) {
    // Only groupId is selected, so the cursor has a single column at index 0. The pooled query is
    // acquired and bound on the calling thread before execution starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT groupId FROM browser_rows WHERE playlistId = ? AND isFavorite = 1 AND isHidden = 0", 1);
    _statement.bindString(1, playlistId);
    // Passing false runs the read outside a transaction. The cancellation signal lets a cancelled
    // coroutine interrupt the query, and the statement is released in the callable's finally block
    // right after the cursor closes.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty result yields an empty list, never null. Group ids come back in whatever
          // order SQLite scans the rows, because the query has no ORDER BY.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The channels that play the given visible groups, in browser order.
  @Override
  public Object getGuideFavoriteChannelIds(final String playlistId, final List<Long> groupIds,
      final Continuation<? super List<String>> $completion) {
    // The IN list is built at call time because its length follows groupIds. With ids [7, 9, 12]
    // the text becomes IN (?,?,?), the query is acquired with 4 arguments, playlistId goes to
    // position 1 and the ids go to positions 2, 3 and 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n        SELECT playableChannelId FROM browser_rows WHERE playlistId = ?\n          AND groupId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, groupIds.size());
    // Rows without a playable channel are skipped, and so are hidden rows and rows from another
    // playlist, so the result can be shorter than groupIds. Ties on displayOrder and displayName
    // fall back to groupId, which keeps equal names in a fixed order between calls.
    _stringBuilder.append(") AND isHidden = 0 AND playableChannelId IS NOT NULL\n        ORDER BY displayOrder, displayName, groupId\n    ");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + groupIds.size());
    _statement.bindString(1, playlistId);
    int _argIndex = 2;
    // Each Long is unboxed for bindLong, so a null element throws NullPointerException before the
    // query runs. A duplicate id binds twice but still matches its row only once, because IN tests
    // membership.
    for (Long _item : groupIds) {
      _statement.bindLong(_argIndex++, _item);
    }
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // getString is used without a null check because the WHERE clause already excludes
            // rows whose playableChannelId is NULL.
            _result.add(_cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countByPlaylist(final String playlistId, final Continuation<? super Integer> $completion) {
    // This counts every row of the playlist, hidden and nsfw rows included, so the result can
    // exceed what getAll returns for the same playlist.
    final String _sql = "SELECT COUNT(*) FROM browser_rows WHERE playlistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _result;
          // COUNT(*) always produces one row, and that row holds 0 for an unknown playlist. If the
          // cursor were empty, the else branch would return 0 as well.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ChannelBrowserItem>> observeAll(final String playlistId, final boolean showNsfw,
      final int limit) {
    // The term (? = 1 OR isNsfw = 0) lets one statement serve both modes. Binding 1 makes the left
    // side true for every row, while binding 0 leaves only rows with isNsfw = 0. ORDER BY
    // displayOrder ASC puts rows whose displayOrder is NULL first, because SQLite sorts NULL
    // before any number, and rows with equal order then sort by displayName.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND isHidden = 0\n"
            + "          AND (? = 1 OR isNsfw = 0)\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // The arguments are bound once, when the Flow is created. Every later re-query reuses these
    // same values, so switching to another playlist, nsfw mode or limit requires a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // In SQLite a negative LIMIT means no upper bound, and a LIMIT of 0 returns no rows.
    _statement.bindLong(_argIndex, limit);
    // The Flow runs the callable when it is collected and again whenever browser_rows is reported
    // as changed. Writes that reach only channel_groups or channel_group_sources do not trigger a
    // re-run until rebuildFromGroups, or another write, changes browser_rows itself.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"browser_rows"}, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        // The cursor is closed after every run, but the statement is not released here, because
        // each later emission queries the same bound statement again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the column order of SELECT *
          // does not matter. If a column is missing, getColumnIndexOrThrow throws instead of
          // reading the wrong data.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          // The list is rebuilt from scratch on every emission, so collectors receive a new list
          // object each time, even when the rows are unchanged.
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            // playableChannelId, sourceCount, workingSourceCount and bestQuality are read first
            // because they belong to ChannelBrowserItem itself, not to the group it wraps.
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            // The next twelve reads fill a ChannelGroupEntity in its constructor order: groupId,
            // playlistId, displayName, logoUrl, epgId, preferredSourceId, the three flags,
            // displayOrder, categoryId and lastSeenGeneration.
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            // Each flag comes back as an int and becomes true for any nonzero value, which
            // reverses the 1 or 0 encoding used when writing.
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            // displayOrder and categoryId are boxed, so a NULL column stays null here instead of
            // turning into 0.
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            // The group entity is built from this browser_rows row, not read back from
            // channel_groups. Its fields therefore reflect the last upsert, rebuild or flag update
            // made to browser_rows.
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized by the garbage
        // collector. That keeps the bound statement available for every re-run while the Flow is
        // still referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ChannelBrowserItem>> observeByCategory(final String playlistId,
      final long categoryId, final boolean showNsfw, final int limit) {
    // This uses the same filters as observeAll plus categoryId = ?. Rows whose categoryId is NULL
    // never match, because comparing NULL with any bound value is not true in SQL.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND categoryId = ?\n"
            + "          AND isHidden = 0\n"
            + "          AND (? = 1 OR isNsfw = 0)\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // There are four arguments: playlistId at 1, categoryId at 2, the nsfw flag at 3 and the limit
    // at 4. The flag sits one position later than in observeAll because categoryId comes before it
    // in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // Like observeAll, this Flow re-runs only on changes to browser_rows. The filter values,
    // including categoryId, stay fixed for the lifetime of the Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"browser_rows"}, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The name-based column lookup runs again on every emission, so a schema change that
          // renames a column surfaces as an exception inside the Flow rather than as wrong data.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            // Each emission builds new entity objects, and nothing is cached between runs, so
            // edits made through setFavorite or setHidden appear in the next list.
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in observeAll, the statement is released at finalization rather than after each
        // query, because this Flow may query it again.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ChannelBrowserItem>> observeSafeByCategory(final String playlistId,
      final long categoryId, final int limit) {
    // isNsfw = 0 is fixed in the SQL text, so no argument can let nsfw rows through, and only
    // three placeholders remain.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND categoryId = ?\n"
            + "          AND isHidden = 0\n"
            + "          AND isNsfw = 0\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // The arguments are playlistId at 1, categoryId at 2 and the limit at 3, with no nsfw flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // This Flow observes only browser_rows, so marking a row nsfw through setNsfw triggers a
    // re-run, and that row then drops out of the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"browser_rows"}, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          // The list is sized from the cursor's row count, which can never exceed the bound limit
          // when the limit is non-negative.
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other Flows, the statement is released at finalization, keeping it available
        // for each re-query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAll(final String playlistId, final boolean showNsfw, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // This is the one-shot counterpart of observeAll, with the same SQL and bindings, so both
    // return the same page for the same arguments at the same moment.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND isHidden = 0\n"
            + "          AND (? = 1 OR isNsfw = 0)\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // The cancellation signal lets the read be abandoned when the calling coroutine is cancelled,
    // and the query runs outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, the one-shot reads release the statement right after closing
          // the cursor, because the query runs exactly once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllIncludingHidden(final String playlistId, final boolean showNsfw,
      final int limit, final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // The isHidden filter is dropped here, but playableChannelId IS NOT NULL is added, so hidden
    // groups are returned only if they have a channel to play. Visible groups without a playable
    // channel are left out as well.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND (? = 1 OR isNsfw = 0)\n"
            + "          AND playableChannelId IS NOT NULL\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // limit is bound last because LIMIT ? is the last placeholder in the text.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_3 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            // The returned items include hidden rows with their isHidden flag set, so callers can
            // tell which of them are hidden from the group entity.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByCategory(final String playlistId, final long categoryId,
      final boolean showNsfw, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // This is the one-shot counterpart of observeByCategory, with the same SQL and the same four
    // bindings, so a snapshot read and the live view agree.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND categoryId = ?\n"
            + "          AND isHidden = 0\n"
            + "          AND (? = 1 OR isNsfw = 0)\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Four arguments are used, in the order they appear in the text: playlistId, categoryId, the
    // nsfw flag and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_3 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released in the same finally block as the cursor, so it returns to
          // the pool even if mapping a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByCategories(final String playlistId, final List<Long> categoryIds,
      final boolean showNsfw, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // The SQL text is assembled piece by piece because the length of the IN list depends on
    // categoryIds.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM browser_rows");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE playlistId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("          AND categoryId IN (");
    final int _inputSize = categoryIds.size();
    // This writes one ? per category id, separated by commas. An empty categoryIds gives IN (),
    // which SQLite accepts and which matches no row, so the result is then an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("          AND isHidden = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("          AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 OR isNsfw = 0)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY displayOrder ASC, displayName ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // With three category ids, the argument count is 1 + 3 + 1 + 1 = 6. playlistId takes position
    // 1, the ids take positions 2 to 4, the nsfw flag takes 5 and the limit takes 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    // Each Long is unboxed into long, so a null entry throws NullPointerException before the query
    // runs.
    for (long _item : categoryIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The flag and limit positions are computed from _inputSize rather than continued from the
    // loop counter. Both give the same number: with two ids the flag lands at 4 and the limit at
    // 5.
    _argIndex = 1 + _inputSize + 1;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          // Rows come back in a single order across all the requested categories, displayOrder
          // then displayName, not grouped by category. The limit applies to the combined set.
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item_1;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_3 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item_1 = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSafeByCategory(final String playlistId, final long categoryId, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // This is the one-shot counterpart of observeSafeByCategory. It has no nsfw argument because
    // isNsfw = 0 is written into the SQL text.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND categoryId = ?\n"
            + "          AND isHidden = 0\n"
            + "          AND isNsfw = 0\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Three arguments are used: playlistId at 1, categoryId at 2 and the limit at 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes, as in the other one-shot reads.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFavorites(final String playlistId, final boolean showNsfw, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // This reads isFavorite as it is stored in browser_rows. setFavorite writes that column, but
    // rebuildFromGroups or upsertAll can overwrite it when their insert replaces the row.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND isFavorite = 1\n"
            + "          AND isHidden = 0\n"
            + "          AND (? = 1 OR isNsfw = 0)\n"
            + "        ORDER BY displayOrder ASC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Three arguments are used: playlistId, the nsfw flag and the limit. Hidden favourites are
    // excluded even when showNsfw is true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_3 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentlyWatched(final String profileId, final String playlistId,
      final boolean showNsfw, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // The profile condition sits in the JOIN's ON clause, so only that profile's watch records
    // pair with rows. Each matching recently_watched row yields one result, so a group with two
    // records for the profile appears twice, and LIMIT counts the joined rows. The newest
    // watchedTimestamp comes first.
    final String _sql = "\n"
            + "        SELECT br.* FROM browser_rows br\n"
            + "        INNER JOIN recently_watched rw ON rw.channelGroupId = br.groupId AND rw.profileId = ?\n"
            + "        WHERE br.playlistId = ?\n"
            + "          AND br.isHidden = 0\n"
            + "          AND (? = 1 OR br.isNsfw = 0)\n"
            + "        ORDER BY rw.watchedTimestamp DESC\n"
            + "        LIMIT ?\n"
            + "    ";
    // profileId is bound first because its placeholder, inside the JOIN, comes before playlistId
    // in the text. The order is profileId, playlistId, the nsfw flag, then the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileId);
    _argIndex = 2;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 3;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        // br.* returns only browser_rows columns, so the name-based lookups below find the same
        // sixteen columns as in the other reads, and no recently_watched column clashes with them.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_3 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object searchSafe(final String playlistId, final String query, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // This matches names that contain the query anywhere, ignoring the case of ASCII letters. The
    // bound text is treated as a LIKE pattern, so % and _ in the query act as wildcards, and an
    // empty query matches every name. Favourites sort first because isFavorite DESC puts 1 before
    // 0, and names then sort A to Z.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND displayName LIKE '%' || ? || '%' COLLATE NOCASE\n"
            + "          AND isHidden = 0\n"
            + "          AND isNsfw = 0\n"
            + "          AND playableChannelId IS NOT NULL\n"
            + "        ORDER BY isFavorite DESC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    // The surrounding % signs come from the SQL text, so callers pass the raw search term without
    // adding wildcards themselves.
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          // Results also require a playable channel, so every returned item has a non-null
          // playableChannelId even though it is still read through the null check.
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object searchSafeIncludingHidden(final String playlistId, final String query,
      final int limit, final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // This is the same search as searchSafe without the isHidden filter. Hidden rows can appear,
    // but nsfw rows and rows without a playable channel still cannot.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE playlistId = ?\n"
            + "          AND displayName LIKE '%' || ? || '%' COLLATE NOCASE\n"
            + "          AND isNsfw = 0\n"
            + "          AND playableChannelId IS NOT NULL\n"
            + "        ORDER BY isFavorite DESC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Three arguments are used: playlistId, the search term and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object searchSafeAllSources(final String query, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // There is no playlistId condition, so results can mix rows from every playlist, and each
    // row's playlistId shows where it came from. Only two placeholders remain: the term and the
    // limit.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE displayName LIKE '%' || ? || '%' COLLATE NOCASE\n"
            + "          AND isHidden = 0\n"
            + "          AND isNsfw = 0\n"
            + "          AND playableChannelId IS NOT NULL\n"
            + "        ORDER BY isFavorite DESC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // The term is bound at position 1 and the limit at position 2. When several playlists contain
    // the same name, each copy takes its own place in the ordering.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object searchSafeAllSourcesIncludingHidden(final String query, final int limit,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // This searches across every playlist like searchSafeAllSources but keeps hidden rows. The
    // only visibility filters left are isNsfw = 0 and the requirement of a playable channel.
    final String _sql = "\n"
            + "        SELECT * FROM browser_rows\n"
            + "        WHERE displayName LIKE '%' || ? || '%' COLLATE NOCASE\n"
            + "          AND isNsfw = 0\n"
            + "          AND playableChannelId IS NOT NULL\n"
            + "        ORDER BY isFavorite DESC, displayName ASC\n"
            + "        LIMIT ?\n"
            + "    ";
    // Two arguments are used: the search term and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelBrowserItem>>() {
      @Override
      @NonNull
      public List<ChannelBrowserItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _item = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByGroupId(final long groupId,
      final Continuation<? super ChannelBrowserItem> $completion) {
    // The lookup uses groupId alone, regardless of playlist or any flag. LIMIT 1 keeps at most one
    // row, and if several rows share the groupId, the query does not determine which of them is
    // returned.
    final String _sql = "SELECT * FROM browser_rows WHERE groupId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelBrowserItem>() {
      @Override
      @Nullable
      public ChannelBrowserItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfPreferredSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredSourceId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "isNsfw");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final ChannelBrowserItem _result;
          // When no row exists, the result is null, which the @Nullable annotation on the callable
          // allows.
          if (_cursor.moveToFirst()) {
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
            final ChannelGroupEntity _tmpGroup;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(_cursorIndexOfEpgId)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            }
            final String _tmpPreferredSourceId;
            if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
              _tmpPreferredSourceId = null;
            } else {
              _tmpPreferredSourceId = _cursor.getString(_cursorIndexOfPreferredSourceId);
            }
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final boolean _tmpIsNsfw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNsfw);
            _tmpIsNsfw = _tmp_2 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            _tmpGroup = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _result = new ChannelBrowserItem(_tmpGroup,_tmpPlayableChannelId,_tmpSourceCount,_tmpWorkingSourceCount,_tmpBestQuality);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released only after the cursor closes, whether the row was found or
          // not.
          _statement.release();
        }
      }
    }, $completion);
  }

  // This returns an empty list because every column here maps straight to a primitive, a boxed
  // number or a String, without any type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
