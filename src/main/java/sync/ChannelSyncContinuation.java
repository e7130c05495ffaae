/*
 * Holds ChannelSyncWorker.doWork's suspended state (the step label and the last result) and
 * re-enters doWork with itself when the coroutine resumes.
 */
package sync;

import com.syrora.worker.ChannelSyncWorker;

import continuation.ContinuationImpl;

public final class ChannelSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChannelSyncWorker worker;

    public ChannelSyncContinuation(ChannelSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of the saved frame, the usual coroutine
        // convention that lets the re-entered method reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
