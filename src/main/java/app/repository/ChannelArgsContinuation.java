/*
 * Keeps resume state for exportM3ubackup: the repository in this$0, a PlaylistRepository slot and
 * a String slot, the last result and label.
 */
package app.repository;

public final class ChannelArgsContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String $name;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ChannelArgsContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Every argument but the last is null, so this object is the only non-null value the call
        // gets.
        return this.this$0.exportM3ubackup(null, null, null, null, this);
    }
}
