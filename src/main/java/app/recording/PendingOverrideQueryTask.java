/*
 * Runs a prepared Room query on the pending overrides DAO's database and turns the cursor into a
 * result chosen by kind. Kind 0 yields a list of PendingOverrideEntity rows and any other kind
 * yields a single Integer. Both branches close the cursor and then call j() on the query in a
 * finally block, so this cleanup runs on success and on failure alike.
 */
package app.recording;

import android.database.Cursor;

import app.overrides.PendingOverrideDaoImpl;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.PendingOverrideEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 0 reads pending overrides as a list; any other kind returns the first
 * column of the first row as a count, or 0 when there is no row.
 */
public final class PendingOverrideQueryTask implements Callable {
    public final int kind;
    public final PendingOverrideDaoImpl dao;
    public final androidx.room.A_2 query;

    public PendingOverrideQueryTask(PendingOverrideDaoImpl dao, androidx.room.A_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    AppDatabase_Impl database = (AppDatabase_Impl) dao.database;
                    androidx.room.A_2 query = this.query;
                    Cursor cursor = I5.d_2.R(database, query, false);
                    ArrayList arrayList;
                    try {
                        // Column indexes are resolved from the column names once, before
                        // iterating, so the mapping does not depend on the order of columns in the
                        // query's SELECT list.
                        int columnIndexOrThrow = q0.c_2.o(cursor, "channelId");
                        int columnIndexOrThrow2 = q0.c_2.o(cursor, "playlistId");
                        int columnIndexOrThrow3 = q0.c_2.o(cursor, "customName");
                        int columnIndexOrThrow4 = q0.c_2.o(cursor, "isHidden");
                        int columnIndexOrThrow5 = q0.c_2.o(cursor, "isFavorite");
                        int columnIndexOrThrow6 = q0.c_2.o(cursor, "customEpgId");
                        int columnIndexOrThrow7 = q0.c_2.o(cursor, "timezoneOffsetMinutes");
                        // Presized to the row count; an empty result gives an empty list rather
                        // than null.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(columnIndexOrThrow);
                            String string2 = cursor.getString(columnIndexOrThrow2);
                            // Only customName and customEpgId are checked for NULL; the other
                            // columns are read directly.
                            String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                            // Any nonzero stored integer counts as true, so 1 and 2 both give
                            // isHidden = true and only 0 gives false.
                            boolean isHidden = cursor.getInt(columnIndexOrThrow4) != 0;
                            boolean isFavorite = cursor.getInt(columnIndexOrThrow5) != 0;
                            String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                            int timezoneOffsetMinutes = cursor.getInt(columnIndexOrThrow7);
                            arrayList.add(new PendingOverrideEntity(string, string2, string3, isHidden, isFavorite, string4, timezoneOffsetMinutes));
                        }
                    } finally {
                        cursor.close();
                        // Runs after the cursor is closed, even when reading a row throws.
                        query.j();
                    }
                    return arrayList;
                }
            default:
                {
                    AppDatabase_Impl database = (AppDatabase_Impl) dao.database;
                    androidx.room.A_2 query = this.query;
                    Cursor cursor = I5.d_2.R(database, query, false);
                    try {
                        // Reads column 0 of the first row as an int, so a query such as COUNT(*)
                        // returning 7 yields 7; an empty result yields 0.
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                        query.j();
                    }
                }
        }
    }
}
