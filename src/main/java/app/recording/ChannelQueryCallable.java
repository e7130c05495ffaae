/*
 * Runs one prepared Room query against the DAO's database and turns the resulting cursor into a
 * Java value, with the integer kind chosen at construction deciding which conversion applies.
 * Kinds 0, 2, 5, 6 and 7 map every row to a ChannelEntity list. Kind 4 maps only the first row to
 * one entity, kinds 1 and 8 read columns by position into stats or summary objects, kind 3
 * collects the first column as strings, and any other kind returns a count. The DAO supplies only
 * the database handle, while the caller supplies the bound statement, which call() releases in
 * every branch, so each instance serves a single call.
 */
package app.recording;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ChannelEntity;

import cursorutil.CursorUtil;
import app.io.closeable.DbQueryUtil;
import model.ChannelStats;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object and the caller must cast the result to the
 * type that matches queryKind, for example a List for kind 0 or an Integer for the default branch.
 */
public final class ChannelQueryCallable implements Callable {
    /**
     * Selects the switch branch in call(). Values 0 through 8 have their own branches, and every
     * other value, negative ones included, falls to the count branch.
     */
    public final int queryKind;
    /**
     * Only its __db field is read, and that field is cast to AppDatabase_Impl in every branch, so
     * a DAO holding another database type fails with ClassCastException on the first call.
     */
    public final BrowserChannelDaoImpl dao;
    /**
     * Already bound with its arguments by the caller. This callable releases it after use, so the
     * caller must not run or release it again once call() has been invoked.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * The argument order (DAO, query, kind) differs from the field declaration order, so callers
     * pass the kind last.
     */
    public ChannelQueryCallable(BrowserChannelDaoImpl browserChannelDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryKind = i;
        this.dao = browserChannelDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    // Each kind maps the cursor of one DAO query; cursor and statement are always released afterwards.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // queryKind is not validated, so an out-of-range value silently runs the count branch
        // instead of failing.
        switch (this.queryKind) {
            case 0:
                // Every branch repeats the same open, map and release sequence, and only the
                // cursor-to-object conversion differs between kinds.
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
                Cursor query = DbQueryUtil.query(appDatabase_Impl, roomSQLiteQuery, false);
                try {
                    // Column positions are looked up by name once, before the row loop, so each
                    // row is read by index and the SELECT may list the columns in any order.
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "playlistId");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "name");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "streamUrl");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "sourceStreamId");
                    int columnIndex7 = CursorUtil.getColumnIndex(query, "streamExtension");
                    int columnIndex8 = CursorUtil.getColumnIndex(query, "logoUrl");
                    int columnIndex9 = CursorUtil.getColumnIndex(query, "groupName");
                    int columnIndex10 = CursorUtil.getColumnIndex(query, "epgId");
                    int columnIndex11 = CursorUtil.getColumnIndex(query, "epgConfidence");
                    int columnIndex12 = CursorUtil.getColumnIndex(query, "rawOrder");
                    int columnIndex13 = CursorUtil.getColumnIndex(query, "lastSeenGeneration");
                    int columnIndex14 = CursorUtil.getColumnIndex(query, "isWorking");
                    int columnIndex15 = CursorUtil.getColumnIndex(query, "lastTestedTimestamp");
                    int columnIndex16 = CursorUtil.getColumnIndex(query, "hasCatchup");
                    int columnIndex17 = CursorUtil.getColumnIndex(query, "catchupDays");
                    int columnIndex18 = CursorUtil.getColumnIndex(query, "catchupType");
                    int columnIndex19 = CursorUtil.getColumnIndex(query, "catchupSource");
                    int columnIndex20 = CursorUtil.getColumnIndex(query, "categoryId");
                    // The list is sized from the row count up front. An empty result yields an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so moveToNext() both advances and
                    // ends the loop after the last row.
                    while (query.moveToNext()) {
                        // The four fields id, playlistId, name and groupName are read with no null
                        // check. The other string fields and categoryId become null when the
                        // column is NULL. isWorking is three-valued: NULL gives null, 0 gives
                        // FALSE and any other integer, such as 2, gives TRUE. hasCatchup is a
                        // plain boolean that is true for any nonzero value.
                        arrayList.add(new ChannelEntity(query.getString(columnIndex2), query.getString(columnIndex3), query.getString(columnIndex4), query.isNull(columnIndex5) ? null : query.getString(columnIndex5), query.isNull(columnIndex6) ? null : query.getString(columnIndex6), query.isNull(columnIndex7) ? null : query.getString(columnIndex7), query.isNull(columnIndex8) ? null : query.getString(columnIndex8), query.getString(columnIndex9), query.isNull(columnIndex10) ? null : query.getString(columnIndex10), query.getFloat(columnIndex11), query.getInt(columnIndex12), query.getLong(columnIndex13), query.isNull(columnIndex14) ? null : Boolean.valueOf(query.getInt(columnIndex14) != 0), query.getLong(columnIndex15), query.getInt(columnIndex16) != 0, query.getInt(columnIndex17), query.isNull(columnIndex18) ? null : query.getString(columnIndex18), query.isNull(columnIndex19) ? null : query.getString(columnIndex19), query.isNull(columnIndex20) ? null : Long.valueOf(query.getLong(columnIndex20))));
                    }
                    // The return value is computed before the finally block runs, so the list is
                    // complete before the cursor is closed.
                    return arrayList;
                } finally {
                    // The cursor is closed before the statement is released so that nothing still
                    // reads from the query when it is handed back.
                    query.close();
                    roomSQLiteQuery.release();
                }
            // Reads one aggregate row whose four integer columns are taken by position 0 to 3, so
            // the SELECT column order must match the ChannelStats constructor order.
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery2 = this.roomQuery;
                Cursor query2 = DbQueryUtil.query(appDatabase_Impl2, roomSQLiteQuery2, false);
                try {
                    // With no row, the result is null rather than a ChannelStats of zeros, so
                    // callers must handle null.
                    return query2.moveToFirst() ? new ChannelStats(query2.getInt(0), query2.getInt(1), query2.getInt(2), query2.getInt(3)) : null;
                } finally {
                    query2.close();
                    roomSQLiteQuery2.release();
                }
            // Same row mapping as kind 0. Only the SQL bound into roomQuery by the DAO differs.
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery3 = this.roomQuery;
                Cursor query3 = DbQueryUtil.query(appDatabase_Impl3, roomSQLiteQuery3, false);
                try {
                    // Indices are resolved by name, so this branch tolerates a different column
                    // order from kind 0 as long as the same names exist.
                    int columnIndex21 = CursorUtil.getColumnIndex(query3, "id");
                    int columnIndex22 = CursorUtil.getColumnIndex(query3, "playlistId");
                    int columnIndex23 = CursorUtil.getColumnIndex(query3, "name");
                    int columnIndex24 = CursorUtil.getColumnIndex(query3, "streamUrl");
                    int columnIndex25 = CursorUtil.getColumnIndex(query3, "sourceStreamId");
                    int columnIndex26 = CursorUtil.getColumnIndex(query3, "streamExtension");
                    int columnIndex27 = CursorUtil.getColumnIndex(query3, "logoUrl");
                    int columnIndex28 = CursorUtil.getColumnIndex(query3, "groupName");
                    int columnIndex29 = CursorUtil.getColumnIndex(query3, "epgId");
                    int columnIndex30 = CursorUtil.getColumnIndex(query3, "epgConfidence");
                    int columnIndex31 = CursorUtil.getColumnIndex(query3, "rawOrder");
                    int columnIndex32 = CursorUtil.getColumnIndex(query3, "lastSeenGeneration");
                    int columnIndex33 = CursorUtil.getColumnIndex(query3, "isWorking");
                    int columnIndex34 = CursorUtil.getColumnIndex(query3, "lastTestedTimestamp");
                    int columnIndex35 = CursorUtil.getColumnIndex(query3, "hasCatchup");
                    int columnIndex36 = CursorUtil.getColumnIndex(query3, "catchupDays");
                    int columnIndex37 = CursorUtil.getColumnIndex(query3, "catchupType");
                    int columnIndex38 = CursorUtil.getColumnIndex(query3, "catchupSource");
                    int columnIndex39 = CursorUtil.getColumnIndex(query3, "categoryId");
                    // Presized from the cursor count. A query with no matches returns an empty
                    // list.
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // Uses the same nullability rules as kind 0: four required strings, a
                        // three-valued isWorking, a nonzero test for hasCatchup and a boxed,
                        // nullable categoryId.
                        arrayList2.add(new ChannelEntity(query3.getString(columnIndex21), query3.getString(columnIndex22), query3.getString(columnIndex23), query3.isNull(columnIndex24) ? null : query3.getString(columnIndex24), query3.isNull(columnIndex25) ? null : query3.getString(columnIndex25), query3.isNull(columnIndex26) ? null : query3.getString(columnIndex26), query3.isNull(columnIndex27) ? null : query3.getString(columnIndex27), query3.getString(columnIndex28), query3.isNull(columnIndex29) ? null : query3.getString(columnIndex29), query3.getFloat(columnIndex30), query3.getInt(columnIndex31), query3.getLong(columnIndex32), query3.isNull(columnIndex33) ? null : Boolean.valueOf(query3.getInt(columnIndex33) != 0), query3.getLong(columnIndex34), query3.getInt(columnIndex35) != 0, query3.getInt(columnIndex36), query3.isNull(columnIndex37) ? null : query3.getString(columnIndex37), query3.isNull(columnIndex38) ? null : query3.getString(columnIndex38), query3.isNull(columnIndex39) ? null : Long.valueOf(query3.getLong(columnIndex39))));
                    }
                    // Returned before the finally block, which then closes the cursor and releases
                    // the statement.
                    return arrayList2;
                } finally {
                    query3.close();
                    roomSQLiteQuery3.release();
                }
            // Collects one string per row from column position 0, so the query's first selected
            // column must hold the wanted value.
            case 3:
                AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery4 = this.roomQuery;
                Cursor query4 = DbQueryUtil.query(appDatabase_Impl4, roomSQLiteQuery4, false);
                try {
                    // Rows keep the cursor's order, so any ordering comes only from the SQL.
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        // The column is read by position, not by name, so changing the SELECT
                        // order would silently change what is collected.
                        arrayList3.add(query4.getString(0));
                    }
                    return arrayList3;
                } finally {
                    query4.close();
                    roomSQLiteQuery4.release();
                }
            // Single-entity lookup using the same column mapping as the list kinds.
            case 4:
                AppDatabase_Impl appDatabase_Impl5 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery5 = this.roomQuery;
                Cursor query5 = DbQueryUtil.query(appDatabase_Impl5, roomSQLiteQuery5, false);
                try {
                    // Indices are resolved even when the cursor turns out empty, since they are
                    // computed before moveToFirst().
                    int columnIndex40 = CursorUtil.getColumnIndex(query5, "id");
                    int columnIndex41 = CursorUtil.getColumnIndex(query5, "playlistId");
                    int columnIndex42 = CursorUtil.getColumnIndex(query5, "name");
                    int columnIndex43 = CursorUtil.getColumnIndex(query5, "streamUrl");
                    int columnIndex44 = CursorUtil.getColumnIndex(query5, "sourceStreamId");
                    int columnIndex45 = CursorUtil.getColumnIndex(query5, "streamExtension");
                    int columnIndex46 = CursorUtil.getColumnIndex(query5, "logoUrl");
                    int columnIndex47 = CursorUtil.getColumnIndex(query5, "groupName");
                    int columnIndex48 = CursorUtil.getColumnIndex(query5, "epgId");
                    int columnIndex49 = CursorUtil.getColumnIndex(query5, "epgConfidence");
                    int columnIndex50 = CursorUtil.getColumnIndex(query5, "rawOrder");
                    int columnIndex51 = CursorUtil.getColumnIndex(query5, "lastSeenGeneration");
                    int columnIndex52 = CursorUtil.getColumnIndex(query5, "isWorking");
                    int columnIndex53 = CursorUtil.getColumnIndex(query5, "lastTestedTimestamp");
                    int columnIndex54 = CursorUtil.getColumnIndex(query5, "hasCatchup");
                    int columnIndex55 = CursorUtil.getColumnIndex(query5, "catchupDays");
                    int columnIndex56 = CursorUtil.getColumnIndex(query5, "catchupType");
                    int columnIndex57 = CursorUtil.getColumnIndex(query5, "catchupSource");
                    int columnIndex58 = CursorUtil.getColumnIndex(query5, "categoryId");
                    // Only the first row is mapped and any further rows are ignored. With no row
                    // the result is null, so a missing channel reaches the caller as null, not as
                    // an exception.
                    return query5.moveToFirst() ? new ChannelEntity(query5.getString(columnIndex40), query5.getString(columnIndex41), query5.getString(columnIndex42), query5.isNull(columnIndex43) ? null : query5.getString(columnIndex43), query5.isNull(columnIndex44) ? null : query5.getString(columnIndex44), query5.isNull(columnIndex45) ? null : query5.getString(columnIndex45), query5.isNull(columnIndex46) ? null : query5.getString(columnIndex46), query5.getString(columnIndex47), query5.isNull(columnIndex48) ? null : query5.getString(columnIndex48), query5.getFloat(columnIndex49), query5.getInt(columnIndex50), query5.getLong(columnIndex51), query5.isNull(columnIndex52) ? null : Boolean.valueOf(query5.getInt(columnIndex52) != 0), query5.getLong(columnIndex53), query5.getInt(columnIndex54) != 0, query5.getInt(columnIndex55), query5.isNull(columnIndex56) ? null : query5.getString(columnIndex56), query5.isNull(columnIndex57) ? null : query5.getString(columnIndex57), query5.isNull(columnIndex58) ? null : Long.valueOf(query5.getLong(columnIndex58))) : null;
                } finally {
                    query5.close();
                    roomSQLiteQuery5.release();
                }
            // Another list query with the ChannelEntity mapping used by kinds 0, 2, 6 and 7.
            case 5:
                AppDatabase_Impl appDatabase_Impl6 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery6 = this.roomQuery;
                Cursor query6 = DbQueryUtil.query(appDatabase_Impl6, roomSQLiteQuery6, false);
                try {
                    // Name-based lookup keeps this branch independent of the SELECT column order.
                    int columnIndex59 = CursorUtil.getColumnIndex(query6, "id");
                    int columnIndex60 = CursorUtil.getColumnIndex(query6, "playlistId");
                    int columnIndex61 = CursorUtil.getColumnIndex(query6, "name");
                    int columnIndex62 = CursorUtil.getColumnIndex(query6, "streamUrl");
                    int columnIndex63 = CursorUtil.getColumnIndex(query6, "sourceStreamId");
                    int columnIndex64 = CursorUtil.getColumnIndex(query6, "streamExtension");
                    int columnIndex65 = CursorUtil.getColumnIndex(query6, "logoUrl");
                    int columnIndex66 = CursorUtil.getColumnIndex(query6, "groupName");
                    int columnIndex67 = CursorUtil.getColumnIndex(query6, "epgId");
                    int columnIndex68 = CursorUtil.getColumnIndex(query6, "epgConfidence");
                    int columnIndex69 = CursorUtil.getColumnIndex(query6, "rawOrder");
                    int columnIndex70 = CursorUtil.getColumnIndex(query6, "lastSeenGeneration");
                    int columnIndex71 = CursorUtil.getColumnIndex(query6, "isWorking");
                    int columnIndex72 = CursorUtil.getColumnIndex(query6, "lastTestedTimestamp");
                    int columnIndex73 = CursorUtil.getColumnIndex(query6, "hasCatchup");
                    int columnIndex74 = CursorUtil.getColumnIndex(query6, "catchupDays");
                    int columnIndex75 = CursorUtil.getColumnIndex(query6, "catchupType");
                    int columnIndex76 = CursorUtil.getColumnIndex(query6, "catchupSource");
                    int columnIndex77 = CursorUtil.getColumnIndex(query6, "categoryId");
                    // Capacity equals the row count, so the list does not grow while rows are
                    // added.
                    ArrayList arrayList4 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        // The same four string columns are read unguarded, and the other nullable
                        // columns map NULL to Java null.
                        arrayList4.add(new ChannelEntity(query6.getString(columnIndex59), query6.getString(columnIndex60), query6.getString(columnIndex61), query6.isNull(columnIndex62) ? null : query6.getString(columnIndex62), query6.isNull(columnIndex63) ? null : query6.getString(columnIndex63), query6.isNull(columnIndex64) ? null : query6.getString(columnIndex64), query6.isNull(columnIndex65) ? null : query6.getString(columnIndex65), query6.getString(columnIndex66), query6.isNull(columnIndex67) ? null : query6.getString(columnIndex67), query6.getFloat(columnIndex68), query6.getInt(columnIndex69), query6.getLong(columnIndex70), query6.isNull(columnIndex71) ? null : Boolean.valueOf(query6.getInt(columnIndex71) != 0), query6.getLong(columnIndex72), query6.getInt(columnIndex73) != 0, query6.getInt(columnIndex74), query6.isNull(columnIndex75) ? null : query6.getString(columnIndex75), query6.isNull(columnIndex76) ? null : query6.getString(columnIndex76), query6.isNull(columnIndex77) ? null : Long.valueOf(query6.getLong(columnIndex77))));
                    }
                    // Returned inside try, so the finally block still closes the cursor and
                    // releases the statement afterwards.
                    return arrayList4;
                } finally {
                    query6.close();
                    roomSQLiteQuery6.release();
                }
            // List query that uses the same entity mapping again. The bound SQL alone
            // distinguishes it from the other list kinds.
            case 6:
                AppDatabase_Impl appDatabase_Impl7 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery7 = this.roomQuery;
                Cursor query7 = DbQueryUtil.query(appDatabase_Impl7, roomSQLiteQuery7, false);
                try {
                    // Column indices are fetched once per call, not once per row.
                    int columnIndex78 = CursorUtil.getColumnIndex(query7, "id");
                    int columnIndex79 = CursorUtil.getColumnIndex(query7, "playlistId");
                    int columnIndex80 = CursorUtil.getColumnIndex(query7, "name");
                    int columnIndex81 = CursorUtil.getColumnIndex(query7, "streamUrl");
                    int columnIndex82 = CursorUtil.getColumnIndex(query7, "sourceStreamId");
                    int columnIndex83 = CursorUtil.getColumnIndex(query7, "streamExtension");
                    int columnIndex84 = CursorUtil.getColumnIndex(query7, "logoUrl");
                    int columnIndex85 = CursorUtil.getColumnIndex(query7, "groupName");
                    int columnIndex86 = CursorUtil.getColumnIndex(query7, "epgId");
                    int columnIndex87 = CursorUtil.getColumnIndex(query7, "epgConfidence");
                    int columnIndex88 = CursorUtil.getColumnIndex(query7, "rawOrder");
                    int columnIndex89 = CursorUtil.getColumnIndex(query7, "lastSeenGeneration");
                    int columnIndex90 = CursorUtil.getColumnIndex(query7, "isWorking");
                    int columnIndex91 = CursorUtil.getColumnIndex(query7, "lastTestedTimestamp");
                    int columnIndex92 = CursorUtil.getColumnIndex(query7, "hasCatchup");
                    int columnIndex93 = CursorUtil.getColumnIndex(query7, "catchupDays");
                    int columnIndex94 = CursorUtil.getColumnIndex(query7, "catchupType");
                    int columnIndex95 = CursorUtil.getColumnIndex(query7, "catchupSource");
                    int columnIndex96 = CursorUtil.getColumnIndex(query7, "categoryId");
                    // No matching rows give an empty list.
                    ArrayList arrayList5 = new ArrayList(query7.getCount());
                    while (query7.moveToNext()) {
                        // isWorking keeps NULL distinct from false, while hasCatchup collapses to
                        // a primitive boolean.
                        arrayList5.add(new ChannelEntity(query7.getString(columnIndex78), query7.getString(columnIndex79), query7.getString(columnIndex80), query7.isNull(columnIndex81) ? null : query7.getString(columnIndex81), query7.isNull(columnIndex82) ? null : query7.getString(columnIndex82), query7.isNull(columnIndex83) ? null : query7.getString(columnIndex83), query7.isNull(columnIndex84) ? null : query7.getString(columnIndex84), query7.getString(columnIndex85), query7.isNull(columnIndex86) ? null : query7.getString(columnIndex86), query7.getFloat(columnIndex87), query7.getInt(columnIndex88), query7.getLong(columnIndex89), query7.isNull(columnIndex90) ? null : Boolean.valueOf(query7.getInt(columnIndex90) != 0), query7.getLong(columnIndex91), query7.getInt(columnIndex92) != 0, query7.getInt(columnIndex93), query7.isNull(columnIndex94) ? null : query7.getString(columnIndex94), query7.isNull(columnIndex95) ? null : query7.getString(columnIndex95), query7.isNull(columnIndex96) ? null : Long.valueOf(query7.getLong(columnIndex96))));
                    }
                    // The finally block runs after this return and releases resources in the same
                    // order as the other branches.
                    return arrayList5;
                } finally {
                    query7.close();
                    roomSQLiteQuery7.release();
                }
            // Last of the ChannelEntity list kinds. Its mapping and its null rules match kind 0.
            case 7:
                AppDatabase_Impl appDatabase_Impl8 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery8 = this.roomQuery;
                Cursor query8 = DbQueryUtil.query(appDatabase_Impl8, roomSQLiteQuery8, false);
                try {
                    // Indices are looked up by name and reused for every row in the loop below.
                    int columnIndex97 = CursorUtil.getColumnIndex(query8, "id");
                    int columnIndex98 = CursorUtil.getColumnIndex(query8, "playlistId");
                    int columnIndex99 = CursorUtil.getColumnIndex(query8, "name");
                    int columnIndex100 = CursorUtil.getColumnIndex(query8, "streamUrl");
                    int columnIndex101 = CursorUtil.getColumnIndex(query8, "sourceStreamId");
                    int columnIndex102 = CursorUtil.getColumnIndex(query8, "streamExtension");
                    int columnIndex103 = CursorUtil.getColumnIndex(query8, "logoUrl");
                    int columnIndex104 = CursorUtil.getColumnIndex(query8, "groupName");
                    int columnIndex105 = CursorUtil.getColumnIndex(query8, "epgId");
                    int columnIndex106 = CursorUtil.getColumnIndex(query8, "epgConfidence");
                    int columnIndex107 = CursorUtil.getColumnIndex(query8, "rawOrder");
                    int columnIndex108 = CursorUtil.getColumnIndex(query8, "lastSeenGeneration");
                    int columnIndex109 = CursorUtil.getColumnIndex(query8, "isWorking");
                    int columnIndex110 = CursorUtil.getColumnIndex(query8, "lastTestedTimestamp");
                    int columnIndex111 = CursorUtil.getColumnIndex(query8, "hasCatchup");
                    int columnIndex112 = CursorUtil.getColumnIndex(query8, "catchupDays");
                    int columnIndex113 = CursorUtil.getColumnIndex(query8, "catchupType");
                    int columnIndex114 = CursorUtil.getColumnIndex(query8, "catchupSource");
                    int columnIndex115 = CursorUtil.getColumnIndex(query8, "categoryId");
                    // Presized from getCount(), and empty when the query matches nothing.
                    ArrayList arrayList6 = new ArrayList(query8.getCount());
                    while (query8.moveToNext()) {
                        // A NULL categoryId becomes null, and any other value is boxed as Long, so
                        // callers must check for null before unboxing.
                        arrayList6.add(new ChannelEntity(query8.getString(columnIndex97), query8.getString(columnIndex98), query8.getString(columnIndex99), query8.isNull(columnIndex100) ? null : query8.getString(columnIndex100), query8.isNull(columnIndex101) ? null : query8.getString(columnIndex101), query8.isNull(columnIndex102) ? null : query8.getString(columnIndex102), query8.isNull(columnIndex103) ? null : query8.getString(columnIndex103), query8.getString(columnIndex104), query8.isNull(columnIndex105) ? null : query8.getString(columnIndex105), query8.getFloat(columnIndex106), query8.getInt(columnIndex107), query8.getLong(columnIndex108), query8.isNull(columnIndex109) ? null : Boolean.valueOf(query8.getInt(columnIndex109) != 0), query8.getLong(columnIndex110), query8.getInt(columnIndex111) != 0, query8.getInt(columnIndex112), query8.isNull(columnIndex113) ? null : query8.getString(columnIndex113), query8.isNull(columnIndex114) ? null : query8.getString(columnIndex114), query8.isNull(columnIndex115) ? null : Long.valueOf(query8.getLong(columnIndex115))));
                    }
                    // The result list is complete before the cursor is closed in finally.
                    return arrayList6;
                } finally {
                    query8.close();
                    roomSQLiteQuery8.release();
                }
            // Builds lightweight summaries from three positional columns instead of full entities.
            case 8:
                AppDatabase_Impl appDatabase_Impl9 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery9 = this.roomQuery;
                Cursor query9 = DbQueryUtil.query(appDatabase_Impl9, roomSQLiteQuery9, false);
                try {
                    // One summary per row, in cursor order.
                    ArrayList arrayList7 = new ArrayList(query9.getCount());
                    while (query9.moveToNext()) {
                        // Position 0 is a required string, position 1 is a string that may be NULL
                        // and becomes null, and position 2 is read as a float. The SELECT must
                        // list them in exactly this order.
                        arrayList7.add(new ChannelSummary(query9.getString(0), query9.isNull(1) ? null : query9.getString(1), query9.getFloat(2)));
                    }
                    // No rows give an empty list, not null.
                    return arrayList7;
                } finally {
                    query9.close();
                    roomSQLiteQuery9.release();
                }
            // Fallback for every kind not listed above, which reads a single integer such as a row
            // count.
            default:
                AppDatabase_Impl appDatabase_Impl10 = (AppDatabase_Impl) this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery10 = this.roomQuery;
                Cursor query10 = DbQueryUtil.query(appDatabase_Impl10, roomSQLiteQuery10, false);
                try {
                    // An empty result gives 0 instead of null. For example, no row returns Integer
                    // 0, and a first row holding 42 returns 42.
                    return Integer.valueOf(query10.moveToFirst() ? query10.getInt(0) : 0);
                } finally {
                    // Even the count branch closes its cursor and releases the statement, so no
                    // branch leaves the query open.
                    query10.close();
                    roomSQLiteQuery10.release();
                }
        }
    }
}
