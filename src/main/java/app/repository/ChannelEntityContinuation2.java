/*
 * Carries resume state for resolveBrowsableChannels, with slots for a repository, a ChannelEntity
 * and two longs beside result and label; p re-enters that method through this$0.
 */
package app.repository;

import com.syrora.data.db.entity.ChannelEntity;

public final class ChannelEntityContinuation2 extends Q4.c_2 {
    public PlaylistRepository L$0;
    public ChannelEntity L$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ChannelEntityContinuation2(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call gets null and two 0L values besides this object; J$0 and J$1 are the long
        // fields kept here.
        return this.this$0.resolveBrowsableChannels(null, 0L, 0L, this);
    }
}
