/*
 * Runs one prepared Room statement against the app database and turns the cursor into a result
 * whose shape depends on the kind code given at construction. call() switches on kind. Kind 0
 * gives an Integer from the first column of the first row. Kinds 1 to 14 give a list of
 * ChannelBrowserItem built from sixteen named columns, and kind 15 gives one such item or null.
 * Kind 16 gives a list of Long from the first column, and every other kind gives a list of String
 * from the first column. Every branch opens its cursor through DbQueryUtil.query on the DAO's
 * owner and closes it in a finally block. Kinds 1 to 3 keep the statement until finalize()
 * releases it, while every other kind releases it as soon as its cursor is closed, so kind also
 * decides who holds the statement after call() returns.
 */
package app.recording;

import android.database.Cursor;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ChannelGroupEntity;

import H3.ChannelBrowserItem;
import I5.DbQueryUtil;
import q0.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Runs one of the channel group queries, selected by kind, and maps the cursor rows. */
public final class ChannelGroupQuery implements Callable {
    /**
     * Branch selector read by both call() and finalize(). It must match the shape of the
     * statement's result, because the branch it picks reads fixed columns: the sixteen named ones,
     * or column 0 alone. It also decides whether the statement is released at the end of each call
     * or only at finalization.
     */
    public final int kind;
    /**
     * Only its owner field is ever read. Every branch casts it to AppDatabase_Impl, so a DAO whose
     * owner is some other type makes call() fail with a ClassCastException before any query runs.
     */
    public final BrowserChannelDaoImpl dao;
    /**
     * The prepared query that every branch executes; nothing in this class rebinds or changes it.
     * Whether release() is called at the end of call() or in finalize() depends on kind, and the
     * statement is used only through DbQueryUtil.query and release().
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Stores the three inputs without checking them. Nothing touches the database until call(), so
     * a mismatched kind or a null DAO shows up only when call() runs. For a null DAO that is a
     * NullPointerException when owner is read.
     */
    public ChannelGroupQuery(BrowserChannelDaoImpl dao, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Helper for kind 6. It runs the statement once, maps every row to a ChannelBrowserItem and
     * returns the list. It then closes the cursor and releases the statement, whether mapping
     * finished or threw.
     */
    private final Object readBrowserItemsForKind6() {
        // The owner cast happens before the query, so a wrong owner type fails with a
        // ClassCastException before any cursor exists.
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // The cursor is obtained just before the try, so the finally below covers every step from
        // the column lookups through the return.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            // Each column position is resolved once, by name, before the loop, and the loop then
            // reads by index. The SELECT may therefore list these sixteen columns in any order,
            // but a renamed column in the query must be renamed in the string here too.
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            // sourceCount and workingSourceCount are resolved like the rest. They are later read
            // with getInt and no isNull test, so the mapping treats them as present on every row.
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // Presized to the row count, so the list never regrows while filling. It ends with one
            // item per row, and an empty result yields an empty list, never null.
            ArrayList items = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext() both advances and tests.
            // The loop ends when it returns false after the last row, and it never runs for zero
            // rows.
            while (cursor.moveToNext()) {
                // Each optional text column is tested with isNull first, so a NULL in the database
                // becomes Java null instead of whatever getString would return for NULL.
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                // groupId, playlistId and displayName get no isNull test, unlike the optional
                // columns around them. The mapping treats these three as always present.
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                // isNsfw starts true and is cleared only when the stored integer is exactly 0.
                // Example: a stored 0 gives false, while 1, 2 or -1 all give true, the same
                // outcome as the != 0 tests used for isHidden and isFavorite.
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // ChannelGroupEntity takes twelve values by position: groupId, playlistId,
                // displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw,
                // displayOrder, categoryId, lastSeenGeneration. The three adjacent booleans would
                // still compile if swapped, so this order must stay in step with the constructor.
                // displayOrder and categoryId are boxed only when non-NULL, so a NULL becomes null
                // rather than 0.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            // The list is returned from inside the try, but the finally still runs before the
            // caller receives it. The list was built from values read out of the cursor, so
            // closing the cursor does not empty it.
            return items;
        } finally {
            // The cursor is closed first and the statement released second. Both happen whether
            // the loop completed or an exception left it midway.
            cursor.close();
            // release() hands the statement back to Room's shared query pool. After this, the same
            // instance must not run call() again for kind 6, since it would be querying a
            // statement it no longer holds.
            statement.release();
        }
    }

    /**
     * Helper for kind 7, with a body identical to the kind 6 helper. A change to the row mapping
     * must be repeated in every copy, including the inline ones in call(), or different kinds will
     * start building items differently.
     */
    private final Object readBrowserItemsForKind7() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // The field is copied to a local so that the reference queried here is the same one
        // released in the finally.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            // Lookup is by name, so column order in the query does not matter, but every one of
            // these sixteen names must appear in its result.
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // With zero rows the list is created with capacity 0 and returned empty, so callers of
            // kind 7 get an empty list, not null, when nothing matches.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // playableChannelId and bestQuality are read before the entity fields. They end up
                // in ChannelBrowserItem beside the entity, not inside it.
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                // Example: a row holding isNsfw 0, isHidden 1 and isFavorite 0 yields isNsfw
                // false, isHidden true and isFavorite false.
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // displayOrder becomes an Integer and categoryId a Long only for non-NULL columns.
                // The entity therefore gets null for a missing value, which keeps a stored 0
                // distinct from no value.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            return items;
        } finally {
            // An exception from a column lookup or from either constructor still passes through
            // here. The cursor is closed and the statement released before the exception reaches
            // the caller.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Helper for kind 8. It has the same mapping and the same release-at-end behaviour as the kind
     * 6 and kind 7 helpers, so the item shape is fixed by the sixteen named columns and only the
     * rows depend on the statement.
     */
    private final Object readBrowserItemsForKind8() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // Called with the DAO owner, this statement and false: the same three arguments every
        // branch in this class passes.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // Capacity is set from the row count up front, and the loop then adds exactly one item
            // for each successful moveToNext().
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                // The two counts are taken as plain ints from getInt. Nothing here compares them,
                // so each is passed on exactly as stored.
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                // groupId is read with getLong, matching the long the entity takes, so ids beyond
                // the int range keep their full value.
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                // Only a stored 0 turns isNsfw off. A stored 3, for example, still reads as true.
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // lastSeenGeneration is read with getLong and passed as the entity's last
                // argument. Unlike displayOrder and categoryId just before it, it has no isNull
                // test.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            // Every row has been copied into items by this point, so the returned list no longer
            // depends on the cursor.
            return items;
        } finally {
            // The close runs first so that the statement is not released while a cursor over it is
            // still open.
            cursor.close();
            // This gives the kind 8 statement back to Room's pool, so this instance has no
            // statement left to run on a later call().
            statement.release();
        }
    }

    /**
     * Helper for kind 9. Like the other numbered helpers, it holds the statement only for this one
     * call and gives it up before returning.
     */
    private final Object readBrowserItemsForKind9() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // The query and the whole row loop run on the thread that invoked call(), so the list is
        // complete when this method returns.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // The list is filled completely here from values read out of the cursor. Later changes
            // to the underlying rows do not alter the items already returned.
            ArrayList items = new ArrayList(cursor.getCount());
            // Rows are appended in the order the cursor yields them. Any sorting comes from the
            // statement alone, since none is applied here.
            while (cursor.moveToNext()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                // logoUrl, epgId and preferredSourceId are the entity's optional strings, and a
                // NULL in any of them stays null in the entity.
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // Example: a row with groupId 7, displayOrder NULL and categoryId 3 gives an
                // entity with displayOrder null and categoryId Long 3. That entity is wrapped with
                // the same row's playableChannelId, sourceCount, workingSourceCount and
                // bestQuality.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            return items;
        } finally {
            // Runs on both normal return and exception, so the cursor never outlives this method.
            cursor.close();
            // After this line the kind 9 statement is back in Room's pool, and this instance must
            // not run call() again.
            statement.release();
        }
    }

    /**
     * Helper for kind 10, with the same body as the other numbered helpers. call() picks among
     * them only by kind, so an edit to just one of them changes what that single kind returns.
     */
    private final Object readBrowserItemsForKind10() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            // All sixteen lookups run even when the result has no rows, before the first row is
            // read.
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // A result of zero rows returns this empty list unchanged.
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                // Example: a stored isNsfw of 1 leaves the default true in place, and a stored 0
                // reaches the branch below and clears it.
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // ChannelBrowserItem takes the entity first, then playableChannelId, sourceCount,
                // workingSourceCount and bestQuality. The two ints sit side by side, so swapping
                // them would compile and silently exchange the counts.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            // Returned as a raw ArrayList typed as Object, matching call()'s Object return.
            return items;
        } finally {
            // Closing here covers the early exit by exception as well as the normal return above.
            cursor.close();
            // Released only after the close. From here on the statement belongs to Room's pool,
            // not to this object.
            statement.release();
        }
    }

    /**
     * Helper for kind 11, again identical to its neighbours. The only per-kind input is the
     * statement passed to the constructor.
     */
    private final Object readBrowserItemsForKind11() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // The database is reached only through the DAO's owner field, so kind 11 reads whichever
        // database that DAO belongs to.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // One slot per row. An empty result yields an empty, non-null list.
            ArrayList items = new ArrayList(cursor.getCount());
            // Each pass maps the current row completely before advancing, so a failure on row n
            // leaves rows before it in a list that is then discarded by the exception.
            while (cursor.moveToNext()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                // Optional strings pass through as null for NULL columns and as stored text
                // otherwise.
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                // Zero clears the flag, and any other stored number leaves it true.
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // Row mapping is the same as in every list kind. Fields missing from the query's
                // columns cannot be defaulted here, because every name was resolved up front.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            return items;
        } finally {
            // The finally closes before releasing, in the same order as every other releasing
            // branch.
            cursor.close();
            // The statement returns to Room's pool here, ending this instance's use of it for kind
            // 11.
            statement.release();
        }
    }

    /**
     * Helper for kind 12. It produces the same list of ChannelBrowserItem, with the statement
     * released at the end of the call.
     */
    private final Object readBrowserItemsForKind12() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // The query runs once per call(). Calling again after the release below would query a
        // statement already handed back.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // A list sized to the result. It is returned even when zero rows came back.
            ArrayList items = new ArrayList(cursor.getCount());
            // The loop ends at the last row; no row is skipped and none is read twice.
            while (cursor.moveToNext()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                // Required identity columns are read plainly, with no isNull test.
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                // A stored value of 0 is the only case that yields false for isNsfw.
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // Builds the entity and its wrapper in one expression. The nullable boxes for
                // displayOrder and categoryId are decided inline from isNull.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            return items;
        } finally {
            // Both cleanup steps run even if row mapping threw.
            cursor.close();
            // Gives the kind 12 statement back to Room's pool.
            statement.release();
        }
    }

    /**
     * Helper for kind 13. It maps each row into a ChannelBrowserItem exactly as the other numbered
     * helpers do, then cleans up.
     */
    private final Object readBrowserItemsForKind13() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // The cast owner and the statement are passed to DbQueryUtil.query with false, as in every
        // other branch.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // Empty results return this empty list, not null.
            ArrayList items = new ArrayList(cursor.getCount());
            // Row order is the cursor's order. Nothing here filters or deduplicates, so two rows
            // with the same groupId produce two items.
            while (cursor.moveToNext()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                // preferredSourceId may be null in the entity whenever the column is NULL.
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                // Clears isNsfw only for a stored 0.
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // Positional arguments must match ChannelGroupEntity's and ChannelBrowserItem's
                // constructors exactly, because several neighbouring parameters share a type.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            return items;
        } finally {
            // Closed on every exit path.
            cursor.close();
            // Handed back to Room's pool. No later call() on this instance may use it.
            statement.release();
        }
    }

    /**
     * Helper for kind 14, the last of the numbered list helpers. Its body matches the others, so
     * the kind number only picks which statement's rows are mapped.
     */
    private final Object readBrowserItemsForKind14() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // The query result is read in full inside this method; nothing is left open once it
        // returns.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // Sized from getCount(), with one item per row to follow.
            ArrayList items = new ArrayList(cursor.getCount());
            // Every row the cursor yields becomes one item, including rows with duplicate ids.
            while (cursor.moveToNext()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                // A NULL preferredSourceId stays null rather than becoming an empty string.
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                // Stored 0 means false. Any other stored value, including negatives, means true.
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // This mapping, like the one in every helper, reads all sixteen resolved columns
                // for each row.
                items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
            }
            return items;
        } finally {
            // The close runs on every exit from the try.
            cursor.close();
            // The kind 14 statement goes back to Room's pool here.
            statement.release();
        }
    }

    /**
     * Helper for kind 15. It resolves the same sixteen columns but maps only the first row,
     * returning one ChannelBrowserItem, or null when the result is empty. Any rows after the first
     * are never read.
     */
    private final Object readSingleBrowserItem() {
        AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
        androidx.room.RoomSQLiteQuery statement = this.statement;
        // This runs the same kind of statement as the list helpers, but only its first row will be
        // used.
        Cursor cursor = DbQueryUtil.query(database, statement, false);
        try {
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
            int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
            int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
            int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
            int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
            int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
            int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
            int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
            // moveToFirst() returns false on an empty cursor, which skips straight to the null
            // return below.
            if (cursor.moveToFirst()) {
                String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                int sourceCount = cursor.getInt(sourceCountIndex);
                int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                long groupId = cursor.getLong(groupIdIndex);
                String playlistId = cursor.getString(playlistIdIndex);
                String displayName = cursor.getString(displayNameIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                // Same clear-on-zero rule for isNsfw as in the list helpers.
                boolean isNsfw = true;
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                if (cursor.getInt(isNsfwIndex) == 0) {
                    isNsfw = false;
                }
                // Returning from inside the try still runs the finally, so the cursor is closed
                // and the statement released before the item reaches the caller.
                return new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality);
            }
            // Null here means the query matched no row. Errors in the query or the lookups
            // propagate as exceptions instead.
            return null;
        } finally {
            cursor.close();
            // Released on both the found and the not-found paths.
            statement.release();
        }
    }

    /**
     * Chooses the branch by kind on every invocation. The result is an Object, so callers must
     * cast to Integer, List of ChannelBrowserItem, ChannelBrowserItem, List of Long or List of
     * String to match the kind they built with.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 to 5, 16 and the default are handled inline. Kinds 6 to 15 delegate to helper
        // methods.
        switch (this.kind) {
            // Scalar branch: it returns one number taken from the first column of the first row.
            case 0: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    // The ternary boxes either the read value or 0, so the result is never null.
                    // Example: a single row holding 42 returns 42, an empty result returns 0, and
                    // any rows after the first are ignored.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    // Closed before the statement is released, on both normal and exceptional
                    // exit.
                    cursor.close();
                    // Kind 0 gives its statement back to Room's pool after a single read.
                    statement.release();
                }
            }
            // Maps rows exactly like the later list kinds, but the statement is still held once
            // the cursor is closed, so this instance can run call() again for kind 1.
            case 1: {
                // The statement is released in finalize() for this kind
                Cursor cursor = DbQueryUtil.query((AppDatabase_Impl) this.dao.owner, this.statement, false);
                try {
                    // Same sixteen-name lookup as every list branch, resolved before any row is
                    // read.
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
                    int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
                    int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
                    int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
                    int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
                    int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
                    int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
                    // An empty result returns this empty list.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                        int sourceCount = cursor.getInt(sourceCountIndex);
                        int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                        String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                        long groupId = cursor.getLong(groupIdIndex);
                        String playlistId = cursor.getString(playlistIdIndex);
                        String displayName = cursor.getString(displayNameIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                        String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                        String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                        // Clear-on-zero rule for isNsfw, as elsewhere.
                        boolean isNsfw = true;
                        boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        if (cursor.getInt(isNsfwIndex) == 0) {
                            isNsfw = false;
                        }
                        // Same positional entity and item construction as the helpers, so changes
                        // to either constructor must be applied here too.
                        items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
                    }
                    // The list is complete and independent of the cursor when returned.
                    return items;
                } finally {
                    // Only the cursor is closed here. The statement stays with this object, and
                    // releasing it here too would make finalize() release it a second time for
                    // kind 1.
                    cursor.close();
                }
            }
            // Kind 2 shares kind 1's mapping and statement lifetime: the cursor is closed on each
            // call, and the statement is kept until finalize().
            case 2: {
                // The field is passed directly rather than copied to a local, since this branch
                // never releases it.
                Cursor cursor = DbQueryUtil.query((AppDatabase_Impl) this.dao.owner, this.statement, false);
                try {
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
                    int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
                    int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
                    int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
                    int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
                    int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
                    int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
                    // Presized and possibly empty, never null.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                        int sourceCount = cursor.getInt(sourceCountIndex);
                        int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                        String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                        long groupId = cursor.getLong(groupIdIndex);
                        String playlistId = cursor.getString(playlistIdIndex);
                        String displayName = cursor.getString(displayNameIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                        String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                        String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                        // Clear-on-zero rule for isNsfw.
                        boolean isNsfw = true;
                        boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        if (cursor.getInt(isNsfwIndex) == 0) {
                            isNsfw = false;
                        }
                        // Identical row mapping to kind 1.
                        items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
                    }
                    // Returned after every row is copied out.
                    return items;
                } finally {
                    // Cursor-only cleanup. For kind 2, the statement is released in finalize().
                    cursor.close();
                }
            }
            // Kind 3 behaves like kinds 1 and 2: the rows are mapped to ChannelBrowserItem, and
            // the statement is held by this object until finalize().
            case 3: {
                // Each call() on this instance reruns the query with the same unreleased
                // statement.
                Cursor cursor = DbQueryUtil.query((AppDatabase_Impl) this.dao.owner, this.statement, false);
                try {
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
                    int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
                    int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
                    int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
                    int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
                    int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
                    int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
                    // An empty result returns an empty list.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                        int sourceCount = cursor.getInt(sourceCountIndex);
                        int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                        String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                        long groupId = cursor.getLong(groupIdIndex);
                        String playlistId = cursor.getString(playlistIdIndex);
                        String displayName = cursor.getString(displayNameIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                        String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                        String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                        // Clear-on-zero rule for isNsfw.
                        boolean isNsfw = true;
                        boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        if (cursor.getInt(isNsfwIndex) == 0) {
                            isNsfw = false;
                        }
                        // Same construction as every other list branch.
                        items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
                    }
                    // The returned list holds only values already read from the cursor.
                    return items;
                } finally {
                    // Closes the cursor only. finalize() covers the statement for kind 3.
                    cursor.close();
                }
            }
            // The first inline list kind that releases its statement itself. Its mapping matches
            // kinds 1 to 3, so the only difference is who holds the statement after the call.
            case 4: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                // The statement is held in a local so the finally releases exactly what was
                // queried.
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
                    int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
                    int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
                    int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
                    int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
                    int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
                    int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
                    // An empty result yields an empty list.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                        int sourceCount = cursor.getInt(sourceCountIndex);
                        int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                        String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                        long groupId = cursor.getLong(groupIdIndex);
                        String playlistId = cursor.getString(playlistIdIndex);
                        String displayName = cursor.getString(displayNameIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                        String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                        String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                        // Clear-on-zero rule for isNsfw.
                        boolean isNsfw = true;
                        boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        if (cursor.getInt(isNsfwIndex) == 0) {
                            isNsfw = false;
                        }
                        // Same row mapping as kinds 1 to 3.
                        items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
                    }
                    // Returned before the finally closes and releases.
                    return items;
                } finally {
                    // Close first, then release, on every exit.
                    cursor.close();
                    // After this the statement belongs to Room's pool, so kind 4 supports one
                    // call() per instance.
                    statement.release();
                }
            }
            // Kind 5 is another inline list branch with release at the end, behaving like kind 4.
            case 5: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                // The query runs once per call(), and a second call after the release below would
                // use a statement this object has given up.
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
                    int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    int preferredSourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferredSourceId");
                    int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int isNsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNsfw");
                    int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int lastSeenGenerationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    int playableChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playableChannelId");
                    int sourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceCount");
                    int workingSourceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workingSourceCount");
                    int bestQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bestQuality");
                    // An empty result returns an empty list.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String playableChannelId = cursor.isNull(playableChannelIdIndex) ? null : cursor.getString(playableChannelIdIndex);
                        int sourceCount = cursor.getInt(sourceCountIndex);
                        int workingSourceCount = cursor.getInt(workingSourceCountIndex);
                        String bestQuality = cursor.isNull(bestQualityIndex) ? null : cursor.getString(bestQualityIndex);
                        long groupId = cursor.getLong(groupIdIndex);
                        String playlistId = cursor.getString(playlistIdIndex);
                        String displayName = cursor.getString(displayNameIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                        String epgId = cursor.isNull(epgIdIndex) ? null : cursor.getString(epgIdIndex);
                        String preferredSourceId = cursor.isNull(preferredSourceIdIndex) ? null : cursor.getString(preferredSourceIdIndex);
                        // Clear-on-zero rule for isNsfw.
                        boolean isNsfw = true;
                        boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                        if (cursor.getInt(isNsfwIndex) == 0) {
                            isNsfw = false;
                        }
                        // Same positional construction as every list branch.
                        items.add(new ChannelBrowserItem(new ChannelGroupEntity(groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId, isHidden, isFavorite, isNsfw, cursor.isNull(displayOrderIndex) ? null : Integer.valueOf(cursor.getInt(displayOrderIndex)), cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex)), cursor.getLong(lastSeenGenerationIndex)), playableChannelId, sourceCount, workingSourceCount, bestQuality));
                    }
                    // The list is fully built when returned.
                    return items;
                } finally {
                    // Runs whether mapping succeeded or threw.
                    cursor.close();
                    // Hands the kind 5 statement back to Room's pool.
                    statement.release();
                }
            }
            // Kinds 6 to 14 each go to their own helper. Because those helpers have identical
            // bodies, the result depends only on the statement passed in at construction.
            case 6:
                return readBrowserItemsForKind6();
            case 7:
                return readBrowserItemsForKind7();
            case 8:
                return readBrowserItemsForKind8();
            case 9:
                return readBrowserItemsForKind9();
            case 10:
                return readBrowserItemsForKind10();
            case 11:
                return readBrowserItemsForKind11();
            case 12:
                return readBrowserItemsForKind12();
            case 13:
                return readBrowserItemsForKind13();
            case 14:
                return readBrowserItemsForKind14();
            // Kind 15 returns a single item or null, so callers of this kind must handle null for
            // an empty match.
            case 15:
                return readSingleBrowserItem();
            // Collects column 0 of each row as a boxed Long, in cursor order. An empty result
            // gives an empty list.
            case 16: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    ArrayList ids = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, with no isNull test, so the query must put the
                        // wanted long value first.
                        ids.add(Long.valueOf(cursor.getLong(0)));
                    }
                    // A list of Long with one entry per row, duplicates included.
                    return ids;
                } finally {
                    // The same close-then-release cleanup as the other releasing branches.
                    cursor.close();
                    // The kind 16 statement returns to Room's pool here.
                    statement.release();
                }
            }
            // Any kind not listed lands here, including negative values and anything above 16. It
            // returns column 0 of each row as a String, so an unexpected kind yields a string list
            // rather than an error.
            default: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.dao.owner;
                androidx.room.RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    ArrayList values = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Strings are added as getString returns them, with no isNull test, unlike
                        // the optional columns in the row mapping.
                        values.add(cursor.getString(0));
                    }
                    // One entry per row in cursor order. An empty result gives an empty list.
                    return values;
                } finally {
                    // Closed on every exit from the try.
                    cursor.close();
                    // Released once the cursor is closed, ending this instance's hold on the
                    // statement.
                    statement.release();
                }
            }
        }
    }

    /**
     * Called by the garbage collector at an unspecified time after this object becomes
     * unreachable, and possibly never. For kinds 1 to 3 it is the only place the statement is
     * released, so until then the statement stays out of Room's pool.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            // Kinds 1, 2 and 3 release here because their call() branches close only the cursor.
            // Each case returns straight after its release.
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            // Every other kind releases its statement inside call(), so it is not released again
            // here; these kinds only defer to Object.finalize().
            default:
                super.finalize();
                return;
        }
    }
}
