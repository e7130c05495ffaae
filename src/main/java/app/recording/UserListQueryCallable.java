/*
 * Runs a Room query against a UserListDaoImpl's database and maps the resulting rows, with kind
 * choosing the shape. Kinds 0 and 1 build lists of UserListEntity, kind 2 builds lists of
 * UserListItemEntity, and any other kind returns a single Integer. Each branch opens a cursor
 * through DbQueryUtil.query, looks up column indexes by name once, walks the rows and closes the
 * cursor in a finally block. Kinds 1, 2 and the default also release the query in that finally.
 * Kind 0 leaves the release to finalize, so its query stays usable across repeated calls.
 */
package app.recording;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.io.closeable.DbQueryUtil;
import cursor.CursorUtil;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.UserListEntity;
import com.syrora.data.db.entity.UserListItemEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserListQueryCallable implements Callable {
    // Selects which query result is read from the cursor.
    public final int kind;
    public final UserListDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UserListQueryCallable(UserListDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Every kind opens the query with the same false flag; only the row mapping and whether
        // the query is released differ between branches.
        switch (kind) {
            case 0:
                {
                    Cursor cursor = DbQueryUtil.query((AppDatabase_Impl) dao.db, this.query, false);
                    ArrayList list;
                    try {
                        // Column indexes are resolved once before the loop and reused for every
                        // row, so a renamed column fails before any row is read.
                        int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                        int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        // Pre-sizing to getCount avoids regrowth; an empty result still returns an
                        // empty list, never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String listId = cursor.getString(listIdIndex);
                            String name = cursor.getString(nameIndex);
                            String profileId = cursor.getString(profileIdIndex);
                            int displayOrder = cursor.getInt(displayOrderIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            // Arguments follow the order listId, name, profileId, displayOrder,
                            // createdAt, updatedAt. The three Strings and the two longs are
                            // positionally interchangeable, so swapping two of them here would
                            // still compile.
                            list.add(new UserListEntity(listId, name, profileId, displayOrder, createdAt, updatedAt));
                        }
                    } finally {
                        // Only the cursor is closed, which leaves the query intact for the next
                        // call on this same callable.
                        cursor.close();
                    }
                    return list;
                }
            case 1:
                {
                    // Same mapping as kind 0, but the query is released back to Room after one
                    // read, so this callable is single-use.
                    AppDatabase_Impl db = (AppDatabase_Impl) dao.db;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueryUtil.query(db, query, false);
                    ArrayList list;
                    try {
                        int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
                        int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String listId = cursor.getString(listIdIndex);
                            String name = cursor.getString(nameIndex);
                            String profileId = cursor.getString(profileIdIndex);
                            int displayOrder = cursor.getInt(displayOrderIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            list.add(new UserListEntity(listId, name, profileId, displayOrder, createdAt, updatedAt));
                        }
                    } finally {
                        // Cursor close and query release share one finally, so both run when
                        // mapping a row throws.
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            case 2:
                {
                    AppDatabase_Impl db = (AppDatabase_Impl) dao.db;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueryUtil.query(db, query, false);
                    ArrayList list;
                    try {
                        int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listId");
                        // Item rows carry contentType, contentId and playlistId in place of name
                        // and profileId, and one addedAt timestamp in place of createdAt and
                        // updatedAt.
                        int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
                        int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                        int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                        int addedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String listId = cursor.getString(listIdIndex);
                            String contentType = cursor.getString(contentTypeIndex);
                            String contentId = cursor.getString(contentIdIndex);
                            String playlistId = cursor.getString(playlistIdIndex);
                            int displayOrder = cursor.getInt(displayOrderIndex);
                            long addedAt = cursor.getLong(addedAtIndex);
                            // Arguments mirror the column order above: listId, contentType,
                            // contentId, playlistId, displayOrder, addedAt.
                            list.add(new UserListItemEntity(listId, contentType, contentId, playlistId, displayOrder, addedAt));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            default:
                {
                    AppDatabase_Impl db = (AppDatabase_Impl) dao.db;
                    RoomSQLiteQuery query = this.query;
                    Cursor cursor = DbQueryUtil.query(db, query, false);
                    try {
                        // Only column 0 of the first row is read, so a result whose first row
                        // starts with 7 yields 7; with no rows it yields 0 rather than failing.
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }

    // The observed query (kind 0) is released only when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Only kind 0 releases its query here, since the other kinds already released theirs
        // inside call; all other kinds defer to the superclass finalize.
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
