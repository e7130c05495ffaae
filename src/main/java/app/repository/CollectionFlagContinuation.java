/*
 * Holds resume state for getAllFavoriteChannelIds: List, Collection and Iterator slots, a boolean
 * Z$0, the result and label, with the repository kept in this$0.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionFlagContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public List L$1;
    public Collection L$2;
    public Iterator L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public CollectionFlagContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // result and label are assigned before the call, so both are already updated when
        // getAllFavoriteChannelIds receives this object.
        return this.this$0.getAllFavoriteChannelIds(null, false, this);
    }
}
