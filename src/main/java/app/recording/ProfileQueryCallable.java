/*
 * Reads profile rows from the owner's database and returns them as an ArrayList of ProfileEntity,
 * one entry per row in cursor order. Both branches of call() run the same six column lookups and
 * the same row loop. Kind 0 only closes the cursor afterwards, while any other kind also calls j()
 * on the query. A query with no rows gives an empty list rather than null.
 */
package app.recording;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.dao.PlexConnectionClient;
import app.io.closeable.DbQueryUtil;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ProfileEntity;

import cursors.CursorColumns;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProfileQueryCallable implements Callable {
    
    /**
     * Selects the branch in call() and finalize: 0, or anything else, including negative values.
     */
    public final int kind;
    /**
     * Only its database field is used here, as the AppDatabase_Impl that each query runs against.
     */
    public final PlexConnectionClient owner;
    public final RoomSQLiteQuery query;
    public ProfileQueryCallable (PlexConnectionClient plexConnectionClient, RoomSQLiteQuery roomQuery, int i) {
        this.kind = i;
        this.owner = plexConnectionClient;
        this.query = roomQuery;

    }
    /**
     * Column indexes are looked up once by name before the loop, so the loop body only does
     * positional reads. The list is presized from getCount(), so it never grows while rows are
     * added.
     */
    @Override
    public final Object call () {
        switch (this.kind) {

            case 0 :
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomQuery = this.query;
                Cursor cursor = DbQueryUtil.query(appDatabase_Impl, roomQuery, false);
                try {
                    int profileIdIndex = CursorColumns.columnIndex(cursor, "profileId");
                    int displayNameIndex = CursorColumns.columnIndex(cursor, "displayName");
                    int isKidsIndex = CursorColumns.columnIndex(cursor, "isKids");
                    int displayOrderIndex = CursorColumns.columnIndex(cursor, "displayOrder");
                    int createdAtIndex = CursorColumns.columnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorColumns.columnIndex(cursor, "updatedAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(profileIdIndex);
                        String string2 = cursor.getString(displayNameIndex);
                        // isKids is stored as an integer. Any nonzero value, for example 1 or 2,
                        // becomes true, and 0 becomes false.
                        boolean z = false;
                        if (cursor.getInt(isKidsIndex) != 0) {
                            z = true;
                        }
                        arrayList.add(new ProfileEntity(string, string2, z, cursor.getInt(displayOrderIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if a row read throws, and in that case the partly
                    // filled list is never returned.
                    cursor.close();
               }
            // Every kind other than 0 lands here. The mapping is identical to case 0; only the
            // finally block adds j().
            default:
                appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
                roomQuery = this.query;
                cursor = (Cursor)DbQueryUtil.query(appDatabase_Impl, roomQuery, false);
                try {
                    int profileIdIndex = CursorColumns.columnIndex(cursor, "profileId");
                    int displayNameIndex = CursorColumns.columnIndex(cursor, "displayName");
                    int isKidsIndex = CursorColumns.columnIndex(cursor, "isKids");
                    int displayOrderIndex = CursorColumns.columnIndex(cursor, "displayOrder");
                    int createdAtIndex = CursorColumns.columnIndex(cursor, "createdAt");
                    int updatedAtIndex = CursorColumns.columnIndex(cursor, "updatedAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(profileIdIndex);
                        String string2 = cursor.getString(displayNameIndex);
                        boolean z = false;
                        if (cursor.getInt(isKidsIndex) != 0) {
                            z = true;
                        }
                        arrayList.add(new ProfileEntity(string, string2, z, cursor.getInt(displayOrderIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return (ArrayList)arrayList;
                } finally {
                    cursor.close();
                    // j() runs after the cursor is closed, on every call for non-zero kinds.
                    roomQuery.j();
                }
        } 
    }
    // Kind 0 does not release its query after each call; it is released here.
    @Override
    public void finalize() throws Throwable {
        // For kind 0, finalize calls j() and returns without chaining to the superclass; every
        // other kind only calls super.finalize.
        switch (this.kind) {

            case 0 :
                query.j();
            return;
            default:
                super.finalize();
            return;
        }
    }
    
}
