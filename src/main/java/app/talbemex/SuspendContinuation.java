/*
 * Continuation object that lets fetchSchedule resume: each resumption stores the incoming result
 * and calls fetchSchedule again with this same object.
 */
package app.talbemex;

import coroutines.Continuation;

public final class SuspendContinuation extends Continuation {
    public final ScheduleFetcher function;
    public ScheduleFetcher spilledFetcher;
    public int label;
    public Object result;

    public SuspendContinuation(ScheduleFetcher scheduleFetcher, Continuation completion) {
        super(completion);
        this.function = scheduleFetcher;
    }

    @Override
    public final Object p(Object _argument) {
        this.result = _argument;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.function.fetchSchedule(this);
    }
}
