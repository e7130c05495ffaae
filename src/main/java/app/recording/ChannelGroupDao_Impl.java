/*
 * Room-style data access for channel groups, which are named groups of channel sources within a
 * playlist. Read methods build SQL over `channel_groups`, and sometimes `channel_group_sources`,
 * `channels` and `recently_watched`. Each binds its arguments and passes the statement to a
 * `ChannelGroupQuery2` with a per-method integer selector. Methods taking a `Completion` hand that
 * work to a `J0_2` call, while the `DataFlow` methods also pass a table-name array. Writes go
 * through callable objects that receive this DAO and so reach its prepared statements and
 * adapters. The two `load…` helpers fill caller-supplied maps in batches, for relation loading.
 */
package app.recording;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.A_2;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.dao.ChannelGroupDao;
import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;

import app.coroutine.base.Completion;
import app.download.VideoQuality;
import app.io.closeable.DbQueryUtil;
import app.settings.HashCombiner;
import app.work.ChannelMapper;
import cursor.CursorHelper;
import scan.ChannelsByNameMap;
import scan.KeySetView;
import scan.LongListMap;
import stream.DataFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the database and the statement and adapter objects built for it; every method uses the
 * same `__db`, so one DAO instance serves one database.
 */
public final class ChannelGroupDao_Impl implements ChannelGroupDao {
    public final AppDatabase_Impl __db;
    public final DaoStatement __preparedStmtOfDeleteStaleGroups;
    public final DaoUpdateAdapter groupDeleteOrUpdateAdapter;
    public final DaoInsertAdapter groupInsertAdapter;
    public final DaoStatement setFavoriteStatement;
    public final DaoStatement setHiddenStatement;
    public final DaoStatement setNsfwStatement;
    public final DaoStatement setPreferredSourceStatement;
    public final DaoInsertAdapter sourceInsertAdapter;

    /**
     * Every statement and adapter is created once here, each with its own integer selector, and
     * reused on every call rather than rebuilt.
     */
    public ChannelGroupDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.sourceInsertAdapter = new DaoInsertAdapter(appDatabase_Impl, 2);
        this.groupInsertAdapter = new DaoInsertAdapter(appDatabase_Impl, 3);
        this.groupDeleteOrUpdateAdapter = new DaoUpdateAdapter(appDatabase_Impl, 1);
        this.setFavoriteStatement = new DaoStatement(appDatabase_Impl, 12);
        this.setHiddenStatement = new DaoStatement(appDatabase_Impl, 13);
        this.setNsfwStatement = new DaoStatement(appDatabase_Impl, 14);
        this.setPreferredSourceStatement = new DaoStatement(appDatabase_Impl, 15);
        this.__preparedStmtOfDeleteStaleGroups = new DaoStatement(appDatabase_Impl, 16);
    }

    /**
     * Fills the lists already stored under each group-id key with that group's
     * `channel_group_sources` rows. Keys with no matching rows keep whatever their list held. An
     * empty map returns at once without querying.
     */
    public final void loadSourcesByGroupIds(LongListMap longListMap) {
        if (longListMap.size() == 0) {
            return;
        }
        // SQLite limits the number of bound parameters, so large key sets are loaded in chunks of 999.
        if (longListMap.size() > 999) {
            // Example: 2500 keys are copied in order into this scratch map and flushed by
            // recursion after 999 and 1998 keys. The last 502 are handled by the trailing call
            // below.
            LongListMap longListMap2 = new LongListMap(999);
            int _tmpKeyCount = longListMap.size();
            int _tmpIndex = 0;
            int _tmpKey = 0;
            while (_tmpIndex < _tmpKeyCount) {
                longListMap2.put(longListMap.keyAt(_tmpIndex), longListMap.valueAt(_tmpIndex));
                _tmpKey++;
                if (_tmpKey == 999) {
                    loadSourcesByGroupIds(longListMap2);
                    longListMap2.clear();
                    _tmpKey = 0;
                }
                _tmpIndex++;
            }
            // This covers the final partial batch; when the key count is an exact multiple of 999
            // the counter is back at zero and nothing is left to send.
            if (_tmpKey > 0) {
                loadSourcesByGroupIds(longListMap2);
                return;
            }
            return;
        }
        // Column order here fixes the cursor indexes 0 to 5 used when building each entity below,
        // so a change to this list must change those indexes too.
        StringBuilder _stringBuilder = HashCombiner.newSqlBuilder("SELECT `id`,`groupId`,`channelId`,`quality`,`isWorking`,`lastTestedTimestamp` FROM `channel_group_sources` WHERE `groupId` IN (");
        int _inputSize = longListMap.size();
        // One placeholder is appended per key, and the loop below binds the keys in the same index
        // order, starting at parameter 1.
        ChannelMapper.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        A_2 _stmt = A_2.f(_argCount, _sql);
        int _argIndex = 1;
        int _tmpKeyCount = 0;
        while (_tmpKeyCount < longListMap.size()) {
            _stmt.G(_argIndex, longListMap.keyAt(_tmpKeyCount));
            _tmpKeyCount++;
            _argIndex++;
        }
        Cursor _cursor = DbQueryUtil.query(this.__db, _stmt, false);
        try {
            // If the result set has no `groupId` column, no rows are attached and the method
            // returns normally.
            int _itemKeyIndex = CursorHelper.columnIndex(_cursor, "groupId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows whose group id has no list in the map are skipped rather than added.
                ArrayList _tmpRelation = (ArrayList) longListMap.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    VideoQuality _tmpQuality;
                    // Any stored quality text that is not a `VideoQuality` constant name,
                    // including a NULL column, which makes `valueOf` throw, becomes UNKNOWN
                    // instead of failing the whole load.
                    try {
                        _tmpQuality = VideoQuality.valueOf(_cursor.getString(3));
                    } catch (Exception e) {
                        _tmpQuality = VideoQuality.UNKNOWN;
                    }
                    // `isWorking` keeps three states: NULL stays null, 0 becomes false and any
                    // other integer becomes true.
                    ChannelGroupSourceEntity _item = new ChannelGroupSourceEntity(_cursor.getLong(0), _cursor.getLong(1), _cursor.getString(2), _tmpQuality, _cursor.isNull(4) ? null : Boolean.valueOf(_cursor.getInt(4) != 0), _cursor.getLong(5));
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces the value of each channel-id key in `orig` with the `ChannelEntity` read from
     * `channels`. Ids with no row keep their existing value.
     */
    public final void loadChannelsByIds(ChannelsByNameMap orig) {
        KeySetView _setView = (KeySetView) orig.keySet();
        if (_setView.keys.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound parameters, so large key sets are loaded in chunks of 999.
        if (orig.size > 999) {
            // The scratch map holds up to 999 ids with null values; after each recursive load,
            // `putAll` copies the filled entries back into `orig`. Ids that found no row are
            // therefore written back as null.
            ChannelsByNameMap _tmpRelation = new ChannelsByNameMap(999);
            int _tmpKeyCount = orig.size;
            int _tmpIndex = 0;
            int _tmpKey = 0;
            while (_tmpIndex < _tmpKeyCount) {
                _tmpRelation.put(orig.keyAt(_tmpIndex), null);
                _tmpKey++;
                if (_tmpKey == 999) {
                    loadChannelsByIds(_tmpRelation);
                    orig.putAll(_tmpRelation);
                    _tmpRelation.clear();
                    _tmpKey = 0;
                }
                _tmpIndex++;
            }
            if (_tmpKey > 0) {
                loadChannelsByIds(_tmpRelation);
                orig.putAll(_tmpRelation);
                return;
            }
            return;
        }
        // The 19 selected columns are read by fixed index 0 to 18 in the constructor call below,
        // so their order must match the `ChannelEntity` arguments.
        StringBuilder _stringBuilder = HashCombiner.newSqlBuilder("SELECT `id`,`playlistId`,`name`,`streamUrl`,`sourceStreamId`,`streamExtension`,`logoUrl`,`groupName`,`epgId`,`epgConfidence`,`rawOrder`,`lastSeenGeneration`,`isWorking`,`lastTestedTimestamp`,`hasCatchup`,`catchupDays`,`catchupType`,`catchupSource`,`categoryId` FROM `channels` WHERE `id` IN (");
        int _inputSize = _setView.keys.size;
        ChannelMapper.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        A_2 _stmt = A_2.f(_argCount, _sql);
        int _argIndex = 1;
        // Ids are bound in key-set iteration order; the order does not matter because results are
        // matched back by the `id` column, not by position.
        Iterator _iterator = _setView.iterator();
        while (_iterator.hasNext()) {
            _stmt.i(_argIndex, (String) _iterator.next());
            _argIndex++;
        }
        Cursor _cursor = DbQueryUtil.query(this.__db, _stmt, false);
        try {
            int _itemKeyIndex = CursorHelper.columnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                String _tmpKey2 = _cursor.getString(_itemKeyIndex);
                // Only ids already present as keys in `orig` are written.
                if (orig.containsKey(_tmpKey2)) {
                    // Nullable text columns map to null, `isWorking` keeps NULL as null, and
                    // `hasCatchup` treats any non-zero integer as true. A NULL `categoryId` stays
                    // null instead of becoming 0.
                    ChannelEntity _item = new ChannelEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2), _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.isNull(4) ? null : _cursor.getString(4), _cursor.isNull(5) ? null : _cursor.getString(5), _cursor.isNull(6) ? null : _cursor.getString(6), _cursor.getString(7), _cursor.isNull(8) ? null : _cursor.getString(8), _cursor.getFloat(9), _cursor.getInt(10), _cursor.getLong(11), _cursor.isNull(12) ? null : Boolean.valueOf(_cursor.getInt(12) != 0), _cursor.getLong(13), _cursor.getInt(14) != 0, _cursor.getInt(15), _cursor.isNull(16) ? null : _cursor.getString(16), _cursor.isNull(17) ? null : _cursor.getString(17), _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18)));
                    orig.put(_tmpKey2, _item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object countInvalidCategoryReferences(String playlistId, Completion $completion) {
        // Counts groups in the playlist whose non-null `categoryId` points at no
        // `logical_categories` row. Groups with a NULL category are not counted; for example,
        // category ids 5, NULL and 9, with only 5 existing, give 1.
        final A_2 _stmt = A_2.f(1, "\n        SELECT COUNT(*) FROM channel_groups cg\n        WHERE cg.playlistId = ?\n          AND cg.categoryId IS NOT NULL\n          AND NOT EXISTS (SELECT 1 FROM logical_categories lc WHERE lc.id = cg.categoryId)\n    ");
        CancellationSignal cancel = HashCombiner.bindStringWithSignal(_stmt, 1, playlistId);
        return J0_2.L(this.__db, cancel, new ChannelGroupQuery2(this, _stmt, 18), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object deleteStaleGroups(String playlistId, long cutoff, Completion $completion) {
        // Both the playlist id and the cutoff go to `UpdateTimestampCallable` with selector 0;
        // `setPreferredSource` uses the same class with selector 1.
        return J0_2.M(this.__db, new UpdateTimestampCallable(this, playlistId, cutoff, 0), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object findByName(String playlistId, String displayName, Completion $completion) {
        // `LIMIT 1` means that with duplicate display names in one playlist, only one row is read,
        // and SQLite picks it without a defined order.
        final A_2 _stmt = A_2.f(2, "SELECT * FROM channel_groups WHERE playlistId = ? AND displayName = ? LIMIT 1");
        _stmt.i(1, playlistId);
        _stmt.i(2, displayName);
        // Unlike most single-parameter reads here, this one binds its two strings directly and
        // then creates a fresh signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return J0_2.L(this.__db, _cancellationSignal, new ChannelGroupQuery2(this, _stmt, 9), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getBrowserItemByGroupId(long groupId, Completion $completion) {
        // When `preferredSourceId` is null, the playable channel falls back to the best source.
        // Working status is sorted first and quality rank second. Example: A (working, SD), B
        // (untested, UHD) and C (broken, UHD) pick A, because status outranks quality.
        // `workingSourceCount` counts untested (NULL) sources as working. The LEFT JOIN keeps a
        // group with no sources and gives it `sourceCount` 0.
        final A_2 _stmt = A_2.f(1, "\n        SELECT\n            cg.*,\n            COALESCE(\n                cg.preferredSourceId,\n                (SELECT cgs2.channelId FROM channel_group_sources cgs2\n                 WHERE cgs2.groupId = cg.groupId\n                 ORDER BY CASE WHEN cgs2.isWorking = 1 THEN 0 WHEN cgs2.isWorking IS NULL THEN 1 ELSE 2 END,\n                          CASE cgs2.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC\n                 LIMIT 1)\n            ) AS playableChannelId,\n            COUNT(cgs.id) AS sourceCount,\n            SUM(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN 1 ELSE 0 END) AS workingSourceCount,\n            MAX(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN cgs.quality ELSE NULL END) AS bestQuality\n        FROM channel_groups cg\n        LEFT JOIN channel_group_sources cgs ON cgs.groupId = cg.groupId\n        WHERE cg.groupId = ?\n        GROUP BY cg.groupId\n    ");
        CancellationSignal cancel = HashCombiner.bindLongWithSignal(_stmt, 1, groupId);
        return J0_2.L(this.__db, cancel, new ChannelGroupQuery2(this, _stmt, 7), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getBrowserItemsByGroupIds(List groupIds, Completion $completion) {
        // Same SELECT as `getBrowserItemByGroupId`, but for many ids at once; `GROUP BY
        // cg.groupId` yields one row per found group.
        StringBuilder _stringBuilder = HashCombiner.newSqlBuilder("\n        SELECT\n            cg.*,\n            COALESCE(\n                cg.preferredSourceId,\n                (SELECT cgs2.channelId FROM channel_group_sources cgs2\n                 WHERE cgs2.groupId = cg.groupId\n                 ORDER BY CASE WHEN cgs2.isWorking = 1 THEN 0 WHEN cgs2.isWorking IS NULL THEN 1 ELSE 2 END,\n                          CASE cgs2.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC\n                 LIMIT 1)\n            ) AS playableChannelId,\n            COUNT(cgs.id) AS sourceCount,\n            SUM(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN 1 ELSE 0 END) AS workingSourceCount,\n            MAX(CASE WHEN cgs.isWorking IS NULL OR cgs.isWorking = 1 THEN cgs.quality ELSE NULL END) AS bestQuality\n        FROM channel_groups cg\n        LEFT JOIN channel_group_sources cgs ON cgs.groupId = cg.groupId\n        WHERE cg.groupId IN (");
        int _inputSize = groupIds.size();
        ChannelMapper.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        GROUP BY cg.groupId");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        // The argument count equals the list size, and the ids are bound from parameter 1 in list
        // order. Unlike the two `load…` helpers, this path does not split lists into batches.
        final A_2 _stmt = A_2.f(_inputSize, _stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : (List<Long>) groupIds) {
            _stmt.G(_argIndex, _item.longValue());
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return J0_2.L(this.__db, _cancellationSignal, new ChannelGroupQuery2(this, _stmt, 8), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getById(long groupId, Completion $completion) {
        // `groupId` is compared by equality, and `LIMIT 1` caps the result at one row.
        final A_2 _stmt = A_2.f(1, "SELECT * FROM channel_groups WHERE groupId = ? LIMIT 1");
        CancellationSignal cancel = HashCombiner.bindLongWithSignal(_stmt, 1, groupId);
        return J0_2.L(this.__db, cancel, new ChannelGroupQuery2(this, _stmt, 10), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getByPlaylist(String playlistId, Completion $completion) {
        // No ordering is given, so rows come back in whatever order SQLite returns them.
        final A_2 _stmt = A_2.f(1, "SELECT * FROM channel_groups WHERE playlistId = ?");
        CancellationSignal cancel = HashCombiner.bindStringWithSignal(_stmt, 1, playlistId);
        return J0_2.L(this.__db, cancel, new ChannelGroupQuery2(this, _stmt, 0), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getCategorizedCount(String playlistId, Completion $completion) {
        // Counts only groups with a category assigned; subtracting this from `getCount` gives the
        // number of uncategorized groups in the playlist.
        final A_2 _stmt = A_2.f(1, "SELECT COUNT(*) FROM channel_groups WHERE playlistId = ? AND categoryId IS NOT NULL");
        CancellationSignal cancel = HashCombiner.bindStringWithSignal(_stmt, 1, playlistId);
        return J0_2.L(this.__db, cancel, new ChannelGroupQuery2(this, _stmt, 17), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getCount(String playlistId, Completion $completion) {
        final A_2 _stmt = A_2.f(1, "SELECT COUNT(*) FROM channel_groups WHERE playlistId = ?");
        CancellationSignal cancel = HashCombiner.bindStringWithSignal(_stmt, 1, playlistId);
        return J0_2.L(this.__db, cancel, new ChannelGroupQuery2(this, _stmt, 16), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getGuideRows(String playlistId, boolean showNsfw, Completion $completion) {
        // Hidden groups are always excluded, and a NULL `isHidden` counts as visible. Passing 1
        // for the second parameter makes `? = 1` true and bypasses the NSFW test. Favorites sort
        // first, then display order, then name. The playable channel uses the same fallback
        // ranking as the browser-item queries.
        final A_2 _stmt = A_2.f(2, "\n        SELECT\n            cg.groupId AS groupId,\n            cg.displayName AS displayName,\n            cg.logoUrl AS logoUrl,\n            cg.epgId AS epgId,\n            COALESCE(\n                cg.preferredSourceId,\n                (\n                    SELECT cgs.channelId\n                    FROM channel_group_sources cgs\n                    WHERE cgs.groupId = cg.groupId\n                    ORDER BY\n                        CASE\n                            WHEN cgs.isWorking = 1 THEN 0\n                            WHEN cgs.isWorking IS NULL THEN 1\n                            ELSE 2\n                        END,\n                        CASE cgs.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC\n                    LIMIT 1\n                )\n            ) AS playableChannelId\n        FROM channel_groups cg\n        WHERE cg.playlistId = ?\n          AND (cg.isHidden = 0 OR cg.isHidden IS NULL)\n          AND (? = 1 OR cg.isNsfw = 0 OR cg.isNsfw IS NULL)\n        ORDER BY\n            CASE WHEN cg.isFavorite = 1 THEN 0 ELSE 1 END,\n            cg.displayOrder ASC,\n            cg.displayName ASC\n    ");
        _stmt.i(1, playlistId);
        // `showNsfw` is bound as 1 or 0 because the SQL compares the parameter with the integer 1.
        CancellationSignal cancel = HashCombiner.bindLongWithSignal(_stmt, 2, showNsfw ? 1L : 0L);
        return J0_2.L(this.__db, cancel, new ChannelGroupQuery2(this, _stmt, 2), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object getGuideRowsForChannelIds(List channelIds, Completion $completion) {
        // Each source row whose channel id is in the list yields a row carrying that channel as
        // `playableChannelId`. A group matched through two listed channels therefore appears
        // twice. There is no NSFW filter here, only the hidden filter appended below.
        StringBuilder _stringBuilder = HashCombiner.newSqlBuilder("\n        SELECT cg.groupId AS groupId, cg.displayName AS displayName, cg.logoUrl AS logoUrl,\n               cg.epgId AS epgId, cgs.channelId AS playableChannelId\n        FROM channel_group_sources cgs\n        INNER JOIN channel_groups cg ON cg.groupId = cgs.groupId\n        WHERE cgs.channelId IN (");
        int _inputSize = channelIds.size();
        ChannelMapper.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("          AND (cg.isHidden = 0 OR cg.isHidden IS NULL)");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ORDER BY cg.displayOrder ASC, cg.displayName ASC");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final A_2 _stmt = A_2.f(_inputSize, _stringBuilder.toString());
        int _argIndex = 1;
        // Channel ids are bound as strings in list order, from parameter 1.
        for (String _item : (List<String>) channelIds) {
            _stmt.i(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return J0_2.L(this.__db, _cancellationSignal, new ChannelGroupQuery2(this, _stmt, 3), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object insert(ChannelGroupEntity group, Completion $completion) {
        // The single entity goes to `RoomTransactionCallable` with selector 3.
        return J0_2.M(this.__db, new RoomTransactionCallable(this, 3, group), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object insertAll(List groups, Completion $completion) {
        // `insertAll`, `insertAllReturningIds` and `updateAll` share `InsertListCallable` and
        // differ only in the selector: 0, 1 and 2.
        return J0_2.M(this.__db, new InsertListCallable(this, groups, 0), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object insertAllReturningIds(List list, Completion continuation) {
        return J0_2.M(this.__db, new InsertListCallable(this, list, 1), continuation);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeAllBrowserItems(String playlistId, boolean showNsfw, int limit) {
        // `LIMIT` is applied inside the CTE after ordering, so favorites fill the limit first.
        // `isHidden = 0` and `isNsfw = 0` are false for NULL, so NULL-flagged groups are left out
        // here, unlike in the guide and group queries. The source columns are constants and
        // `playableChannelId` is only `preferredSourceId`, so it is null when no preference is
        // set.
        final A_2 _stmt = A_2.f(3, "\n        WITH visible_groups AS (\n            SELECT * FROM channel_groups\n            WHERE playlistId = ?\n              AND isHidden = 0\n              AND (? = 1 OR isNsfw = 0)\n            ORDER BY isFavorite DESC, displayOrder ASC, displayName ASC\n            LIMIT ?\n        )\n        SELECT cg.*, cg.preferredSourceId AS playableChannelId,\n            0 AS sourceCount,\n            1 AS workingSourceCount,\n            NULL AS bestQuality\n        FROM visible_groups cg\n        ORDER BY cg.isFavorite DESC, cg.displayOrder ASC, cg.displayName ASC\n    ");
        _stmt.i(1, playlistId);
        _stmt.G(2, showNsfw ? 1L : 0L);
        // A `limit` of 2 on a playlist with five visible groups yields the top two by favorite,
        // order and name.
        _stmt.G(3, (long) limit);
        // Only `channel_groups` is listed, and the boolean is false, unlike the `observe…Groups`
        // methods, which pass true and also list `channel_group_sources` and `channels`.
        return J0_2.H(this.__db, false, new String[]{"channel_groups"}, new ChannelGroupQuery2(this, _stmt, 4));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeBrowserItemsByCategory(String playlistId, long categoryId, boolean showNsfw, int limit) {
        // Same shape as `observeAllBrowserItems`, with an extra `categoryId` filter that shifts
        // `showNsfw` and `limit` to parameters 3 and 4.
        final A_2 _stmt = A_2.f(4, "\n        WITH visible_groups AS (\n            SELECT * FROM channel_groups\n            WHERE playlistId = ?\n              AND categoryId = ?\n              AND isHidden = 0\n              AND (? = 1 OR isNsfw = 0)\n            ORDER BY isFavorite DESC, displayOrder ASC, displayName ASC\n            LIMIT ?\n        )\n        SELECT cg.*, cg.preferredSourceId AS playableChannelId,\n            0 AS sourceCount,\n            1 AS workingSourceCount,\n            NULL AS bestQuality\n        FROM visible_groups cg\n        ORDER BY cg.isFavorite DESC, cg.displayOrder ASC, cg.displayName ASC\n    ");
        _stmt.i(1, playlistId);
        _stmt.G(2, categoryId);
        _stmt.G(3, showNsfw ? 1L : 0L);
        _stmt.G(4, (long) limit);
        return J0_2.H(this.__db, false, new String[]{"channel_groups"}, new ChannelGroupQuery2(this, _stmt, 5));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeFavoriteGroups(String playlistId, boolean showNsfw) {
        // Only favorites are returned, so no favorite-first ordering is needed; display order and
        // then name decide the order.
        final A_2 _stmt = A_2.f(2, "\n        SELECT * FROM channel_groups\n        WHERE playlistId = ?\n        AND isFavorite = 1\n        AND (isHidden = 0 OR isHidden IS NULL)\n        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n        ORDER BY\n            displayOrder ASC,\n            displayName ASC\n    ");
        _stmt.i(1, playlistId);
        _stmt.G(2, showNsfw ? 1L : 0L);
        return J0_2.H(this.__db, true, new String[]{"channel_group_sources", "channels", "channel_groups"}, new ChannelGroupQuery2(this, _stmt, 14));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeFilteredGroups(String playlistId, String query, boolean showNsfw) {
        // The search text fills two placeholders: one for the NULL test and one for the LIKE
        // pattern.
        final A_2 _stmt = A_2.f(4, "\n        SELECT * FROM channel_groups\n        WHERE playlistId = ?\n        AND (isHidden = 0 OR isHidden IS NULL)\n        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n        AND (? IS NULL OR displayName LIKE '%' || ? || '%')\n        ORDER BY\n            CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END,\n            displayOrder ASC,\n            displayName ASC\n    ");
        _stmt.i(1, playlistId);
        _stmt.G(2, showNsfw ? 1L : 0L);
        // Both branch pairs must stay in step. A NULL third parameter makes `? IS NULL` true and
        // lets every visible group through. Otherwise `displayName` must contain the text; for
        // example, 'news' matches 'World News' under SQLite's LIKE, which ignores case for ASCII.
        // A `%` or `_` inside the query acts as a wildcard.
        if (query == null) {
            _stmt.r(3);
        } else {
            _stmt.i(3, query);
        }
        if (query == null) {
            _stmt.r(4);
        } else {
            _stmt.i(4, query);
        }
        return J0_2.H(this.__db, true, new String[]{"channel_group_sources", "channels", "channel_groups"}, new ChannelGroupQuery2(this, _stmt, 12));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeGroupsByCategory(String playlistId, long categoryId, boolean showNsfw) {
        // Like `observeGroupsWithSources`, but limited to one category; a group whose `categoryId`
        // is NULL never matches `categoryId = ?`.
        final A_2 _stmt = A_2.f(3, "\n        SELECT * FROM channel_groups\n        WHERE playlistId = ?\n        AND categoryId = ?\n        AND (isHidden = 0 OR isHidden IS NULL)\n        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n        ORDER BY\n            CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END,\n            displayOrder ASC,\n            displayName ASC\n    ");
        _stmt.i(1, playlistId);
        _stmt.G(2, categoryId);
        _stmt.G(3, showNsfw ? 1L : 0L);
        return J0_2.H(this.__db, true, new String[]{"channel_group_sources", "channels", "channel_groups"}, new ChannelGroupQuery2(this, _stmt, 13));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeGroupsWithSources(String playlistId, boolean showNsfw) {
        // Returns every visible group in the playlist, favorites first, and honors the NSFW
        // switch. NULL hidden and NULL NSFW flags count as 0.
        final A_2 _stmt = A_2.f(2, "\n        SELECT * FROM channel_groups\n        WHERE playlistId = ?\n        AND (isHidden = 0 OR isHidden IS NULL)\n        AND (? = 1 OR isNsfw = 0 OR isNsfw IS NULL)\n        ORDER BY\n            CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END,\n            displayOrder ASC,\n            displayName ASC\n    ");
        _stmt.i(1, playlistId);
        _stmt.G(2, showNsfw ? 1L : 0L);
        return J0_2.H(this.__db, true, new String[]{"channel_group_sources", "channels", "channel_groups"}, new ChannelGroupQuery2(this, _stmt, 11));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeHidden() {
        // Takes no parameters and covers hidden groups of every playlist, grouped by playlist id
        // and then ordered within each.
        final A_2 _stmt = A_2.f(0, "SELECT * FROM channel_groups WHERE isHidden = 1 ORDER BY playlistId ASC, displayOrder ASC, displayName ASC");
        return J0_2.H(this.__db, false, new String[]{"channel_groups"}, new ChannelGroupQuery2(this, _stmt, 1));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeRecentlyWatchedGroups(String profileId, String playlistId, boolean showNsfw) {
        // The profile id filters inside the JOIN, so only that profile's history counts. A group
        // with several matching `recently_watched` rows appears once per row. The newest watch
        // comes first.
        final A_2 _stmt = A_2.f(3, "\n        SELECT cg.* FROM channel_groups cg\n        INNER JOIN recently_watched rw ON cg.groupId = rw.channelGroupId AND rw.profileId = ?\n        WHERE cg.playlistId = ?\n        AND (cg.isHidden = 0 OR cg.isHidden IS NULL)\n        AND (? = 1 OR cg.isNsfw = 0 OR cg.isNsfw IS NULL)\n        ORDER BY rw.watchedTimestamp DESC\n    ");
        _stmt.i(1, profileId);
        _stmt.i(2, playlistId);
        _stmt.G(3, showNsfw ? 1L : 0L);
        return J0_2.H(this.__db, true, new String[]{"channel_group_sources", "channels", "channel_groups", "recently_watched"}, new ChannelGroupQuery2(this, _stmt, 15));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public DataFlow observeSafeBrowserItemsByCategory(String playlistId, long categoryId, int limit) {
        // Same as `observeBrowserItemsByCategory` but with no NSFW switch: `isNsfw = 0` always
        // applies, and groups with a NULL flag are excluded too.
        final A_2 _stmt = A_2.f(3, "\n        WITH visible_groups AS (\n            SELECT * FROM channel_groups\n            WHERE playlistId = ?\n              AND categoryId = ?\n              AND isHidden = 0\n              AND isNsfw = 0\n            ORDER BY isFavorite DESC, displayOrder ASC, displayName ASC\n            LIMIT ?\n        )\n        SELECT cg.*, cg.preferredSourceId AS playableChannelId,\n            0 AS sourceCount,\n            1 AS workingSourceCount,\n            NULL AS bestQuality\n        FROM visible_groups cg\n        ORDER BY cg.isFavorite DESC, cg.displayOrder ASC, cg.displayName ASC\n    ");
        _stmt.i(1, playlistId);
        _stmt.G(2, categoryId);
        _stmt.G(3, (long) limit);
        return J0_2.H(this.__db, false, new String[]{"channel_groups"}, new ChannelGroupQuery2(this, _stmt, 6));
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object setFavorite(long groupId, boolean favorite, Completion $completion) {
        // The three flag setters share `StatusUpdateTask` and differ only in the selector: 0 for
        // favorite, 1 for hidden and 2 for NSFW.
        return J0_2.M(this.__db, new StatusUpdateTask(this, favorite, groupId, 0), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object setHidden(long groupId, boolean hidden, Completion $completion) {
        return J0_2.M(this.__db, new StatusUpdateTask(this, hidden, groupId, 1), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object setNsfw(long groupId, boolean nsfw, Completion $completion) {
        return J0_2.M(this.__db, new StatusUpdateTask(this, nsfw, groupId, 2), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object setPreferredSource(long groupId, String channelId, Completion $completion) {
        // The channel id is passed where `deleteStaleGroups` passes the playlist id. The group id
        // takes the numeric slot that the cutoff fills there.
        return J0_2.M(this.__db, new UpdateTimestampCallable(this, channelId, groupId, 1), $completion);
    }

    @Override // com.syrora.data.db.dao.ChannelGroupDao
    public Object updateAll(List groups, Completion $completion) {
        // Uses the list callable with selector 2; `groupDeleteOrUpdateAdapter` is the only update
        // adapter on this DAO.
        return J0_2.M(this.__db, new InsertListCallable(this, groups, 2), $completion);
    }
}
