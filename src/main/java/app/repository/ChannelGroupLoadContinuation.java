/*
 * Holds the resume state for PlaylistRepository.insertVodItems. p records the value it is resumed
 * with, sets bit 31 of label and calls insertVodItems again with null and itself.
 */
package app.repository;

public final class ChannelGroupLoadContinuation extends Q4.c_2 {
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ChannelGroupLoadContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertVodItems(null, this);
    }
}
