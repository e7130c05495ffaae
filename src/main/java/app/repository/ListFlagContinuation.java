/*
 * Holds resume state for searchXtreamSeries: three Object slots, a List, a boolean, an int, the
 * repository, the result and label.
 */
package app.repository;

import java.util.List;

public final class ListFlagContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public List L$4;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ListFlagContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Here this object is the second argument, after 0 and before null and false, unlike most
        // calls in these classes.
        return this.this$0.searchXtreamSeries(0, this, null, false);
    }
}
