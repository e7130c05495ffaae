/*
 * Keeps resume state for refreshPlaylist with a single repository slot, result and label; p calls
 * refreshPlaylist(null, this) through this$0.
 */
package app.repository;

public final class SingleStepContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public SingleStepContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // label is negative once this runs, since Integer.MIN_VALUE is the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshPlaylist(null, this);
    }
}
