/*
 * Keeps resume state for createProfile: an Object slot, a $name String, an $isPlus flag, the
 * result and label; p calls createProfile(null, false, this).
 */
package app.repository;

public final class FlagStepContinuation extends Q4.c_2 {
    public Object L$0;
    public String $name;
    public boolean $isPlus;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public FlagStepContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // Only the sign bit is added; label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createProfile(null, false, this);
    }
}
