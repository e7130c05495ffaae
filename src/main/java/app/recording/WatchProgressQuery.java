/*
 * Runs Room queries over watch progress rows and maps them to WatchProgressEntity objects. Kind 0
 * returns the first row or null, and every other kind returns a List. Kinds 3 and 4 read fixed
 * column positions, while all other kinds look columns up by name. Kinds 0 and 2 release the
 * RoomSQLiteQuery at the end of call. Kinds 1, 3, 4 and 5 leave it acquired so call can run again,
 * and finalize releases it later.
 */
package app.recording;

import android.database.Cursor;

import app.io.closeable.DbQueryUtil;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.WatchProgressEntity;
import cursors.CursorColumns;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WatchProgressQuery implements Callable {
    /**
     * Read by both call and finalize: the branch in call decides whether the statement is released
     * there, and finalize decides whether it is released later.
     */
    public final int kind;
    /**
     * Only its database field is used, to open the cursor.
     */
    public final WatchProgressDaoImpl database;
    /**
     * Released in call for kinds 0 and 2 and in finalize for kinds 1, 3, 4 and 5.
     */
    public final RoomSQLiteQuery statement;

    public WatchProgressQuery(WatchProgressDaoImpl database, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.database = database;
        this.statement = statement;
    }

    /**
     * Every branch passes the nine columns to the constructor in this order: itemId, positionMs,
     * durationMs, lastWatchedTimestamp, isSeries, seriesName, episodeTitle, posterUrl, profileId.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                AppDatabase_Impl database = this.database.database;
                RoomSQLiteQuery statement = this.statement;
                // Starts false and is set only when the stored integer is nonzero, so 0 gives
                // false and 1 or any other nonzero value gives true.
                boolean isSeries = false;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    // Resolved by name once per call, so the reads below do not depend on the
                    // order of the query's columns.
                    int columnIndex = CursorColumns.columnIndex(cursor, "itemId");
                    int columnIndex1 = CursorColumns.columnIndex(cursor, "positionMs");
                    int columnIndex2 = CursorColumns.columnIndex(cursor, "durationMs");
                    int columnIndex3 = CursorColumns.columnIndex(cursor, "lastWatchedTimestamp");
                    int src = CursorColumns.columnIndex(cursor, "isSeries");
                    int seriesNameIndex = CursorColumns.columnIndex(cursor, "seriesName");
                    int episodeTitleIndex = CursorColumns.columnIndex(cursor, "episodeTitle");
                    int posterUrlIndex = CursorColumns.columnIndex(cursor, "posterUrl");
                    int profileIdIndex = CursorColumns.columnIndex(cursor, "profileId");
                    WatchProgressEntity entity;
                    // Only the first row is read; an empty result returns null and extra rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        String itemId = cursor.getString(columnIndex);
                        long positionMs = cursor.getLong(columnIndex1);
                        long durationMs = cursor.getLong(columnIndex2);
                        long lastWatched = cursor.getLong(columnIndex3);
                        if (cursor.getInt(src) != 0) {
                            isSeries = true;
                        }

                        // Only these three columns are checked for SQL NULL; itemId and profileId
                        // are read straight with getString.
                        String seriesName = cursor.isNull(seriesNameIndex) ? null : cursor.getString(seriesNameIndex);
                        String episodeTitle = cursor.isNull(episodeTitleIndex) ? null : cursor.getString(episodeTitleIndex);
                        String posterUrl = cursor.isNull(posterUrlIndex) ? null : cursor.getString(posterUrlIndex);
                        String profileId = cursor.getString(profileIdIndex);
                        entity = new WatchProgressEntity(itemId, positionMs, durationMs, lastWatched, isSeries, seriesName, episodeTitle, posterUrl, profileId);
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    // Closes the cursor before handing the statement back to Room's pool; after
                    // this the task's statement is not queried again.
                    cursor.close();
                    this.statement.release();
                }
            }
            case 1: {
                // Same columns and mapping as kind 0, but every row is collected.
                Cursor cursor1 = DbQueryUtil.query(this.database.database, this.statement, false);
                try {
                    int columnIndex = CursorColumns.columnIndex(cursor1, "itemId");
                    int columnIndex1 = CursorColumns.columnIndex(cursor1, "positionMs");
                    int columnIndex2 = CursorColumns.columnIndex(cursor1, "durationMs");
                    int columnIndex3 = CursorColumns.columnIndex(cursor1, "lastWatchedTimestamp");
                    int src = CursorColumns.columnIndex(cursor1, "isSeries");
                    int seriesNameIndex = CursorColumns.columnIndex(cursor1, "seriesName");
                    int episodeTitleIndex = CursorColumns.columnIndex(cursor1, "episodeTitle");
                    int posterUrlIndex = CursorColumns.columnIndex(cursor1, "posterUrl");
                    int profileIdIndex = CursorColumns.columnIndex(cursor1, "profileId");
                    // Presized to the row count; no rows gives an empty list.
                    List result = new ArrayList(cursor1.getCount());

                    while (cursor1.moveToNext()) {
                        String itemId = cursor1.getString(columnIndex);
                        long positionMs = cursor1.getLong(columnIndex1);
                        long durationMs = cursor1.getLong(columnIndex2);
                        long lastWatched = cursor1.getLong(columnIndex3);
                        boolean isSeries = cursor1.getInt(src) != 0;
                        String seriesName = cursor1.isNull(seriesNameIndex) ? null : cursor1.getString(seriesNameIndex);
                        String episodeTitle = cursor1.isNull(episodeTitleIndex) ? null : cursor1.getString(episodeTitleIndex);
                        String posterUrl = cursor1.isNull(posterUrlIndex) ? null : cursor1.getString(posterUrlIndex);
                        String profileId = cursor1.getString(profileIdIndex);
                        WatchProgressEntity entity = new WatchProgressEntity(itemId, positionMs, durationMs, lastWatched, isSeries, seriesName, episodeTitle, posterUrl, profileId);
                        result.add(entity);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired so this task
                    // can be called again, and finalize releases it.
                    cursor1.close();
                }
            }
            case 2: {
                AppDatabase_Impl database1 = this.database.database;
                RoomSQLiteQuery statement1 = this.statement;
                // Same mapping as kind 1, but the statement is released at the end, as in kind 0.
                Cursor cursor2 = DbQueryUtil.query(database1, statement1, false);
                try {
                    int columnIndex = CursorColumns.columnIndex(cursor2, "itemId");
                    int columnIndex1 = CursorColumns.columnIndex(cursor2, "positionMs");
                    int columnIndex2 = CursorColumns.columnIndex(cursor2, "durationMs");
                    int columnIndex3 = CursorColumns.columnIndex(cursor2, "lastWatchedTimestamp");
                    int isSeriesIndex = CursorColumns.columnIndex(cursor2, "isSeries");
                    int seriesNameIndex = CursorColumns.columnIndex(cursor2, "seriesName");
                    int episodeTitleIndex = CursorColumns.columnIndex(cursor2, "episodeTitle");
                    int posterUrlIndex = CursorColumns.columnIndex(cursor2, "posterUrl");
                    int isSeries1 = CursorColumns.columnIndex(cursor2, "profileId");
                    List result = new ArrayList(cursor2.getCount());

                    while (cursor2.moveToNext()) {
                        String itemId = cursor2.getString(columnIndex);
                        // Locals go to the constructor in column order whatever their names:
                        // itemId1 is positionMs, episodeTitle1 is durationMs, posterUrl1 is
                        // lastWatchedTimestamp and profileId1 is the isSeries flag.
                        long itemId1 = cursor2.getLong(columnIndex1);
                        long episodeTitle1 = cursor2.getLong(columnIndex2);
                        long posterUrl1 = cursor2.getLong(columnIndex3);
                        boolean profileId1 = (cursor2.getInt(isSeriesIndex) != 0 ? true : false);
                        String seriesName = cursor2.isNull(seriesNameIndex) ? null : cursor2.getString(seriesNameIndex);
                        String episodeTitle = cursor2.isNull(episodeTitleIndex) ? null : cursor2.getString(episodeTitleIndex);
                        String posterUrl = cursor2.isNull(posterUrlIndex) ? null : cursor2.getString(posterUrlIndex);
                        String profileId = cursor2.getString(isSeries1);
                        WatchProgressEntity entity = new WatchProgressEntity(itemId, itemId1, episodeTitle1, posterUrl1, profileId1, seriesName, episodeTitle, posterUrl, profileId);
                        result.add(entity);
                    }
                    return result;
                } finally {
                    cursor2.close();
                    // Released here, so finalize takes its default branch for kind 2.
                    this.statement.release();
                }
            }
            case 3: {
                Cursor cursor3 = DbQueryUtil.query(this.database.database, this.statement, false);
                try {
                    // No name lookup happens, so this branch relies only on the column positions
                    // of the query.
                    List result = new ArrayList(cursor3.getCount());

                    // Columns are read by position in the query's select order
                    while (cursor3.moveToNext()) {
                        // Position 0 is itemId and 8 is profileId; positions follow the
                        // constructor's argument order, so the query must select the nine columns
                        // in exactly that order.
                        String itemIdValue = cursor3.getString(0);
                        long itemId = cursor3.getLong(1);
                        long episodeTitle = cursor3.getLong(2);
                        long posterUrl = cursor3.getLong(3);
                        boolean profileId = (cursor3.getInt(4) != 0 ? true : false);
                        // Positions 5 to 7 are the nullable text columns; the other positions are
                        // read without a null check.
                        String seriesName = cursor3.isNull(5) ? null : cursor3.getString(5);
                        String episodeTitleValue = cursor3.isNull(6) ? null : cursor3.getString(6);
                        String posterUrlValue = cursor3.isNull(7) ? null : cursor3.getString(7);
                        String profileIdValue = cursor3.getString(8);
                        WatchProgressEntity entity = new WatchProgressEntity(itemIdValue, itemId, episodeTitle, posterUrl, profileId, seriesName, episodeTitleValue, posterUrlValue, profileIdValue);
                        result.add(entity);
                    }
                    return result;
                } finally {
                    // As in kind 1, the statement is left acquired for finalize to release.
                    cursor3.close();
                }
            }
            case 4: {
                // The body matches kind 3 exactly, and finalize releases kind 4's statement the
                // same way.
                Cursor cursor4 = DbQueryUtil.query(this.database.database, this.statement, false);
                try {
                    List result = new ArrayList(cursor4.getCount());

                    while (cursor4.moveToNext()) {
                        String itemIdValue = cursor4.getString(0);
                        long itemId = cursor4.getLong(1);
                        long episodeTitle = cursor4.getLong(2);
                        long posterUrl = cursor4.getLong(3);
                        // Same nonzero test as kind 3's ternary, written directly.
                        boolean profileId = cursor4.getInt(4) != 0;
                        String seriesName = cursor4.isNull(5) ? null : cursor4.getString(5);
                        String episodeTitleValue = cursor4.isNull(6) ? null : cursor4.getString(6);
                        String posterUrlValue = cursor4.isNull(7) ? null : cursor4.getString(7);
                        String profileIdValue = cursor4.getString(8);
                        WatchProgressEntity entity = new WatchProgressEntity(itemIdValue, itemId, episodeTitle, posterUrl, profileId, seriesName, episodeTitleValue, posterUrlValue, profileIdValue);
                        result.add(entity);
                    }
                    return result;
                } finally {
                    cursor4.close();
                }
            }
            default: {
                // Runs for kind 5 and any kind not listed above; it resolves columns by name like
                // kind 1 and also leaves the statement acquired.
                Cursor cursor5 = DbQueryUtil.query(this.database.database, this.statement, false);
                try {
                    int columnIndex = CursorColumns.columnIndex(cursor5, "itemId");
                    int columnIndex1 = CursorColumns.columnIndex(cursor5, "positionMs");
                    int columnIndex2 = CursorColumns.columnIndex(cursor5, "durationMs");
                    int lastWatchedIndex = CursorColumns.columnIndex(cursor5, "lastWatchedTimestamp");
                    int episodeTitle_index = CursorColumns.columnIndex(cursor5, "isSeries");
                    int seriesNameIndex = CursorColumns.columnIndex(cursor5, "seriesName");
                    int episodeTitleIndex = CursorColumns.columnIndex(cursor5, "episodeTitle");
                    int posterUrlIndex = CursorColumns.columnIndex(cursor5, "posterUrl");
                    int profileId_index = CursorColumns.columnIndex(cursor5, "profileId");
                    List result1 = new ArrayList(cursor5.getCount());

                    while (cursor5.moveToNext()) {
                        String itemId = cursor5.getString(columnIndex);
                        // Passed by position: itemId_val is positionMs, positionOrDuration is
                        // durationMs and durationMs is lastWatchedTimestamp.
                        long itemId_val = cursor5.getLong(columnIndex1);
                        long positionOrDuration = cursor5.getLong(columnIndex2);
                        long durationMs = cursor5.getLong(lastWatchedIndex);
                        boolean isSeries = cursor5.getInt(episodeTitle_index) != 0;
                        String seriesName = cursor5.isNull(seriesNameIndex) ? null : cursor5.getString(seriesNameIndex);
                        String episodeTitle = cursor5.isNull(episodeTitleIndex) ? null : cursor5.getString(episodeTitleIndex);
                        String posterUrl = cursor5.isNull(posterUrlIndex) ? null : cursor5.getString(posterUrlIndex);
                        String profileId = cursor5.getString(profileId_index);
                        WatchProgressEntity entity = new WatchProgressEntity(itemId, itemId_val, positionOrDuration, durationMs, isSeries, seriesName, episodeTitle, posterUrl, profileId);
                        result1.add(entity);
                    }
                    return result1;
                } finally {
                    // Of the kinds that reach this default branch, only kind 5 has its statement
                    // released in finalize.
                    cursor5.close();
                }
            }
        }
    }

    // Observable queries keep the statement until this task is collected
    @Override
    public void finalize() throws Throwable {
        // Kinds 1, 3, 4 and 5 release the statement their call left acquired. Kinds 0 and 2
        // already released it in call and, like any other kind, fall to Object's finalize.
        switch (kind) {
            case 1:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            case 4:
                this.statement.release();
                return;
            case 5:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
