/*
 * Keeps resume state for discoverSurgeServers: a String slot L$0, the result and label, with the
 * repository in this$0.
 */
package app.repository;

public final class NameStepContinuation extends Q4.c_2 {
    public String L$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public NameStepContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // The flag is set before the call, so label is already negative when discoverSurgeServers
        // gets this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.discoverSurgeServers(null, this);
    }
}
