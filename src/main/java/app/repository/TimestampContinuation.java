/*
 * Holds the resume state for PlaylistRepository.repairLogicalCategories, keeping an index, a
 * timestamp, an attempt count and a playlist id. p records the resume value, sets bit 31 of label
 * and calls repairLogicalCategories(null, this).
 */
package app.repository;

public final class TimestampContinuation extends Q4.c_2 {
    public int index;
    public long timestamp;
    public int attempt;
    public String playlistId;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public TimestampContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.repairLogicalCategories(null, this);
    }
}
