/*
 * Runs a prepared Room query against the app database and turns every result row into an
 * ArrayList, with the integer variant choosing the row type and when the query is released.
 * Variant 0 builds RegionalChannelRow objects from four positional columns. Variants 1 to 7 build
 * ChannelWithOverrides objects from twenty-five named columns, and any other value builds
 * GuideGroupSnapshot objects from three positional columns. Each path opens a cursor through
 * DbQueryUtil.query, fills a list presized to the row count and closes the cursor in a finally
 * block. Variants 0, 5, 6, 7 and the default path also release the query in that finally block,
 * while variants 1 to 4 leave it open across calls and release it in finalize.
 */
package app.recording;

import android.database.Cursor;

import com.syrora.data.db.model.ChannelWithOverrides;
import app.channel.model.RegionalChannelRow;
import app.dao.DatabaseHolder;
import app.db.CursorUtil;
import app.io.closeable.DbQueryUtil;
import androidx.room.RoomSQLiteQuery;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ChannelEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() returns an untyped ArrayList declared as Object, so a caller has to know from the variant
 * it passed whether the elements are RegionalChannelRow, ChannelWithOverrides or
 * GuideGroupSnapshot; nothing in the return type enforces that.
 */
public final class ChannelQueryCallable2 implements Callable {
    /**
     * Read by both call() and finalize() and fixed at construction, so one instance always takes
     * the same path. Values 0 to 7 each have a case, and any other int, for example 8 or -1, falls
     * to the GuideGroupSnapshot branch.
     */
    public final int variant;
    /**
     * The prepared query run on each call; this object releases it, either at the end of call() or
     * in finalize() depending on variant, so whoever builds the instance hands over that release
     * duty with it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is used, and it is cast to AppDatabase_Impl on every call, so a
     * holder with any other database type fails with ClassCastException when call() runs, not when
     * the object is built.
     */
    public final DatabaseHolder databaseHolder;

    /**
     * Stores the three values without checks; a null holder or query only shows up as an exception
     * once call() dereferences it.
     */
    public ChannelQueryCallable2(DatabaseHolder databaseHolder, RoomSQLiteQuery query, int i) {
        this.variant = i;
        this.databaseHolder = databaseHolder;
        this.query = query;
    }

    /**
     * Path for variant 4: maps every row to ChannelWithOverrides and closes the cursor, but leaves
     * the query unreleased so the same instance can run it again; the release for variant 4
     * happens in finalize.
     */
    private final Object queryChannelList() {
        // The database is read from the holder at call time rather than captured in the
        // constructor, so whatever database the holder points to when call() runs is the one
        // queried.
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
        RoomSQLiteQuery query = this.query;
        // The cursor is opened before the try, so if the query itself throws, this method neither
        // closes a cursor nor touches the query.
        Cursor cursor = DbQueryUtil.query(appDatabase_Impl, query, false);
        try {
            // Column positions are looked up by name once per call rather than per row, so the
            // query's SELECT may list these columns in any order, and the indexes stay fixed for
            // the whole loop.
            int column_index = CursorUtil.getColumnIndex(cursor, "id");
            int column_index_1 = CursorUtil.getColumnIndex(cursor, "playlistId");
            int column_index_2 = CursorUtil.getColumnIndex(cursor, "name");
            int column_index_3 = CursorUtil.getColumnIndex(cursor, "streamUrl");
            int column_index_4 = CursorUtil.getColumnIndex(cursor, "sourceStreamId");
            int column_index_5 = CursorUtil.getColumnIndex(cursor, "streamExtension");
            int column_index_6 = CursorUtil.getColumnIndex(cursor, "logoUrl");
            int column_index_7 = CursorUtil.getColumnIndex(cursor, "groupName");
            int column_index_8 = CursorUtil.getColumnIndex(cursor, "epgId");
            int column_index_9 = CursorUtil.getColumnIndex(cursor, "epgConfidence");
            int column_index_10 = CursorUtil.getColumnIndex(cursor, "rawOrder");
            int column_index_11 = CursorUtil.getColumnIndex(cursor, "lastSeenGeneration");
            int column_index_12 = CursorUtil.getColumnIndex(cursor, "isWorking");
            int column_index_13 = CursorUtil.getColumnIndex(cursor, "lastTestedTimestamp");
            int column_index_14 = CursorUtil.getColumnIndex(cursor, "hasCatchup");
            int column_index_15 = CursorUtil.getColumnIndex(cursor, "catchupDays");
            int column_index_16 = CursorUtil.getColumnIndex(cursor, "catchupType");
            int column_index_17 = CursorUtil.getColumnIndex(cursor, "catchupSource");
            int column_index_18 = CursorUtil.getColumnIndex(cursor, "categoryId");
            int column_index_19 = CursorUtil.getColumnIndex(cursor, "customName");
            int column_index_20 = CursorUtil.getColumnIndex(cursor, "isHidden");
            int column_index_21 = CursorUtil.getColumnIndex(cursor, "isFavorite");
            int column_index_22 = CursorUtil.getColumnIndex(cursor, "displayOrder");
            int column_index_23 = CursorUtil.getColumnIndex(cursor, "customEpgId");
            int column_index_24 = CursorUtil.getColumnIndex(cursor, "timezoneOffsetMinutes");
            // Presizing with getCount() avoids regrowth while adding; a query that matches no rows
            // returns an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The six override values (customName, isHidden, isFavorite, displayOrder,
                // customEpgId, timezoneOffsetMinutes) are read first and all stay nullable; they
                // become the arguments that follow the ChannelEntity in the ChannelWithOverrides
                // constructor.
                String string = cursor.isNull(column_index_19) ? null : cursor.getString(column_index_19);
                // Holds isWorking; it starts null for each row and only the branch below assigns
                // it, so a NULL isWorking column reaches the entity as null.
                Boolean z = null;
                Integer valueOf = cursor.isNull(column_index_20) ? null : Integer.valueOf(cursor.getInt(column_index_20));
                // Nullable integer flags map NULL to null, 0 to false and any other value to true,
                // so a stored 2 or -1 reads as true; keeping null keeps an unset override apart
                // from an explicit false.
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                Integer valueOf3 = cursor.isNull(column_index_21) ? null : Integer.valueOf(cursor.getInt(column_index_21));
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                Integer valueOf5 = cursor.isNull(column_index_22) ? null : Integer.valueOf(cursor.getInt(column_index_22));
                String string2 = cursor.isNull(column_index_23) ? null : cursor.getString(column_index_23);
                Integer valueOf6 = cursor.isNull(column_index_24) ? null : Integer.valueOf(cursor.getInt(column_index_24));
                // id, playlistId and name, like groupName below, are read with no isNull check,
                // unlike the other text columns, so the entity gets whatever the cursor returns
                // for them directly.
                String string3 = cursor.getString(column_index);
                String string4 = cursor.getString(column_index_1);
                String string5 = cursor.getString(column_index_2);
                // streamUrl, sourceStreamId, streamExtension and logoUrl may be NULL and pass
                // through as null, so a row without a stream URL or logo still becomes an entity.
                String string6 = cursor.isNull(column_index_3) ? null : cursor.getString(column_index_3);
                String string7 = cursor.isNull(column_index_4) ? null : cursor.getString(column_index_4);
                String string8 = cursor.isNull(column_index_5) ? null : cursor.getString(column_index_5);
                String string9 = cursor.isNull(column_index_6) ? null : cursor.getString(column_index_6);
                String string10 = cursor.getString(column_index_7);
                String string11 = cursor.isNull(column_index_8) ? null : cursor.getString(column_index_8);
                // epgConfidence, rawOrder and lastSeenGeneration are read as primitives float, int
                // and long, so a NULL in any of them reaches the entity as a number, not as null.
                float f = cursor.getFloat(column_index_9);
                int i = cursor.getInt(column_index_10);
                long j = cursor.getLong(column_index_11);
                // Example: isWorking NULL leaves z null, 0 gives false and 1 gives true; this is
                // the only entity flag kept as a nullable Boolean, while hasCatchup further on is
                // a plain boolean.
                Integer valueOf7 = cursor.isNull(column_index_12) ? null : Integer.valueOf(cursor.getInt(column_index_12));
                if (valueOf7 != null) {
                    z = Boolean.valueOf(valueOf7.intValue() != 0);
                }
                // Argument order has to match the ChannelEntity and ChannelWithOverrides
                // constructors exactly. hasCatchup is read as getInt != 0, catchupDays as an int,
                // catchupType and catchupSource as nullable text, and categoryId is boxed to Long
                // only when it is not NULL.
                arrayList.add(new ChannelWithOverrides(new ChannelEntity(string3, string4, string5, string6, string7, string8, string9, string10, string11, f, i, j, z, cursor.getLong(column_index_13), cursor.getInt(column_index_14) != 0, cursor.getInt(column_index_15), cursor.isNull(column_index_16) ? null : cursor.getString(column_index_16), cursor.isNull(column_index_17) ? null : cursor.getString(column_index_17), cursor.isNull(column_index_18) ? null : Long.valueOf(cursor.getLong(column_index_18))), string, valueOf2, valueOf4, valueOf5, string2, valueOf6));
            }
            // The list keeps the cursor's row order, so any ORDER BY in the query carries through
            // to the caller unchanged.
            return arrayList;
        } finally {
            // Only the cursor is closed; the query stays open for the next call on this instance.
            cursor.close();
        }
    }

    /**
     * Path for variant 5: the same row mapping as the variant 4 path, but its finally block also
     * releases the query, so after it returns this instance has no usable query left for another
     * call().
     */
    private final Object queryChannelListOnce() {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
        RoomSQLiteQuery query = this.query;
        // As in every branch, a failure inside the query call happens before the try, so the
        // release in the finally block below is skipped in that case.
        Cursor cursor = DbQueryUtil.query(appDatabase_Impl, query, false);
        try {
            int column_index = CursorUtil.getColumnIndex(cursor, "id");
            int column_index_1 = CursorUtil.getColumnIndex(cursor, "playlistId");
            int column_index_2 = CursorUtil.getColumnIndex(cursor, "name");
            int column_index_3 = CursorUtil.getColumnIndex(cursor, "streamUrl");
            int column_index_4 = CursorUtil.getColumnIndex(cursor, "sourceStreamId");
            int column_index_5 = CursorUtil.getColumnIndex(cursor, "streamExtension");
            int column_index_6 = CursorUtil.getColumnIndex(cursor, "logoUrl");
            int column_index_7 = CursorUtil.getColumnIndex(cursor, "groupName");
            int column_index_8 = CursorUtil.getColumnIndex(cursor, "epgId");
            int column_index_9 = CursorUtil.getColumnIndex(cursor, "epgConfidence");
            int column_index_10 = CursorUtil.getColumnIndex(cursor, "rawOrder");
            int column_index_11 = CursorUtil.getColumnIndex(cursor, "lastSeenGeneration");
            int column_index_12 = CursorUtil.getColumnIndex(cursor, "isWorking");
            int column_index_13 = CursorUtil.getColumnIndex(cursor, "lastTestedTimestamp");
            int column_index_14 = CursorUtil.getColumnIndex(cursor, "hasCatchup");
            int column_index_15 = CursorUtil.getColumnIndex(cursor, "catchupDays");
            int column_index_16 = CursorUtil.getColumnIndex(cursor, "catchupType");
            int column_index_17 = CursorUtil.getColumnIndex(cursor, "catchupSource");
            int column_index_18 = CursorUtil.getColumnIndex(cursor, "categoryId");
            int column_index_19 = CursorUtil.getColumnIndex(cursor, "customName");
            int column_index_20 = CursorUtil.getColumnIndex(cursor, "isHidden");
            int column_index_21 = CursorUtil.getColumnIndex(cursor, "isFavorite");
            int column_index_22 = CursorUtil.getColumnIndex(cursor, "displayOrder");
            int column_index_23 = CursorUtil.getColumnIndex(cursor, "customEpgId");
            int column_index_24 = CursorUtil.getColumnIndex(cursor, "timezoneOffsetMinutes");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Each moveToNext advances one row, and the loop ends once the cursor passes the last
            // row; three matching rows give three list entries in query order.
            while (cursor.moveToNext()) {
                String string = cursor.isNull(column_index_19) ? null : cursor.getString(column_index_19);
                Boolean z = null;
                Integer valueOf = cursor.isNull(column_index_20) ? null : Integer.valueOf(cursor.getInt(column_index_20));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                Integer valueOf3 = cursor.isNull(column_index_21) ? null : Integer.valueOf(cursor.getInt(column_index_21));
                // Example: isFavorite stored as 3 gives Boolean true, stored as 0 gives false, and
                // NULL gives null.
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                Integer valueOf5 = cursor.isNull(column_index_22) ? null : Integer.valueOf(cursor.getInt(column_index_22));
                String string2 = cursor.isNull(column_index_23) ? null : cursor.getString(column_index_23);
                Integer valueOf6 = cursor.isNull(column_index_24) ? null : Integer.valueOf(cursor.getInt(column_index_24));
                String string3 = cursor.getString(column_index);
                String string4 = cursor.getString(column_index_1);
                String string5 = cursor.getString(column_index_2);
                String string6 = cursor.isNull(column_index_3) ? null : cursor.getString(column_index_3);
                String string7 = cursor.isNull(column_index_4) ? null : cursor.getString(column_index_4);
                String string8 = cursor.isNull(column_index_5) ? null : cursor.getString(column_index_5);
                String string9 = cursor.isNull(column_index_6) ? null : cursor.getString(column_index_6);
                String string10 = cursor.getString(column_index_7);
                // epgId may be NULL while epgConfidence next to it is a primitive float, so a
                // channel with no EPG id still carries a confidence number.
                String string11 = cursor.isNull(column_index_8) ? null : cursor.getString(column_index_8);
                float f = cursor.getFloat(column_index_9);
                int i = cursor.getInt(column_index_10);
                long j = cursor.getLong(column_index_11);
                Integer valueOf7 = cursor.isNull(column_index_12) ? null : Integer.valueOf(cursor.getInt(column_index_12));
                if (valueOf7 != null) {
                    z = Boolean.valueOf(valueOf7.intValue() != 0);
                }
                // Each row gives one ChannelWithOverrides that wraps the base ChannelEntity
                // together with the six override values read at the top of the loop.
                arrayList.add(new ChannelWithOverrides(new ChannelEntity(string3, string4, string5, string6, string7, string8, string9, string10, string11, f, i, j, z, cursor.getLong(column_index_13), cursor.getInt(column_index_14) != 0, cursor.getInt(column_index_15), cursor.isNull(column_index_16) ? null : cursor.getString(column_index_16), cursor.isNull(column_index_17) ? null : cursor.getString(column_index_17), cursor.isNull(column_index_18) ? null : Long.valueOf(cursor.getLong(column_index_18))), string, valueOf2, valueOf4, valueOf5, string2, valueOf6));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both run whether the loop
            // finishes or a read throws partway through.
            cursor.close();
            query.release();
        }
    }

    /**
     * Path for variant 6, with the same reads and release as the variant 5 path; the
     * twenty-five-column mapping appears seven times in this class, so a change to a column or
     * constructor has to be made in every copy.
     */
    private final Object queryChannelListCached() {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DbQueryUtil.query(appDatabase_Impl, query, false);
        try {
            int column_index = CursorUtil.getColumnIndex(cursor, "id");
            int column_index_1 = CursorUtil.getColumnIndex(cursor, "playlistId");
            int column_index_2 = CursorUtil.getColumnIndex(cursor, "name");
            int column_index_3 = CursorUtil.getColumnIndex(cursor, "streamUrl");
            int column_index_4 = CursorUtil.getColumnIndex(cursor, "sourceStreamId");
            int column_index_5 = CursorUtil.getColumnIndex(cursor, "streamExtension");
            int column_index_6 = CursorUtil.getColumnIndex(cursor, "logoUrl");
            int column_index_7 = CursorUtil.getColumnIndex(cursor, "groupName");
            int column_index_8 = CursorUtil.getColumnIndex(cursor, "epgId");
            int column_index_9 = CursorUtil.getColumnIndex(cursor, "epgConfidence");
            int column_index_10 = CursorUtil.getColumnIndex(cursor, "rawOrder");
            int column_index_11 = CursorUtil.getColumnIndex(cursor, "lastSeenGeneration");
            int column_index_12 = CursorUtil.getColumnIndex(cursor, "isWorking");
            int column_index_13 = CursorUtil.getColumnIndex(cursor, "lastTestedTimestamp");
            int column_index_14 = CursorUtil.getColumnIndex(cursor, "hasCatchup");
            int column_index_15 = CursorUtil.getColumnIndex(cursor, "catchupDays");
            int column_index_16 = CursorUtil.getColumnIndex(cursor, "catchupType");
            int column_index_17 = CursorUtil.getColumnIndex(cursor, "catchupSource");
            int column_index_18 = CursorUtil.getColumnIndex(cursor, "categoryId");
            int column_index_19 = CursorUtil.getColumnIndex(cursor, "customName");
            int column_index_20 = CursorUtil.getColumnIndex(cursor, "isHidden");
            int column_index_21 = CursorUtil.getColumnIndex(cursor, "isFavorite");
            int column_index_22 = CursorUtil.getColumnIndex(cursor, "displayOrder");
            int column_index_23 = CursorUtil.getColumnIndex(cursor, "customEpgId");
            int column_index_24 = CursorUtil.getColumnIndex(cursor, "timezoneOffsetMinutes");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(column_index_19) ? null : cursor.getString(column_index_19);
                Boolean z = null;
                Integer valueOf = cursor.isNull(column_index_20) ? null : Integer.valueOf(cursor.getInt(column_index_20));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                Integer valueOf3 = cursor.isNull(column_index_21) ? null : Integer.valueOf(cursor.getInt(column_index_21));
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                Integer valueOf5 = cursor.isNull(column_index_22) ? null : Integer.valueOf(cursor.getInt(column_index_22));
                String string2 = cursor.isNull(column_index_23) ? null : cursor.getString(column_index_23);
                // timezoneOffsetMinutes is kept as a nullable Integer, so a row without an offset
                // passes null rather than 0.
                Integer valueOf6 = cursor.isNull(column_index_24) ? null : Integer.valueOf(cursor.getInt(column_index_24));
                String string3 = cursor.getString(column_index);
                String string4 = cursor.getString(column_index_1);
                String string5 = cursor.getString(column_index_2);
                String string6 = cursor.isNull(column_index_3) ? null : cursor.getString(column_index_3);
                String string7 = cursor.isNull(column_index_4) ? null : cursor.getString(column_index_4);
                String string8 = cursor.isNull(column_index_5) ? null : cursor.getString(column_index_5);
                String string9 = cursor.isNull(column_index_6) ? null : cursor.getString(column_index_6);
                String string10 = cursor.getString(column_index_7);
                String string11 = cursor.isNull(column_index_8) ? null : cursor.getString(column_index_8);
                float f = cursor.getFloat(column_index_9);
                int i = cursor.getInt(column_index_10);
                long j = cursor.getLong(column_index_11);
                Integer valueOf7 = cursor.isNull(column_index_12) ? null : Integer.valueOf(cursor.getInt(column_index_12));
                if (valueOf7 != null) {
                    z = Boolean.valueOf(valueOf7.intValue() != 0);
                }
                arrayList.add(new ChannelWithOverrides(new ChannelEntity(string3, string4, string5, string6, string7, string8, string9, string10, string11, f, i, j, z, cursor.getLong(column_index_13), cursor.getInt(column_index_14) != 0, cursor.getInt(column_index_15), cursor.isNull(column_index_16) ? null : cursor.getString(column_index_16), cursor.isNull(column_index_17) ? null : cursor.getString(column_index_17), cursor.isNull(column_index_18) ? null : Long.valueOf(cursor.getLong(column_index_18))), string, valueOf2, valueOf4, valueOf5, string2, valueOf6));
            }
            return arrayList;
        } finally {
            cursor.close();
            // With the query released here, finalize has nothing to release for variant 6 and only
            // calls the superclass method.
            query.release();
        }
    }

    /**
     * Path for variant 7, the last of the releasing copies, with the same columns and null
     * handling as the variant 5 and 6 paths.
     */
    private final Object queryChannelListFull() {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DbQueryUtil.query(appDatabase_Impl, query, false);
        try {
            int column_index = CursorUtil.getColumnIndex(cursor, "id");
            int column_index_1 = CursorUtil.getColumnIndex(cursor, "playlistId");
            int column_index_2 = CursorUtil.getColumnIndex(cursor, "name");
            int column_index_3 = CursorUtil.getColumnIndex(cursor, "streamUrl");
            int column_index_4 = CursorUtil.getColumnIndex(cursor, "sourceStreamId");
            int column_index_5 = CursorUtil.getColumnIndex(cursor, "streamExtension");
            int column_index_6 = CursorUtil.getColumnIndex(cursor, "logoUrl");
            int column_index_7 = CursorUtil.getColumnIndex(cursor, "groupName");
            int column_index_8 = CursorUtil.getColumnIndex(cursor, "epgId");
            int column_index_9 = CursorUtil.getColumnIndex(cursor, "epgConfidence");
            int column_index_10 = CursorUtil.getColumnIndex(cursor, "rawOrder");
            int column_index_11 = CursorUtil.getColumnIndex(cursor, "lastSeenGeneration");
            int column_index_12 = CursorUtil.getColumnIndex(cursor, "isWorking");
            int column_index_13 = CursorUtil.getColumnIndex(cursor, "lastTestedTimestamp");
            int column_index_14 = CursorUtil.getColumnIndex(cursor, "hasCatchup");
            int column_index_15 = CursorUtil.getColumnIndex(cursor, "catchupDays");
            int column_index_16 = CursorUtil.getColumnIndex(cursor, "catchupType");
            int column_index_17 = CursorUtil.getColumnIndex(cursor, "catchupSource");
            int column_index_18 = CursorUtil.getColumnIndex(cursor, "categoryId");
            int column_index_19 = CursorUtil.getColumnIndex(cursor, "customName");
            int column_index_20 = CursorUtil.getColumnIndex(cursor, "isHidden");
            int column_index_21 = CursorUtil.getColumnIndex(cursor, "isFavorite");
            int column_index_22 = CursorUtil.getColumnIndex(cursor, "displayOrder");
            int column_index_23 = CursorUtil.getColumnIndex(cursor, "customEpgId");
            int column_index_24 = CursorUtil.getColumnIndex(cursor, "timezoneOffsetMinutes");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(column_index_19) ? null : cursor.getString(column_index_19);
                Boolean z = null;
                Integer valueOf = cursor.isNull(column_index_20) ? null : Integer.valueOf(cursor.getInt(column_index_20));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                Integer valueOf3 = cursor.isNull(column_index_21) ? null : Integer.valueOf(cursor.getInt(column_index_21));
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                Integer valueOf5 = cursor.isNull(column_index_22) ? null : Integer.valueOf(cursor.getInt(column_index_22));
                String string2 = cursor.isNull(column_index_23) ? null : cursor.getString(column_index_23);
                Integer valueOf6 = cursor.isNull(column_index_24) ? null : Integer.valueOf(cursor.getInt(column_index_24));
                String string3 = cursor.getString(column_index);
                String string4 = cursor.getString(column_index_1);
                String string5 = cursor.getString(column_index_2);
                String string6 = cursor.isNull(column_index_3) ? null : cursor.getString(column_index_3);
                String string7 = cursor.isNull(column_index_4) ? null : cursor.getString(column_index_4);
                String string8 = cursor.isNull(column_index_5) ? null : cursor.getString(column_index_5);
                String string9 = cursor.isNull(column_index_6) ? null : cursor.getString(column_index_6);
                String string10 = cursor.getString(column_index_7);
                String string11 = cursor.isNull(column_index_8) ? null : cursor.getString(column_index_8);
                float f = cursor.getFloat(column_index_9);
                int i = cursor.getInt(column_index_10);
                long j = cursor.getLong(column_index_11);
                Integer valueOf7 = cursor.isNull(column_index_12) ? null : Integer.valueOf(cursor.getInt(column_index_12));
                if (valueOf7 != null) {
                    z = Boolean.valueOf(valueOf7.intValue() != 0);
                }
                arrayList.add(new ChannelWithOverrides(new ChannelEntity(string3, string4, string5, string6, string7, string8, string9, string10, string11, f, i, j, z, cursor.getLong(column_index_13), cursor.getInt(column_index_14) != 0, cursor.getInt(column_index_15), cursor.isNull(column_index_16) ? null : cursor.getString(column_index_16), cursor.isNull(column_index_17) ? null : cursor.getString(column_index_17), cursor.isNull(column_index_18) ? null : Long.valueOf(cursor.getLong(column_index_18))), string, valueOf2, valueOf4, valueOf5, string2, valueOf6));
            }
            return arrayList;
        } finally {
            cursor.close();
            // A second call() on this instance would reach this release again for the same query,
            // so each variant 7 instance runs its query once.
            query.release();
        }
    }

    /**
     * Dispatches on variant. Every branch opens its own cursor, maps all rows and closes the
     * cursor, and the branches differ only in row type and in whether the query is released before
     * returning.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.databaseHolder.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DbQueryUtil.query(appDatabase_Impl, query, false);
                try {
                    // Case 0 reads columns by position, not name: columns 0, 1 and 2 are read as
                    // text with no null check and column 3 may be NULL, so the SELECT has to list
                    // the four values in the order the RegionalChannelRow constructor takes them.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new RegionalChannelRow(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Case 0 releases its query after a single read, unlike cases 1 to 4.
                    query.release();
                }
            case 1:
                // Cases 1 to 3 inline the same twenty-five-column mapping as the private methods;
                // they close only the cursor, so the query stays open for later calls and is
                // released in finalize.
                Cursor cursor2 = DbQueryUtil.query((AppDatabase_Impl) this.databaseHolder.database, this.query, false);
                try {
                    int column_index = CursorUtil.getColumnIndex(cursor2, "id");
                    int column_index_1 = CursorUtil.getColumnIndex(cursor2, "playlistId");
                    int column_index_2 = CursorUtil.getColumnIndex(cursor2, "name");
                    int column_index_3 = CursorUtil.getColumnIndex(cursor2, "streamUrl");
                    int column_index_4 = CursorUtil.getColumnIndex(cursor2, "sourceStreamId");
                    int column_index_5 = CursorUtil.getColumnIndex(cursor2, "streamExtension");
                    int column_index_6 = CursorUtil.getColumnIndex(cursor2, "logoUrl");
                    int column_index_7 = CursorUtil.getColumnIndex(cursor2, "groupName");
                    int column_index_8 = CursorUtil.getColumnIndex(cursor2, "epgId");
                    int column_index_9 = CursorUtil.getColumnIndex(cursor2, "epgConfidence");
                    int column_index_10 = CursorUtil.getColumnIndex(cursor2, "rawOrder");
                    int column_index_11 = CursorUtil.getColumnIndex(cursor2, "lastSeenGeneration");
                    int column_index_12 = CursorUtil.getColumnIndex(cursor2, "isWorking");
                    int column_index_13 = CursorUtil.getColumnIndex(cursor2, "lastTestedTimestamp");
                    int column_index_14 = CursorUtil.getColumnIndex(cursor2, "hasCatchup");
                    int column_index_15 = CursorUtil.getColumnIndex(cursor2, "catchupDays");
                    int column_index_16 = CursorUtil.getColumnIndex(cursor2, "catchupType");
                    int column_index_17 = CursorUtil.getColumnIndex(cursor2, "catchupSource");
                    int column_index_18 = CursorUtil.getColumnIndex(cursor2, "categoryId");
                    int column_index_19 = CursorUtil.getColumnIndex(cursor2, "customName");
                    int column_index_20 = CursorUtil.getColumnIndex(cursor2, "isHidden");
                    int column_index_21 = CursorUtil.getColumnIndex(cursor2, "isFavorite");
                    int column_index_22 = CursorUtil.getColumnIndex(cursor2, "displayOrder");
                    int column_index_23 = CursorUtil.getColumnIndex(cursor2, "customEpgId");
                    int column_index_24 = CursorUtil.getColumnIndex(cursor2, "timezoneOffsetMinutes");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string = cursor2.isNull(column_index_19) ? null : cursor2.getString(column_index_19);
                        Boolean z = null;
                        Integer valueOf = cursor2.isNull(column_index_20) ? null : Integer.valueOf(cursor2.getInt(column_index_20));
                        Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        Integer valueOf3 = cursor2.isNull(column_index_21) ? null : Integer.valueOf(cursor2.getInt(column_index_21));
                        Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        Integer valueOf5 = cursor2.isNull(column_index_22) ? null : Integer.valueOf(cursor2.getInt(column_index_22));
                        String string2 = cursor2.isNull(column_index_23) ? null : cursor2.getString(column_index_23);
                        // str is only a second reference to the customName value; it goes in as
                        // the first override argument.
                        String str = string;
                        Integer valueOf6 = cursor2.isNull(column_index_24) ? null : Integer.valueOf(cursor2.getInt(column_index_24));
                        String string3 = cursor2.getString(column_index);
                        String string4 = cursor2.getString(column_index_1);
                        String string5 = cursor2.getString(column_index_2);
                        String string6 = cursor2.isNull(column_index_3) ? null : cursor2.getString(column_index_3);
                        String string7 = cursor2.isNull(column_index_4) ? null : cursor2.getString(column_index_4);
                        String string8 = cursor2.isNull(column_index_5) ? null : cursor2.getString(column_index_5);
                        String string9 = cursor2.isNull(column_index_6) ? null : cursor2.getString(column_index_6);
                        String string10 = cursor2.getString(column_index_7);
                        String string11 = cursor2.isNull(column_index_8) ? null : cursor2.getString(column_index_8);
                        float f = cursor2.getFloat(column_index_9);
                        int i = cursor2.getInt(column_index_10);
                        long j = cursor2.getLong(column_index_11);
                        Integer valueOf7 = cursor2.isNull(column_index_12) ? null : Integer.valueOf(cursor2.getInt(column_index_12));
                        if (valueOf7 != null) {
                            z = Boolean.valueOf(valueOf7.intValue() != 0);
                        }
                        // The override arguments follow in the order customName, isHidden,
                        // isFavorite, displayOrder, customEpgId, timezoneOffsetMinutes, matching
                        // the reads at the top of the loop.
                        arrayList2.add(new ChannelWithOverrides(new ChannelEntity(string3, string4, string5, string6, string7, string8, string9, string10, string11, f, i, j, z, cursor2.getLong(column_index_13), cursor2.getInt(column_index_14) != 0, cursor2.getInt(column_index_15), cursor2.isNull(column_index_16) ? null : cursor2.getString(column_index_16), cursor2.isNull(column_index_17) ? null : cursor2.getString(column_index_17), cursor2.isNull(column_index_18) ? null : Long.valueOf(cursor2.getLong(column_index_18))), str, valueOf2, valueOf4, valueOf5, string2, valueOf6));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
            case 2:
                // Case 2 repeats the case 1 mapping with its own cursor and local names, and also
                // leaves the query open.
                Cursor cursor3 = DbQueryUtil.query((AppDatabase_Impl) this.databaseHolder.database, this.query, false);
                try {
                    int column_index25 = CursorUtil.getColumnIndex(cursor3, "id");
                    int column_index_125 = CursorUtil.getColumnIndex(cursor3, "playlistId");
                    int column_index_226 = CursorUtil.getColumnIndex(cursor3, "name");
                    int column_index_327 = CursorUtil.getColumnIndex(cursor3, "streamUrl");
                    int column_index_428 = CursorUtil.getColumnIndex(cursor3, "sourceStreamId");
                    int column_index_529 = CursorUtil.getColumnIndex(cursor3, "streamExtension");
                    int column_index_630 = CursorUtil.getColumnIndex(cursor3, "logoUrl");
                    int column_index_731 = CursorUtil.getColumnIndex(cursor3, "groupName");
                    int column_index_832 = CursorUtil.getColumnIndex(cursor3, "epgId");
                    int column_index_933 = CursorUtil.getColumnIndex(cursor3, "epgConfidence");
                    int column_index_1034 = CursorUtil.getColumnIndex(cursor3, "rawOrder");
                    int column_index_1135 = CursorUtil.getColumnIndex(cursor3, "lastSeenGeneration");
                    int column_index_1236 = CursorUtil.getColumnIndex(cursor3, "isWorking");
                    int column_index_1337 = CursorUtil.getColumnIndex(cursor3, "lastTestedTimestamp");
                    int column_index_1438 = CursorUtil.getColumnIndex(cursor3, "hasCatchup");
                    int column_index_1539 = CursorUtil.getColumnIndex(cursor3, "catchupDays");
                    int column_index_1640 = CursorUtil.getColumnIndex(cursor3, "catchupType");
                    int column_index_1741 = CursorUtil.getColumnIndex(cursor3, "catchupSource");
                    int column_index_1842 = CursorUtil.getColumnIndex(cursor3, "categoryId");
                    int column_index_1943 = CursorUtil.getColumnIndex(cursor3, "customName");
                    int column_index_2044 = CursorUtil.getColumnIndex(cursor3, "isHidden");
                    int column_index_2145 = CursorUtil.getColumnIndex(cursor3, "isFavorite");
                    int column_index_2246 = CursorUtil.getColumnIndex(cursor3, "displayOrder");
                    int column_index_2347 = CursorUtil.getColumnIndex(cursor3, "customEpgId");
                    int column_index_2448 = CursorUtil.getColumnIndex(cursor3, "timezoneOffsetMinutes");
                    // An empty result gives an empty list here too; the finally block closes
                    // cursor3 before the list reaches the caller.
                    ArrayList arrayList3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String string12 = cursor3.isNull(column_index_1943) ? null : cursor3.getString(column_index_1943);
                        Boolean z2 = null;
                        Integer valueOf8 = cursor3.isNull(column_index_2044) ? null : Integer.valueOf(cursor3.getInt(column_index_2044));
                        // Example: with isHidden stored as 1 and isFavorite as NULL, valueOf9 is
                        // true and valueOf11 is null.
                        Boolean valueOf9 = valueOf8 == null ? null : Boolean.valueOf(valueOf8.intValue() != 0);
                        Integer valueOf10 = cursor3.isNull(column_index_2145) ? null : Integer.valueOf(cursor3.getInt(column_index_2145));
                        Boolean valueOf11 = valueOf10 == null ? null : Boolean.valueOf(valueOf10.intValue() != 0);
                        Integer valueOf12 = cursor3.isNull(column_index_2246) ? null : Integer.valueOf(cursor3.getInt(column_index_2246));
                        String string13 = cursor3.isNull(column_index_2347) ? null : cursor3.getString(column_index_2347);
                        String str2 = string12;
                        Integer valueOf13 = cursor3.isNull(column_index_2448) ? null : Integer.valueOf(cursor3.getInt(column_index_2448));
                        String string14 = cursor3.getString(column_index25);
                        String string15 = cursor3.getString(column_index_125);
                        String string16 = cursor3.getString(column_index_226);
                        String string17 = cursor3.isNull(column_index_327) ? null : cursor3.getString(column_index_327);
                        String string18 = cursor3.isNull(column_index_428) ? null : cursor3.getString(column_index_428);
                        String string19 = cursor3.isNull(column_index_529) ? null : cursor3.getString(column_index_529);
                        String string20 = cursor3.isNull(column_index_630) ? null : cursor3.getString(column_index_630);
                        String string21 = cursor3.getString(column_index_731);
                        String string22 = cursor3.isNull(column_index_832) ? null : cursor3.getString(column_index_832);
                        float f2 = cursor3.getFloat(column_index_933);
                        int i2 = cursor3.getInt(column_index_1034);
                        long j2 = cursor3.getLong(column_index_1135);
                        Integer valueOf14 = cursor3.isNull(column_index_1236) ? null : Integer.valueOf(cursor3.getInt(column_index_1236));
                        if (valueOf14 != null) {
                            z2 = Boolean.valueOf(valueOf14.intValue() != 0);
                        }
                        arrayList3.add(new ChannelWithOverrides(new ChannelEntity(string14, string15, string16, string17, string18, string19, string20, string21, string22, f2, i2, j2, z2, cursor3.getLong(column_index_1337), cursor3.getInt(column_index_1438) != 0, cursor3.getInt(column_index_1539), cursor3.isNull(column_index_1640) ? null : cursor3.getString(column_index_1640), cursor3.isNull(column_index_1741) ? null : cursor3.getString(column_index_1741), cursor3.isNull(column_index_1842) ? null : Long.valueOf(cursor3.getLong(column_index_1842))), str2, valueOf9, valueOf11, valueOf12, string13, valueOf13));
                    }
                    return arrayList3;
                } finally {
                    cursor3.close();
                }
            case 3:
                // Case 3 is one more copy of the case 1 mapping; as with cases 1 and 2, releasing
                // the query is left to finalize.
                Cursor cursor4 = DbQueryUtil.query((AppDatabase_Impl) this.databaseHolder.database, this.query, false);
                try {
                    int column_index49 = CursorUtil.getColumnIndex(cursor4, "id");
                    int column_index_149 = CursorUtil.getColumnIndex(cursor4, "playlistId");
                    int column_index_249 = CursorUtil.getColumnIndex(cursor4, "name");
                    int column_index_349 = CursorUtil.getColumnIndex(cursor4, "streamUrl");
                    int column_index_449 = CursorUtil.getColumnIndex(cursor4, "sourceStreamId");
                    int column_index_549 = CursorUtil.getColumnIndex(cursor4, "streamExtension");
                    int column_index_649 = CursorUtil.getColumnIndex(cursor4, "logoUrl");
                    int column_index_749 = CursorUtil.getColumnIndex(cursor4, "groupName");
                    int column_index_849 = CursorUtil.getColumnIndex(cursor4, "epgId");
                    int column_index_949 = CursorUtil.getColumnIndex(cursor4, "epgConfidence");
                    int column_index_1049 = CursorUtil.getColumnIndex(cursor4, "rawOrder");
                    int column_index_1149 = CursorUtil.getColumnIndex(cursor4, "lastSeenGeneration");
                    int column_index_1249 = CursorUtil.getColumnIndex(cursor4, "isWorking");
                    int column_index_1349 = CursorUtil.getColumnIndex(cursor4, "lastTestedTimestamp");
                    int column_index_1449 = CursorUtil.getColumnIndex(cursor4, "hasCatchup");
                    int column_index_1549 = CursorUtil.getColumnIndex(cursor4, "catchupDays");
                    int column_index_1649 = CursorUtil.getColumnIndex(cursor4, "catchupType");
                    int column_index_1749 = CursorUtil.getColumnIndex(cursor4, "catchupSource");
                    int column_index_1849 = CursorUtil.getColumnIndex(cursor4, "categoryId");
                    int column_index_1949 = CursorUtil.getColumnIndex(cursor4, "customName");
                    int column_index_2049 = CursorUtil.getColumnIndex(cursor4, "isHidden");
                    int column_index_2149 = CursorUtil.getColumnIndex(cursor4, "isFavorite");
                    int column_index_2249 = CursorUtil.getColumnIndex(cursor4, "displayOrder");
                    int column_index_2349 = CursorUtil.getColumnIndex(cursor4, "customEpgId");
                    int column_index_2449 = CursorUtil.getColumnIndex(cursor4, "timezoneOffsetMinutes");
                    ArrayList arrayList4 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String string23 = cursor4.isNull(column_index_1949) ? null : cursor4.getString(column_index_1949);
                        Boolean z3 = null;
                        Integer valueOf15 = cursor4.isNull(column_index_2049) ? null : Integer.valueOf(cursor4.getInt(column_index_2049));
                        Boolean valueOf16 = valueOf15 == null ? null : Boolean.valueOf(valueOf15.intValue() != 0);
                        Integer valueOf17 = cursor4.isNull(column_index_2149) ? null : Integer.valueOf(cursor4.getInt(column_index_2149));
                        Boolean valueOf18 = valueOf17 == null ? null : Boolean.valueOf(valueOf17.intValue() != 0);
                        Integer valueOf19 = cursor4.isNull(column_index_2249) ? null : Integer.valueOf(cursor4.getInt(column_index_2249));
                        String string24 = cursor4.isNull(column_index_2349) ? null : cursor4.getString(column_index_2349);
                        String str3 = string23;
                        Integer valueOf20 = cursor4.isNull(column_index_2449) ? null : Integer.valueOf(cursor4.getInt(column_index_2449));
                        String string25 = cursor4.getString(column_index49);
                        String string26 = cursor4.getString(column_index_149);
                        String string27 = cursor4.getString(column_index_249);
                        String string28 = cursor4.isNull(column_index_349) ? null : cursor4.getString(column_index_349);
                        String string29 = cursor4.isNull(column_index_449) ? null : cursor4.getString(column_index_449);
                        String string30 = cursor4.isNull(column_index_549) ? null : cursor4.getString(column_index_549);
                        String string31 = cursor4.isNull(column_index_649) ? null : cursor4.getString(column_index_649);
                        String string32 = cursor4.getString(column_index_749);
                        String string33 = cursor4.isNull(column_index_849) ? null : cursor4.getString(column_index_849);
                        float f3 = cursor4.getFloat(column_index_949);
                        int i3 = cursor4.getInt(column_index_1049);
                        long j3 = cursor4.getLong(column_index_1149);
                        Integer valueOf21 = cursor4.isNull(column_index_1249) ? null : Integer.valueOf(cursor4.getInt(column_index_1249));
                        if (valueOf21 != null) {
                            z3 = Boolean.valueOf(valueOf21.intValue() != 0);
                        }
                        arrayList4.add(new ChannelWithOverrides(new ChannelEntity(string25, string26, string27, string28, string29, string30, string31, string32, string33, f3, i3, j3, z3, cursor4.getLong(column_index_1349), cursor4.getInt(column_index_1449) != 0, cursor4.getInt(column_index_1549), cursor4.isNull(column_index_1649) ? null : cursor4.getString(column_index_1649), cursor4.isNull(column_index_1749) ? null : cursor4.getString(column_index_1749), cursor4.isNull(column_index_1849) ? null : Long.valueOf(cursor4.getLong(column_index_1849))), str3, valueOf16, valueOf18, valueOf19, string24, valueOf20));
                    }
                    return arrayList4;
                } finally {
                    cursor4.close();
                }
            case 4:
                // Cases 4 to 7 delegate to the private methods; of these only case 4 keeps the
                // query open, while 5, 6 and 7 release it before returning.
                return queryChannelList();
            case 5:
                return queryChannelListOnce();
            case 6:
                return queryChannelListCached();
            case 7:
                return queryChannelListFull();
            default:
                // Every variant outside 0 to 7 lands here and builds GuideGroupSnapshot rows from
                // positional columns: text at 0, a long at 1 and an integer flag at 2.
                Cursor cursor5 = DbQueryUtil.query((AppDatabase_Impl) this.databaseHolder.database, this.query, false);
                try {
                    ArrayList arrayList5 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        // Column 2 maps 0 to false and any other value to true, for example 5
                        // gives true; column 1 is read as a long, so values beyond the int range
                        // keep their full width.
                        arrayList5.add(new GuideGroupSnapshot(cursor5.getString(0), cursor5.getLong(1), cursor5.getInt(2) != 0));
                    }
                    return arrayList5;
                } finally {
                    cursor5.close();
                    // The release goes straight through the field; like case 0, this path leaves
                    // nothing for finalize to release.
                    this.query.release();
                }
        }
    }

    // Variants 1-4 keep their query alive across calls and release it only here.
    @Override
    public void finalize() throws Throwable {
        // Only variants 1 to 4 release the query here, and they return without calling
        // super.finalize; every other variant, which released its query in call(), goes to
        // super.finalize instead.
        switch (this.variant) {
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            default:
                // The superclass here is Object, whose finalize does nothing, so this branch does
                // no release work.
                super.finalize();
                return;
        }
    }
}
