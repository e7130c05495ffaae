/*
 * Runs one prepared Room query against the DAO's database and maps its result, with queryType
 * choosing the mapping: a single RecordingEntity or null, a list of RecordingEntity rows, a
 * nullable Long from the first column, or a list of first-column strings. The DAO supplies the
 * database through its __db field, and the caller supplies a RoomSQLiteQuery whose arguments are
 * already bound. Every branch closes its cursor before returning or throwing. Types 1 and 2 do not
 * release the statement in call(); they leave that to finalize(). Every other type releases it at
 * the end of call().
 */
package app.recording;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.syrora.data.db.entity.RecordingEntity;

import app.download.RecordingStatus;
import app.io.closeable.DbQueryUtil;
import app.tvmaze.AppUtils;
import dbutil.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call() returns Object, so callers must cast the result to the shape that matches
 * queryType, which is a RecordingEntity, an ArrayList, a Long, or null.
 */
public final class RecordingQuery implements Callable {
    /**
     * Selects the branch in call(). Type 0 and any value outside 0 to 8 map a single row, types 1
     * to 5 and 7 map every row to entities, type 6 reads a Long and type 8 reads strings. It also
     * decides whether finalize() releases the statement.
     */
    public final int queryType;
    /**
     * Only its __db field is used, as the database every branch queries.
     */
    public final RecordingDaoImpl dao;
    /**
     * Its parameters are bound by the caller before construction; call() only executes the
     * statement and never binds or changes arguments.
     */
    public final RoomSQLiteQuery __statement;

    /**
     * Stores the three values without checks, so a null dao only fails once call() reaches
     * this.dao.__db.
     */
    public RecordingQuery(RecordingDaoImpl dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.__statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Holds the outcome of type 6 only; the other branches return their own locals.
        Long result;
        switch (this.queryType) {
            // Type 0 is a single-row lookup. Column indexes are resolved by name once, before any
            // row is read, so the reads below do not depend on the order in which the SQL selects
            // its columns.
            case 0: {
                Object recording = null;
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    // Only the first row is mapped and any further rows are ignored. An empty
                    // result leaves recording null, and that null is what call() returns.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        String playlistId = cursor.getString(playlistIdColumn);
                        String channelId = cursor.getString(channelIdColumn);
                        String channelName = cursor.getString(channelNameColumn);
                        String title = cursor.getString(titleColumn);
                        // description, endTime, posterUrl, programId and failReason are the
                        // nullable columns, so each is tested with isNull before being read; the
                        // other columns are read directly.
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        // endTime is boxed so that a NULL column stays null instead of becoming 0.
                        // For example, a stored 5000 becomes Long 5000, while NULL stays null.
                        Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                        String filePath = cursor.getString(filePathColumn);
                        long fileSizeBytes = cursor.getLong(fileSizeBytesColumn);
                        // The stored status text is converted to a RecordingStatus by
                        // AppUtils.valueOfOrFailed; the same call is used in every branch that
                        // builds an entity.
                        RecordingStatus status = AppUtils.valueOfOrFailed(cursor.getString(statusColumn));
                        String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn);
                        Long programId = cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn));
                        long paddingBeforeMs = cursor.getLong(paddingBeforeMsColumn);
                        long paddingAfterMs = cursor.getLong(paddingAfterMsColumn);
                        String failReason = null;
                        if (!cursor.isNull(failReasonColumn)) {
                            failReason = cursor.getString(failReasonColumn);
                        }
                        // The argument order must match the RecordingEntity constructor: sixteen
                        // values from id through failReason, in the same order in which the
                        // columns were resolved above.
                        recording = new RecordingEntity(id, playlistId, channelId, channelName, title, description, startTime, endTime, filePath, fileSizeBytes, status, posterUrl, programId, paddingBeforeMs, paddingAfterMs, failReason);
                    }
                    return recording;
                } finally {
                    // The finally block runs both on the normal return and when mapping throws.
                    // The cursor is closed first and the statement released after it.
                    cursor.close();
                    this.__statement.release();
                }
            }
            // Type 1 maps every row into a RecordingEntity list. An empty result gives an empty
            // list, never null.
            case 1: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    // The capacity is the row count, so the list never has to grow while it fills.
                    // With 3 rows it is created for 3 and ends with 3 entries.
                    ArrayList recordings = new ArrayList(cursor.getCount());
                    // A freshly returned cursor sits before the first row, so the first moveToNext
                    // lands on row 0, and the loop stops after the last row.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String playlistId = cursor.getString(playlistIdColumn);
                        String channelId = cursor.getString(channelIdColumn);
                        String channelName = cursor.getString(channelNameColumn);
                        String title = cursor.getString(titleColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                        String filePath = cursor.getString(filePathColumn);
                        long fileSizeBytes = cursor.getLong(fileSizeBytesColumn);
                        RecordingStatus status = AppUtils.valueOfOrFailed(cursor.getString(statusColumn));
                        String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn);
                        Long programId = cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn));
                        // The padding values and failReason are read inline, and failReason still
                        // gets its isNull check.
                        recordings.add(new RecordingEntity(id, playlistId, channelId, channelName, title, description, startTime, endTime, filePath, fileSizeBytes, status, posterUrl, programId, cursor.getLong(paddingBeforeMsColumn), cursor.getLong(paddingAfterMsColumn), cursor.isNull(failReasonColumn) ? null : cursor.getString(failReasonColumn)));
                    }
                    return recordings;
                } finally {
                    // Closing in finally frees the cursor even if a read throws partway through
                    // the rows; the partly built list is then discarded along with the exception.
                    cursor.close();
                }
            }
            // Type 2 uses exactly the same mapping as type 1. A change to the row layout therefore
            // has to be repeated in every list branch (1, 2, 3, 4, 5 and 7) and in both single-row
            // branches (0 and default).
            case 2: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    // Sized from getCount() as in type 1. The count is taken before iteration, so
                    // it matches the number of rows the loop visits.
                    ArrayList recordings = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String playlistId = cursor.getString(playlistIdColumn);
                        String channelId = cursor.getString(channelIdColumn);
                        String channelName = cursor.getString(channelNameColumn);
                        String title = cursor.getString(titleColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                        String filePath = cursor.getString(filePathColumn);
                        long fileSizeBytes = cursor.getLong(fileSizeBytesColumn);
                        // The status conversion is the same as in type 0, so an unexpected status
                        // string is handled identically in single-row and list results.
                        RecordingStatus status = AppUtils.valueOfOrFailed(cursor.getString(statusColumn));
                        String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn);
                        Long programId = cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn));
                        recordings.add(new RecordingEntity(id, playlistId, channelId, channelName, title, description, startTime, endTime, filePath, fileSizeBytes, status, posterUrl, programId, cursor.getLong(paddingBeforeMsColumn), cursor.getLong(paddingAfterMsColumn), cursor.isNull(failReasonColumn) ? null : cursor.getString(failReasonColumn)));
                    }
                    return recordings;
                } finally {
                    cursor.close();
                }
            }
            // Type 3 uses the same list mapping as types 1 and 2, but its statement is released
            // once the cursor closes, so a second call() on this instance would reuse a released
            // statement.
            case 3: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    ArrayList recordings = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String playlistId = cursor.getString(playlistIdColumn);
                        String channelId = cursor.getString(channelIdColumn);
                        String channelName = cursor.getString(channelNameColumn);
                        String title = cursor.getString(titleColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                        String filePath = cursor.getString(filePathColumn);
                        long fileSizeBytes = cursor.getLong(fileSizeBytesColumn);
                        RecordingStatus status = AppUtils.valueOfOrFailed(cursor.getString(statusColumn));
                        String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn);
                        Long programId = cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn));
                        recordings.add(new RecordingEntity(id, playlistId, channelId, channelName, title, description, startTime, endTime, filePath, fileSizeBytes, status, posterUrl, programId, cursor.getLong(paddingBeforeMsColumn), cursor.getLong(paddingAfterMsColumn), cursor.isNull(failReasonColumn) ? null : cursor.getString(failReasonColumn)));
                    }
                    return recordings;
                } finally {
                    // The cursor is closed first and the statement released after it. Both steps
                    // happen whether the loop finished or threw.
                    cursor.close();
                    this.__statement.release();
                }
            }
            // Type 4 returns the same shape as type 3. Its cleanup is written twice, once on
            // success and once in a catch that rethrows, instead of in a finally block; the cursor
            // and statement end up closed and released on both paths.
            case 4: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    ArrayList recordings = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The entity is built straight from cursor reads in constructor-argument
                        // order, and each nullable column keeps its isNull guard inline.
                        recordings.add(new RecordingEntity(cursor.getLong(idColumn), cursor.getString(playlistIdColumn), cursor.getString(channelIdColumn), cursor.getString(channelNameColumn), cursor.getString(titleColumn), cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn), cursor.getLong(startTimeColumn), cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn)), cursor.getString(filePathColumn), cursor.getLong(fileSizeBytesColumn), AppUtils.valueOfOrFailed(cursor.getString(statusColumn)), cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn), cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn)), cursor.getLong(paddingBeforeMsColumn), cursor.getLong(paddingAfterMsColumn), cursor.isNull(failReasonColumn) ? null : cursor.getString(failReasonColumn)));
                    }
                    // Closing and releasing happen before the return, so the list handed back
                    // holds only plain values and no longer depends on the cursor.
                    cursor.close();
                    this.__statement.release();
                    return recordings;
                } catch (Throwable th) {
                    cursor.close();
                    this.__statement.release();
                    throw th;
                }
            }
            // Type 5 does list mapping with cleanup in finally, the same shape as type 3.
            case 5: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    // With an empty result getCount() is 0, so the list starts with capacity 0 and
                    // is returned empty.
                    ArrayList recordings = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        recordings.add(new RecordingEntity(cursor.getLong(idColumn), cursor.getString(playlistIdColumn), cursor.getString(channelIdColumn), cursor.getString(channelNameColumn), cursor.getString(titleColumn), cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn), cursor.getLong(startTimeColumn), cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn)), cursor.getString(filePathColumn), cursor.getLong(fileSizeBytesColumn), AppUtils.valueOfOrFailed(cursor.getString(statusColumn)), cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn), cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn)), cursor.getLong(paddingBeforeMsColumn), cursor.getLong(paddingAfterMsColumn), cursor.isNull(failReasonColumn) ? null : cursor.getString(failReasonColumn)));
                    }
                    return recordings;
                } finally {
                    cursor.close();
                    this.__statement.release();
                }
            }
            // Type 6 reads one nullable number from column 0 of the first row. It does not look up
            // a column name, so the query must put the wanted value first.
            case 6: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    // There are three outcomes: no row gives null, a row whose first column is
                    // NULL gives null, and otherwise the value is returned. For a row holding 42
                    // the result is Long 42. Callers cannot tell the two null cases apart.
                    if (!cursor.moveToFirst()) {
                        result = null;
                    } else if (cursor.isNull(0)) {
                        result = null;
                    } else {
                        result = Long.valueOf(cursor.getLong(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // The statement is released even when the query returned no row.
                    this.__statement.release();
                }
            }
            // Type 7 is another full-row list mapping, identical in output to types 3 and 5.
            case 7: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    ArrayList recordings = new ArrayList(cursor.getCount());
                    // Each iteration creates a new RecordingEntity, so the entities in the list
                    // share no state with one another or with the cursor.
                    while (cursor.moveToNext()) {
                        recordings.add(new RecordingEntity(cursor.getLong(idColumn), cursor.getString(playlistIdColumn), cursor.getString(channelIdColumn), cursor.getString(channelNameColumn), cursor.getString(titleColumn), cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn), cursor.getLong(startTimeColumn), cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn)), cursor.getString(filePathColumn), cursor.getLong(fileSizeBytesColumn), AppUtils.valueOfOrFailed(cursor.getString(statusColumn)), cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn), cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn)), cursor.getLong(paddingBeforeMsColumn), cursor.getLong(paddingAfterMsColumn), cursor.isNull(failReasonColumn) ? null : cursor.getString(failReasonColumn)));
                    }
                    return recordings;
                } finally {
                    cursor.close();
                    this.__statement.release();
                }
            }
            // Type 8 collects column 0 of every row as a String, keeping row order. No column
            // names are checked, so the query must select the wanted value first.
            case 8: {
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    ArrayList strings = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Duplicate values are kept, and nothing here removes repeats or sorts
                        // them.
                        strings.add(cursor.getString(0));
                    }
                    return strings;
                } finally {
                    cursor.close();
                    this.__statement.release();
                }
            }
            // Every other queryType, including negative values and values above 8, ends up here.
            // It maps a single row exactly as type 0 does, including returning null when the
            // cursor is empty.
            default: {
                Object recording = null;
                Cursor cursor = DbQueryUtil.query(this.dao.__db, this.__statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeBytesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeBytes");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int posterUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posterUrl");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
                    int paddingBeforeMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingBeforeMs");
                    int paddingAfterMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paddingAfterMs");
                    int failReasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failReason");
                    // As in type 0, only the first row is mapped and any further rows are skipped
                    // without being read.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        String playlistId = cursor.getString(playlistIdColumn);
                        String channelId = cursor.getString(channelIdColumn);
                        String channelName = cursor.getString(channelNameColumn);
                        String title = cursor.getString(titleColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        long startTime = cursor.getLong(startTimeColumn);
                        Long endTime = cursor.isNull(endTimeColumn) ? null : Long.valueOf(cursor.getLong(endTimeColumn));
                        String filePath = cursor.getString(filePathColumn);
                        long fileSizeBytes = cursor.getLong(fileSizeBytesColumn);
                        RecordingStatus status = AppUtils.valueOfOrFailed(cursor.getString(statusColumn));
                        String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getString(posterUrlColumn);
                        Long programId = cursor.isNull(programIdColumn) ? null : Long.valueOf(cursor.getLong(programIdColumn));
                        long paddingBeforeMs = cursor.getLong(paddingBeforeMsColumn);
                        long paddingAfterMs = cursor.getLong(paddingAfterMsColumn);
                        String failReason = null;
                        if (!cursor.isNull(failReasonColumn)) {
                            failReason = cursor.getString(failReasonColumn);
                        }
                        recording = new RecordingEntity(id, playlistId, channelId, channelName, title, description, startTime, endTime, filePath, fileSizeBytes, status, posterUrl, programId, paddingBeforeMs, paddingAfterMs, failReason);
                    }
                    // recording is still null here when the cursor had no rows.
                    return recording;
                } finally {
                    cursor.close();
                    this.__statement.release();
                }
            }
        }
    }

    // Queries 1 and 2 keep their statement open across calls and release it only here.
    @Override
    public void finalize() throws Throwable {
        // finalize() runs when the object is garbage-collected, so for types 1 and 2 the statement
        // is released at an unpredictable time after the last call(). Those two types do not call
        // super.finalize(). Every other type only calls super.finalize(), because its call()
        // releases the statement itself.
        int i = this.queryType;
        if (i != 1) {
            if (i != 2) {
                super.finalize();
            } else {
                this.__statement.release();
            }
        } else {
            this.__statement.release();
        }
    }

}
