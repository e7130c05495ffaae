/*
 * Holds the resume state for PlaylistRepository.fetchFavoriteGuideChannels, saving a playlist id,
 * an item collection and an iterator. p keeps the resume value, sets bit 31 of label and re-enters
 * the method with two nulls and this object.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionUpdateContinuation extends Q4.c_2 {
    public String playlistId;
    public Collection items;
    public Iterator iterator;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public CollectionUpdateContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFavoriteGuideChannels(null, null, this);
    }
}
