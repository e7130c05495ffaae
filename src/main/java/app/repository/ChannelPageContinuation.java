/*
 * Holds the resume state for PlaylistRepository.loadProgramsInWindows, saving channel and program
 * collections, an iterator over each, the current channel id and a window start and end time.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;

public final class ChannelPageContinuation extends Q4.c_2 {
    public Collection channels;
    public long windowStart;
    public long windowEnd;
    public String channelId;
    public Iterator channelIterator;
    public Iterator programIterator;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public Collection programs;
    public final PlaylistRepository repository;

    public ChannelPageContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        // The two time arguments are passed as 0L and the first argument as null.
        return this.repository.loadProgramsInWindows(null, 0L, 0L, this);
    }
}
