/*
 * Stores and reads channel groups for playlists through Room and SQLite. It covers insert, update
 * and flag setters, stale-row cleanup by generation number, one-shot lookups, and Flows that
 * re-run when the tables they read change. Every write runs inside its own transaction on a
 * coroutine. The grouped reads load a page of groups first. They then batch-load each group's
 * source rows and its pinned channel, keyed by groupId and preferredSourceId, before building the
 * result objects. Several queries choose a playable channel the same way: the pinned source if
 * set, otherwise the best-ranked source row of the group.
 */
package com.syrora.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrora.data.db.Converters;
import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;
import app.download.VideoQuality;
import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ChannelGroupWithSources;
import com.syrora.data.db.model.ChannelGuideRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every public method builds its SQL and bound arguments on the caller's thread. It then hands the
 * cursor work to CoroutinesRoom, either as a suspend call taking a Continuation or as a Flow. The
 * fields below are shared, reusable statements; a method acquires one and must release it after
 * each use.
 */
@SuppressWarnings("unchecked")
public final class ChannelGroupDao_Impl implements ChannelGroupDao {
  /**
   * All queries, transactions and change tracking go through this database. The adapters and
   * shared statements below are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll. On a key conflict SQLite removes the conflicting row and writes
   * the new one, so re-inserting an existing groupId overwrites every column of that group.
   */
  private final EntityInsertionAdapter<ChannelGroupEntity> __insertionAdapterOfChannelGroupEntity;

  /**
   * Used only by insertAllReturningIds. On a key conflict the statement fails instead of
   * replacing, so a batch that collides with an existing row throws rather than overwriting it.
   */
  private final EntityInsertionAdapter<ChannelGroupEntity> __insertionAdapterOfChannelGroupEntity_1;

  /**
   * Used by updateAll. It rewrites every column of the row matched by groupId; an entity whose
   * groupId matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelGroupEntity> __updateAdapterOfChannelGroupEntity;

  /**
   * Single shared statement for deleteStaleGroups. It is acquired, bound, executed and released
   * within one call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStaleGroups;

  /**
   * Each of this and the next three shared statements updates a single column of one group
   * identified by groupId. Booleans are written as 1 or 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  private final SharedSQLiteStatement __preparedStmtOfSetHidden;

  private final SharedSQLiteStatement __preparedStmtOfSetNsfw;

  /**
   * Writes or clears the pinned source of one group. The guide and browser queries prefer a
   * non-null value here over their ranked source choice.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPreferredSource;

  /**
   * Only the source relation fetch uses this, to turn the stored quality text into a VideoQuality
   * value.
   */
  private final Converters __converters = new Converters();

  /**
   * The adapters and statements built here hold SQL and binding rules only. Each public method
   * then borrows one of them for the length of its transaction.
   */
  public ChannelGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelGroupEntity = new EntityInsertionAdapter<ChannelGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a groupId of 0 into NULL, so an entity not yet saved, with id 0, gets
        // a fresh id from the database. A non-zero id is written as given and can replace an
        // existing row.
        return "INSERT OR REPLACE INTO `channel_groups` (`groupId`,`playlistId`,`displayName`,`logoUrl`,`epgId`,`preferredSourceId`,`isHidden`,`isFavorite`,`isNsfw`,`displayOrder`,`categoryId`,`lastSeenGeneration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelGroupEntity entity) {
        // Bind positions 1 to 12 must follow the column list in the SQL exactly. Position 1 is
        // groupId and position 12 is lastSeenGeneration.
        statement.bindLong(1, entity.getGroupId());
        statement.bindString(2, entity.getPlaylistId());
        statement.bindString(3, entity.getDisplayName());
        // Nullable text columns bind SQL NULL when the property is null; bindString is reached
        // only with a non-null value.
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
        // Flags are stored as integers, 1 for true and 0 for false. The read paths turn any
        // non-zero value back into true.
        final int _tmp = entity.isHidden() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isNsfw() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        // displayOrder and categoryId are boxed on the entity, so a missing value is stored as
        // NULL rather than 0. The ORDER BY clauses elsewhere then place such rows first.
        if (entity.getDisplayOrder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDisplayOrder());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCategoryId());
        }
        // The generation number of the last playlist pass that saw this group; deleteStaleGroups
        // compares it against the current generation.
        statement.bindLong(12, entity.getLastSeenGeneration());
      }
    };
    this.__insertionAdapterOfChannelGroupEntity_1 = new EntityInsertionAdapter<ChannelGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and nullif rule as the replacing adapter, but a conflicting key aborts
        // the statement and raises an exception to the caller.
        return "INSERT OR ABORT INTO `channel_groups` (`groupId`,`playlistId`,`displayName`,`logoUrl`,`epgId`,`preferredSourceId`,`isHidden`,`isFavorite`,`isNsfw`,`displayOrder`,`categoryId`,`lastSeenGeneration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelGroupEntity entity) {
        // The binding below must stay identical to the replacing adapter's, as both feed the same
        // twelve columns in the same order.
        statement.bindLong(1, entity.getGroupId());
        statement.bindString(2, entity.getPlaylistId());
        statement.bindString(3, entity.getDisplayName());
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
        final int _tmp = entity.isHidden() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isNsfw() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.getDisplayOrder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDisplayOrder());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCategoryId());
        }
        statement.bindLong(12, entity.getLastSeenGeneration());
      }
    };
    // Sets all twelve columns and matches the row by its old groupId at position 13. Since both
    // positions get the same id, this update never moves a row to a different id.
    this.__updateAdapterOfChannelGroupEntity = new EntityDeletionOrUpdateAdapter<ChannelGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `channel_groups` SET `groupId` = ?,`playlistId` = ?,`displayName` = ?,`logoUrl` = ?,`epgId` = ?,`preferredSourceId` = ?,`isHidden` = ?,`isFavorite` = ?,`isNsfw` = ?,`displayOrder` = ?,`categoryId` = ?,`lastSeenGeneration` = ? WHERE `groupId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelGroupEntity entity) {
        // Positions 1 to 12 bind the new values in column order; position 13 is the WHERE key.
        statement.bindLong(1, entity.getGroupId());
        statement.bindString(2, entity.getPlaylistId());
        statement.bindString(3, entity.getDisplayName());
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
        final int _tmp = entity.isHidden() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isNsfw() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.getDisplayOrder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDisplayOrder());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCategoryId());
        }
        statement.bindLong(12, entity.getLastSeenGeneration());
        // Binding groupId both as a new value and as the key keeps the id unchanged while every
        // other column is overwritten.
        statement.bindLong(13, entity.getGroupId());
      }
    };
    this.__preparedStmtOfDeleteStaleGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the groups of one playlist that the latest pass did not touch. Example: with
        // currentGeneration 7, a group last seen at 6 is deleted, while one at 7 stays. Groups in
        // other playlists are never affected.
        final String _query = "\n"
                + "        DELETE FROM channel_groups\n"
                + "        WHERE playlistId = ?\n"
                + "        AND lastSeenGeneration < ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets or clears the favorite flag of one group; groupId is bound second because it is the
        // second placeholder.
        final String _query = "UPDATE channel_groups SET isFavorite = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetHidden = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hidden groups drop out of the guide, browser and grouped Flows, and only observeHidden
        // lists them.
        final String _query = "UPDATE channel_groups SET isHidden = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNsfw = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Flagged groups are filtered out by queries run with showNsfw false and by
        // observeSafeBrowserItemsByCategory.
        final String _query = "UPDATE channel_groups SET isNsfw = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPreferredSource = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binding NULL here clears the pin, so COALESCE in the guide queries falls back to the
        // ranked source choice.
        final String _query = "UPDATE channel_groups SET preferredSourceId = ? WHERE groupId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite assigned or reused. For a new group saved with groupId 0 this is the
   * generated id; the caller must use it, since the entity object is not updated.
   */
  @Override
  public Object insert(final ChannelGroupEntity group, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction means a failure inside the insert leaves nothing written.
        // setTransactionSuccessful is reached only if the insert returned normally.
        __db.beginTransaction();
        try {
          // Because the adapter replaces on conflict, an existing groupId yields that same id back
          // after its row is rewritten.
          final Long _result = __insertionAdapterOfChannelGroupEntity.insertAndReturnId(group);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the whole list in one transaction, so either every group lands or, on an exception,
   * none do. Conflicting ids overwrite existing rows.
   */
  @Override
  public Object insertAll(final List<ChannelGroupEntity> groups,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs its statement once per element, reusing one compiled
          // statement for the whole list.
          __insertionAdapterOfChannelGroupEntity.insert(groups);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns one id per input entity in list order. Example: inserting three new groups with id 0
   * returns three freshly assigned ids. A conflict throws, and the open transaction then rolls
   * back the rows already inserted in this call.
   */
  @Override
  public Object insertAllReturningIds(final List<ChannelGroupEntity> groups,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The list-returning variant collects each insert's row id as it goes.
          final List<Long> _result = __insertionAdapterOfChannelGroupEntity_1.insertAndReturnIdsList(groups);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each entity by groupId in a single transaction. Entities whose id is absent simply
   * match no row and add no error.
   */
  @Override
  public Object updateAll(final List<ChannelGroupEntity> groups,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity and returns the number of rows
          // affected, which is discarded here.
          __updateAdapterOfChannelGroupEntity.handleMultiple(groups);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Call after a playlist pass has stamped every group it saw with currentGeneration; anything
   * with a smaller stamp in that playlist is then deleted.
   */
  @Override
  public Object deleteStaleGroups(final String playlistId, final long currentGeneration,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStaleGroups.acquire();
        int _argIndex = 1;
        // Position 1 is the playlist id and position 2 the generation threshold, matching the
        // placeholder order in the DELETE.
        _stmt.bindString(_argIndex, playlistId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, currentGeneration);
        try {
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
          // rolls the deletion back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release must follow endTransaction; releasing earlier could hand the statement to
          // another caller while it is still bound here.
          __preparedStmtOfDeleteStaleGroups.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Updates a single group's favorite flag. An unknown groupId changes no rows and raises no
   * error.
   */
  @Override
  public Object setFavorite(final long groupId, final boolean favorite,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        int _argIndex = 1;
        // The boolean is bound as 1 or 0 to match how the flag is stored and compared in the ORDER
        // BY clauses.
        final int _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        try {
          __db.beginTransaction();
          try {
            // A single-row update inside its own transaction, so observers of channel_groups are
            // notified once it commits.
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

  /**
   * Same acquire, bind, execute, release pattern as setFavorite. Hiding a group removes it from
   * the guide and browser Flows on their next emission.
   */
  @Override
  public Object setHidden(final long groupId, final boolean hidden,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetHidden.acquire();
        int _argIndex = 1;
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

  /**
   * Same pattern as setFavorite, writing the NSFW flag that the showNsfw parameters of the read
   * queries test against.
   */
  @Override
  public Object setNsfw(final long groupId, final boolean nsfw,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetNsfw.acquire();
        int _argIndex = 1;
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

  /**
   * Pins a specific source for a group or, with a null sourceId, removes the pin.
   */
  @Override
  public Object setPreferredSource(final long groupId, final String sourceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPreferredSource.acquire();
        int _argIndex = 1;
        // A null sourceId must go through bindNull; bindString accepts only non-null values.
        if (sourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sourceId);
        }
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
          __preparedStmtOfSetPreferredSource.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * One-shot read of every group in a playlist, hidden and NSFW ones included, in no guaranteed
   * order because the SQL has no ORDER BY.
   */
  @Override
  public Object getByPlaylist(final String playlistId,
      final Continuation<? super List<ChannelGroupEntity>> $completion) {
    final String _sql = "SELECT * FROM channel_groups WHERE playlistId = ?";
    // RoomSQLiteQuery instances come from a shared pool sized by argument count; this one is
    // released in the finally block after the single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    // Cancelling the calling coroutine fires this signal, which aborts the running SQLite query.
    final android.os.CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelGroupEntity>>() {
      @Override
      @NonNull
      public List<ChannelGroupEntity> call() throws Exception {
        // The false argument means the cursor is not copied into memory first; it is read once and
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so SELECT * column order
          // does not matter. A missing column throws here rather than producing wrong values.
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
          // getCount sizes the list up front so adding every row never grows the backing array.
          final List<ChannelGroupEntity> _result = new ArrayList<ChannelGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelGroupEntity _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpLogoUrl;
            // Nullable columns are checked with isNull first; getString on a NULL text column
            // would also return null, but the explicit check keeps every nullable field handled
            // the same way.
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
            // Flags are read as integers, and any non-zero value becomes true. A NULL flag reads
            // as 0, giving false.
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
            // displayOrder and categoryId stay null when the column is NULL instead of being read
            // as 0.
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
            _item = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _result.add(_item);
          }
          // Returns an empty list when the playlist has no groups; the method never returns null.
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow queries, a one-shot read releases its query back to the pool right
          // after the single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the hidden groups of all playlists, sorted by playlist, then display order, then name.
   * It emits again whenever channel_groups changes.
   */
  @Override
  public Flow<List<ChannelGroupEntity>> observeHidden() {
    // isHidden = 1 matches only rows explicitly set to 1, so a NULL or other non-zero value is not
    // listed here.
    final String _sql = "SELECT * FROM channel_groups WHERE isHidden = 1 ORDER BY playlistId ASC, displayOrder ASC, displayName ASC";
    // Zero bind arguments, so the query is fully described by its text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the change tracker what to watch. Any write to channel_groups, in any
    // playlist, re-runs this query and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_groups"}, new Callable<List<ChannelGroupEntity>>() {
      @Override
      @NonNull
      public List<ChannelGroupEntity> call() throws Exception {
        // Runs again on each emission, so the cursor is opened and closed per run while the bound
        // query object is kept for reuse.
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
          final List<ChannelGroupEntity> _result = new ArrayList<ChannelGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelGroupEntity _item;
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
            _item = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query must survive for later re-runs of the Flow.
          _cursor.close();
        }
      }

      // Because the Flow may re-run the callable many times, the pooled query is returned only
      // when the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of the guide rows for a playlist. Each row carries the group's display fields
   * and one channel id to play, or null when the group has no pin and no source rows.
   */
  @Override
  public Object getGuideRows(final String playlistId, final boolean showNsfw,
      final Continuation<? super List<ChannelGuideRow>> $completion) {
    // playableChannelId is the pinned preferredSourceId if set. Otherwise it is the group's best
    // source: working (1) first, then untested (NULL), then failed, and within each rank by quality
    // mapped as UHD 4, FHD 3, HD 2, SD 1, anything else 0, highest first. NULL isHidden or isNsfw
    // counts as visible and non-NSFW. Favorites come
    // first, then displayOrder with NULLs first, then name.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            cg.groupId AS groupId,\n"
            + "            cg.displayName AS displayName,\n"
            + "            cg.logoUrl AS logoUrl,\n"
            + "            cg.epgId AS epgId,\n"
            + "            COALESCE(\n"
            + "                cg.preferredSourceId,\n"
            + "                (\n"
            + "                    SELECT cgs.channelId\n"
            + "                    FROM channel_group_sources cgs\n"
            + "                    WHERE cgs.groupId = cg.groupId\n"
            + "                    ORDER BY\n"
            + "                        CASE\n"
            + "                            WHEN cgs.isWorking = 1 THEN 0\n"
            + "                            WHEN cgs.isWorking IS NULL THEN 1\n"
            + "                            ELSE 2\n"
            + "                        END,\n"
            + "                        CASE cgs.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC\n"
            + "                    LIMIT 1\n"
            + "                )\n"
            + "            ) AS playableChannelId\n"
            + "        FROM channel_groups cg\n"
            + "        WHERE cg.playlistId = ?\n"
            + "          AND (cg.isHidden = 0 OR cg.isHidden IS NULL)\n"
            + "          AND (? = 1 OR cg.isNsfw = 0 OR cg.isNsfw IS NULL)\n"
            + "        ORDER BY\n"
            + "            CASE WHEN cg.isFavorite = 1 THEN 0 ELSE 1 END,\n"
            + "            cg.displayOrder ASC,\n"
            + "            cg.displayName ASC\n"
            + "    ";
    // Worked example for one group with no pin: source A is working SD, source B is untested UHD,
    // and source C has failed but is UHD. The first ORDER BY key ranks A 0, B 1 and C 2, so A wins
    // before quality is compared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    // Binding 1 makes the condition ? = 1 true for every row, switching the NSFW filter off;
    // binding 0 keeps only rows with isNsfw 0 or NULL.
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelGuideRow>>() {
      @Override
      @NonNull
      public List<ChannelGuideRow> call() throws Exception {
        // Results are read by position, 0 to 4, in the order of the SELECT list, so the column
        // order in the SQL must not change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelGuideRow> _result = new ArrayList<ChannelGuideRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelGuideRow _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(0);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(1);
            final String _tmpLogoUrl;
            if (_cursor.isNull(2)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(2);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(3)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(3);
            }
            final String _tmpPlayableChannelId;
            // A NULL here means COALESCE found neither a pinned source nor any source row for the
            // group.
            if (_cursor.isNull(4)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(4);
            }
            _item = new ChannelGuideRow(_tmpGroupId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPlayableChannelId);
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

  /**
   * Maps channel ids back to the groups containing them. A group gets one row per matching source,
   * so two requested ids in the same group give two rows, each naming its own channel as playable.
   * Rows are filtered on isHidden alone.
   */
  @Override
  public Object getGuideRowsForChannelIds(final List<String> channelIds,
      final Continuation<? super List<ChannelGuideRow>> $completion) {
    // The IN list has one placeholder per channel id, so the SQL text is built per call instead of
    // held in a constant.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT cg.groupId AS groupId, cg.displayName AS displayName, cg.logoUrl AS logoUrl,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               cg.epgId AS epgId, cgs.channelId AS playableChannelId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM channel_group_sources cgs");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN channel_groups cg ON cg.groupId = cgs.groupId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cgs.channelId IN (");
    // The placeholder count and the argument count given to acquire both come from this size,
    // keeping text and bindings in step.
    final int _inputSize = channelIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("          AND (cg.isHidden = 0 OR cg.isHidden IS NULL)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY cg.displayOrder ASC, cg.displayName ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The query is acquired with exactly as many arguments as placeholders were appended.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Ids are bound in list order starting at position 1, matching the placeholders left to right.
    for (String _item : channelIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelGuideRow>>() {
      @Override
      @NonNull
      public List<ChannelGuideRow> call() throws Exception {
        // Output follows the SQL's ORDER BY on the group's display order and name, not the order
        // of the input ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChannelGuideRow> _result = new ArrayList<ChannelGuideRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelGuideRow _item_1;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(0);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(1);
            final String _tmpLogoUrl;
            if (_cursor.isNull(2)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(2);
            }
            final String _tmpEpgId;
            if (_cursor.isNull(3)) {
              _tmpEpgId = null;
            } else {
              _tmpEpgId = _cursor.getString(3);
            }
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(4)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(4);
            }
            _item_1 = new ChannelGuideRow(_tmpGroupId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPlayableChannelId);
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

  /**
   * Emits up to limit visible groups of a playlist as browser items. The three summary columns are
   * constants in this query: sourceCount 0, workingSourceCount 1 and bestQuality NULL on every
   * row, and playableChannelId is just the pinned source.
   */
  @Override
  public Flow<List<ChannelBrowserItem>> observeAllBrowserItems(final String playlistId,
      final boolean showNsfw, final int limit) {
    // The CTE applies the filters and LIMIT, and the outer SELECT repeats the same sort so the
    // emitted order holds regardless of how SQLite reads the CTE. Here isHidden = 0 and isNsfw = 0
    // do not match NULL flags, unlike the guide queries.
    final String _sql = "\n"
            + "        WITH visible_groups AS (\n"
            + "            SELECT * FROM channel_groups\n"
            + "            WHERE playlistId = ?\n"
            + "              AND isHidden = 0\n"
            + "              AND (? = 1 OR isNsfw = 0)\n"
            + "            ORDER BY isFavorite DESC, displayOrder ASC, displayName ASC\n"
            + "            LIMIT ?\n"
            + "        )\n"
            + "        SELECT cg.*, cg.preferredSourceId AS playableChannelId,\n"
            + "            0 AS sourceCount,\n"
            + "            1 AS workingSourceCount,\n"
            + "            NULL AS bestQuality\n"
            + "        FROM visible_groups cg\n"
            + "        ORDER BY cg.isFavorite DESC, cg.displayOrder ASC, cg.displayName ASC\n"
            + "    ";
    // Three arguments in placeholder order: playlist id, the NSFW switch, then the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // The limit is bound as an integer. In SQLite a negative LIMIT means no upper bound, while 0
    // yields no rows.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_groups"}, new Callable<List<ChannelBrowserItem>>() {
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
          // These four columns come from the aliases in the outer SELECT, not from channel_groups,
          // so they are looked up by their alias names.
          final int _cursorIndexOfPlayableChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "playableChannelId");
          final int _cursorIndexOfSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCount");
          final int _cursorIndexOfWorkingSourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workingSourceCount");
          final int _cursorIndexOfBestQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "bestQuality");
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item;
            final ChannelGroupEntity _tmpGroup;
            final String _tmpPlayableChannelId;
            // NULL whenever the group has no pinned source, because this query does not fall back
            // to a ranked source.
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            // Read from the constant columns, so every item from this Flow carries sourceCount 0
            // and workingSourceCount 1.
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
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
        }
      }

      // Same release rule as the other Flows: the query lives as long as the callable that re-runs
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same output shape as observeAllBrowserItems, narrowed to one category. Groups with a NULL
   * categoryId never match the equality test and so never appear.
   */
  @Override
  public Flow<List<ChannelBrowserItem>> observeBrowserItemsByCategory(final String playlistId,
      final long categoryId, final boolean showNsfw, final int limit) {
    // Identical to the all-categories query apart from the categoryId condition, which comes
    // before the hidden and NSFW tests in the placeholder order.
    final String _sql = "\n"
            + "        WITH visible_groups AS (\n"
            + "            SELECT * FROM channel_groups\n"
            + "            WHERE playlistId = ?\n"
            + "              AND categoryId = ?\n"
            + "              AND isHidden = 0\n"
            + "              AND (? = 1 OR isNsfw = 0)\n"
            + "            ORDER BY isFavorite DESC, displayOrder ASC, displayName ASC\n"
            + "            LIMIT ?\n"
            + "        )\n"
            + "        SELECT cg.*, cg.preferredSourceId AS playableChannelId,\n"
            + "            0 AS sourceCount,\n"
            + "            1 AS workingSourceCount,\n"
            + "            NULL AS bestQuality\n"
            + "        FROM visible_groups cg\n"
            + "        ORDER BY cg.isFavorite DESC, cg.displayOrder ASC, cg.displayName ASC\n"
            + "    ";
    // Four arguments in order: playlist id, category id, NSFW switch and limit.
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
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_groups"}, new Callable<List<ChannelBrowserItem>>() {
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
            final ChannelGroupEntity _tmpGroup;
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Category browser list with NSFW groups always excluded. There is no showNsfw argument, so
   * callers cannot switch that filter off here.
   */
  @Override
  public Flow<List<ChannelBrowserItem>> observeSafeBrowserItemsByCategory(final String playlistId,
      final long categoryId, final int limit) {
    // isNsfw = 0 is fixed in the SQL, which leaves three placeholders: playlist, category and
    // limit.
    final String _sql = "\n"
            + "        WITH visible_groups AS (\n"
            + "            SELECT * FROM channel_groups\n"
            + "            WHERE playlistId = ?\n"
            + "              AND categoryId = ?\n"
            + "              AND isHidden = 0\n"
            + "              AND isNsfw = 0\n"
            + "            ORDER BY isFavorite DESC, displayOrder ASC, displayName ASC\n"
            + "            LIMIT ?\n"
            + "        )\n"
            + "        SELECT cg.*, cg.preferredSourceId AS playableChannelId,\n"
            + "            0 AS sourceCount,\n"
            + "            1 AS workingSourceCount,\n"
            + "            NULL AS bestQuality\n"
            + "        FROM visible_groups cg\n"
            + "        ORDER BY cg.isFavorite DESC, cg.displayOrder ASC, cg.displayName ASC\n"
            + "    ";
    // Three arguments, while the category variant with an NSFW switch takes four; the counts must
    // match the placeholders or binding fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_groups"}, new Callable<List<ChannelBrowserItem>>() {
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
            final ChannelGroupEntity _tmpGroup;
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
        _statement.release();
      }
    });
  }

  /**
   * Builds the browser item for one group with real source statistics, or returns null when the id
   * does not exist. Example: sources working, untested and failed give sourceCount 3 and
   * workingSourceCount 2.
   */
  @Override
  public Object getBrowserItemByGroupId(final long groupId,
      final Continuation<? super ChannelBrowserItem> $completion) {
    // The LEFT JOIN keeps a group that has no sources, and GROUP BY folds the joined rows back
    // into one row per group. The ranked pick uses its own alias, cgs2, so its ORDER BY does not
    // collide with the joined rows being aggregated.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            cg.*,\n"
            + "            COALESCE(\n"
            + "                cg.preferredSourceId,\n"
            + "                (SELECT cgs2.channelId FROM channel_group_sources cgs2\n"
            + "                 WHERE cgs2.groupId = cg.groupId\n"
            + "                 ORDER BY CASE WHEN cgs2.isWorking = 1 THEN 0 WHEN cgs2.isWorking IS NULL THEN 1 ELSE 2 END,\n"
            + "                          CASE cgs2.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC\n"
            + "                 LIMIT 1)\n"
            + "            ) AS playableChannelId,\n"
            + "            COUNT(cgs.id) AS sourceCount,\n"
            + "            SUM(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN 1 ELSE 0 END) AS workingSourceCount,\n"
            + "            MAX(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN cgs.quality ELSE NULL END) AS bestQuality\n"
            + "        FROM channel_groups cg\n"
            + "        LEFT JOIN channel_group_sources cgs ON cgs.groupId = cg.groupId\n"
            + "        WHERE cg.groupId = ?\n"
            + "        GROUP BY cg.groupId\n"
            + "    ";
    // One argument, the group id, bound as an integer.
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
          // moveToFirst is false only when no group has this id, which leads to the null result
          // below.
          if (_cursor.moveToFirst()) {
            final ChannelGroupEntity _tmpGroup;
            final String _tmpPlayableChannelId;
            if (_cursor.isNull(_cursorIndexOfPlayableChannelId)) {
              _tmpPlayableChannelId = null;
            } else {
              _tmpPlayableChannelId = _cursor.getString(_cursorIndexOfPlayableChannelId);
            }
            final int _tmpSourceCount;
            // COUNT(cgs.id) counts only non-NULL source ids, so a group without sources reads 0
            // here.
            _tmpSourceCount = _cursor.getInt(_cursorIndexOfSourceCount);
            final int _tmpWorkingSourceCount;
            _tmpWorkingSourceCount = _cursor.getInt(_cursorIndexOfWorkingSourceCount);
            final String _tmpBestQuality;
            if (_cursor.isNull(_cursorIndexOfBestQuality)) {
              _tmpBestQuality = null;
            } else {
              _tmpBestQuality = _cursor.getString(_cursorIndexOfBestQuality);
            }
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
            // A missing group yields null rather than an exception; callers must handle it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Batch form of getBrowserItemByGroupId. Ids with no matching group produce no row, duplicate
   * ids produce one row, and the SQL has no ORDER BY, so the result order need not follow the
   * input order.
   */
  @Override
  public Object getBrowserItemsByGroupIds(final List<Long> groupIds,
      final Continuation<? super List<ChannelBrowserItem>> $completion) {
    // The query text matches the single-group version except for the IN list, which is sized to
    // the input at call time.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("            cg.*,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            COALESCE(");
    _stringBuilder.append("\n");
    _stringBuilder.append("                cg.preferredSourceId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                (SELECT cgs2.channelId FROM channel_group_sources cgs2");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 WHERE cgs2.groupId = cg.groupId");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 ORDER BY CASE WHEN cgs2.isWorking = 1 THEN 0 WHEN cgs2.isWorking IS NULL THEN 1 ELSE 2 END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                          CASE cgs2.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 LIMIT 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ) AS playableChannelId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            COUNT(cgs.id) AS sourceCount,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            SUM(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN 1 ELSE 0 END) AS workingSourceCount,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            MAX(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN cgs.quality ELSE NULL END) AS bestQuality");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM channel_groups cg");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT JOIN channel_group_sources cgs ON cgs.groupId = cg.groupId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cg.groupId IN (");
    // The placeholder count equals the list size, and the same size is passed to acquire below.
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        GROUP BY cg.groupId");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Ids are unboxed and bound in list order from position 1.
    for (long _item : groupIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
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
          // Each cursor row becomes one item. Since rows are grouped by groupId, there is at most
          // one item per group.
          final List<ChannelBrowserItem> _result = new ArrayList<ChannelBrowserItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelBrowserItem _item_1;
            final ChannelGroupEntity _tmpGroup;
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

  /**
   * Looks up a group by exact display name within one playlist and returns the first match or
   * null. With LIMIT 1 and no ORDER BY, which row wins among duplicate names is left to SQLite.
   */
  @Override
  public Object findByName(final String playlistId, final String displayName,
      final Continuation<? super ChannelGroupEntity> $completion) {
    // Both arguments are text: playlist id first, then the name compared with plain equality, so
    // there is no LIKE wildcard matching here.
    final String _sql = "SELECT * FROM channel_groups WHERE playlistId = ? AND displayName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, displayName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelGroupEntity>() {
      @Override
      @Nullable
      public ChannelGroupEntity call() throws Exception {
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
          final ChannelGroupEntity _result;
          // No row means no such name in that playlist, and the result is null.
          if (_cursor.moveToFirst()) {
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
            _result = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Fetches a single group by primary key, or null when absent. Hidden and NSFW groups are
   * returned like any other.
   */
  @Override
  public Object getById(final long groupId,
      final Continuation<? super ChannelGroupEntity> $completion) {
    // LIMIT 1 stops the scan after the first hit.
    final String _sql = "SELECT * FROM channel_groups WHERE groupId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelGroupEntity>() {
      @Override
      @Nullable
      public ChannelGroupEntity call() throws Exception {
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
          final ChannelGroupEntity _result;
          if (_cursor.moveToFirst()) {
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
            _result = new ChannelGroupEntity(_tmpGroupId,_tmpPlaylistId,_tmpDisplayName,_tmpLogoUrl,_tmpEpgId,_tmpPreferredSourceId,_tmpIsHidden,_tmpIsFavorite,_tmpIsNsfw,_tmpDisplayOrder,_tmpCategoryId,_tmpLastSeenGeneration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the visible groups of a playlist, each with its full list of source rows and its pinned
   * channel. Because three tables are read, a change to any of them triggers a new emission.
   */
  @Override
  public Flow<List<ChannelGroupWithSources>> observeGroupsWithSources(final String playlistId,
      final boolean showNsfw) {
    // Unlike the browser queries, NULL flags count as visible and non-NSFW here. Favorites sort
    // first, then display order with NULLs first, then name.
    final String _sql = "\n"
            + "        SELECT * FROM channel_groups\n"
            + "        WHERE playlistId = ?\n"
            + "        AND (isHidden = 0 OR isHidden IS NULL)\n"
            + "        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n"
            + "        ORDER BY\n"
            + "            CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END,\n"
            + "            displayOrder ASC,\n"
            + "            displayName ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The true flag runs each emission as a transaction, and the table list covers every table
    // read, including the two loaded by the fetch helpers.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"channel_group_sources",
        "channels",
        "channel_groups"}, new Callable<List<ChannelGroupWithSources>>() {
      @Override
      @NonNull
      public List<ChannelGroupWithSources> call() throws Exception {
        // Holding one transaction across the group query and both batch fetches makes all three
        // reads see the same state of the database.
        __db.beginTransaction();
        try {
          // The cursor is traversed twice, first to collect keys and then to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            // Every groupId gets an empty list before fetching, so a group with no sources ends up
            // with an empty list, never null.
            final LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>> _collectionSources = new LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>>();
            // Keys are preferredSourceId values mapped to null placeholders; the channel fetch
            // fills in the rows it finds.
            final ArrayMap<String, ChannelEntity> _collectionPreferredChannel = new ArrayMap<String, ChannelEntity>();
            // First pass: collect the keys only, building no entities yet.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
              // containsKey guards against a second list for a groupId that appears in more than
              // one row.
              if (!_collectionSources.containsKey(_tmpKey)) {
                _collectionSources.put(_tmpKey, new java.util.ArrayList<ChannelGroupSourceEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              // Groups without a pin add nothing, so the channel fetch queries only ids that were
              // set.
              if (_tmpKey_1 != null) {
                _collectionPreferredChannel.put(_tmpKey_1, null);
              }
            }
            // Rewinding to -1 lets the next moveToNext land on the first row again for the second
            // pass.
            _cursor.moveToPosition(-1);
            // Fills each group's list in a single IN query, or several when there are more than
            // 999 keys.
            __fetchRelationshipchannelGroupSourcesAscomSyroraDataDbEntityChannelGroupSourceEntity(_collectionSources);
            // Replaces placeholders with ChannelEntity rows. A pin whose channel id has no row in
            // channels stays null.
            __fetchRelationshipchannelsAscomSyroraDataDbEntityChannelEntity(_collectionPreferredChannel);
            // Second pass: one result item per cursor row, in the order of the SQL's ORDER BY.
            final List<ChannelGroupWithSources> _result = new ArrayList<ChannelGroupWithSources>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChannelGroupWithSources _item;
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
              final java.util.ArrayList<ChannelGroupSourceEntity> _tmpSourcesCollection;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfGroupId);
              // The key was registered in the first pass, so this lookup finds a list, which may
              // be empty.
              _tmpSourcesCollection = _collectionSources.get(_tmpKey_2);
              final ChannelEntity _tmpPreferredChannelCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              // The preferred channel can still be null when the pinned id had no matching channel
              // row.
              if (_tmpKey_3 != null) {
                _tmpPreferredChannelCollection = _collectionPreferredChannel.get(_tmpKey_3);
              } else {
                _tmpPreferredChannelCollection = null;
              }
              _item = new ChannelGroupWithSources(_tmpGroup,_tmpSourcesCollection,_tmpPreferredChannelCollection);
              _result.add(_item);
            }
            // Marking success commits the read-only transaction normally; an exception before this
            // point rolls it back and fails the emission.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // endTransaction runs even when building the list throws, so the connection is never
          // left inside a transaction.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same output as observeGroupsWithSources, narrowed by a substring match on the display name. A
   * null query switches the name filter off. Example: query "news" matches "World News HD", since
   * SQLite LIKE ignores ASCII case by default.
   */
  @Override
  public Flow<List<ChannelGroupWithSources>> observeFilteredGroups(final String playlistId,
      final String query, final boolean showNsfw) {
    // The query text is used by two placeholders, one for the NULL test and one for the LIKE
    // pattern. Percent and underscore inside the query still act as LIKE wildcards.
    final String _sql = "\n"
            + "        SELECT * FROM channel_groups\n"
            + "        WHERE playlistId = ?\n"
            + "        AND (isHidden = 0 OR isHidden IS NULL)\n"
            + "        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n"
            + "        AND (? IS NULL OR displayName LIKE '%' || ? || '%')\n"
            + "        ORDER BY\n"
            + "            CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END,\n"
            + "            displayOrder ASC,\n"
            + "            displayName ASC\n"
            + "    ";
    // Four arguments: playlist, NSFW switch, and the query bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // Both query positions must get the same value; binding NULL in one and text in the other
    // would break the ? IS NULL test.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Second copy of the query, placed inside the LIKE pattern.
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Same watched tables as observeGroupsWithSources, since the same two relation fetches run.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"channel_group_sources",
        "channels",
        "channel_groups"}, new Callable<List<ChannelGroupWithSources>>() {
      @Override
      @NonNull
      public List<ChannelGroupWithSources> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>> _collectionSources = new LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>>();
            final ArrayMap<String, ChannelEntity> _collectionPreferredChannel = new ArrayMap<String, ChannelEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
              if (!_collectionSources.containsKey(_tmpKey)) {
                _collectionSources.put(_tmpKey, new java.util.ArrayList<ChannelGroupSourceEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_1 != null) {
                _collectionPreferredChannel.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipchannelGroupSourcesAscomSyroraDataDbEntityChannelGroupSourceEntity(_collectionSources);
            __fetchRelationshipchannelsAscomSyroraDataDbEntityChannelEntity(_collectionPreferredChannel);
            final List<ChannelGroupWithSources> _result = new ArrayList<ChannelGroupWithSources>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChannelGroupWithSources _item;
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
              final java.util.ArrayList<ChannelGroupSourceEntity> _tmpSourcesCollection;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfGroupId);
              _tmpSourcesCollection = _collectionSources.get(_tmpKey_2);
              final ChannelEntity _tmpPreferredChannelCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_3 != null) {
                _tmpPreferredChannelCollection = _collectionPreferredChannel.get(_tmpKey_3);
              } else {
                _tmpPreferredChannelCollection = null;
              }
              _item = new ChannelGroupWithSources(_tmpGroup,_tmpSourcesCollection,_tmpPreferredChannelCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Grouped Flow for one category of a playlist. It uses the same two-pass load of sources and
   * pinned channel as observeGroupsWithSources.
   */
  @Override
  public Flow<List<ChannelGroupWithSources>> observeGroupsByCategory(final String playlistId,
      final long categoryId, final boolean showNsfw) {
    // A NULL categoryId never equals the bound value, so uncategorized groups are not part of any
    // category Flow.
    final String _sql = "\n"
            + "        SELECT * FROM channel_groups\n"
            + "        WHERE playlistId = ?\n"
            + "        AND categoryId = ?\n"
            + "        AND (isHidden = 0 OR isHidden IS NULL)\n"
            + "        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n"
            + "        ORDER BY\n"
            + "            CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END,\n"
            + "            displayOrder ASC,\n"
            + "            displayName ASC\n"
            + "    ";
    // Three arguments in order: playlist, category and NSFW switch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"channel_group_sources",
        "channels",
        "channel_groups"}, new Callable<List<ChannelGroupWithSources>>() {
      @Override
      @NonNull
      public List<ChannelGroupWithSources> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>> _collectionSources = new LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>>();
            final ArrayMap<String, ChannelEntity> _collectionPreferredChannel = new ArrayMap<String, ChannelEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
              if (!_collectionSources.containsKey(_tmpKey)) {
                _collectionSources.put(_tmpKey, new java.util.ArrayList<ChannelGroupSourceEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_1 != null) {
                _collectionPreferredChannel.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipchannelGroupSourcesAscomSyroraDataDbEntityChannelGroupSourceEntity(_collectionSources);
            __fetchRelationshipchannelsAscomSyroraDataDbEntityChannelEntity(_collectionPreferredChannel);
            final List<ChannelGroupWithSources> _result = new ArrayList<ChannelGroupWithSources>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChannelGroupWithSources _item;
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
              final java.util.ArrayList<ChannelGroupSourceEntity> _tmpSourcesCollection;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfGroupId);
              _tmpSourcesCollection = _collectionSources.get(_tmpKey_2);
              final ChannelEntity _tmpPreferredChannelCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_3 != null) {
                _tmpPreferredChannelCollection = _collectionPreferredChannel.get(_tmpKey_3);
              } else {
                _tmpPreferredChannelCollection = null;
              }
              _item = new ChannelGroupWithSources(_tmpGroup,_tmpSourcesCollection,_tmpPreferredChannelCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Grouped Flow of the favorite groups only. The favorites-first sort key is left out, since
   * every returned row already has isFavorite = 1.
   */
  @Override
  public Flow<List<ChannelGroupWithSources>> observeFavoriteGroups(final String playlistId,
      final boolean showNsfw) {
    // isFavorite = 1 excludes NULL or other values, while the hidden and NSFW tests still accept
    // NULL as visible.
    final String _sql = "\n"
            + "        SELECT * FROM channel_groups\n"
            + "        WHERE playlistId = ?\n"
            + "        AND isFavorite = 1\n"
            + "        AND (isHidden = 0 OR isHidden IS NULL)\n"
            + "        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n"
            + "        ORDER BY\n"
            + "            displayOrder ASC,\n"
            + "            displayName ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"channel_group_sources",
        "channels",
        "channel_groups"}, new Callable<List<ChannelGroupWithSources>>() {
      @Override
      @NonNull
      public List<ChannelGroupWithSources> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>> _collectionSources = new LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>>();
            final ArrayMap<String, ChannelEntity> _collectionPreferredChannel = new ArrayMap<String, ChannelEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
              if (!_collectionSources.containsKey(_tmpKey)) {
                _collectionSources.put(_tmpKey, new java.util.ArrayList<ChannelGroupSourceEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_1 != null) {
                _collectionPreferredChannel.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipchannelGroupSourcesAscomSyroraDataDbEntityChannelGroupSourceEntity(_collectionSources);
            __fetchRelationshipchannelsAscomSyroraDataDbEntityChannelEntity(_collectionPreferredChannel);
            final List<ChannelGroupWithSources> _result = new ArrayList<ChannelGroupWithSources>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChannelGroupWithSources _item;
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
              final java.util.ArrayList<ChannelGroupSourceEntity> _tmpSourcesCollection;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfGroupId);
              _tmpSourcesCollection = _collectionSources.get(_tmpKey_2);
              final ChannelEntity _tmpPreferredChannelCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_3 != null) {
                _tmpPreferredChannelCollection = _collectionPreferredChannel.get(_tmpKey_3);
              } else {
                _tmpPreferredChannelCollection = null;
              }
              _item = new ChannelGroupWithSources(_tmpGroup,_tmpSourcesCollection,_tmpPreferredChannelCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the groups a profile has watched in this playlist, newest watch first, with their
   * sources and pinned channel. A group with several recently_watched rows for the profile appears
   * once per row.
   */
  @Override
  public Flow<List<ChannelGroupWithSources>> observeRecentlyWatchedGroups(final String profileId,
      final String playlistId, final boolean showNsfw) {
    // The profile test sits in the JOIN condition and the playlist and flag tests in WHERE. Their
    // placeholders come in that order, profile then playlist then the NSFW switch.
    final String _sql = "\n"
            + "        SELECT cg.* FROM channel_groups cg\n"
            + "        INNER JOIN recently_watched rw ON cg.groupId = rw.channelGroupId AND rw.profileId = ?\n"
            + "        WHERE cg.playlistId = ?\n"
            + "        AND (cg.isHidden = 0 OR cg.isHidden IS NULL)\n"
            + "        AND (? = 1 OR cg.isNsfw = 0 OR cg.isNsfw IS NULL)\n"
            + "        ORDER BY rw.watchedTimestamp DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileId);
    _argIndex = 2;
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 3;
    final int _tmp = showNsfw ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // recently_watched is added to the watched tables, so recording a new watch re-emits the list
    // in its new order.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"channel_group_sources",
        "channels",
        "channel_groups",
        "recently_watched"}, new Callable<List<ChannelGroupWithSources>>() {
      @Override
      @NonNull
      public List<ChannelGroupWithSources> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            final LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>> _collectionSources = new LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>>();
            final ArrayMap<String, ChannelEntity> _collectionPreferredChannel = new ArrayMap<String, ChannelEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
              // A group repeated by the join reuses the same source list, so its sources are
              // fetched once however many times it appears.
              if (!_collectionSources.containsKey(_tmpKey)) {
                _collectionSources.put(_tmpKey, new java.util.ArrayList<ChannelGroupSourceEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_1 != null) {
                _collectionPreferredChannel.put(_tmpKey_1, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipchannelGroupSourcesAscomSyroraDataDbEntityChannelGroupSourceEntity(_collectionSources);
            __fetchRelationshipchannelsAscomSyroraDataDbEntityChannelEntity(_collectionPreferredChannel);
            final List<ChannelGroupWithSources> _result = new ArrayList<ChannelGroupWithSources>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChannelGroupWithSources _item;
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
              final java.util.ArrayList<ChannelGroupSourceEntity> _tmpSourcesCollection;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfGroupId);
              _tmpSourcesCollection = _collectionSources.get(_tmpKey_2);
              final ChannelEntity _tmpPreferredChannelCollection;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfPreferredSourceId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfPreferredSourceId);
              }
              if (_tmpKey_3 != null) {
                _tmpPreferredChannelCollection = _collectionPreferredChannel.get(_tmpKey_3);
              } else {
                _tmpPreferredChannelCollection = null;
              }
              _item = new ChannelGroupWithSources(_tmpGroup,_tmpSourcesCollection,_tmpPreferredChannelCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts every group in a playlist, hidden and NSFW ones included.
   */
  @Override
  public Object getCount(final String playlistId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM channel_groups WHERE playlistId = ?";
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
          final Integer _result;
          // COUNT(*) always yields one row, so the zero fallback below is only a guard.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Returned when no first row is available, keeping the result non-null.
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

  /**
   * Counts the groups in a playlist that have a non-NULL categoryId, whether or not that category
   * exists.
   */
  @Override
  public Object getCategorizedCount(final String playlistId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM channel_groups WHERE playlistId = ? AND categoryId IS NOT NULL";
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
          final Integer _result;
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

  /**
   * Counts the groups whose categoryId is set but has no row with that id in logical_categories.
   * Example: a group with categoryId 12 counts when logical_categories has no id 12.
   */
  @Override
  public Object countInvalidCategoryReferences(final String playlistId,
      final Continuation<? super Integer> $completion) {
    // NOT EXISTS checks each candidate group against logical_categories by id; groups with a NULL
    // categoryId are excluded first.
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM channel_groups cg\n"
            + "        WHERE cg.playlistId = ?\n"
            + "          AND cg.categoryId IS NOT NULL\n"
            + "          AND NOT EXISTS (SELECT 1 FROM logical_categories lc WHERE lc.id = cg.categoryId)\n"
            + "    ";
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
          final Integer _result;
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

  /**
   * This DAO declares no converter classes that must be supplied from outside; the Converters
   * field is created locally.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the lists in the map with the source rows whose groupId is a key. The map's keys decide
   * which groups are loaded, and its values are the lists rows are appended to.
   */
  private void __fetchRelationshipchannelGroupSourcesAscomSyroraDataDbEntityChannelGroupSourceEntity(
      @NonNull final LongSparseArray<java.util.ArrayList<ChannelGroupSourceEntity>> _map) {
    // Nothing to load when no groups were collected, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Batches stay within 999 bind arguments. A larger map is split into chunks and this method
    // runs on each; for example, 2,500 keys run as 999, 999 and 502. The results are merged back
    // into the original lists.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipchannelGroupSourcesAscomSyroraDataDbEntityChannelGroupSourceEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The columns are listed explicitly, so the fixed positions read below stay valid even if the
    // table gains columns.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`groupId`,`channelId`,`quality`,`isWorking`,`lastTestedTimestamp` FROM `channel_group_sources` WHERE `groupId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key; the leading 0 reflects that the SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are read by index from the sparse array and bound in that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No cancellation signal is passed; this runs inside the caller's transaction and coroutine.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The groupId column is found by name to route each row to its list; if it is absent, the
      // lists stay empty and the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 5 follow the SELECT column list above and must change together with it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGroupId = 1;
      final int _cursorIndexOfChannelId = 2;
      final int _cursorIndexOfQuality = 3;
      final int _cursorIndexOfIsWorking = 4;
      final int _cursorIndexOfLastTestedTimestamp = 5;
      while (_cursor.moveToNext()) {
        // Each source row is routed to its group's list by groupId.
        final java.util.ArrayList<ChannelGroupSourceEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        // A row whose groupId has no list in the map is skipped instead of creating one.
        if (_tmpRelation != null) {
          final ChannelGroupSourceEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpChannelId;
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
          final VideoQuality _tmpQuality;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfQuality);
          // The stored quality text is turned into a VideoQuality value by the shared converter.
          _tmpQuality = __converters.toVideoQuality(_tmp);
          final Boolean _tmpIsWorking;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsWorking)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWorking);
          }
          // isWorking is three-state: NULL means untested and becomes null, 0 becomes false, and
          // any other value becomes true. The guide ranking relies on the same three states.
          _tmpIsWorking = _tmp_1 == null ? null : _tmp_1 != 0;
          final long _tmpLastTestedTimestamp;
          // lastTestedTimestamp is read as a plain long, so a NULL column would read as 0.
          _tmpLastTestedTimestamp = _cursor.getLong(_cursorIndexOfLastTestedTimestamp);
          _item_1 = new ChannelGroupSourceEntity(_tmpId,_tmpGroupId,_tmpChannelId,_tmpQuality,_tmpIsWorking,_tmpLastTestedTimestamp);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Replaces each null placeholder in the map with the channel row whose id equals the key. Keys
   * with no matching channel keep their null value.
   */
  private void __fetchRelationshipchannelsAscomSyroraDataDbEntityChannelEntity(
      @NonNull final ArrayMap<String, ChannelEntity> _map) {
    // The key set is the list of channel ids to load. An empty set means no group in the page had
    // a pin.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same 999-argument batching as the source fetch. The false flag marks each key as mapping to
    // one entity, not a list.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipchannelsAscomSyroraDataDbEntityChannelEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit column list; positions 0 to 18 below index into it directly.
    _stringBuilder.append("SELECT `id`,`playlistId`,`name`,`streamUrl`,`sourceStreamId`,`streamExtension`,`logoUrl`,`groupName`,`epgId`,`epgConfidence`,`rawOrder`,`lastSeenGeneration`,`isWorking`,`lastTestedTimestamp`,`hasCatchup`,`catchupDays`,`catchupType`,`catchupSource`,`categoryId` FROM `channels` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Channel ids are text and are bound in key-set iteration order.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The id column routes each row to its map entry; if it cannot be found, every placeholder
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions mirror the column list in the SELECT above, and any change there
      // must be reflected here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPlaylistId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfStreamUrl = 3;
      final int _cursorIndexOfSourceStreamId = 4;
      final int _cursorIndexOfStreamExtension = 5;
      final int _cursorIndexOfLogoUrl = 6;
      final int _cursorIndexOfGroupName = 7;
      final int _cursorIndexOfEpgId = 8;
      final int _cursorIndexOfEpgConfidence = 9;
      final int _cursorIndexOfRawOrder = 10;
      final int _cursorIndexOfLastSeenGeneration = 11;
      final int _cursorIndexOfIsWorking = 12;
      final int _cursorIndexOfLastTestedTimestamp = 13;
      final int _cursorIndexOfHasCatchup = 14;
      final int _cursorIndexOfCatchupDays = 15;
      final int _cursorIndexOfCatchupType = 16;
      final int _cursorIndexOfCatchupSource = 17;
      final int _cursorIndexOfCategoryId = 18;
      while (_cursor.moveToNext()) {
        // Channel ids are text keys, so the lookup uses the string value of the id column.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is true for placeholders holding null, so a present key with a null value
        // still gets filled.
        if (_map.containsKey(_tmpKey)) {
          final ChannelEntity _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpPlaylistId;
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpStreamUrl;
          if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
            _tmpStreamUrl = null;
          } else {
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
          }
          final String _tmpSourceStreamId;
          if (_cursor.isNull(_cursorIndexOfSourceStreamId)) {
            _tmpSourceStreamId = null;
          } else {
            _tmpSourceStreamId = _cursor.getString(_cursorIndexOfSourceStreamId);
          }
          final String _tmpStreamExtension;
          if (_cursor.isNull(_cursorIndexOfStreamExtension)) {
            _tmpStreamExtension = null;
          } else {
            _tmpStreamExtension = _cursor.getString(_cursorIndexOfStreamExtension);
          }
          final String _tmpLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          final String _tmpEpgId;
          if (_cursor.isNull(_cursorIndexOfEpgId)) {
            _tmpEpgId = null;
          } else {
            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
          }
          final float _tmpEpgConfidence;
          _tmpEpgConfidence = _cursor.getFloat(_cursorIndexOfEpgConfidence);
          final int _tmpRawOrder;
          _tmpRawOrder = _cursor.getInt(_cursorIndexOfRawOrder);
          final long _tmpLastSeenGeneration;
          _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
          final Boolean _tmpIsWorking;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsWorking)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsWorking);
          }
          _tmpIsWorking = _tmp == null ? null : _tmp != 0;
          final long _tmpLastTestedTimestamp;
          _tmpLastTestedTimestamp = _cursor.getLong(_cursorIndexOfLastTestedTimestamp);
          final boolean _tmpHasCatchup;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasCatchup);
          _tmpHasCatchup = _tmp_1 != 0;
          final int _tmpCatchupDays;
          _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
          final String _tmpCatchupType;
          if (_cursor.isNull(_cursorIndexOfCatchupType)) {
            _tmpCatchupType = null;
          } else {
            _tmpCatchupType = _cursor.getString(_cursorIndexOfCatchupType);
          }
          final String _tmpCatchupSource;
          if (_cursor.isNull(_cursorIndexOfCatchupSource)) {
            _tmpCatchupSource = null;
          } else {
            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
          }
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
          _item_1 = new ChannelEntity(_tmpId,_tmpPlaylistId,_tmpName,_tmpStreamUrl,_tmpSourceStreamId,_tmpStreamExtension,_tmpLogoUrl,_tmpGroupName,_tmpEpgId,_tmpEpgConfidence,_tmpRawOrder,_tmpLastSeenGeneration,_tmpIsWorking,_tmpLastTestedTimestamp,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupType,_tmpCatchupSource,_tmpCategoryId);
          // Overwrites the null placeholder for this id. A later row with the same id would
          // overwrite it again.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even if building an entity throws. The pooled query has no matching
      // release in this method.
      _cursor.close();
    }
  }
}
