/*
 * Runs a prepared Room query on the owner's database and turns the result rows into a list, with
 * the selector fixed at construction deciding how each row is decoded. call opens a cursor through
 * DbQueryUtil.query and fills an ArrayList sized from the cursor's row count. It then closes the
 * cursor and releases the query in a finally block, so both happen even when reading a row throws.
 * Every branch releases the statement when it finishes, so an instance serves one call.
 */
package app.recording;

import android.database.Cursor;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.EpgChannelEntity;

import androidx.room.RoomSQLiteQuery;

import app.dao.AppDaoAdapter;
import app.download.EpgGuideCandidate;
import app.io.closeable.DbQueryUtil;
import app.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns either a list of EpgGuideCandidate or a list of EpgChannelEntity, so
 * callers cast the result according to the selector they passed.
 */
public final class EpgChannelQuery implements Callable {
    /**
     * Picks the decode branch in call: 0 gives guide candidates, while 1 and every other value,
     * negative ones included, give channel entities.
     */
    public final int selector;
    public final AppDaoAdapter owner;
    /**
     * Query with its arguments already bound; call releases it, so this object owns it from
     * construction onward.
     */
    public final RoomSQLiteQuery statement;

    public EpgChannelQuery(AppDaoAdapter appDaoAdapter, RoomSQLiteQuery roomSQLiteQuery, int n) {
        this.selector = n;
        this.owner = appDaoAdapter;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // 0 reads guide candidates by column position, the other selectors read full channel rows by name
        switch (this.selector) {
            case 0: {
                // The owner's primary field is cast to the generated database class, so anything
                // else stored there fails with ClassCastException before the query runs.
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.primary;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                ArrayList list;
                try {
                    // getCount only presizes the list; rows are still read one by one with
                    // moveToNext, and an empty result returns an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positions 0 to 3 are fixed, so the statement's SELECT list must keep
                        // this order: two strings, a long, then an int flag where any non-zero
                        // value becomes true.
                        String string = cursor.getString(0);
                        String string2 = cursor.getString(1);
                        long l = cursor.getLong(2);
                        boolean bl = cursor.getInt(3) != 0;
                        list.add(new EpgGuideCandidate(string, string2, l, bl));
                    }
                } finally {
                    cursor.close();
                    // Releasing hands the query object back to Room, so this instance must not
                    // read or rerun it afterwards.
                    statement.release();
                }
                return list;
            }
            case 1: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.primary;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                ArrayList list;
                try {
                    // Column indexes are resolved by name once, before the loop, so this branch
                    // does not depend on the SELECT column order, unlike selector 0.
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "searchNames");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "fetchedAt");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(n);
                        String string2 = cursor.getString(n2);
                        String string3 = cursor.getString(n3);
                        String string4 = cursor.getString(n4);
                        long l = cursor.getLong(n5);
                        list.add(new EpgChannelEntity(string, string2, string3, string4, l));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return list;
            }
            // Reads and builds rows exactly as selector 1 does; any selector other than 0 and 1
            // lands here.
            default: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.primary;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                ArrayList list;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "searchNames");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "fetchedAt");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(n);
                        String string2 = cursor.getString(n2);
                        String string3 = cursor.getString(n3);
                        String string4 = cursor.getString(n4);
                        long l = cursor.getLong(n5);
                        list.add(new EpgChannelEntity(string, string2, string3, string4, l));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        }
    }
}
