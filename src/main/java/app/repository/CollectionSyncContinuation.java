/*
 * Holds the resume state for PlaylistRepository.fetchGuideChannelsByIds, saving an item
 * collection, an iterator and a playlist id. p writes the resume value to result, sets bit 31 of
 * label and calls the method with two nulls and itself.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionSyncContinuation extends Q4.c_2 {
    public Collection items;
    public Iterator iterator;
    public String playlistId;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public CollectionSyncContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchGuideChannelsByIds(null, null, this);
    }
}
