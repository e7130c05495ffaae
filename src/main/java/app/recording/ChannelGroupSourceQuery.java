/*
 * Runs a Room query over channel group source rows and turns each cursor row into a
 * ChannelGroupSourceEntity. Depending on kind, it returns a list of every row or only the first
 * row. The caller supplies the DAO that holds the database and an already prepared
 * RoomSQLiteQuery. call opens the cursor, resolves column indexes by name, parses the text quality
 * and maps the nullable isWorking integer. It then closes the cursor and releases the statement in
 * both branches, so the statement cannot be reused after call returns.
 */
package app.recording;

import android.database.Cursor;

import app.data.db.VodDaoImpl;
import app.download.VideoQuality;
import app.io.closeable.DbQueryUtil;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;
import cursors.CursorColumns;

import androidx.room.RoomSQLiteQuery;
import checks.Checks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelGroupSourceQuery implements Callable {
    /**
     * Selects the result shape: 0 returns a List of all rows, and any other value returns the
     * first row's entity or null.
     */
    public final int kind;
    /**
     * Only its database field is used here, cast to AppDatabase_Impl to open the cursor.
     */
    public final VodDaoImpl database;
    /**
     * Owned by this task: both branches release it in their finally block after the cursor is
     * closed.
     */
    public final RoomSQLiteQuery statement;

    public ChannelGroupSourceQuery(VodDaoImpl database, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.database = database;
        this.statement = statement;
    }

    /**
     * Both branches read the same six columns and map them the same way; they differ only in
     * looping over every row or stopping at the first.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.database.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DbQueryUtil.query(database, statement, false);
                try {
                    // Indexes are looked up by name once, before reading, so each row is then read
                    // by position.
                    int columnIndex = CursorColumns.columnIndex(cursor, "id");
                    int columnIndex1 = CursorColumns.columnIndex(cursor, "groupId");
                    int columnIndex2 = CursorColumns.columnIndex(cursor, "channelId");
                    int quality = CursorColumns.columnIndex(cursor, "quality");
                    int quality1 = CursorColumns.columnIndex(cursor, "isWorking");
                    int quality2 = CursorColumns.columnIndex(cursor, "lastTestedTimestamp");
                    // Presized to the cursor's row count; an empty result gives an empty list,
                    // never null.
                    List arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndex);
                        long groupId = cursor.getLong(columnIndex1);
                        String src1 = cursor.getString(columnIndex2);
                        String qualityStr = cursor.getString(quality);
                        // The stored quality name is passed to Checks.notNull before it is parsed.
                        Checks.notNull("value", qualityStr);

                        // Unknown stored values fall back to UNKNOWN
                        VideoQuality videoQuality;
                        try {
                            // Enum.valueOf matches the exact constant name, case included, so a
                            // stored name that differs only in case also takes the fallback.
                            videoQuality = VideoQuality.valueOf(qualityStr);
                        } catch (Exception e) {
                            videoQuality = VideoQuality.UNKNOWN;
                        }

                        VideoQuality src2 = videoQuality;
                        Integer working;
                        if (cursor.isNull(quality1)) {
                            working = null;
                        } else {
                            working = cursor.getInt(quality1);
                        }

                        // Tri-state mapping of the nullable integer column: SQL NULL gives null, 0
                        // gives false, and any other value, for example 1 or 2, gives true.
                        Boolean isWorking = working == null ? null : working != 0;
                        long src3 = cursor.getLong(quality2);
                        ChannelGroupSourceEntity entity = new ChannelGroupSourceEntity(id, groupId, src1, src2, isWorking, src3);
                        arrayList.add(entity);
                    }

                    return arrayList;
                } finally {
                    // The cursor is closed before the statement goes back to Room's pool; both
                    // steps run on success and on exception.
                    cursor.close();
                    this.statement.release();
                }
            }
            default: {
                AppDatabase_Impl db = (AppDatabase_Impl) this.database.database;
                RoomSQLiteQuery statement1 = this.statement;
                Cursor cursor1 = DbQueryUtil.query(db, statement1, false);
                try {
                    int id = CursorColumns.columnIndex(cursor1, "id");
                    int groupId1 = CursorColumns.columnIndex(cursor1, "groupId");
                    int channelId1 = CursorColumns.columnIndex(cursor1, "channelId");
                    int quality4 = CursorColumns.columnIndex(cursor1, "quality");
                    int isWorking = CursorColumns.columnIndex(cursor1, "isWorking");
                    int lastTestedTimestamp1 = CursorColumns.columnIndex(cursor1, "lastTestedTimestamp");
                    ChannelGroupSourceEntity entity;
                    // Only the first row is read; extra rows are ignored and an empty result
                    // returns null.
                    if (cursor1.moveToFirst()) {
                        long src0 = cursor1.getLong(id);
                        long groupId = cursor1.getLong(groupId1);
                        // This local holds the channelId column, which the constructor takes as
                        // its third argument.
                        String qualityStr = cursor1.getString(channelId1);
                        String qualityValue = cursor1.getString(quality4);
                        Checks.notNull("value", qualityValue);

                        VideoQuality videoQuality;
                        try {
                            // Same parsing as the list branch: a name matching no VideoQuality
                            // constant makes valueOf throw IllegalArgumentException, which becomes
                            // UNKNOWN.
                            videoQuality = VideoQuality.valueOf(qualityValue);
                        } catch (Exception e) {
                            videoQuality = VideoQuality.UNKNOWN;
                        }

                        VideoQuality quality = videoQuality;
                        Integer working;
                        if (cursor1.isNull(isWorking)) {
                            working = null;
                        } else {
                            working = cursor1.getInt(isWorking);
                        }

                        Boolean isWorking1 = working == null ? null : working != 0;
                        long lastTested = cursor1.getLong(lastTestedTimestamp1);
                        entity = new ChannelGroupSourceEntity(src0, groupId, qualityStr, quality, isWorking1, lastTested);
                    } else {
                        entity = null;
                    }

                    return entity;
                } finally {
                    cursor1.close();
                    this.statement.release();
                }
            }
        }
    }
}
