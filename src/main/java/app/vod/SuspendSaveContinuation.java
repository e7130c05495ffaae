/*
 * Continuation object for CwFetcher.saveHistoryEntry. p stores the resumed value, sets label's top
 * bit, and calls that method again with itself as the last argument.
 */
package app.vod;

public final class SuspendSaveContinuation extends Q4.c_2 {
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;

    public SuspendSaveContinuation(O4.d_2 $completion) {
        super($completion);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CwFetcher.saveHistoryEntry(null, null, this);
    }
}
