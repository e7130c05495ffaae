/*
 * Holds the resume state for PlaylistRepository.fetchGuideChannelsAcrossSources, including an item
 * collection and an iterator over it. p stores the resume value, sets bit 31 of label and
 * re-enters the method with itself.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionBatchContinuation extends Q4.c_2 {
    public Collection items;
    public Iterator iterator;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public CollectionBatchContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchGuideChannelsAcrossSources(null, this);
    }
}
