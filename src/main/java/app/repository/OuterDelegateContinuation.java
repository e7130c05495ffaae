/*
 * Keeps resume state for firstPlaylistId; unlike the other Q4.c_2 subclasses here, its constructor
 * takes an O4.d_2 and it holds nothing beyond result and label.
 */
package app.repository;

public final class OuterDelegateContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public OuterDelegateContinuation(PlaylistRepository playlistRepository, O4.d_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // firstPlaylistId takes only this object.
        return this.this$0.firstPlaylistId(this);
    }
}
