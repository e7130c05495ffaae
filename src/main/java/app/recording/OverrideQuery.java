/*
 * Reads channel override rows through a prepared Room query on the owning ChannelListState's
 * database and decodes them into OverrideEntity objects. Both branches open a cursor with
 * DbQueryUtil.query and resolve eight column indexes by name. They then close the cursor and
 * release the statement in a finally block, so each instance serves a single call.
 */
package app.recording;

import android.database.Cursor;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.OverrideEntity;

import androidx.room.RoomSQLiteQuery;

import app.io.closeable.DbQueryUtil;
import app.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call yields an OverrideEntity or null for selector 0 and an ArrayList of them for
 * every other value.
 */
public final class OverrideQuery implements Callable {
    public final int selector;
    public final ChannelListState owner;
    /**
     * Bound query owned by this object after construction; call releases it on both branches.
     */
    public final RoomSQLiteQuery statement;

    public OverrideQuery(ChannelListState channelListState, RoomSQLiteQuery roomSQLiteQuery, int n) {
        this.selector = n;
        this.owner = channelListState;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // 0 reads a single override (or null), otherwise all matching overrides
        switch (this.selector) {
            case 0: {
                AppDatabase_Impl appDatabase_Impl = this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(appDatabase_Impl, statement, false);
                OverrideEntity overrideEntity;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "customName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "customEpgId");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffsetMinutes");
                    // Stays null when the query returns no rows; when there are several, only the
                    // first is decoded.
                    overrideEntity = null;
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(n);
                        // streamUrl, customName and customEpgId are nullable and checked with
                        // isNull, while channelId is read without that check.
                        String string2 = cursor.isNull(n2) ? null : cursor.getString(n2);
                        String string3 = cursor.isNull(n3) ? null : cursor.getString(n3);
                        // Flags are integers in the row: 0 becomes false and any other value true.
                        boolean bl = cursor.getInt(n4) != 0;
                        boolean bl2 = cursor.getInt(n5) != 0;
                        // displayOrder is boxed so a SQL NULL stays null instead of turning into
                        // 0, keeping an unset order distinct from order 0.
                        Integer n9 = cursor.isNull(n6) ? null : Integer.valueOf(cursor.getInt(n6));
                        String string4 = cursor.isNull(n7) ? null : cursor.getString(n7);
                        // timezoneOffsetMinutes is read with getInt as a primitive, with no null
                        // check, so the entity always receives a number here.
                        int n10 = cursor.getInt(n8);
                        overrideEntity = new OverrideEntity(string, string2, string3, bl, bl2, n9, string4, n10);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return overrideEntity;
            }
            default: {
                AppDatabase_Impl appDatabase_Impl = this.owner.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(appDatabase_Impl, statement, false);
                ArrayList arrayList;
                try {
                    int n = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
                    int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "customName");
                    int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "customEpgId");
                    int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffsetMinutes");
                    // Presized from the row count; an empty result returns an empty list, never
                    // null.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(n);
                        String string2 = cursor.isNull(n2) ? null : cursor.getString(n2);
                        String string3 = cursor.isNull(n3) ? null : cursor.getString(n3);
                        boolean bl = cursor.getInt(n4) != 0;
                        boolean bl2 = cursor.getInt(n5) != 0;
                        Integer n9 = cursor.isNull(n6) ? null : Integer.valueOf(cursor.getInt(n6));
                        String string4 = cursor.isNull(n7) ? null : cursor.getString(n7);
                        int n10 = cursor.getInt(n8);
                        arrayList.add(new OverrideEntity(string, string2, string3, bl, bl2, n9, string4, n10));
                    }
                } finally {
                    cursor.close();
                    // Released after the cursor is closed, on success or failure, which ends this
                    // instance's use of the statement.
                    statement.release();
                }
                return arrayList;
            }
        }
    }
}
