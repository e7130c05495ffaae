/*
 * Keeps resume state for getPlaylistConnection: the repository slot, two String slots, the result
 * and label; p calls getPlaylistConnection(null, null, this).
 */
package app.repository;

public final class TwoStringContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public TwoStringContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // result is set first, so it is in place before label changes and the call starts.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPlaylistConnection(null, null, this);
    }
}
