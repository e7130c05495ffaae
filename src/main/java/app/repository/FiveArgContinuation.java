/*
 * Keeps resume state for updateVodConfig: the repository in this$0, a PlaylistRepository slot, a
 * String slot, the result and label.
 */
package app.repository;

public final class FiveArgContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public FiveArgContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All five value arguments are null; only this object reaches the call.
        return this.this$0.updateVodConfig(null, null, null, null, null, this);
    }
}
