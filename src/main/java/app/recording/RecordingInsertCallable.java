/*
 * Wraps one write of a RecordingEntity on RecordingDaoImpl in a database transaction, with kind
 * choosing the write. Kind 0 sends the entity to the update adapter and returns K4.A_2.a. Any
 * other kind sends it to the insert adapter and returns the Long from insertAndReturnId.
 */
package app.recording;

import com.syrora.data.db.entity.RecordingEntity;

import java.util.concurrent.Callable;

public final class RecordingInsertCallable implements Callable {

    public final int kind;
    public final RecordingEntity recording;
    public final RecordingDaoImpl dao;

    public RecordingInsertCallable(RecordingDaoImpl recordingDaoImpl, RecordingEntity recordingEntity, int i) {
        this.kind = i;
        this.dao = recordingDaoImpl;
        this.recording = recordingEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only kind 0 updates; there is no check that other kinds equal 1, so any other int
        // inserts.
        switch (this.kind) {
            case 0:
                this.dao.__db.beginTransaction();
                try {
                    this.dao.__updateAdapterOfRecordingEntity.update(this.recording);
                    // Follows the adapter call, so an exception from update skips the mark, and
                    // the catch's endTransaction rolls the write back before rethrowing.
                    this.dao.__db.setTransactionSuccessful();
                    this.dao.__db.endTransaction();
                    return K4.A_2.a;
                } catch (Throwable th) {
                    this.dao.__db.endTransaction();
                    throw th;
                }
            default:
                this.dao.__db.beginTransaction();
                try {
                    // The returned id is read before the commit at endTransaction; a caller only
                    // sees it if that commit step also completes without throwing.
                    Long lInsertAndReturnId = this.dao.__insertAdapterOfRecordingEntity.insertAndReturnId(this.recording);
                    this.dao.__db.setTransactionSuccessful();
                    this.dao.__db.endTransaction();
                    return lInsertAndReturnId;
                } catch (Throwable th2) {
                    this.dao.__db.endTransaction();
                    throw th2;
                }
        }
    }
}
