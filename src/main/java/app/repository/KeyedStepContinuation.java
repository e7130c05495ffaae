/*
 * Holds resume state for updateXtreamConnection: the repository in this$0, a PlaylistRepository
 * slot, a $name String, the result and label.
 */
package app.repository;

public final class KeyedStepContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String $name;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public KeyedStepContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The four leading arguments are null; this object is the last one.
        return this.this$0.updateXtreamConnection(null, null, null, null, this);
    }
}
