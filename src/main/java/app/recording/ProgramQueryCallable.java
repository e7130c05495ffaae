/*
 * Runs a prepared query against the AppDatabase_Impl in the owner's primary field and maps the
 * cursor rows into program objects, with kind choosing the result shape. Kind 0 returns the first
 * row as a ProgramEntity, or null. Kind 1 returns every row as a list of ProgramEntity. Kind 2 and
 * any other value return lists of ProgramSearchResult read by fixed column position. Every path
 * closes the cursor and calls j() on the query in a finally block.
 */
package app.recording;

import android.database.Cursor;

import androidx.room.A_2;

import com.syrora.data.db.model.ProgramSearchResult;
import app.dao.AppDaoAdapter;
import app.db.CursorUtil;
import app.io.closeable.DbQueryUtil;

import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ProgramEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProgramQueryCallable implements Callable {

    public final A_2 query;
    /**
     * 0, 1 and 2 select the cases below. Any other value falls to the code after the switch, which
     * builds the same ProgramSearchResult list as kind 2 but reads each column into a named local
     * first.
     */
    public final int kind;
    public final AppDaoAdapter owner;

    public ProgramQueryCallable(AppDaoAdapter owner, A_2 query, int kind) {
        this.kind  = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.primary;
                A_2 roomQuery = this.query;
                Cursor cursor = DbQueryUtil.query(database, roomQuery, false);
                ProgramEntity program;
                try {
                    // The indices are looked up by column name, so the query may return these
                    // seven columns in any order.
                    int internalIdIndex = CursorUtil.getColumnIndex(cursor, "internalId");
                    int playlistIdIndex = CursorUtil.getColumnIndex(cursor, "playlistId");
                    int epgIdIndex = CursorUtil.getColumnIndex(cursor, "epgId");
                    int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
                    int startTimeIndex = CursorUtil.getColumnIndex(cursor, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndex(cursor, "endTime");
                    // moveToFirst returns false on an empty result, which gives null. When there
                    // are several rows, only the first is mapped. description is the only column
                    // checked with isNull; the other columns are read directly.
                    program = cursor.moveToFirst() ? new ProgramEntity(cursor.getLong(internalIdIndex), cursor.getString(playlistIdIndex), cursor.getString(epgIdIndex), cursor.getString(titleIndex), (cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex)), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex)) : null;
                } finally {
                    // Runs even if mapping throws, so the cursor is closed and j() is called on
                    // the query on every exit.
                    cursor.close();
                    roomQuery.j();
                }
                return program;
            }
            case 1: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.primary;
                A_2 roomQuery = this.query;
                Cursor cursor = DbQueryUtil.query(database, roomQuery, false);
                ArrayList programs;
                try {
                    int internalIdIndex = CursorUtil.getColumnIndex(cursor, "internalId");
                    int playlistIdIndex = CursorUtil.getColumnIndex(cursor, "playlistId");
                    int epgIdIndex = CursorUtil.getColumnIndex(cursor, "epgId");
                    int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
                    int startTimeIndex = CursorUtil.getColumnIndex(cursor, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndex(cursor, "endTime");
                    // getCount presizes the list. moveToNext starts before the first row and
                    // visits each row once, so an empty cursor yields an empty list, not null.
                    programs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        programs.add(new ProgramEntity(cursor.getLong(internalIdIndex), cursor.getString(playlistIdIndex), cursor.getString(epgIdIndex), cursor.getString(titleIndex), (cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex)), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex)));
                    }
                } finally {
                    cursor.close();
                    roomQuery.j();
                }
                return programs;
            }
            case 2: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.primary;
                A_2 roomQuery = this.query;
                Cursor cursor = DbQueryUtil.query(database, roomQuery, false);
                ArrayList results;
                try {
                    // Columns are read by position 0 to 10, so the select list must keep this
                    // order. Positions 0 to 6 match the ProgramEntity fields, and only positions 4
                    // and 10 may be NULL.
                    results = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        results.add(new ProgramSearchResult(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), (cursor.isNull(4) ? null : cursor.getString(4)), cursor.getLong(5), cursor.getLong(6), cursor.getLong(7), cursor.getString(8), cursor.getString(9), (cursor.isNull(10) ? null : cursor.getString(10))));
                    }
                } finally {
                    cursor.close();
                    roomQuery.j();
                }
                return results;
            }
        }
        // Reached for any kind other than 0, 1 or 2. It reads the same eleven positional columns
        // as kind 2, with the same null handling at positions 4 and 10.
        AppDatabase_Impl database = (AppDatabase_Impl) this.owner.primary;
        A_2 roomQuery = this.query;
        Cursor cursor = DbQueryUtil.query(database, roomQuery, false);
        ArrayList results;
        try {
            results = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long internalId = cursor.getLong(0);
                String playlistId = cursor.getString(1);
                String epgId = cursor.getString(2);
                String title = cursor.getString(3);
                String description = cursor.isNull(4) ? null : cursor.getString(4);
                long startTime = cursor.getLong(5);
                long endTime = cursor.getLong(6);
                long column7 = cursor.getLong(7);
                String column8 = cursor.getString(8);
                String column9 = cursor.getString(9);
                String column10 = cursor.isNull(10) ? null : cursor.getString(10);
                results.add(new ProgramSearchResult(internalId, playlistId, epgId, title, description, startTime, endTime, column7, column8, column9, column10));
            }
        } finally {
            cursor.close();
            roomQuery.j();
        }
        return results;
    }
}
