/*
 * Keeps resume state for createStremioAddon: the repository slot, a $name String, an int I$0, the
 * result and label.
 */
package app.repository;

public final class NamedStepContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String $name;
    public int I$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public NamedStepContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // Only the sign bit of label changes; label 1 reads as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createStremioAddon(null, this);
    }
}
