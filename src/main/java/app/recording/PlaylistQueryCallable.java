/*
 * Runs one read query against the database held by a PlaylistDaoImpl and turns the resulting rows
 * into PlaylistEntity objects. The int kind chooses the result shape: kinds 0 and 1 map every row
 * into an ArrayList, while every other kind maps only the first row and returns that entity or
 * null. Each path opens a Cursor through DbQueryUtil.query, resolves the same twenty columns by
 * name, builds entities with one fixed constructor argument order, and closes the cursor in a
 * finally block. Kinds other than 0 also call j() on the query once the cursor is closed.
 */
package app.recording;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.PlaylistSourceType;
import app.io.closeable.DbQueryUtil;
import checks.NullChecks;
import cursors.CursorColumns;

public final class PlaylistQueryCallable implements Callable {
    /**
     * Selects the code path in both call() and finalize. Values 0, 1 and 2 have their own cases,
     * and every other int, negatives included, takes the default single-row path.
     */
    public final int kind;
    /**
     * Holds the PlaylistDaoImpl, not the database itself; its database field supplies the
     * AppDatabase_Impl that each case queries.
     */
    public final PlaylistDaoImpl database;
    /**
     * The same RoomSQLiteQuery object is run on every call() of this instance.
     */
    public final RoomSQLiteQuery query;

    /**
     * The argument order differs from the field order: DAO first, then the query, then kind.
     */
    public PlaylistQueryCallable(PlaylistDaoImpl playlistDaoImpl, RoomSQLiteQuery roomQuery, int kind) {
        this.kind = kind;
        this.database = playlistDaoImpl;
        this.query = roomQuery;
    }

    /**
     * Returns an ArrayList of PlaylistEntity for kinds 0 and 1, and a single PlaylistEntity or
     * null for any other kind, so callers must cast the Object according to the kind they built.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only the default branch assigns this; the other cases return their own locals.
        PlaylistEntity playlistEntityE;
        // Every case returns from inside its try block, so no case falls through into the next
        // one.
        switch (this.kind) {
            case 0:
                // The cursor is opened before the try, so if DbQueryUtil.query itself throws there
                // is no cursor to close.
                Cursor cursor0 = DbQueryUtil.query((AppDatabase_Impl) this.database.database, this.query, false);
                try {
                    // All twenty column indexes are resolved by name once, before any row is read,
                    // so the loop only reads by position. The same twenty names appear in every
                    // case, so a column change has to be mirrored in all four.
                    int playlistIdIndex = CursorColumns.columnIndex(cursor0, "playlistId");
                    int displayNameIndex = CursorColumns.columnIndex(cursor0, "displayName");
                    int sourceTypeIndex = CursorColumns.columnIndex(cursor0, "sourceType");
                    int m3uUrlIndex = CursorColumns.columnIndex(cursor0, "m3uUrl");
                    int localFilePathIndex = CursorColumns.columnIndex(cursor0, "localFilePath");
                    int epgUrlIndex = CursorColumns.columnIndex(cursor0, "epgUrl");
                    int epgLocalFilePathIndex = CursorColumns.columnIndex(cursor0, "epgLocalFilePath");
                    int serverUrlIndex = CursorColumns.columnIndex(cursor0, "serverUrl");
                    int expDateIndex = CursorColumns.columnIndex(cursor0, "expDate");
                    int lastSyncIndex = CursorColumns.columnIndex(cursor0, "lastSyncTimestamp");
                    int lastEpgSyncIndex = CursorColumns.columnIndex(cursor0, "lastEpgSyncTimestamp");
                    int channelCountIndex = CursorColumns.columnIndex(cursor0, "channelCount");
                    int syncGenerationIndex = CursorColumns.columnIndex(cursor0, "syncGeneration");
                    int credentialRequiredIndex = CursorColumns.columnIndex(cursor0, "credentialRequired");
                    int liveGroupsIndex = CursorColumns.columnIndex(cursor0, "selectedLiveGroups");
                    int movieCategoriesIndex = CursorColumns.columnIndex(cursor0, "selectedMovieCategories");
                    int seriesCategoriesIndex = CursorColumns.columnIndex(cursor0, "selectedSeriesCategories");
                    int pluginIdIndex = CursorColumns.columnIndex(cursor0, "pluginId");
                    int pluginConfigIndex = CursorColumns.columnIndex(cursor0, "pluginConfig");
                    int maxConnectionsIndex = CursorColumns.columnIndex(cursor0, "maxConnections");
                    // Presizing to getCount() keeps the list from growing during the loop. A query
                    // with no rows yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor0.getCount());
                    while (cursor0.moveToNext()) {
                        // playlistId and displayName are read with a plain getString and no isNull
                        // test, unlike the optional text columns below.
                        String string = cursor0.getString(playlistIdIndex);
                        String string2 = cursor0.getString(displayNameIndex);
                        String value = cursor0.getString(sourceTypeIndex);
                        // sourceType is read without an isNull test. The text goes through
                        // NullChecks.checkNotNull and then PlaylistSourceType.valueOf, and the
                        // resulting value is what the entity receives.
                        NullChecks.checkNotNull("value", value);
                        PlaylistSourceType playlistSourceTypeValueOf = PlaylistSourceType.valueOf(value);
                        // Each optional text column is tested with isNull first, so SQL NULL
                        // becomes a Java null. m3uUrl, localFilePath, epgUrl, epgLocalFilePath and
                        // serverUrl all follow this pattern.
                        String string3 = cursor0.isNull(m3uUrlIndex) ? null : cursor0.getString(m3uUrlIndex);
                        String string4 = cursor0.isNull(localFilePathIndex) ? null : cursor0.getString(localFilePathIndex);
                        String string5 = cursor0.isNull(epgUrlIndex) ? null : cursor0.getString(epgUrlIndex);
                        String string6 = cursor0.isNull(epgLocalFilePathIndex) ? null : cursor0.getString(epgLocalFilePathIndex);
                        String string7 = cursor0.isNull(serverUrlIndex) ? null : cursor0.getString(serverUrlIndex);
                        // expDate stays a boxed Long so an absent date can be carried. A NULL
                        // column gives null, while a stored 1000 gives Long.valueOf(1000).
                        Long long_0 = cursor0.isNull(expDateIndex) ? null : Long.valueOf(cursor0.getLong(expDateIndex));
                        // The two sync timestamps, channelCount and syncGeneration are read as
                        // primitives with no isNull test, so the entity gets a plain number for
                        // each of them.
                        long j = cursor0.getLong(lastSyncIndex);
                        long j2 = cursor0.getLong(lastEpgSyncIndex);
                        int i5 = cursor0.getInt(channelCountIndex);
                        long j3 = cursor0.getLong(syncGenerationIndex);
                        // credentialRequired is stored as an integer flag. 0 maps to false, and
                        // any other value, for example 1 or -1, maps to true.
                        boolean z = cursor0.getInt(credentialRequiredIndex) != 0;

                        // The three selected group and category columns, pluginId and pluginConfig
                        // use the same isNull-then-getString pattern as the URL columns.
                        String string8 = cursor0.isNull(liveGroupsIndex) ? null : cursor0.getString(liveGroupsIndex);
                        String string9 = cursor0.isNull(movieCategoriesIndex) ? null : cursor0.getString(movieCategoriesIndex);
                        String string10 = cursor0.isNull(seriesCategoriesIndex) ? null : cursor0.getString(seriesCategoriesIndex);
                        String string11 = cursor0.isNull(pluginIdIndex) ? null : cursor0.getString(pluginIdIndex);
                        String string12 = cursor0.isNull(pluginConfigIndex) ? null : cursor0.getString(pluginConfigIndex);
                        // The arguments must stay in the PlaylistEntity constructor's parameter
                        // order. Most of them are Strings, so swapping two would still compile but
                        // would put values in the wrong fields. maxConnections is read inline as
                        // the last argument.
                        PlaylistEntity playlistEntity = new PlaylistEntity(string, string2, playlistSourceTypeValueOf, string3, string4, string5, string6, string7, long_0, j, j2, i5, j3, z, string8, string9, string10, string11, string12, cursor0.getInt(maxConnectionsIndex));
                        arrayList.add(playlistEntity);
                    }
                    // The list is returned from inside the try, and the finally block still closes
                    // the cursor before the caller receives it.
                    return arrayList;
                } finally {
                    // Closing in finally also covers a throw from checkNotNull or valueOf partway
                    // through the rows; in that case the partly built list is dropped and the
                    // exception propagates.
                    cursor0.close();
                }
            // Case 1 repeats case 0's column lookups, row loop and entity construction unchanged;
            // only its finally block differs.
            case 1:
                AppDatabase_Impl db1 = (AppDatabase_Impl) this.database.database;
                RoomSQLiteQuery query1 = this.query;
                Cursor cursor1 = DbQueryUtil.query(db1, query1, false);
                try {
                    int playlistIdIndex = CursorColumns.columnIndex(cursor1, "playlistId");
                    int displayNameIndex = CursorColumns.columnIndex(cursor1, "displayName");
                    int sourceTypeIndex = CursorColumns.columnIndex(cursor1, "sourceType");
                    int m3uUrlIndex = CursorColumns.columnIndex(cursor1, "m3uUrl");
                    int localFilePathIndex = CursorColumns.columnIndex(cursor1, "localFilePath");
                    int epgUrlIndex = CursorColumns.columnIndex(cursor1, "epgUrl");
                    int epgLocalFilePathIndex = CursorColumns.columnIndex(cursor1, "epgLocalFilePath");
                    int serverUrlIndex = CursorColumns.columnIndex(cursor1, "serverUrl");
                    int expDateIndex = CursorColumns.columnIndex(cursor1, "expDate");
                    int lastSyncIndex = CursorColumns.columnIndex(cursor1, "lastSyncTimestamp");
                    int lastEpgSyncIndex = CursorColumns.columnIndex(cursor1, "lastEpgSyncTimestamp");
                    int channelCountIndex = CursorColumns.columnIndex(cursor1, "channelCount");
                    int syncGenerationIndex = CursorColumns.columnIndex(cursor1, "syncGeneration");
                    int credentialRequiredIndex = CursorColumns.columnIndex(cursor1, "credentialRequired");
                    int liveGroupsIndex = CursorColumns.columnIndex(cursor1, "selectedLiveGroups");
                    int movieCategoriesIndex = CursorColumns.columnIndex(cursor1, "selectedMovieCategories");
                    int seriesCategoriesIndex = CursorColumns.columnIndex(cursor1, "selectedSeriesCategories");
                    int pluginIdIndex = CursorColumns.columnIndex(cursor1, "pluginId");
                    int pluginConfigIndex = CursorColumns.columnIndex(cursor1, "pluginConfig");
                    int maxConnectionsIndex = CursorColumns.columnIndex(cursor1, "maxConnections");
                    // As in case 0, the list is presized from getCount(), and zero rows give an
                    // empty list.
                    ArrayList arrayList2 = new ArrayList(cursor1.getCount());
                    while (cursor1.moveToNext()) {
                        String string13 = cursor1.getString(playlistIdIndex);
                        String string14 = cursor1.getString(displayNameIndex);
                        String value2 = cursor1.getString(sourceTypeIndex);
                        NullChecks.checkNotNull("value", value2);
                        PlaylistSourceType playlistSourceTypeValueOf2 = PlaylistSourceType.valueOf(value2);
                        String string15 = cursor1.isNull(m3uUrlIndex) ? null : cursor1.getString(m3uUrlIndex);
                        String string16 = cursor1.isNull(localFilePathIndex) ? null : cursor1.getString(localFilePathIndex);
                        String string17 = cursor1.isNull(epgUrlIndex) ? null : cursor1.getString(epgUrlIndex);
                        String string18 = cursor1.isNull(epgLocalFilePathIndex) ? null : cursor1.getString(epgLocalFilePathIndex);
                        String string19 = cursor1.isNull(serverUrlIndex) ? null : cursor1.getString(serverUrlIndex);
                        Long long_3 = cursor1.isNull(expDateIndex) ? null : Long.valueOf(cursor1.getLong(expDateIndex));
                        long j3 = cursor1.getLong(lastSyncIndex);
                        long j4 = cursor1.getLong(lastEpgSyncIndex);
                        int i8 = cursor1.getInt(channelCountIndex);
                        long j5 = cursor1.getLong(syncGenerationIndex);
                        // The same integer-to-boolean rule as case 0 applies: any nonzero
                        // credentialRequired value becomes true.
                        boolean z2 = cursor1.getInt(credentialRequiredIndex) != 0;
                        String string20 = cursor1.isNull(liveGroupsIndex) ? null : cursor1.getString(liveGroupsIndex);
                        String string21 = cursor1.isNull(movieCategoriesIndex) ? null : cursor1.getString(movieCategoriesIndex);
                        String string22 = cursor1.isNull(seriesCategoriesIndex) ? null : cursor1.getString(seriesCategoriesIndex);
                        String string23 = cursor1.isNull(pluginIdIndex) ? null : cursor1.getString(pluginIdIndex);
                        String string24 = cursor1.isNull(pluginConfigIndex) ? null : cursor1.getString(pluginConfigIndex);
                        PlaylistEntity playlistEntity2 = new PlaylistEntity(string13, string14, playlistSourceTypeValueOf2, string15, string16, string17, string18, string19, long_3, j3, j4, i8, j5, z2, string20, string21, string22, string23, string24, cursor1.getInt(maxConnectionsIndex));
                        arrayList2.add(playlistEntity2);
                    }
                    return arrayList2;
                } finally {
                    // The cursor is closed before j() is called on the query. Both steps run
                    // whether the loop finished normally or threw.
                    cursor1.close();
                    query1.j();
                }
            // Cases 2 and default read at most one row. moveToFirst positions the cursor on the
            // first row when there is one, and any further rows are ignored.
            case 2:
                AppDatabase_Impl db2 = (AppDatabase_Impl) this.database.database;
                RoomSQLiteQuery query2 = this.query;
                Cursor cursor2 = DbQueryUtil.query(db2, query2, false);
                try {
                    int playlistIdIndex = CursorColumns.columnIndex(cursor2, "playlistId");
                    int displayNameIndex = CursorColumns.columnIndex(cursor2, "displayName");
                    int sourceTypeIndex = CursorColumns.columnIndex(cursor2, "sourceType");
                    int m3uUrlIndex = CursorColumns.columnIndex(cursor2, "m3uUrl");
                    int localFilePathIndex = CursorColumns.columnIndex(cursor2, "localFilePath");
                    int epgUrlIndex = CursorColumns.columnIndex(cursor2, "epgUrl");
                    int epgLocalFilePathIndex = CursorColumns.columnIndex(cursor2, "epgLocalFilePath");
                    int serverUrlIndex = CursorColumns.columnIndex(cursor2, "serverUrl");
                    int expDateIndex = CursorColumns.columnIndex(cursor2, "expDate");
                    int lastSyncIndex = CursorColumns.columnIndex(cursor2, "lastSyncTimestamp");
                    int lastEpgSyncIndex = CursorColumns.columnIndex(cursor2, "lastEpgSyncTimestamp");
                    int channelCountIndex = CursorColumns.columnIndex(cursor2, "channelCount");
                    int syncGenerationIndex = CursorColumns.columnIndex(cursor2, "syncGeneration");
                    int credentialRequiredIndex = CursorColumns.columnIndex(cursor2, "credentialRequired");
                    int liveGroupsIndex = CursorColumns.columnIndex(cursor2, "selectedLiveGroups");
                    int movieCategoriesIndex = CursorColumns.columnIndex(cursor2, "selectedMovieCategories");
                    int seriesCategoriesIndex = CursorColumns.columnIndex(cursor2, "selectedSeriesCategories");
                    int pluginIdIndex = CursorColumns.columnIndex(cursor2, "pluginId");
                    int pluginConfigIndex = CursorColumns.columnIndex(cursor2, "pluginConfig");
                    int maxConnectionsIndex = CursorColumns.columnIndex(cursor2, "maxConnections");
                    // The result starts as null, so a query that returns no rows hands back null
                    // rather than throwing.
                    PlaylistEntity playlistEntity3 = null;
                    // moveToFirst returns false on an empty cursor. For example, zero rows skip
                    // the block and return null, while three rows produce an entity built from the
                    // first row only.
                    if (cursor2.moveToFirst()) {
                        String string25 = cursor2.getString(playlistIdIndex);
                        String string26 = cursor2.getString(displayNameIndex);
                        String value3 = cursor2.getString(sourceTypeIndex);
                        NullChecks.checkNotNull("value", value3);
                        PlaylistSourceType playlistSourceTypeValueOf3 = PlaylistSourceType.valueOf(value3);
                        String string27 = cursor2.isNull(m3uUrlIndex) ? null : cursor2.getString(m3uUrlIndex);
                        String string28 = cursor2.isNull(localFilePathIndex) ? null : cursor2.getString(localFilePathIndex);
                        String string29 = cursor2.isNull(epgUrlIndex) ? null : cursor2.getString(epgUrlIndex);
                        String string30 = cursor2.isNull(epgLocalFilePathIndex) ? null : cursor2.getString(epgLocalFilePathIndex);
                        String string31 = cursor2.isNull(serverUrlIndex) ? null : cursor2.getString(serverUrlIndex);
                        Long long_6 = cursor2.isNull(expDateIndex) ? null : Long.valueOf(cursor2.getLong(expDateIndex));
                        long j6 = cursor2.getLong(lastSyncIndex);
                        long j7 = cursor2.getLong(lastEpgSyncIndex);
                        int i9 = cursor2.getInt(channelCountIndex);
                        long j8 = cursor2.getLong(syncGenerationIndex);
                        boolean z3 = cursor2.getInt(credentialRequiredIndex) != 0;
                        String string32 = cursor2.isNull(liveGroupsIndex) ? null : cursor2.getString(liveGroupsIndex);
                        String string33 = cursor2.isNull(movieCategoriesIndex) ? null : cursor2.getString(movieCategoriesIndex);
                        String string34 = cursor2.isNull(seriesCategoriesIndex) ? null : cursor2.getString(seriesCategoriesIndex);
                        String string35 = cursor2.isNull(pluginIdIndex) ? null : cursor2.getString(pluginIdIndex);
                        String string36 = cursor2.isNull(pluginConfigIndex) ? null : cursor2.getString(pluginConfigIndex);
                        // The entity is built from the same twenty columns, in the same argument
                        // order, as in the list cases.
                        playlistEntity3 = new PlaylistEntity(string25, string26, playlistSourceTypeValueOf3, string27, string28, string29, string30, string31, long_6, j6, j7, i9, j8, z3, string32, string33, string34, string35, string36, cursor2.getInt(maxConnectionsIndex));
                    }
                    // The cursor is closed and j() is called on the query before this value
                    // reaches the caller.
                    return playlistEntity3;
                } finally {
                    cursor2.close();
                    query2.j();
                }
            // The default branch handles kind 3 and any other value not matched above. Its mapping
            // matches case 2, except that the null result is set in an else branch instead of an
            // initializer.
            default:
                AppDatabase_Impl db3 = (AppDatabase_Impl) this.database.database;
                RoomSQLiteQuery query3 = this.query;
                Cursor c = DbQueryUtil.query(db3, query3, false);
                try {
                    int playlistIdIndex = CursorColumns.columnIndex(c, "playlistId");
                    int displayNameIndex = CursorColumns.columnIndex(c, "displayName");
                    int sourceTypeIndex = CursorColumns.columnIndex(c, "sourceType");
                    int m3uUrlIndex = CursorColumns.columnIndex(c, "m3uUrl");
                    int localFilePathIndex = CursorColumns.columnIndex(c, "localFilePath");
                    int epgUrlIndex = CursorColumns.columnIndex(c, "epgUrl");
                    int epgLocalFilePathIndex = CursorColumns.columnIndex(c, "epgLocalFilePath");
                    int serverUrlIndex = CursorColumns.columnIndex(c, "serverUrl");
                    int expDateIndex = CursorColumns.columnIndex(c, "expDate");
                    int lastSyncIndex = CursorColumns.columnIndex(c, "lastSyncTimestamp");
                    int lastEpgSyncIndex = CursorColumns.columnIndex(c, "lastEpgSyncTimestamp");
                    int channelCountIndex = CursorColumns.columnIndex(c, "channelCount");
                    int syncGenerationIndex = CursorColumns.columnIndex(c, "syncGeneration");
                    int credentialRequiredIndex = CursorColumns.columnIndex(c, "credentialRequired");
                    int liveGroupsIndex = CursorColumns.columnIndex(c, "selectedLiveGroups");
                    int movieCategoriesIndex = CursorColumns.columnIndex(c, "selectedMovieCategories");
                    int seriesCategoriesIndex = CursorColumns.columnIndex(c, "selectedSeriesCategories");
                    int pluginIdIndex = CursorColumns.columnIndex(c, "pluginId");
                    int pluginConfigIndex = CursorColumns.columnIndex(c, "pluginConfig");
                    int maxConnectionsIndex = CursorColumns.columnIndex(c, "maxConnections");
                    // With no rows, the else branch sets null; only the first row is ever mapped.
                    if (c.moveToFirst()) {
                        String string37 = c.getString(playlistIdIndex);
                        String string38 = c.getString(displayNameIndex);
                        String value4 = c.getString(sourceTypeIndex);
                        NullChecks.checkNotNull("value", value4);
                        PlaylistSourceType playlistSourceTypeValueOf4 = PlaylistSourceType.valueOf(value4);
                        String string39 = c.isNull(m3uUrlIndex) ? null : c.getString(m3uUrlIndex);
                        String string40 = c.isNull(localFilePathIndex) ? null : c.getString(localFilePathIndex);
                        String string41 = c.isNull(epgUrlIndex) ? null : c.getString(epgUrlIndex);
                        String string42 = c.isNull(epgLocalFilePathIndex) ? null : c.getString(epgLocalFilePathIndex);
                        String string43 = c.isNull(serverUrlIndex) ? null : c.getString(serverUrlIndex);
                        Long long_9 = c.isNull(expDateIndex) ? null : Long.valueOf(c.getLong(expDateIndex));
                        long j9 = c.getLong(lastSyncIndex);
                        long j10 = c.getLong(lastEpgSyncIndex);
                        int i10 = c.getInt(channelCountIndex);
                        long j11 = c.getLong(syncGenerationIndex);
                        boolean z4 = c.getInt(credentialRequiredIndex) != 0;
                        String string44 = c.isNull(liveGroupsIndex) ? null : c.getString(liveGroupsIndex);
                        String string45 = c.isNull(movieCategoriesIndex) ? null : c.getString(movieCategoriesIndex);
                        String string46 = c.isNull(seriesCategoriesIndex) ? null : c.getString(seriesCategoriesIndex);
                        String string47 = c.isNull(pluginIdIndex) ? null : c.getString(pluginIdIndex);
                        String string48 = c.isNull(pluginConfigIndex) ? null : c.getString(pluginConfigIndex);
                        playlistEntityE = new PlaylistEntity(string37, string38, playlistSourceTypeValueOf4, string39, string40, string41, string42, string43, long_9, j9, j10, i10, j11, z4, string44, string45, string46, string47, string48, c.getInt(maxConnectionsIndex));
                    } else {
                        playlistEntityE = null;
                    }
                    // The value is returned inside the try, and the finally below still closes c
                    // and calls j() on query3 first.
                    return playlistEntityE;
                } finally {
                    c.close();
                    query3.j();
                }
        }
    }

    // Kind 0 does not release its query after each call; it is released here.
    @Override
    public void finalize() throws Throwable {
        // finalize also dispatches on kind. Case 0 calls j() on the query and returns without
        // calling super.finalize, while every other kind goes straight to super.finalize.
        switch (this.kind) {
            case 0:
                this.query.j();
                return;
            default:
                // Kinds 1 and up already call j() at the end of each call(), so here they only
                // chain to the superclass.
                super.finalize();
                return;
        }
    }
}
