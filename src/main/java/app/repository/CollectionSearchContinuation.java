/*
 * Holds the resume state for PlaylistRepository.findRegionalCandidates, saving a playlist id, a
 * candidate collection and an iterator. p stores the resume value, sets bit 31 of label and
 * re-enters the method with two nulls and itself.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionSearchContinuation extends Q4.c_2 {
    public String playlistId;
    public Collection candidates;
    public Iterator iterator;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public CollectionSearchContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.findRegionalCandidates(null, null, this);
    }
}
