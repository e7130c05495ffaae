/*
 * Holds the resume state for PlaylistRepository.saveChannel, keeping a ChannelEntity with a
 * channel name and a group name. p records the resume value, sets label's bit 31 and calls
 * saveChannel(null, this).
 */
package app.repository;

import com.syrora.data.db.entity.ChannelEntity;

public final class ChannelSaveContinuation extends Q4.c_2 {
    public ChannelEntity channel;
    public String channelName;
    public String groupName;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ChannelSaveContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveChannel(null, this);
    }
}
