/*
 * Holds the resume state for PlaylistRepository.addToUserList, keeping a channel id, playlist id,
 * list and group names and an added-at time. p stores the resume value and re-enters the method
 * with itself.
 */
package app.repository;

public final class ChannelEntityContinuation extends Q4.c_2 {
    public String channelId;
    public String playlistId;
    public String listName;
    public String groupName;
    public long addedAt;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ChannelEntityContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        // OR-ing in Integer.MIN_VALUE sets only bit 31, so a label of 1 becomes -2147483647 and
        // the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.addToUserList(null, null, null, null, this);
    }
}
