/*
 * Holds VodSyncWorker.doWork's suspended state (the step label and the last result) and calls
 * doWork again with itself when the coroutine resumes.
 */
package sync;

import com.syrora.worker.VodSyncWorker;

import continuation.ContinuationImpl;

public final class VodSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VodSyncWorker worker;

    public VodSyncContinuation(VodSyncWorker vodSyncWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = vodSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so doWork continues with this existing
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
