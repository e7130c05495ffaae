/*
 * Holds EpgSyncWorker.doWork's suspended state (the step label and the last result) and calls
 * doWork again with itself on resume.
 */
package sync;

import com.syrora.worker.EpgSyncWorker;

import continuation.ContinuationImpl;

public final class EpgSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EpgSyncWorker worker;

    public EpgSyncContinuation(EpgSyncWorker epgSyncWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = epgSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered doWork that it is resuming from this frame, not
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
