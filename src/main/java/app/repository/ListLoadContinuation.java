/*
 * Holds the resume state for PlaylistRepository.loadPlaylistRows, keeping a row list, an item
 * collection and an iterator.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListLoadContinuation extends Q4.c_2 {
    public PlaylistRepository savedRepository;
    public List rows;
    public Collection items;
    public Iterator iterator;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ListLoadContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so this object is the only state carried into the re-entered
        // call.
        return this.repository.loadPlaylistRows(null, this);
    }
}
