/*
 * Streams the channels of one playlist, merged with their per-channel override settings, as lists
 * of ChannelWithOverrides that are produced again whenever a watched table changes. Each of the
 * four observe methods builds its SQL, binds its arguments into a pooled RoomSQLiteQuery and
 * passes CoroutinesRoom.createFlow a Callable plus the tables to watch. Each time the Callable
 * runs, it queries with that same bound statement and walks the cursor row by row. For each row it
 * builds a ChannelEntity from the channel columns, then wraps it with the override columns in a
 * ChannelWithOverrides. The statement goes back to the pool only when its Callable is finalized,
 * and the one RoomDatabase given to the constructor serves every query.
 */
package com.syrora.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.model.ChannelWithOverrides;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Silences unchecked and deprecation warnings for the whole class, so anything added here that
 * triggers them will also go unreported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelQueryDao_Impl implements ChannelQueryDao {
  // Database behind every query in this class: each cursor is opened against it, and each Flow
  // relies on its change tracking for the tables listed in createFlow.
  private final RoomDatabase __db;

  // Only stores the database; no statement is prepared here, so all SQL is built and bound each
  // time an observe method is called.
  public ChannelQueryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Reports which type-converter classes this DAO needs.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is read with the cursor's plain getString, getInt, getLong and
    // getFloat calls. Integer-to-Boolean mapping is done inline, not through a converter.
    return Collections.emptyList();
  }

  // Emits the visible channels of a playlist, favorites first, each paired with its override
  // values, or nulls when it has none. The list is emitted again after any write to channels or
  // channel_overrides.
  @NonNull
  @Override
  public Flow<List<ChannelWithOverrides>> observeChannelsWithOverrides(
      @NonNull final String playlistId) {
    // The LEFT JOIN keeps channels that have no override row; their o.* columns come back NULL,
    // and the isHidden IS NULL test lets them through. Sorting puts isFavorite = 1 first (key 0),
    // while NULL or 0 gets key 1; within each band, displayOrder wins over rawOrder. Example: A
    // (no override, rawOrder 5), B (favorite, displayOrder 9), C (override with displayOrder NULL,
    // rawOrder 1) come out B, C, A. Rows that tie on both keys have no further sort key.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            c.*,\n"
            + "            o.customName,\n"
            + "            o.isHidden,\n"
            + "            o.isFavorite,\n"
            + "            o.displayOrder,\n"
            + "            o.customEpgId,\n"
            + "            o.timezoneOffsetMinutes\n"
            + "        FROM channels c\n"
            + "        LEFT JOIN channel_overrides o ON c.id = o.channelId\n"
            + "        WHERE c.playlistId = ?\n"
            + "          AND (o.isHidden IS NULL OR o.isHidden = 0)\n"
            + "        ORDER BY\n"
            + "            CASE WHEN o.isFavorite = 1 THEN 0 ELSE 1 END,\n"
            + "            COALESCE(o.displayOrder, c.rawOrder) ASC\n"
            + "        ";
    // One placeholder slot, matching the single ? in the SQL. The statement comes from Room's
    // shared pool and is held until finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1. playlistId is declared non-null, so no bindNull branch is
    // needed.
    _statement.bindString(_argIndex, playlistId);
    // inTransaction is false, so each run is a plain read. The table array decides what triggers a
    // new emission: a write to either table re-runs call() with the same bound statement.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels",
        "channel_overrides"}, new Callable<List<ChannelWithOverrides>>() {
      @Override
      @NonNull
      public List<ChannelWithOverrides> call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed, so the live cursor is read
        // directly and must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than assumed from order,
          // because c.* expands to whatever columns the channels table has. A missing name throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfSourceStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStreamId");
          final int _cursorIndexOfStreamExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExtension");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfEpgConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "epgConfidence");
          final int _cursorIndexOfRawOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rawOrder");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
          final int _cursorIndexOfLastTestedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTestedTimestamp");
          final int _cursorIndexOfHasCatchup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCatchup");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupType");
          final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // The override columns are found by their bare names. This works because the SQL selects
          // them without aliases, so they keep the names customName, isHidden and so on.
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCustomEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "customEpgId");
          final int _cursorIndexOfTimezoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffsetMinutes");
          // Capacity is preset to the row count. With no matching rows the loop never runs and an
          // empty list is emitted, never null.
          final List<ChannelWithOverrides> _result = new ArrayList<ChannelWithOverrides>(_cursor.getCount());
          // Each row becomes exactly one item, in cursor order, so the list keeps the ORDER BY
          // order.
          while (_cursor.moveToNext()) {
            final ChannelEntity _tmpChannel;
            final String _tmpCustomName;
            // A NULL here can mean either no override row or an override row whose customName is
            // NULL. The two cases are indistinguishable after the join.
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            final Boolean _tmpIsHidden;
            final Integer _tmp;
            // The stored integer goes through a nullable Integer, so the result has three states:
            // NULL gives null, 0 gives false, and any other value gives true (for example, 2 gives
            // true).
            if (_cursor.isNull(_cursorIndexOfIsHidden)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            // Because the WHERE clause keeps only rows where isHidden is NULL or 0, this value is
            // always null or false in every list this method emits.
            _tmpIsHidden = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsFavorite;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // Same three-state mapping as isHidden. Here it can be true, and those rows are the
            // ones the ORDER BY placed first.
            _tmpIsFavorite = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              // Stays null when there is no override row, matching the ORDER BY, which then falls
              // back to rawOrder for this channel.
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final String _tmpCustomEpgId;
            if (_cursor.isNull(_cursorIndexOfCustomEpgId)) {
              _tmpCustomEpgId = null;
            } else {
              _tmpCustomEpgId = _cursor.getString(_cursorIndexOfCustomEpgId);
            }
            final Integer _tmpTimezoneOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfTimezoneOffsetMinutes)) {
              _tmpTimezoneOffsetMinutes = null;
            } else {
              _tmpTimezoneOffsetMinutes = _cursor.getInt(_cursorIndexOfTimezoneOffsetMinutes);
            }
            final String _tmpId;
            // id, playlistId, name and groupName are read with no isNull branch, unlike the
            // optional columns around them. Whatever getString returns is passed straight to the
            // entity.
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
            // epgConfidence, rawOrder, lastSeenGeneration, lastTestedTimestamp and catchupDays are
            // read as primitives with no null branch. The entity therefore receives plain numbers
            // for them.
            final float _tmpEpgConfidence;
            _tmpEpgConfidence = _cursor.getFloat(_cursorIndexOfEpgConfidence);
            final int _tmpRawOrder;
            _tmpRawOrder = _cursor.getInt(_cursorIndexOfRawOrder);
            final long _tmpLastSeenGeneration;
            _tmpLastSeenGeneration = _cursor.getLong(_cursorIndexOfLastSeenGeneration);
            final Boolean _tmpIsWorking;
            final Integer _tmp_2;
            // isWorking is the one channel column given the three-state Boolean treatment: NULL
            // stays null, 0 is false, and any other integer is true.
            if (_cursor.isNull(_cursorIndexOfIsWorking)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsWorking);
            }
            _tmpIsWorking = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpLastTestedTimestamp;
            _tmpLastTestedTimestamp = _cursor.getLong(_cursorIndexOfLastTestedTimestamp);
            final boolean _tmpHasCatchup;
            final int _tmp_3;
            // hasCatchup becomes a primitive boolean: 0 is false and any other value is true.
            // Because no null branch is taken, the entity always gets a definite value.
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasCatchup);
            _tmpHasCatchup = _tmp_3 != 0;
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
            // categoryId is kept as a nullable Long, so a NULL category stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            // Arguments are positional and must follow the ChannelEntity constructor's order
            // exactly. Swapping two values of the same type, such as streamUrl and logoUrl, would
            // compile but mix up the fields.
            _tmpChannel = new ChannelEntity(_tmpId,_tmpPlaylistId,_tmpName,_tmpStreamUrl,_tmpSourceStreamId,_tmpStreamExtension,_tmpLogoUrl,_tmpGroupName,_tmpEpgId,_tmpEpgConfidence,_tmpRawOrder,_tmpLastSeenGeneration,_tmpIsWorking,_tmpLastTestedTimestamp,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupType,_tmpCatchupSource,_tmpCategoryId);
            // The override values go alongside the entity rather than into it, so the stored
            // channel fields stay as read and the caller sees both.
            final ChannelWithOverrides _item = new ChannelWithOverrides(_tmpChannel,_tmpCustomName,_tmpIsHidden,_tmpIsFavorite,_tmpDisplayOrder,_tmpCustomEpgId,_tmpTimezoneOffsetMinutes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, whether mapping finishes or a column lookup throws,
          // so a failed run does not leak it.
          _cursor.close();
        }
      }

      // The statement cannot be released after the first call, because every later emission
      // queries with this same bound statement. It is returned to the pool only once the Callable
      // itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like observeChannelsWithOverrides, but optionally limited to one group and to names containing
  // a search text. A null groupName or query turns off that filter.
  @NonNull
  @Override
  public Flow<List<ChannelWithOverrides>> observeFilteredChannels(
      @NonNull final String playlistId, @Nullable final String groupName,
      @Nullable final String query) {
    // Each optional filter is written as "? IS NULL OR condition", so a NULL argument makes the
    // whole clause true. The search text is wrapped as '%' || ? || '%', so "news" becomes '%news%'
    // and matches "World News". SQLite's LIKE ignores case for ASCII letters by default, and % or
    // _ typed in the query also act as wildcards. Visibility and ordering rules match
    // observeChannelsWithOverrides.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            c.*,\n"
            + "            o.customName,\n"
            + "            o.isHidden,\n"
            + "            o.isFavorite,\n"
            + "            o.displayOrder,\n"
            + "            o.customEpgId,\n"
            + "            o.timezoneOffsetMinutes\n"
            + "        FROM channels c\n"
            + "        LEFT JOIN channel_overrides o ON c.id = o.channelId\n"
            + "        WHERE c.playlistId = ?\n"
            + "          AND (o.isHidden IS NULL OR o.isHidden = 0)\n"
            + "          AND (? IS NULL OR c.groupName = ?)\n"
            + "          AND (? IS NULL OR c.name LIKE '%' || ? || '%')\n"
            + "        ORDER BY\n"
            + "            CASE WHEN o.isFavorite = 1 THEN 0 ELSE 1 END,\n"
            + "            COALESCE(o.displayOrder, c.rawOrder) ASC\n"
            + "        ";
    // Five slots, because groupName and query each appear twice in the SQL: once for the IS NULL
    // test and once in the comparison itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Slot 1 is the playlist. The remaining slots must be bound in the same left-to-right order as
    // the question marks in the SQL text.
    _statement.bindString(_argIndex, playlistId);
    _argIndex = 2;
    // Slot 2 feeds "? IS NULL". Binding NULL here when groupName is null is what switches off the
    // group filter.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    // Slot 3 receives the same value as slot 2 for the c.groupName comparison. If the two ever
    // differed, the null test and the match would disagree.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 4;
    // Slot 4 decides whether name search applies at all. An empty string is not NULL, so it still
    // applies, and its pattern '%%' matches any non-null name.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    // Slot 5 is the text placed between the two % wildcards. It must equal slot 4 for the filter
    // to behave as a single search term.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Watches the same two tables as observeChannelsWithOverrides. Changing groupName or query
    // means calling this method again for a new Flow, because the bound values are fixed for this
    // one.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels",
        "channel_overrides"}, new Callable<List<ChannelWithOverrides>>() {
      @Override
      @NonNull
      public List<ChannelWithOverrides> call() throws Exception {
        // Same direct read as observeChannelsWithOverrides: the live cursor is not copied, and it
        // is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfSourceStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStreamId");
          final int _cursorIndexOfStreamExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExtension");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfEpgConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "epgConfidence");
          final int _cursorIndexOfRawOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rawOrder");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
          final int _cursorIndexOfLastTestedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTestedTimestamp");
          final int _cursorIndexOfHasCatchup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCatchup");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupType");
          final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // The five override columns are resolved by bare name, so their aliases in the SQL must
          // stay as written.
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCustomEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "customEpgId");
          final int _cursorIndexOfTimezoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffsetMinutes");
          // When neither filter matches any row, the list is empty and is still emitted.
          final List<ChannelWithOverrides> _result = new ArrayList<ChannelWithOverrides>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelEntity _tmpChannel;
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            final Boolean _tmpIsHidden;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHidden)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            // Always null or false, because the hidden filter in the WHERE clause is the same as
            // in the unfiltered query.
            _tmpIsHidden = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsFavorite;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            _tmpIsFavorite = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final String _tmpCustomEpgId;
            if (_cursor.isNull(_cursorIndexOfCustomEpgId)) {
              _tmpCustomEpgId = null;
            } else {
              _tmpCustomEpgId = _cursor.getString(_cursorIndexOfCustomEpgId);
            }
            final Integer _tmpTimezoneOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfTimezoneOffsetMinutes)) {
              _tmpTimezoneOffsetMinutes = null;
            } else {
              _tmpTimezoneOffsetMinutes = _cursor.getInt(_cursorIndexOfTimezoneOffsetMinutes);
            }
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
            // groupName is the column compared against slot 3, so when a group filter is active
            // every emitted item carries that same group name.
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
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsWorking)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsWorking);
            }
            _tmpIsWorking = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpLastTestedTimestamp;
            _tmpLastTestedTimestamp = _cursor.getLong(_cursorIndexOfLastTestedTimestamp);
            final boolean _tmpHasCatchup;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasCatchup);
            _tmpHasCatchup = _tmp_3 != 0;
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
            // Built in the same constructor order as the other methods, since all four select c.*
            // plus the same six override columns.
            _tmpChannel = new ChannelEntity(_tmpId,_tmpPlaylistId,_tmpName,_tmpStreamUrl,_tmpSourceStreamId,_tmpStreamExtension,_tmpLogoUrl,_tmpGroupName,_tmpEpgId,_tmpEpgConfidence,_tmpRawOrder,_tmpLastSeenGeneration,_tmpIsWorking,_tmpLastTestedTimestamp,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupType,_tmpCatchupSource,_tmpCategoryId);
            final ChannelWithOverrides _item = new ChannelWithOverrides(_tmpChannel,_tmpCustomName,_tmpIsHidden,_tmpIsFavorite,_tmpDisplayOrder,_tmpCustomEpgId,_tmpTimezoneOffsetMinutes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that an exception during mapping still frees the cursor.
          _cursor.close();
        }
      }

      // Held until collection for the same reason as above: each re-run uses these five bound
      // values.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits only channels that have an override row with isFavorite = 1 and are not hidden, ordered
  // by displayOrder, falling back to rawOrder.
  @NonNull
  @Override
  public Flow<List<ChannelWithOverrides>> observeFavoriteChannels(
      @NonNull final String playlistId) {
    // The INNER JOIN drops channels that have no override row, so here isHidden IS NULL matches
    // only an override row whose isHidden column is NULL. There is no favorite band in the ORDER
    // BY, because every surviving row is a favorite. Example: displayOrder 3 with rawOrder 0 sorts
    // after displayOrder NULL with rawOrder 2.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            c.*,\n"
            + "            o.customName,\n"
            + "            o.isHidden,\n"
            + "            o.isFavorite,\n"
            + "            o.displayOrder,\n"
            + "            o.customEpgId,\n"
            + "            o.timezoneOffsetMinutes\n"
            + "        FROM channels c\n"
            + "        INNER JOIN channel_overrides o ON c.id = o.channelId\n"
            + "        WHERE c.playlistId = ?\n"
            + "          AND o.isFavorite = 1\n"
            + "          AND (o.isHidden IS NULL OR o.isHidden = 0)\n"
            + "        ORDER BY COALESCE(o.displayOrder, c.rawOrder) ASC\n"
            + "        ";
    // One slot for the playlist id, the only placeholder in this SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    // Same two watched tables. Marking or unmarking a favorite writes channel_overrides and so
    // triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels",
        "channel_overrides"}, new Callable<List<ChannelWithOverrides>>() {
      @Override
      @NonNull
      public List<ChannelWithOverrides> call() throws Exception {
        // Same cursor handling as the other observe methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfSourceStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStreamId");
          final int _cursorIndexOfStreamExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExtension");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfEpgConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "epgConfidence");
          final int _cursorIndexOfRawOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rawOrder");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
          final int _cursorIndexOfLastTestedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTestedTimestamp");
          final int _cursorIndexOfHasCatchup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCatchup");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupType");
          final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCustomEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "customEpgId");
          final int _cursorIndexOfTimezoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffsetMinutes");
          // An empty list is emitted when the playlist has no visible favorites.
          final List<ChannelWithOverrides> _result = new ArrayList<ChannelWithOverrides>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelEntity _tmpChannel;
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            final Boolean _tmpIsHidden;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHidden)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            // Null or false only: hidden rows are filtered out in SQL, just as in the other
            // queries.
            _tmpIsHidden = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsFavorite;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // Always true in this method, because the WHERE clause requires o.isFavorite = 1 and
            // the inner join guarantees the column comes from a real override row.
            _tmpIsFavorite = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              // A non-null displayOrder here is the value the rows were sorted by. When it is
              // null, rawOrder decided the position.
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final String _tmpCustomEpgId;
            if (_cursor.isNull(_cursorIndexOfCustomEpgId)) {
              _tmpCustomEpgId = null;
            } else {
              _tmpCustomEpgId = _cursor.getString(_cursorIndexOfCustomEpgId);
            }
            final Integer _tmpTimezoneOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfTimezoneOffsetMinutes)) {
              _tmpTimezoneOffsetMinutes = null;
            } else {
              _tmpTimezoneOffsetMinutes = _cursor.getInt(_cursorIndexOfTimezoneOffsetMinutes);
            }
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
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsWorking)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsWorking);
            }
            _tmpIsWorking = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpLastTestedTimestamp;
            _tmpLastTestedTimestamp = _cursor.getLong(_cursorIndexOfLastTestedTimestamp);
            final boolean _tmpHasCatchup;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasCatchup);
            _tmpHasCatchup = _tmp_3 != 0;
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
            // Same constructor order as the other three methods.
            _tmpChannel = new ChannelEntity(_tmpId,_tmpPlaylistId,_tmpName,_tmpStreamUrl,_tmpSourceStreamId,_tmpStreamExtension,_tmpLogoUrl,_tmpGroupName,_tmpEpgId,_tmpEpgConfidence,_tmpRawOrder,_tmpLastSeenGeneration,_tmpIsWorking,_tmpLastTestedTimestamp,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupType,_tmpCatchupSource,_tmpCategoryId);
            final ChannelWithOverrides _item = new ChannelWithOverrides(_tmpChannel,_tmpCustomName,_tmpIsHidden,_tmpIsFavorite,_tmpDisplayOrder,_tmpCustomEpgId,_tmpTimezoneOffsetMinutes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally whatever happens while mapping.
          _cursor.close();
        }
      }

      // Released only on collection, because every emission re-queries with this bound playlist
      // id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits channels counted as favorite either by their own override or through membership in a
  // favorite channel group, with hidden channels excluded.
  @NonNull
  @Override
  public Flow<List<ChannelWithOverrides>> observeUnifiedFavoriteChannels(
      @NonNull final String playlistId) {
    // The two extra LEFT JOINs can give a channel one row per group it belongs to. The WHERE
    // clause keeps rows where either flag is 1, and the CASE then always yields 1, so all
    // surviving rows for a channel carry identical selected values and DISTINCT collapses them.
    // Example: a channel with no override that belongs to two favorite groups produces two joined
    // rows, and DISTINCT turns them into one. A channel in no group still qualifies through
    // o.isFavorite = 1 alone.
    final String _sql = "\n"
            + "        SELECT DISTINCT\n"
            + "            c.*,\n"
            + "            o.customName,\n"
            + "            o.isHidden,\n"
            + "            CASE WHEN o.isFavorite = 1 OR cg.isFavorite = 1 THEN 1 ELSE 0 END AS isFavorite,\n"
            + "            o.displayOrder,\n"
            + "            o.customEpgId,\n"
            + "            o.timezoneOffsetMinutes\n"
            + "        FROM channels c\n"
            + "        LEFT JOIN channel_overrides o ON c.id = o.channelId\n"
            + "        LEFT JOIN channel_group_sources cgs ON cgs.channelId = c.id\n"
            + "        LEFT JOIN channel_groups cg ON cg.groupId = cgs.groupId\n"
            + "        WHERE c.playlistId = ?\n"
            + "          AND (o.isHidden IS NULL OR o.isHidden = 0)\n"
            + "          AND (o.isFavorite = 1 OR cg.isFavorite = 1)\n"
            + "        ORDER BY COALESCE(o.displayOrder, c.rawOrder) ASC\n"
            + "        ";
    // One slot, for the playlist id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    // Four tables are watched, so changing a group's favorite flag or its channel membership also
    // re-runs the query, not just edits to channels or overrides.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels","channel_overrides",
        "channel_group_sources","channel_groups"}, new Callable<List<ChannelWithOverrides>>() {
      @Override
      @NonNull
      public List<ChannelWithOverrides> call() throws Exception {
        // Same direct cursor read as the other methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfSourceStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStreamId");
          final int _cursorIndexOfStreamExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "streamExtension");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfEpgConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "epgConfidence");
          final int _cursorIndexOfRawOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rawOrder");
          final int _cursorIndexOfLastSeenGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenGeneration");
          final int _cursorIndexOfIsWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorking");
          final int _cursorIndexOfLastTestedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTestedTimestamp");
          final int _cursorIndexOfHasCatchup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCatchup");
          final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
          final int _cursorIndexOfCatchupType = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupType");
          final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          // The column named isFavorite here is the CASE result, not o.isFavorite. Its alias in
          // the SQL must stay "isFavorite" for this lookup to succeed.
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfCustomEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "customEpgId");
          final int _cursorIndexOfTimezoneOffsetMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffsetMinutes");
          // Sized to the row count left after DISTINCT, which has at most one row per channel.
          final List<ChannelWithOverrides> _result = new ArrayList<ChannelWithOverrides>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelEntity _tmpChannel;
            final String _tmpCustomName;
            if (_cursor.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null;
            } else {
              _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            }
            final Boolean _tmpIsHidden;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHidden)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            // Null or false only. A channel whose override hides it is dropped even when one of
            // its groups is a favorite.
            _tmpIsHidden = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsFavorite;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // Always true here: every row that passes the WHERE clause makes the CASE yield 1. It
            // therefore reflects the combined flag, not the override's own isFavorite value.
            _tmpIsFavorite = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpDisplayOrder;
            if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
              _tmpDisplayOrder = null;
            } else {
              // displayOrder still comes only from the override row. A channel that is a favorite
              // only through a group has a null value here and is sorted by rawOrder.
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            }
            final String _tmpCustomEpgId;
            if (_cursor.isNull(_cursorIndexOfCustomEpgId)) {
              _tmpCustomEpgId = null;
            } else {
              _tmpCustomEpgId = _cursor.getString(_cursorIndexOfCustomEpgId);
            }
            final Integer _tmpTimezoneOffsetMinutes;
            if (_cursor.isNull(_cursorIndexOfTimezoneOffsetMinutes)) {
              _tmpTimezoneOffsetMinutes = null;
            } else {
              _tmpTimezoneOffsetMinutes = _cursor.getInt(_cursorIndexOfTimezoneOffsetMinutes);
            }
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
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsWorking)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsWorking);
            }
            _tmpIsWorking = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpLastTestedTimestamp;
            _tmpLastTestedTimestamp = _cursor.getLong(_cursorIndexOfLastTestedTimestamp);
            final boolean _tmpHasCatchup;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasCatchup);
            _tmpHasCatchup = _tmp_3 != 0;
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
            // Same constructor order as the other methods; the group tables contribute nothing to
            // the entity.
            _tmpChannel = new ChannelEntity(_tmpId,_tmpPlaylistId,_tmpName,_tmpStreamUrl,_tmpSourceStreamId,_tmpStreamExtension,_tmpLogoUrl,_tmpGroupName,_tmpEpgId,_tmpEpgConfidence,_tmpRawOrder,_tmpLastSeenGeneration,_tmpIsWorking,_tmpLastTestedTimestamp,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupType,_tmpCatchupSource,_tmpCategoryId);
            // Group membership is not carried into the item. The only trace of it is the forced
            // isFavorite value.
            final ChannelWithOverrides _item = new ChannelWithOverrides(_tmpChannel,_tmpCustomName,_tmpIsHidden,_tmpIsFavorite,_tmpDisplayOrder,_tmpCustomEpgId,_tmpTimezoneOffsetMinutes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, as in the other three observe methods.
          _cursor.close();
        }
      }

      // Kept until collection because every change to any of the four watched tables re-queries
      // with this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
