/*
 * Holds a second set of SyncStep.execute's suspended state (current step, items, label and result)
 * and resumes by calling execute with a null argument and itself.
 */
package sync;

import java.util.List;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class SyncStepBContinuation extends ContinuationImpl {
    public SyncStep currentStep;
    public List items;
    public int label;
    public final SyncStep owner;
    public Object result;

    public SyncStepBContinuation(SyncStep syncStep, Continuation continuation) {
        super(continuation);
        this.owner = syncStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered execute that it is resuming from this saved frame, not
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
