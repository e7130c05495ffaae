/*
 * Keeps resume state for getStremioAddons, with only the repository slot, result and label; p
 * calls getStremioAddons(null, 0L, this) through this$0.
 */
package app.repository;

public final class LongStepContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public LongStepContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // label 2 becomes -2147483646; the low bits still hold 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStremioAddons(null, 0L, this);
    }
}
