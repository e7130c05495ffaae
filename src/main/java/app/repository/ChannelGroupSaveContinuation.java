/*
 * Holds the resume state for PlaylistRepository.refreshPlaylist. p saves the resume value, sets
 * bit 31 of label and re-enters refreshPlaylist with five nulls and itself as the last argument.
 */
package app.repository;

public final class ChannelGroupSaveContinuation extends Q4.c_2 {
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ChannelGroupSaveContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshPlaylist(null, null, null, null, null, this);
    }
}
