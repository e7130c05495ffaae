/*
 * Writes a RecordingStatus, two longs, an optional error string and a timestamp through
 * RecordingDaoImpl's failStatement inside a transaction. call() binds five positional values, runs
 * the statement with n() and marks and ends the transaction. It then passes the statement back to
 * failStatement.i on success and on failure before returning K4.A_2.a.
 */
package app.recording;

import app.download.RecordingStatus;

import java.util.concurrent.Callable;

public final class TimeRangeUpdateCallable implements Callable {
    public final long endTimeMs;
    public final String errorMessage;
    public final long now;
    public final long scheduledStartTimeMs;
    public final RecordingStatus status;
    public final RecordingDaoImpl dao;

    public TimeRangeUpdateCallable(RecordingDaoImpl recordingDaoImpl, RecordingStatus recordingStatus, long j, long j2, String str, long j3) {
        // Stores its arguments unchecked; scheduledStartTimeMs takes j, endTimeMs takes j2 and now
        // takes j3.
        this.dao = recordingDaoImpl;
        this.status = recordingStatus;
        this.scheduledStartTimeMs = j;
        this.endTimeMs = j2;
        this.errorMessage = str;
        this.now = j3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        F1.g_2 statement = this.dao.failStatement.a();
        // Position 1 gets the text from status.name(), so a null status throws
        // NullPointerException here, before any transaction begins.
        statement.i(1, this.status.name());
        statement.G(2, this.scheduledStartTimeMs);
        statement.G(3, this.endTimeMs);
        String str = this.errorMessage;
        // A null errorMessage goes to r(4) instead of i(4, ...), so i is never given null and all
        // five positions are always set.
        if (str == null) {
            statement.r(4);
        } else {
            statement.i(4, str);
        }
        statement.G(5, this.now);
        try {
            // beginTransaction sits inside the outer try, so a failure to start still passes the
            // statement back to failStatement.
            this.dao.database.beginTransaction();
            try {
                statement.n();
                // Skipped when n() throws; the inner catch then ends the transaction unmarked,
                // rolling the write back, and rethrows.
                this.dao.database.setTransactionSuccessful();
                this.dao.database.endTransaction();
                this.dao.failStatement.i(statement);
                return K4.A_2.a;
            } catch (Throwable th) {
                this.dao.database.endTransaction();
                throw th;
            }
        } catch (Throwable th2) {
            this.dao.failStatement.i(statement);
            throw th2;
        }
    }
}
