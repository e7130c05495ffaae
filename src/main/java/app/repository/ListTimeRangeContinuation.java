/*
 * Holds resume state for searchAllChannels: a $name String, two Lists, an Iterator, two longs and
 * an int, plus the repository, the result and label.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

public final class ListTimeRangeContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String $name;
    public List L$1;
    public Iterator L$2;
    public List L$3;
    public long J$0;
    public long J$1;
    public int I$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ListTimeRangeContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Arguments are null, 0L, 0L and 0, followed by this object.
        return this.this$0.searchAllChannels(null, 0L, 0L, 0, this);
    }
}
