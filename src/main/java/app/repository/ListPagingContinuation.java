/*
 * Holds resume state for fetchTmdbDiscoveryRows: a String, two Lists, an Iterator, an int and a
 * boolean, plus the repository, the result and label.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

public final class ListPagingContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String L$1;
    public List L$2;
    public Iterator L$3;
    public List L$4;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ListPagingContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // As with searchXtreamSeries, this object goes second, after 0 and before null and false.
        return this.this$0.fetchTmdbDiscoveryRows(0, this, null, false);
    }
}
