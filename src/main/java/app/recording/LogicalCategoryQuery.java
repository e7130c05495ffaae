/*
 * Executes prepared Room queries for category rows on the owner's database and decodes the
 * results, with the selector fixed at construction picking the result shape. Selectors 0 to 3
 * return every row as a LogicalCategoryEntity list, 4 and 5 return the first row or null, and 6
 * and every other value return the int in the first column of the first row, or 0 when there is no
 * row. Each branch opens a cursor with DbQueryUtil.query and closes it in a finally block.
 * Selectors 3 and up also release the statement there, while 0 to 2 keep it across repeated calls
 * until the instance is finalized.
 */
package app.recording;

import android.database.Cursor;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.LogicalCategoryEntity;

import androidx.room.RoomSQLiteQuery;

import app.dao.CategoryDaoImpl;
import app.io.closeable.DbQueryUtil;
import app.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns a List, a single entity or null, or an Integer depending on selector,
 * so callers cast by the selector they chose.
 */
public final class LogicalCategoryQuery implements Callable {
    /**
     * 0 to 3 list all rows, 4 and 5 take one row, and 6 and above read a single int; negative
     * values also reach the default int branch.
     */
    public final int selector;
    public final CategoryDaoImpl owner;
    /**
     * Owned by this object: released at the end of call for selectors 3 and up, and in finalize
     * for 0 to 2.
     */
    public final RoomSQLiteQuery statement;

    public LogicalCategoryQuery(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int n) {
        this.selector = n;
        this.owner = categoryDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.selector) {
            case 0: {
                // The owner's database field is cast to the generated database class on every
                // call, and a fresh cursor is opened each time.
                Cursor cursor = DbQueryUtil.query((AppDatabase_Impl) this.owner.database, this.statement, false);
                ArrayList list;
                try {
                    // All ten column indexes are looked up by name before reading, so the branch
                    // does not depend on the SELECT column order but relies on all ten names
                    // appearing in the result.
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "originalName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedKey");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "strippedTags");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    // The list is presized from the row count and comes back empty, not null, when
                    // the query matches nothing.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long l = cursor.getLong(n);
                        String string = cursor.getString(n2);
                        String string2 = cursor.getString(n3);
                        String string3 = cursor.getString(n4);
                        String string4 = cursor.getString(n5);
                        // strippedTags is the only column checked with isNull, so it alone can
                        // arrive as a null field; the other strings are passed on as read.
                        String string5 = cursor.isNull(n6) ? null : cursor.getString(n6);
                        int n11 = cursor.getInt(n7);
                        // isHidden and isFavorite are stored as integers: 0 becomes false and any
                        // other value becomes true.
                        boolean bl = cursor.getInt(n8) != 0;
                        boolean bl2 = cursor.getInt(n9) != 0;
                        long l2 = cursor.getLong(n10);
                        list.add(new LogicalCategoryEntity(l, string, string2, string3, string4, string5, n11, bl, bl2, l2));
                    }
                } finally {
                    // Only the cursor is closed; the statement stays unreleased for finalize,
                    // unlike selector 3, which decodes the same columns and also releases it.
                    cursor.close();
                }
                return list;
            }
            // 1 and 2 share this branch and decode rows exactly as selector 0 does, keeping the
            // statement open in the same way.
            case 1:
            case 2: {
                // A new cursor is opened on each run, so the returned list reflects the table at
                // the time of the call, and nothing is cached between calls.
                Cursor cursor = DbQueryUtil.query((AppDatabase_Impl) this.owner.database, this.statement, false);
                ArrayList list;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "originalName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedKey");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "strippedTags");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long l = cursor.getLong(n);
                        String string = cursor.getString(n2);
                        String string2 = cursor.getString(n3);
                        String string3 = cursor.getString(n4);
                        String string4 = cursor.getString(n5);
                        String string5 = cursor.isNull(n6) ? null : cursor.getString(n6);
                        int n11 = cursor.getInt(n7);
                        boolean bl = cursor.getInt(n8) != 0;
                        boolean bl2 = cursor.getInt(n9) != 0;
                        long l2 = cursor.getLong(n10);
                        list.add(new LogicalCategoryEntity(l, string, string2, string3, string4, string5, n11, bl, bl2, l2));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // Same row decoding as 0 to 2, but this branch releases the statement when it
            // finishes, so the instance serves a single call.
            case 3: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                ArrayList list;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "originalName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedKey");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "strippedTags");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long l = cursor.getLong(n);
                        String string = cursor.getString(n2);
                        String string2 = cursor.getString(n3);
                        String string3 = cursor.getString(n4);
                        String string4 = cursor.getString(n5);
                        String string5 = cursor.isNull(n6) ? null : cursor.getString(n6);
                        int n11 = cursor.getInt(n7);
                        boolean bl = cursor.getInt(n8) != 0;
                        boolean bl2 = cursor.getInt(n9) != 0;
                        long l2 = cursor.getLong(n10);
                        list.add(new LogicalCategoryEntity(l, string, string2, string3, string4, string5, n11, bl, bl2, l2));
                    }
                } finally {
                    cursor.close();
                    // Release follows close inside the finally block, so it happens whether
                    // decoding succeeds or throws.
                    statement.release();
                }
                return list;
            }
            case 4: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                LogicalCategoryEntity entity;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "originalName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedKey");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "strippedTags");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    // entity starts as null, so an empty result returns null rather than throwing.
                    entity = null;
                    // moveToFirst decodes only the first row; any further rows the query returns
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        long l = cursor.getLong(n);
                        String string = cursor.getString(n2);
                        String string2 = cursor.getString(n3);
                        String string3 = cursor.getString(n4);
                        String string4 = cursor.getString(n5);
                        String string5 = cursor.isNull(n6) ? null : cursor.getString(n6);
                        int n11 = cursor.getInt(n7);
                        boolean bl = cursor.getInt(n8) != 0;
                        boolean bl2 = cursor.getInt(n9) != 0;
                        long l2 = cursor.getLong(n10);
                        // The entity is built inside the try, so the cursor is still closed and
                        // the statement released if reading a column throws.
                        entity = new LogicalCategoryEntity(l, string, string2, string3, string4, string5, n11, bl, bl2, l2);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return entity;
            }
            // Returns the first row or null exactly as selector 4 does, and likewise releases the
            // statement afterwards.
            case 5: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                LogicalCategoryEntity entity;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "originalName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedKey");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "strippedTags");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenGeneration");
                    entity = null;
                    if (cursor.moveToFirst()) {
                        long l = cursor.getLong(n);
                        String string = cursor.getString(n2);
                        String string2 = cursor.getString(n3);
                        String string3 = cursor.getString(n4);
                        String string4 = cursor.getString(n5);
                        String string5 = cursor.isNull(n6) ? null : cursor.getString(n6);
                        int n11 = cursor.getInt(n7);
                        boolean bl = cursor.getInt(n8) != 0;
                        boolean bl2 = cursor.getInt(n9) != 0;
                        long l2 = cursor.getLong(n10);
                        entity = new LogicalCategoryEntity(l, string, string2, string3, string4, string5, n11, bl, bl2, l2);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return entity;
            }
            // Reads column 0 of the first row as an int, so the query must put its value first; an
            // empty result yields 0.
            case 6: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    // Example: a single result row holding 7 returns Integer 7, and a query with
                    // no rows returns Integer 0.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Same single-int read as selector 6, taken for 7, any larger value and every negative
            // selector.
            default: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }

    // the list queries (selectors 0 to 2) keep their statement open and release it here
    @Override
    public void finalize() throws Throwable {
        // finalize runs when the garbage collector reclaims the instance, at an unspecified time,
        // so for 0 to 2 the statement stays held until then; other selectors released theirs in
        // call and go straight to super.finalize.
        switch (this.selector) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
