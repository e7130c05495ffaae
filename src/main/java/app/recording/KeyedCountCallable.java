/*
 * Runs one of three single-statement writes against RecordingDaoImpl, picked by kind, each inside
 * a database transaction. The constructor fixes kind and three values: a string and two longs.
 * call() binds those values by position to a statement taken with a() from one of the dao's
 * statement holders. It runs the statement between beginTransaction and endTransaction, then
 * passes it back to the same holder's i(...) whether the write succeeds or throws. Kind 0 returns
 * K4.A_2.a; kind 1 and every other kind return n()'s result as an Integer.
 */
package app.recording;

import java.util.concurrent.Callable;

public final class KeyedCountCallable implements Callable {

    /**
     * Selects the branch in call(): only 0 and 1 have their own cases, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Bound at position 1 in kind 0 but at position 2 in every other kind.
     */
    public final long endTimeMs;
    /**
     * Bound at position 3 in all three branches.
     */
    public final long id;
    /**
     * Bound at position 2 in kind 0 but at position 1 in every other kind.
     */
    public final String path;
    public final RecordingDaoImpl dao;

    /**
     * Stores its arguments without checks: path takes str, endTimeMs takes j and id takes j2, so a
     * caller passing the longs in the other order silently swaps their bound positions.
     */
    public KeyedCountCallable(RecordingDaoImpl recordingDaoImpl, String str, long j, long j2, int i) {
        this.kind = i;
        this.dao = recordingDaoImpl;
        this.path = str;
        this.endTimeMs = j;
        this.id = j2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                F1.g_2 statement = this.dao.__preparedStmtOfFinishRecording.a();
                // Kind 0 puts endTimeMs first and path second, the reverse of the other two
                // branches.
                statement.G(1, this.endTimeMs);
                statement.i(2, this.path);
                statement.G(3, this.id);
                try {
                    // beginTransaction sits inside the outer try, so if it throws, the outer catch
                    // still passes the statement back to __preparedStmtOfFinishRecording.i.
                    this.dao.__db.beginTransaction();
                    try {
                        statement.n();
                        // Reached only when n() returns normally; if n() throws, the inner catch
                        // ends the transaction without this mark, which rolls the write back on
                        // Android's SQLite, and then rethrows.
                        this.dao.__db.setTransactionSuccessful();
                        this.dao.__db.endTransaction();
                        // The hand-back happens after endTransaction on success and in the outer
                        // catch on failure, so each statement taken with a() reaches i() on both
                        // paths.
                        this.dao.__preparedStmtOfFinishRecording.i(statement);
                        // Kind 0 discards n()'s result and returns a fixed value instead of a
                        // count.
                        return K4.A_2.a;
                    } catch (Throwable th) {
                        this.dao.__db.endTransaction();
                        throw th;
                    }
                } catch (Throwable th2) {
                    this.dao.__preparedStmtOfFinishRecording.i(statement);
                    throw th2;
                }
            case 1:
                F1.g_2 statement2 = this.dao.__preparedStmtOfMarkScheduledAsRecording.a();
                statement2.i(1, this.path);
                statement2.G(2, this.endTimeMs);
                statement2.G(3, this.id);
                try {
                    this.dao.__db.beginTransaction();
                    try {
                        // The value is captured before commit but returned only after
                        // endTransaction and the statement's return to its shared statement.
                        Integer numValueOf = Integer.valueOf(statement2.n());
                        this.dao.__db.setTransactionSuccessful();
                        this.dao.__db.endTransaction();
                        this.dao.__preparedStmtOfMarkScheduledAsRecording.i(statement2);
                        // The caller gets the n() result only after the transaction has ended
                        // without an exception.
                        return numValueOf;
                    } catch (Throwable th3) {
                        this.dao.__db.endTransaction();
                        throw th3;
                    }
                } catch (Throwable th4) {
                    this.dao.__preparedStmtOfMarkScheduledAsRecording.i(statement2);
                    throw th4;
                }
            default:
                // Every kind other than 0 and 1 lands here and runs __preparedStmtOfUpdateFileSize,
                // which holds failSchedule's SQL (SharedStatements kind 20), not updateFileSize's.
                F1.g_2 statement3 = this.dao.__preparedStmtOfUpdateFileSize.a();
                statement3.i(1, this.path);
                statement3.G(2, this.endTimeMs);
                statement3.G(3, this.id);
                try {
                    this.dao.__db.beginTransaction();
                    try {
                        // Same shape as kind 1: the n() result is wrapped before the success mark
                        // and is returned only if every later step completes.
                        Integer numValueOf2 = Integer.valueOf(statement3.n());
                        this.dao.__db.setTransactionSuccessful();
                        this.dao.__db.endTransaction();
                        this.dao.__preparedStmtOfUpdateFileSize.i(statement3);
                        return numValueOf2;
                    } catch (Throwable th5) {
                        this.dao.__db.endTransaction();
                        throw th5;
                    }
                } catch (Throwable th6) {
                    this.dao.__preparedStmtOfUpdateFileSize.i(statement3);
                    throw th6;
                }
        }
    }

    /**
     * Always kind 0, the __preparedStmtOfFinishRecording branch (failRecording's SQL,
     * SharedStatements kind 17); its argument order differs from the five-argument constructor.
     */
    public KeyedCountCallable(RecordingDaoImpl recordingDaoImpl, long j, String str, long j2) {
        this.kind = 0;
        this.dao = recordingDaoImpl;
        this.endTimeMs = j;
        this.path = str;
        this.id = j2;
    }
}
