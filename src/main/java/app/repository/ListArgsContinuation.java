/*
 * Holds resume state for parseM3uText; p stores the result, flags label and calls parseM3uText
 * through this$0 with four nulls and this object.
 */
package app.repository;

public final class ListArgsContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String $name;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ListArgsContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // The OR keeps the step: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.parseM3uText(null, null, null, null, this);
    }
}
