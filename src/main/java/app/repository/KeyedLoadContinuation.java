/*
 * Holds the resume state for PlaylistRepository.findChannelMatch, keeping a candidate, a fallback
 * and a channel id. p records the resume value, sets bit 31 of label and calls
 * findChannelMatch(null, null, this).
 */
package app.repository;

public final class KeyedLoadContinuation extends Q4.c_2 {
    public Object candidate;
    public Object fallback;
    public String channelId;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public KeyedLoadContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.findChannelMatch(null, null, this);
    }
}
