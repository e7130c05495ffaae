/*
 * Turns the rows of one prepared Room query into VOD items, series episodes, search candidates, a
 * count, or a list of single-column values. Which of these it builds depends on an integer index
 * fixed at construction. call() switches on that index and either maps the cursor inline or hands
 * off to a private loader. Every path opens a cursor on the DAO's database through DbQueryUtil and
 * closes it in a finally block. Entity loaders find their columns by name, while single-column and
 * three-column results read by position. Most paths also release the query in that finally block,
 * but indices 1, 2, 3, 8, 14 and 16 keep it acquired until finalize runs.
 */
package app.recording;

import android.database.Cursor;

import app.data.db.VodDaoImpl;
import app.io.closeable.DbQueryUtil;
import androidx.room.RoomSQLiteQuery;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;

import dbutil.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Because the raw Callable returns Object, callers must cast by the index they chose. Indices 0–3,
 * 6–12 and 14–16 give a List. Indices 4 and 5 give a VodItemEntity or null, and 13 gives an
 * Integer. Indices 17–19 and any other value give a VodEpisodeEntity or null.
 */
public final class VodQueryCallable implements Callable {

    /**
     * This selects the branch in call() and also decides whether finalize releases the query. No
     * range check is made, so a value such as 25 or -1 takes the default branch and behaves
     * exactly like 17.
     */
    public final int queryIndex;
    /**
     * Only this DAO's database field is used. It is cast to AppDatabase_Impl on every cursor open,
     * so a database of another type fails with ClassCastException before any row is read.
     */
    public final VodDaoImpl holder;
    /**
     * The same query object is reused by every loader, and no argument binding happens in this
     * class. Once release() has been called on it, this instance should not run it again, which is
     * why most branches release it only in their finally block after reading is done.
     */
    public final RoomSQLiteQuery query;

    /**
     * The values are stored without checks, so a null DAO or query only fails when call()
     * dereferences it. Note that the index comes last in the parameter list but is the first field
     * assigned.
     */
    public VodQueryCallable(VodDaoImpl vodDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryIndex = i;
        this.holder = vodDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Used for index 17. It builds a VodEpisodeEntity from the first row only; any further rows
     * are ignored, and an empty result gives null instead of an exception.
     */
    private final VodEpisodeEntity loadEpisodeSingle() {
        // Opening the cursor runs the query. If this call throws, the try block is never entered,
        // so neither close nor release runs on this path.
        Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            // All thirteen positions are looked up by name once, before any row is read. The query
            // may therefore return its columns in any order, as long as these names are present.
            int columnIndex = CursorUtil.columnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.columnIndex(cursor, "seriesVodId");
            int columnIndex3 = CursorUtil.columnIndex(cursor, "seasonNum");
            int columnIndex4 = CursorUtil.columnIndex(cursor, "episodeNum");
            int columnIndex5 = CursorUtil.columnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.columnIndex(cursor, "streamUrl");
            int columnIndex7 = CursorUtil.columnIndex(cursor, "sourceStreamId");
            int columnIndex8 = CursorUtil.columnIndex(cursor, "streamExtension");
            int columnIndex9 = CursorUtil.columnIndex(cursor, "plot");
            int columnIndex10 = CursorUtil.columnIndex(cursor, "duration");
            int columnIndex11 = CursorUtil.columnIndex(cursor, "releaseDate");
            int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
            // Starting from null means a cursor with no rows returns null to the caller. A missing
            // episode is not treated as an error.
            VodEpisodeEntity vodEpisodeEntity = null;
            if (cursor.moveToFirst()) {
                // id, seriesVodId, seasonNum, episodeNum and lastSeenGeneration are read without
                // an isNull check, so the query must supply them. The other columns map SQL NULL
                // to Java null, with duration boxed as Integer and rating as Double. For example,
                // a row with duration NULL and rating 7.5 yields duration null and rating 7.5.
                vodEpisodeEntity = new VodEpisodeEntity(cursor.getLong(columnIndex), cursor.getString(columnIndex2), cursor.getInt(columnIndex3), cursor.getInt(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getInt(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.getLong(columnIndex13));
            }
            return vodEpisodeEntity;
        } finally {
            // Closing first frees the cursor's resources before the query is handed back. Because
            // this sits in finally, it also runs when a column lookup or read throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Used for index 18. The column set and null handling are the same as loadEpisodeSingle, so a
     * first row becomes an entity and an empty result gives null.
     */
    private final VodEpisodeEntity loadEpisodeSingleChecked() {
        Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            int columnIndex = CursorUtil.columnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.columnIndex(cursor, "seriesVodId");
            int columnIndex3 = CursorUtil.columnIndex(cursor, "seasonNum");
            int columnIndex4 = CursorUtil.columnIndex(cursor, "episodeNum");
            int columnIndex5 = CursorUtil.columnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.columnIndex(cursor, "streamUrl");
            int columnIndex7 = CursorUtil.columnIndex(cursor, "sourceStreamId");
            int columnIndex8 = CursorUtil.columnIndex(cursor, "streamExtension");
            int columnIndex9 = CursorUtil.columnIndex(cursor, "plot");
            int columnIndex10 = CursorUtil.columnIndex(cursor, "duration");
            int columnIndex11 = CursorUtil.columnIndex(cursor, "releaseDate");
            int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
            VodEpisodeEntity vodEpisodeEntity = null;
            if (cursor.moveToFirst()) {
                // The row mapping here must stay in step with the other episode loaders. Every one
                // passes the same thirteen arguments in the same order to VodEpisodeEntity.
                vodEpisodeEntity = new VodEpisodeEntity(cursor.getLong(columnIndex), cursor.getString(columnIndex2), cursor.getInt(columnIndex3), cursor.getInt(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getInt(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.getLong(columnIndex13));
            }
            return vodEpisodeEntity;
        } finally {
            cursor.close();
            // The query is released here as well, so index 18 never depends on finalize.
            query.release();
        }
    }

    /**
     * Used for index 19. The result is declared first and set on both branches, which gives the
     * same null-on-empty outcome as the two loaders above.
     */
    private final VodEpisodeEntity loadEpisodeSingleRaw() {
        VodEpisodeEntity vodEpisodeEntity;
        Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            int columnIndex = CursorUtil.columnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.columnIndex(cursor, "seriesVodId");
            int columnIndex3 = CursorUtil.columnIndex(cursor, "seasonNum");
            int columnIndex4 = CursorUtil.columnIndex(cursor, "episodeNum");
            int columnIndex5 = CursorUtil.columnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.columnIndex(cursor, "streamUrl");
            int columnIndex7 = CursorUtil.columnIndex(cursor, "sourceStreamId");
            int columnIndex8 = CursorUtil.columnIndex(cursor, "streamExtension");
            int columnIndex9 = CursorUtil.columnIndex(cursor, "plot");
            int columnIndex10 = CursorUtil.columnIndex(cursor, "duration");
            int columnIndex11 = CursorUtil.columnIndex(cursor, "releaseDate");
            int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
            // moveToFirst returns false for an empty cursor, which sends control to the else
            // branch.
            if (cursor.moveToFirst()) {
                vodEpisodeEntity = new VodEpisodeEntity(cursor.getLong(columnIndex), cursor.getString(columnIndex2), cursor.getInt(columnIndex3), cursor.getInt(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getInt(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.getLong(columnIndex13));
            } else {
                vodEpisodeEntity = null;
            }
            return vodEpisodeEntity;
        } finally {
            // As with the other single-episode loaders, close then release, so nothing is left for
            // finalize when the index is 19.
            cursor.close();
            query.release();
        }
    }

    /**
     * Used for index 15. It reads column 0 of every row as an int, so the query's first selected
     * column must hold the value wanted. For example, rows 3, 5 and 8 give [3, 5, 8], and no rows
     * give an empty list.
     */
    private final List loadIntColumn() {
        Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            // Sizing the list from getCount avoids regrowth. For a zero-row cursor the method
            // returns an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // No isNull check is made here, so column 0 must not be NULL. A NULL becomes
                // whatever Cursor.getInt yields rather than a null element.
                arrayList.add(cursor.getInt(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Used for index 16. It maps every row into a VodEpisodeEntity with the same null rules as the
     * single-episode loaders. It closes the cursor but leaves the query acquired.
     */
    private final List loadEpisodeListRaw() {
        Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            int columnIndex = CursorUtil.columnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.columnIndex(cursor, "seriesVodId");
            int columnIndex3 = CursorUtil.columnIndex(cursor, "seasonNum");
            int columnIndex4 = CursorUtil.columnIndex(cursor, "episodeNum");
            int columnIndex5 = CursorUtil.columnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.columnIndex(cursor, "streamUrl");
            int columnIndex7 = CursorUtil.columnIndex(cursor, "sourceStreamId");
            int columnIndex8 = CursorUtil.columnIndex(cursor, "streamExtension");
            int columnIndex9 = CursorUtil.columnIndex(cursor, "plot");
            int columnIndex10 = CursorUtil.columnIndex(cursor, "duration");
            int columnIndex11 = CursorUtil.columnIndex(cursor, "releaseDate");
            int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
            // A result with no rows gives an empty list. Callers of this index therefore never
            // receive null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new VodEpisodeEntity(cursor.getLong(columnIndex), cursor.getString(columnIndex2), cursor.getInt(columnIndex3), cursor.getInt(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getInt(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.getLong(columnIndex13)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. The query stays usable, so a later call() on this
            // instance can run it again, and finalize releases it for index 16.
            cursor.close();
        }
    }

    @Override
    public final Object call() {

        // Cases 0–3 and the default map rows inline. The other cases delegate to a private loader,
        // each of which opens and closes its own cursor.
        switch (queryIndex) {
            // Index 0 maps every row to a VodItemEntity and releases the query when done. It is
            // the only one of the inline item-list cases that does so.
            case 0: {
                Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
                try {
                    // Twenty column positions are resolved by name once. The per-row constructor
                    // call then reads by fixed position, which is the same pattern the other item
                    // loaders follow.
                    int columnIndex = CursorUtil.columnIndex(cursor, "vodId");
                    int columnIndex2 = CursorUtil.columnIndex(cursor, "playlistId");
                    int columnIndex3 = CursorUtil.columnIndex(cursor, "name");
                    int columnIndex4 = CursorUtil.columnIndex(cursor, "streamUrl");
                    int columnIndex5 = CursorUtil.columnIndex(cursor, "sourceStreamId");
                    int columnIndex6 = CursorUtil.columnIndex(cursor, "streamExtension");
                    int columnIndex7 = CursorUtil.columnIndex(cursor, "containerExtension");
                    int columnIndex8 = CursorUtil.columnIndex(cursor, "categoryName");
                    int columnIndex9 = CursorUtil.columnIndex(cursor, "categoryId");
                    int columnIndex10 = CursorUtil.columnIndex(cursor, "posterUrl");
                    int columnIndex11 = CursorUtil.columnIndex(cursor, "backdropUrl");
                    int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
                    int columnIndex13 = CursorUtil.columnIndex(cursor, "year");
                    int columnIndex14 = CursorUtil.columnIndex(cursor, "duration");
                    int columnIndex15 = CursorUtil.columnIndex(cursor, "plot");
                    int columnIndex16 = CursorUtil.columnIndex(cursor, "genre");
                    int columnIndex17 = CursorUtil.columnIndex(cursor, "director");
                    int columnIndex18 = CursorUtil.columnIndex(cursor, "cast");
                    int columnIndex19 = CursorUtil.columnIndex(cursor, "isSeries");
                    int columnIndex20 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // vodId, playlistId and name are read as strings without a null check.
                        // categoryId, year and duration are boxed Integer, and rating is boxed
                        // Double, with each being null on SQL NULL. isSeries becomes true for any
                        // non-zero value (1 gives true, 0 gives false, 2 also gives true).
                        arrayList.add(new VodItemEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getInt(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13), cursor.isNull(columnIndex14) ? null : cursor.getInt(columnIndex14), cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17), cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18), cursor.getInt(columnIndex19) != 0, cursor.getLong(columnIndex20)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Releasing here means index 0 needs nothing from finalize. After this call
                    // returns, the instance should not be called again.
                    query.release();
                }
            }
            // Index 1 builds the same VodItemEntity list as index 0. The difference is that its
            // finally block only closes the cursor, and finalize performs the release.
            case 1: {
                Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
                try {
                    int columnIndex = CursorUtil.columnIndex(cursor, "vodId");
                    int columnIndex2 = CursorUtil.columnIndex(cursor, "playlistId");
                    int columnIndex3 = CursorUtil.columnIndex(cursor, "name");
                    int columnIndex4 = CursorUtil.columnIndex(cursor, "streamUrl");
                    int columnIndex5 = CursorUtil.columnIndex(cursor, "sourceStreamId");
                    int columnIndex6 = CursorUtil.columnIndex(cursor, "streamExtension");
                    int columnIndex7 = CursorUtil.columnIndex(cursor, "containerExtension");
                    int columnIndex8 = CursorUtil.columnIndex(cursor, "categoryName");
                    int columnIndex9 = CursorUtil.columnIndex(cursor, "categoryId");
                    int columnIndex10 = CursorUtil.columnIndex(cursor, "posterUrl");
                    int columnIndex11 = CursorUtil.columnIndex(cursor, "backdropUrl");
                    int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
                    int columnIndex13 = CursorUtil.columnIndex(cursor, "year");
                    int columnIndex14 = CursorUtil.columnIndex(cursor, "duration");
                    int columnIndex15 = CursorUtil.columnIndex(cursor, "plot");
                    int columnIndex16 = CursorUtil.columnIndex(cursor, "genre");
                    int columnIndex17 = CursorUtil.columnIndex(cursor, "director");
                    int columnIndex18 = CursorUtil.columnIndex(cursor, "cast");
                    int columnIndex19 = CursorUtil.columnIndex(cursor, "isSeries");
                    int columnIndex20 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new VodItemEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getInt(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13), cursor.isNull(columnIndex14) ? null : cursor.getInt(columnIndex14), cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17), cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18), cursor.getInt(columnIndex19) != 0, cursor.getLong(columnIndex20)));
                    }
                    return arrayList;
                } finally {
                    // Leaving the query acquired lets this branch run again on a later call(). The
                    // release is deferred to finalize, which lists index 1.
                    cursor.close();
                }
            }
            // Index 2 has the same mapping and cleanup as index 1: cursor closed here, query
            // released in finalize.
            case 2: {
                Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
                try {
                    int columnIndex = CursorUtil.columnIndex(cursor, "vodId");
                    int columnIndex2 = CursorUtil.columnIndex(cursor, "playlistId");
                    int columnIndex3 = CursorUtil.columnIndex(cursor, "name");
                    int columnIndex4 = CursorUtil.columnIndex(cursor, "streamUrl");
                    int columnIndex5 = CursorUtil.columnIndex(cursor, "sourceStreamId");
                    int columnIndex6 = CursorUtil.columnIndex(cursor, "streamExtension");
                    int columnIndex7 = CursorUtil.columnIndex(cursor, "containerExtension");
                    int columnIndex8 = CursorUtil.columnIndex(cursor, "categoryName");
                    int columnIndex9 = CursorUtil.columnIndex(cursor, "categoryId");
                    int columnIndex10 = CursorUtil.columnIndex(cursor, "posterUrl");
                    int columnIndex11 = CursorUtil.columnIndex(cursor, "backdropUrl");
                    int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
                    int columnIndex13 = CursorUtil.columnIndex(cursor, "year");
                    int columnIndex14 = CursorUtil.columnIndex(cursor, "duration");
                    int columnIndex15 = CursorUtil.columnIndex(cursor, "plot");
                    int columnIndex16 = CursorUtil.columnIndex(cursor, "genre");
                    int columnIndex17 = CursorUtil.columnIndex(cursor, "director");
                    int columnIndex18 = CursorUtil.columnIndex(cursor, "cast");
                    int columnIndex19 = CursorUtil.columnIndex(cursor, "isSeries");
                    int columnIndex20 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new VodItemEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getInt(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13), cursor.isNull(columnIndex14) ? null : cursor.getInt(columnIndex14), cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17), cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18), cursor.getInt(columnIndex19) != 0, cursor.getLong(columnIndex20)));
                    }
                    return arrayList;
                } finally {
                    // As with index 1, the query is only released when finalize runs for index 2.
                    cursor.close();
                }
            }
            // Index 3 is the last of the inline item-list branches. It shares the mapping of index
            // 0 and the deferred release of indices 1 and 2.
            case 3: {
                Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
                try {
                    int columnIndex = CursorUtil.columnIndex(cursor, "vodId");
                    int columnIndex2 = CursorUtil.columnIndex(cursor, "playlistId");
                    int columnIndex3 = CursorUtil.columnIndex(cursor, "name");
                    int columnIndex4 = CursorUtil.columnIndex(cursor, "streamUrl");
                    int columnIndex5 = CursorUtil.columnIndex(cursor, "sourceStreamId");
                    int columnIndex6 = CursorUtil.columnIndex(cursor, "streamExtension");
                    int columnIndex7 = CursorUtil.columnIndex(cursor, "containerExtension");
                    int columnIndex8 = CursorUtil.columnIndex(cursor, "categoryName");
                    int columnIndex9 = CursorUtil.columnIndex(cursor, "categoryId");
                    int columnIndex10 = CursorUtil.columnIndex(cursor, "posterUrl");
                    int columnIndex11 = CursorUtil.columnIndex(cursor, "backdropUrl");
                    int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
                    int columnIndex13 = CursorUtil.columnIndex(cursor, "year");
                    int columnIndex14 = CursorUtil.columnIndex(cursor, "duration");
                    int columnIndex15 = CursorUtil.columnIndex(cursor, "plot");
                    int columnIndex16 = CursorUtil.columnIndex(cursor, "genre");
                    int columnIndex17 = CursorUtil.columnIndex(cursor, "director");
                    int columnIndex18 = CursorUtil.columnIndex(cursor, "cast");
                    int columnIndex19 = CursorUtil.columnIndex(cursor, "isSeries");
                    int columnIndex20 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new VodItemEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getInt(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13), cursor.isNull(columnIndex14) ? null : cursor.getInt(columnIndex14), cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17), cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18), cursor.getInt(columnIndex19) != 0, cursor.getLong(columnIndex20)));
                    }
                    return arrayList;
                } finally {
                    // Closing without releasing keeps index 3 consistent with the finalize list.
                    cursor.close();
                }
            }
            // Indices 4 and 5 return the first row as a VodItemEntity, or null when there are no
            // rows. Both release the query.
            case 4:
                return loadSingleItem();
            case 5:
                return loadSingleItemChecked();
            // Index 6 returns every row as a VodItemEntity list and releases the query afterwards.
            case 6:
                return loadItemList();
            // Index 7 returns the values of column 0 as strings, keeping NULLs as null elements.
            case 7:
                return loadStringColumn();
            // Index 8 returns an item list but leaves the query acquired. finalize releases it.
            case 8:
                return loadItemListNoRelease();
            // Indices 9, 10 and 11 map every returned row to a VodItemEntity and release the
            // query. They differ from index 6 only in which loader method runs.
            case 9:
                return loadItemListFiltered();
            case 10:
                return loadItemListRaw();
            case 11:
                return loadItemListAll();
            // Index 12 reads three columns by position into VodSearchCandidate objects.
            case 12:
                return loadRefList();
            // Index 13 returns the first row's column 0 as an Integer, with 0 when there are no
            // rows.
            case 13:
                return loadCount();
            // Index 14 returns an episode list without releasing, and index 15 returns column 0 as
            // ints.
            case 14:
                return loadEpisodeList();
            case 15:
                return loadIntColumn();
            // Index 16 returns an episode list and defers release to finalize. Indices 17–19
            // return one episode or null and release the query.
            case 16:
                return loadEpisodeListRaw();
            case 17:
                return loadEpisodeSingle();
            case 18:
                return loadEpisodeSingleChecked();
            case 19:
                return loadEpisodeSingleRaw();
            // Any index not listed above, including negative ones, lands here. It performs the
            // same single-episode mapping and release as indices 17–19.
            default: {
                Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
                try {
                    int columnIndex = CursorUtil.columnIndex(cursor, "id");
                    int columnIndex2 = CursorUtil.columnIndex(cursor, "seriesVodId");
                    int columnIndex3 = CursorUtil.columnIndex(cursor, "seasonNum");
                    int columnIndex4 = CursorUtil.columnIndex(cursor, "episodeNum");
                    int columnIndex5 = CursorUtil.columnIndex(cursor, "title");
                    int columnIndex6 = CursorUtil.columnIndex(cursor, "streamUrl");
                    int columnIndex7 = CursorUtil.columnIndex(cursor, "sourceStreamId");
                    int columnIndex8 = CursorUtil.columnIndex(cursor, "streamExtension");
                    int columnIndex9 = CursorUtil.columnIndex(cursor, "plot");
                    int columnIndex10 = CursorUtil.columnIndex(cursor, "duration");
                    int columnIndex11 = CursorUtil.columnIndex(cursor, "releaseDate");
                    int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
                    int columnIndex13 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
                    VodEpisodeEntity vodEpisodeEntity = null;
                    // Only the first row is used. A query that returns several episodes gets the
                    // first one in whatever order its SQL produces.
                    if (cursor.moveToFirst()) {
                        vodEpisodeEntity = new VodEpisodeEntity(cursor.getLong(columnIndex), cursor.getString(columnIndex2), cursor.getInt(columnIndex3), cursor.getInt(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getInt(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.getLong(columnIndex13));
                    }
                    return vodEpisodeEntity;
                } finally {
                    cursor.close();
                    // The release makes out-of-range indices independent of finalize, which only
                    // handles its six listed indices.
                    query.release();
                }
            }
        }
    }

    /**
     * Used for index 4. It maps at most one row into a VodItemEntity, and an empty cursor yields
     * null.
     */
    private final VodItemEntity loadSingleItem() {
        Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            int columnIndex = CursorUtil.columnIndex(queryCursor, "vodId");
            int columnIndex2 = CursorUtil.columnIndex(queryCursor, "playlistId");
            int columnIndex3 = CursorUtil.columnIndex(queryCursor, "name");
            int columnIndex4 = CursorUtil.columnIndex(queryCursor, "streamUrl");
            int columnIndex5 = CursorUtil.columnIndex(queryCursor, "sourceStreamId");
            int columnIndex6 = CursorUtil.columnIndex(queryCursor, "streamExtension");
            int columnIndex7 = CursorUtil.columnIndex(queryCursor, "containerExtension");
            int columnIndex8 = CursorUtil.columnIndex(queryCursor, "categoryName");
            int columnIndex9 = CursorUtil.columnIndex(queryCursor, "categoryId");
            int columnIndex10 = CursorUtil.columnIndex(queryCursor, "posterUrl");
            int columnIndex11 = CursorUtil.columnIndex(queryCursor, "backdropUrl");
            int columnIndex12 = CursorUtil.columnIndex(queryCursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(queryCursor, "year");
            int columnIndex14 = CursorUtil.columnIndex(queryCursor, "duration");
            int columnIndex15 = CursorUtil.columnIndex(queryCursor, "plot");
            int columnIndex16 = CursorUtil.columnIndex(queryCursor, "genre");
            int columnIndex17 = CursorUtil.columnIndex(queryCursor, "director");
            int columnIndex18 = CursorUtil.columnIndex(queryCursor, "cast");
            int columnIndex19 = CursorUtil.columnIndex(queryCursor, "isSeries");
            int columnIndex20 = CursorUtil.columnIndex(queryCursor, "lastSeenGeneration");
            VodItemEntity vodItemEntity = null;
            if (queryCursor.moveToFirst()) {
                // The null rules match the list loaders: the first three strings, isSeries and
                // lastSeenGeneration are read directly, and the rest become null on SQL NULL. For
                // example, a row with year NULL and isSeries 1 gives year null and isSeries true.
                vodItemEntity = new VodItemEntity(queryCursor.getString(columnIndex), queryCursor.getString(columnIndex2), queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getInt(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getDouble(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getInt(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getInt(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.getInt(columnIndex19) != 0, queryCursor.getLong(columnIndex20));
            }
            return vodItemEntity;
        } finally {
            queryCursor.close();
            // Releasing in finally holds even if the entity constructor throws, so index 4 never
            // leaves the query acquired.
            query.release();
        }
    }

    /**
     * Used for index 5. Its mapping and cleanup are identical to loadSingleItem.
     */
    private final VodItemEntity loadSingleItemChecked() {
        // The local alias refers to the same object as the field. Running through one and
        // releasing through the other therefore acts on a single query.
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            int columnIndex = CursorUtil.columnIndex(queryCursor, "vodId");
            int columnIndex2 = CursorUtil.columnIndex(queryCursor, "playlistId");
            int columnIndex3 = CursorUtil.columnIndex(queryCursor, "name");
            int columnIndex4 = CursorUtil.columnIndex(queryCursor, "streamUrl");
            int columnIndex5 = CursorUtil.columnIndex(queryCursor, "sourceStreamId");
            int columnIndex6 = CursorUtil.columnIndex(queryCursor, "streamExtension");
            int columnIndex7 = CursorUtil.columnIndex(queryCursor, "containerExtension");
            int columnIndex8 = CursorUtil.columnIndex(queryCursor, "categoryName");
            int columnIndex9 = CursorUtil.columnIndex(queryCursor, "categoryId");
            int columnIndex10 = CursorUtil.columnIndex(queryCursor, "posterUrl");
            int columnIndex11 = CursorUtil.columnIndex(queryCursor, "backdropUrl");
            int columnIndex12 = CursorUtil.columnIndex(queryCursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(queryCursor, "year");
            int columnIndex14 = CursorUtil.columnIndex(queryCursor, "duration");
            int columnIndex15 = CursorUtil.columnIndex(queryCursor, "plot");
            int columnIndex16 = CursorUtil.columnIndex(queryCursor, "genre");
            int columnIndex17 = CursorUtil.columnIndex(queryCursor, "director");
            int columnIndex18 = CursorUtil.columnIndex(queryCursor, "cast");
            int columnIndex19 = CursorUtil.columnIndex(queryCursor, "isSeries");
            int columnIndex20 = CursorUtil.columnIndex(queryCursor, "lastSeenGeneration");
            VodItemEntity vodItemEntity = null;
            if (queryCursor.moveToFirst()) {
                vodItemEntity = new VodItemEntity(queryCursor.getString(columnIndex), queryCursor.getString(columnIndex2), queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getInt(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getDouble(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getInt(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getInt(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.getInt(columnIndex19) != 0, queryCursor.getLong(columnIndex20));
            }
            return vodItemEntity;
        } finally {
            queryCursor.close();
            query.release();
        }
    }

    /**
     * Used for index 6. It maps every row to a VodItemEntity in cursor order and releases the
     * query once the list is built.
     */
    private final List loadItemList() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        final Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            int columnIndex = CursorUtil.columnIndex(queryCursor, "vodId");
            int columnIndex2 = CursorUtil.columnIndex(queryCursor, "playlistId");
            int columnIndex3 = CursorUtil.columnIndex(queryCursor, "name");
            int columnIndex4 = CursorUtil.columnIndex(queryCursor, "streamUrl");
            int columnIndex5 = CursorUtil.columnIndex(queryCursor, "sourceStreamId");
            int columnIndex6 = CursorUtil.columnIndex(queryCursor, "streamExtension");
            int columnIndex7 = CursorUtil.columnIndex(queryCursor, "containerExtension");
            int columnIndex8 = CursorUtil.columnIndex(queryCursor, "categoryName");
            int columnIndex9 = CursorUtil.columnIndex(queryCursor, "categoryId");
            int columnIndex10 = CursorUtil.columnIndex(queryCursor, "posterUrl");
            int columnIndex11 = CursorUtil.columnIndex(queryCursor, "backdropUrl");
            int columnIndex12 = CursorUtil.columnIndex(queryCursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(queryCursor, "year");
            int columnIndex14 = CursorUtil.columnIndex(queryCursor, "duration");
            int columnIndex15 = CursorUtil.columnIndex(queryCursor, "plot");
            int columnIndex16 = CursorUtil.columnIndex(queryCursor, "genre");
            int columnIndex17 = CursorUtil.columnIndex(queryCursor, "director");
            int columnIndex18 = CursorUtil.columnIndex(queryCursor, "cast");
            int columnIndex19 = CursorUtil.columnIndex(queryCursor, "isSeries");
            int columnIndex20 = CursorUtil.columnIndex(queryCursor, "lastSeenGeneration");
            // When there are no rows, the pre-sized list stays empty and is returned as is, not as
            // null.
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                arrayList.add(new VodItemEntity(queryCursor.getString(columnIndex), queryCursor.getString(columnIndex2), queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getInt(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getDouble(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getInt(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getInt(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.getInt(columnIndex19) != 0, queryCursor.getLong(columnIndex20)));
            }
            return arrayList;
        } finally {
            queryCursor.close();
            query.release();
        }
    }

    /**
     * Used for index 7. It collects column 0 of every row as a String. For example, rows "a",
     * NULL, "b" give ["a", null, "b"], so callers must expect null elements.
     */
    private final List loadStringColumn() {
        Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                arrayList.add(queryCursor.isNull(0) ? null : queryCursor.getString(0));
            }
            return arrayList;
        } finally {
            queryCursor.close();
            // The query is released here, so index 7 is finished with it once the list is
            // returned.
            query.release();
        }
    }

    /**
     * Used for index 8. The mapping is the same as loadItemList, but only the cursor is closed,
     * and finalize releases the query for index 8.
     */
    private final List loadItemListNoRelease() {
        Cursor cursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, query, false);
        try {
            int columnIndex = CursorUtil.columnIndex(cursor, "vodId");
            int columnIndex2 = CursorUtil.columnIndex(cursor, "playlistId");
            int columnIndex3 = CursorUtil.columnIndex(cursor, "name");
            int columnIndex4 = CursorUtil.columnIndex(cursor, "streamUrl");
            int columnIndex5 = CursorUtil.columnIndex(cursor, "sourceStreamId");
            int columnIndex6 = CursorUtil.columnIndex(cursor, "streamExtension");
            int columnIndex7 = CursorUtil.columnIndex(cursor, "containerExtension");
            int columnIndex8 = CursorUtil.columnIndex(cursor, "categoryName");
            int columnIndex9 = CursorUtil.columnIndex(cursor, "categoryId");
            int columnIndex10 = CursorUtil.columnIndex(cursor, "posterUrl");
            int columnIndex11 = CursorUtil.columnIndex(cursor, "backdropUrl");
            int columnIndex12 = CursorUtil.columnIndex(cursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(cursor, "year");
            int columnIndex14 = CursorUtil.columnIndex(cursor, "duration");
            int columnIndex15 = CursorUtil.columnIndex(cursor, "plot");
            int columnIndex16 = CursorUtil.columnIndex(cursor, "genre");
            int columnIndex17 = CursorUtil.columnIndex(cursor, "director");
            int columnIndex18 = CursorUtil.columnIndex(cursor, "cast");
            int columnIndex19 = CursorUtil.columnIndex(cursor, "isSeries");
            int columnIndex20 = CursorUtil.columnIndex(cursor, "lastSeenGeneration");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new VodItemEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8), cursor.isNull(columnIndex9) ? null : cursor.getInt(columnIndex9), cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getDouble(columnIndex12), cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13), cursor.isNull(columnIndex14) ? null : cursor.getInt(columnIndex14), cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15), cursor.isNull(columnIndex16) ? null : cursor.getString(columnIndex16), cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17), cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18), cursor.getInt(columnIndex19) != 0, cursor.getLong(columnIndex20)));
            }
            return arrayList;
        } finally {
            // Without a release, repeated call() invocations on this instance re-run the same
            // query against current data.
            cursor.close();
        }
    }

    /**
     * Used for index 9. No row is dropped here: the list holds every row the query returns, mapped
     * exactly as in loadItemList.
     */
    private final List loadItemListFiltered() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        final Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            int columnIndex = CursorUtil.columnIndex(queryCursor, "vodId");
            int columnIndex2 = CursorUtil.columnIndex(queryCursor, "playlistId");
            int columnIndex3 = CursorUtil.columnIndex(queryCursor, "name");
            int columnIndex4 = CursorUtil.columnIndex(queryCursor, "streamUrl");
            int columnIndex5 = CursorUtil.columnIndex(queryCursor, "sourceStreamId");
            int columnIndex6 = CursorUtil.columnIndex(queryCursor, "streamExtension");
            int columnIndex7 = CursorUtil.columnIndex(queryCursor, "containerExtension");
            int columnIndex8 = CursorUtil.columnIndex(queryCursor, "categoryName");
            int columnIndex9 = CursorUtil.columnIndex(queryCursor, "categoryId");
            int columnIndex10 = CursorUtil.columnIndex(queryCursor, "posterUrl");
            int columnIndex11 = CursorUtil.columnIndex(queryCursor, "backdropUrl");
            int columnIndex12 = CursorUtil.columnIndex(queryCursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(queryCursor, "year");
            int columnIndex14 = CursorUtil.columnIndex(queryCursor, "duration");
            int columnIndex15 = CursorUtil.columnIndex(queryCursor, "plot");
            int columnIndex16 = CursorUtil.columnIndex(queryCursor, "genre");
            int columnIndex17 = CursorUtil.columnIndex(queryCursor, "director");
            int columnIndex18 = CursorUtil.columnIndex(queryCursor, "cast");
            int columnIndex19 = CursorUtil.columnIndex(queryCursor, "isSeries");
            int columnIndex20 = CursorUtil.columnIndex(queryCursor, "lastSeenGeneration");
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                arrayList.add(new VodItemEntity(queryCursor.getString(columnIndex), queryCursor.getString(columnIndex2), queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getInt(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getDouble(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getInt(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getInt(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.getInt(columnIndex19) != 0, queryCursor.getLong(columnIndex20)));
            }
            return arrayList;
        } finally {
            queryCursor.close();
            // The query is released after mapping, so index 9 leaves nothing for finalize.
            query.release();
        }
    }

    /**
     * Used for index 10. It has the same mapping and cleanup as loadItemListFiltered, including
     * the release in finally.
     */
    private final List loadItemListRaw() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        final Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            int columnIndex = CursorUtil.columnIndex(queryCursor, "vodId");
            int columnIndex2 = CursorUtil.columnIndex(queryCursor, "playlistId");
            int columnIndex3 = CursorUtil.columnIndex(queryCursor, "name");
            int columnIndex4 = CursorUtil.columnIndex(queryCursor, "streamUrl");
            int columnIndex5 = CursorUtil.columnIndex(queryCursor, "sourceStreamId");
            int columnIndex6 = CursorUtil.columnIndex(queryCursor, "streamExtension");
            int columnIndex7 = CursorUtil.columnIndex(queryCursor, "containerExtension");
            int columnIndex8 = CursorUtil.columnIndex(queryCursor, "categoryName");
            int columnIndex9 = CursorUtil.columnIndex(queryCursor, "categoryId");
            int columnIndex10 = CursorUtil.columnIndex(queryCursor, "posterUrl");
            int columnIndex11 = CursorUtil.columnIndex(queryCursor, "backdropUrl");
            int columnIndex12 = CursorUtil.columnIndex(queryCursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(queryCursor, "year");
            int columnIndex14 = CursorUtil.columnIndex(queryCursor, "duration");
            int columnIndex15 = CursorUtil.columnIndex(queryCursor, "plot");
            int columnIndex16 = CursorUtil.columnIndex(queryCursor, "genre");
            int columnIndex17 = CursorUtil.columnIndex(queryCursor, "director");
            int columnIndex18 = CursorUtil.columnIndex(queryCursor, "cast");
            int columnIndex19 = CursorUtil.columnIndex(queryCursor, "isSeries");
            int columnIndex20 = CursorUtil.columnIndex(queryCursor, "lastSeenGeneration");
            // Declaring the variable as a List does not change behaviour. It is still an ArrayList
            // sized from the row count.
            List arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                arrayList.add(new VodItemEntity(queryCursor.getString(columnIndex), queryCursor.getString(columnIndex2), queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getInt(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getDouble(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getInt(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getInt(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.getInt(columnIndex19) != 0, queryCursor.getLong(columnIndex20)));
            }
            return arrayList;
        } finally {
            queryCursor.close();
            query.release();
        }
    }

    /**
     * Used for index 11. Every row becomes a VodItemEntity and the query is released afterwards,
     * just as for indices 6, 9 and 10.
     */
    private final List loadItemListAll() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        final Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            int columnIndex = CursorUtil.columnIndex(queryCursor, "vodId");
            int columnIndex2 = CursorUtil.columnIndex(queryCursor, "playlistId");
            int columnIndex3 = CursorUtil.columnIndex(queryCursor, "name");
            int columnIndex4 = CursorUtil.columnIndex(queryCursor, "streamUrl");
            int columnIndex5 = CursorUtil.columnIndex(queryCursor, "sourceStreamId");
            int columnIndex6 = CursorUtil.columnIndex(queryCursor, "streamExtension");
            int columnIndex7 = CursorUtil.columnIndex(queryCursor, "containerExtension");
            int columnIndex8 = CursorUtil.columnIndex(queryCursor, "categoryName");
            int columnIndex9 = CursorUtil.columnIndex(queryCursor, "categoryId");
            int columnIndex10 = CursorUtil.columnIndex(queryCursor, "posterUrl");
            int columnIndex11 = CursorUtil.columnIndex(queryCursor, "backdropUrl");
            int columnIndex12 = CursorUtil.columnIndex(queryCursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(queryCursor, "year");
            int columnIndex14 = CursorUtil.columnIndex(queryCursor, "duration");
            int columnIndex15 = CursorUtil.columnIndex(queryCursor, "plot");
            int columnIndex16 = CursorUtil.columnIndex(queryCursor, "genre");
            int columnIndex17 = CursorUtil.columnIndex(queryCursor, "director");
            int columnIndex18 = CursorUtil.columnIndex(queryCursor, "cast");
            int columnIndex19 = CursorUtil.columnIndex(queryCursor, "isSeries");
            int columnIndex20 = CursorUtil.columnIndex(queryCursor, "lastSeenGeneration");
            List arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                arrayList.add(new VodItemEntity(queryCursor.getString(columnIndex), queryCursor.getString(columnIndex2), queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getInt(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getDouble(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getInt(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getInt(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.getInt(columnIndex19) != 0, queryCursor.getLong(columnIndex20)));
            }
            return arrayList;
        } finally {
            queryCursor.close();
            query.release();
        }
    }

    /**
     * Used for index 12. Columns 0, 1 and 2 are read by position, not by name, so the query must
     * select them in the order VodSearchCandidate's constructor takes them.
     */
    private final List loadRefList() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        final Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            List arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                // No isNull checks are made, so all three selected columns must hold values for
                // every row.
                arrayList.add(new VodSearchCandidate(queryCursor.getString(0), queryCursor.getString(1), queryCursor.getString(2)));
            }
            return arrayList;
        } finally {
            queryCursor.close();
            query.release();
        }
    }

    /**
     * Used for index 13. A one-row result holding 42 gives 42, and a result with no rows gives 0.
     * A caller therefore cannot tell an empty result from a stored zero.
     */
    private final Integer loadCount() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        final Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            // The int from the cursor or the literal 0 is autoboxed into the returned Integer.
            Integer valueOf = queryCursor.moveToFirst() ? queryCursor.getInt(0) : 0;
            return valueOf;
        } finally {
            queryCursor.close();
            query.release();
        }
    }

    /**
     * Used for index 14. It maps every row with the same thirteen episode columns as the other
     * episode loaders, but the query is not released here.
     */
    private final List loadEpisodeList() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        final Cursor queryCursor = DbQueryUtil.queryCursor((AppDatabase_Impl) holder.database, roomSQLiteQuery, false);
        try {
            int columnIndex = CursorUtil.columnIndex(queryCursor, "id");
            int columnIndex2 = CursorUtil.columnIndex(queryCursor, "seriesVodId");
            int columnIndex3 = CursorUtil.columnIndex(queryCursor, "seasonNum");
            int columnIndex4 = CursorUtil.columnIndex(queryCursor, "episodeNum");
            int columnIndex5 = CursorUtil.columnIndex(queryCursor, "title");
            int columnIndex6 = CursorUtil.columnIndex(queryCursor, "streamUrl");
            int columnIndex7 = CursorUtil.columnIndex(queryCursor, "sourceStreamId");
            int columnIndex8 = CursorUtil.columnIndex(queryCursor, "streamExtension");
            int columnIndex9 = CursorUtil.columnIndex(queryCursor, "plot");
            int columnIndex10 = CursorUtil.columnIndex(queryCursor, "duration");
            int columnIndex11 = CursorUtil.columnIndex(queryCursor, "releaseDate");
            int columnIndex12 = CursorUtil.columnIndex(queryCursor, "rating");
            int columnIndex13 = CursorUtil.columnIndex(queryCursor, "lastSeenGeneration");
            List arrayList = new ArrayList(queryCursor.getCount());
            while (queryCursor.moveToNext()) {
                arrayList.add(new VodEpisodeEntity(queryCursor.getLong(columnIndex), queryCursor.getString(columnIndex2), queryCursor.getInt(columnIndex3), queryCursor.getInt(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getString(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getInt(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getDouble(columnIndex12), queryCursor.getLong(columnIndex13)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed. finalize releases the query for index 14, and until then
            // the instance can be called again.
            queryCursor.close();
        }
    }

    // Queries whose call() leaves the statement open release it here instead.
    @Override
    public void finalize() throws Throwable {
        // The JVM runs finalize at most once per object, and only after it becomes unreachable, so
        // the deferred release happens once and at a time that cannot be predicted.
        switch (queryIndex) {
            // Indices 1, 2, 3, 8, 14 and 16 are exactly the branches whose finally blocks only
            // close the cursor. Each of these cases does the same single release.
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            case 3:
                query.release();
                break;
            case 8:
                query.release();
                break;
            case 14:
                query.release();
                break;
            case 16:
                query.release();
                break;
            // Every other index has already released the query in call(), so only Object's
            // finalize runs here.
            default:
                super.finalize();
                break;
        }
    }
}
