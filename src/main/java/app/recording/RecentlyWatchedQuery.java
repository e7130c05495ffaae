/*
 * Runs a query for RecentlyWatchedDaoImpl and converts the cursor rows, with kind choosing both
 * the mapping and the cleanup. Kinds 0 and 2, and any value outside 0 to 2, map each row into a
 * RecentlyWatchedEntity by column name. Kind 1 returns only the string in column 0. Kind 1 and the
 * path after the switch call j() on the query in their finally block. Kinds 0 and 2 leave that
 * call to finalize.
 */
package app.recording;

import android.database.Cursor;

import androidx.room.A_2;

import app.db.CursorUtil;
import app.io.closeable.DbQueryUtil;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.RecentlyWatchedEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecentlyWatchedQuery implements Callable {

    public final A_2 query;
    /**
     * In RecentlyWatchedDaoImpl, 0 comes from observeRecentlyWatched, 1 from
     * getRecentlyWatchedIds, 2 from observeMostWatched and 3 from getAll. Kind 3 reaches the code
     * after the switch.
     */
    public final int kind;
    public final RecentlyWatchedDaoImpl dao;

    public RecentlyWatchedQuery(RecentlyWatchedDaoImpl dao, A_2 query, int kind) {
        this.kind  = kind;
        this.dao   = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // This finally has no j(), so the query stays usable if call() runs again on this
                // same instance.
                Cursor cursor = DbQueryUtil.query(this.dao.database, this.query, false);
                ArrayList entries;
                try {
                    // Indices are found by column name, so the column order of SELECT * does not
                    // matter. All nine entity fields are read.
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int profileIdIndex = CursorUtil.getColumnIndex(cursor, "profileId");
                    int playlistIdIndex = CursorUtil.getColumnIndex(cursor, "playlistId");
                    int channelGroupIdIndex = CursorUtil.getColumnIndex(cursor, "channelGroupId");
                    int channelIdIndex = CursorUtil.getColumnIndex(cursor, "channelId");
                    int channelNameIndex = CursorUtil.getColumnIndex(cursor, "channelName");
                    int channelLogoIndex = CursorUtil.getColumnIndex(cursor, "channelLogo");
                    int watchedTimestampIndex = CursorUtil.getColumnIndex(cursor, "watchedTimestamp");
                    int watchCountIndex = CursorUtil.getColumnIndex(cursor, "watchCount");
                    // getCount presizes the list, and an empty cursor gives an empty list.
                    // channelLogo is the only column checked with isNull. channelGroupId is read
                    // as a long and watchCount as an int.
                    entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        entries.add(new RecentlyWatchedEntity(cursor.getLong(idIndex), cursor.getString(profileIdIndex), cursor.getString(playlistIdIndex), cursor.getLong(channelGroupIdIndex), cursor.getString(channelIdIndex), cursor.getString(channelNameIndex), (cursor.isNull(channelLogoIndex) ? null : cursor.getString(channelLogoIndex)), cursor.getLong(watchedTimestampIndex), cursor.getInt(watchCountIndex)));
                    }
                } finally {
                    cursor.close();
                }
                return entries;
            }
            case 1: {
                AppDatabase_Impl database = this.dao.database;
                A_2 roomQuery = this.query;
                Cursor cursor = DbQueryUtil.query(database, roomQuery, false);
                ArrayList channelIds;
                try {
                    channelIds = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, matching the single channelId column that
                        // getRecentlyWatchedIds selects. Rows keep the query's watchedTimestamp
                        // DESC order, so the newest channel comes first.
                        channelIds.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    roomQuery.j();
                }
                return channelIds;
            }
            case 2: {
                // The mapping is identical to kind 0. Only the row order differs, and it comes
                // from the query passed in: observeMostWatched orders by watchCount DESC.
                Cursor cursor = DbQueryUtil.query(this.dao.database, this.query, false);
                ArrayList entries;
                try {
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int profileIdIndex = CursorUtil.getColumnIndex(cursor, "profileId");
                    int playlistIdIndex = CursorUtil.getColumnIndex(cursor, "playlistId");
                    int channelGroupIdIndex = CursorUtil.getColumnIndex(cursor, "channelGroupId");
                    int channelIdIndex = CursorUtil.getColumnIndex(cursor, "channelId");
                    int channelNameIndex = CursorUtil.getColumnIndex(cursor, "channelName");
                    int channelLogoIndex = CursorUtil.getColumnIndex(cursor, "channelLogo");
                    int watchedTimestampIndex = CursorUtil.getColumnIndex(cursor, "watchedTimestamp");
                    int watchCountIndex = CursorUtil.getColumnIndex(cursor, "watchCount");
                    entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        entries.add(new RecentlyWatchedEntity(cursor.getLong(idIndex), cursor.getString(profileIdIndex), cursor.getString(playlistIdIndex), cursor.getLong(channelGroupIdIndex), cursor.getString(channelIdIndex), cursor.getString(channelNameIndex), (cursor.isNull(channelLogoIndex) ? null : cursor.getString(channelLogoIndex)), cursor.getLong(watchedTimestampIndex), cursor.getInt(watchCountIndex)));
                    }
                } finally {
                    cursor.close();
                }
                return entries;
            }
        }
        // Reached by kind 3 from getAll and by any other value outside 0 to 2. It maps rows like
        // kind 0 but calls j() on the query after closing the cursor.
        AppDatabase_Impl database = this.dao.database;
        A_2 roomQuery = this.query;
        Cursor cursor = DbQueryUtil.query(database, roomQuery, false);
        ArrayList entries;
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int profileIdIndex = CursorUtil.getColumnIndex(cursor, "profileId");
            int playlistIdIndex = CursorUtil.getColumnIndex(cursor, "playlistId");
            int channelGroupIdIndex = CursorUtil.getColumnIndex(cursor, "channelGroupId");
            int channelIdIndex = CursorUtil.getColumnIndex(cursor, "channelId");
            int channelNameIndex = CursorUtil.getColumnIndex(cursor, "channelName");
            int channelLogoIndex = CursorUtil.getColumnIndex(cursor, "channelLogo");
            int watchedTimestampIndex = CursorUtil.getColumnIndex(cursor, "watchedTimestamp");
            int watchCountIndex = CursorUtil.getColumnIndex(cursor, "watchCount");
            entries = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                entries.add(new RecentlyWatchedEntity(cursor.getLong(idIndex), cursor.getString(profileIdIndex), cursor.getString(playlistIdIndex), cursor.getLong(channelGroupIdIndex), cursor.getString(channelIdIndex), cursor.getString(channelNameIndex), (cursor.isNull(channelLogoIndex) ? null : cursor.getString(channelLogoIndex)), cursor.getLong(watchedTimestampIndex), cursor.getInt(watchCountIndex)));
            }
        } finally {
            cursor.close();
            roomQuery.j();
        }
        return entries;
    }

    // Kinds 0 and 2 keep the query open across calls and release it here.
    @Override
    public void finalize() throws Throwable {
        // Other kinds already called j() at the end of call(), so they skip it here and defer to
        // super.finalize().
        switch (this.kind) {
            case 0: {
                this.query.j();
                return;
            }
            case 2: {
                this.query.j();
                return;
            }
            default: {
                super.finalize();
            }
        }
    }
}
