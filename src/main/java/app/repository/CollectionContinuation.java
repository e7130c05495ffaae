/*
 * Holds resume state for getAllEnabledChannelIds, with List, Collection and Iterator slots next to
 * the repository, the result and label; p re-enters that method with this object.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public List L$1;
    public Collection L$2;
    public Iterator L$3;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public CollectionContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // The OR leaves the step bits alone, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllEnabledChannelIds(null, this);
    }
}
