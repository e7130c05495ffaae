/*
 * Keeps resume state for restoreUserList: an Object slot, two String slots, a long J$0, the result
 * and label, with the repository in this$0.
 */
package app.repository;

public final class StateStepContinuation extends Q4.c_2 {
    public Object L$0;
    public String L$1;
    public String L$2;
    public long J$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public StateStepContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Two nulls precede this object in the call.
        return this.this$0.restoreUserList(null, null, this);
    }
}
