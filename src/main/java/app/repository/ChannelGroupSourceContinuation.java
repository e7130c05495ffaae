/*
 * Holds the resume state for PlaylistRepository.loadSourcesSince, keeping group and source
 * collections, an iterator and the current ChannelGroupSourceEntity.
 */
package app.repository;

import com.syrora.data.db.entity.ChannelGroupSourceEntity;

import java.util.Collection;
import java.util.Iterator;

public final class ChannelGroupSourceContinuation extends Q4.c_2 {
    public Collection groups;
    public Iterator iterator;
    public ChannelGroupSourceEntity source;
    public Collection sources;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ChannelGroupSourceContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the call: the time argument is the constant 0L and
        // the other argument is null.
        return this.repository.loadSourcesSince(0L, null, this);
    }
}
