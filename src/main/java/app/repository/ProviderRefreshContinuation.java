/*
 * Holds the resume state for PlaylistRepository.loadSelectedSeriesCategories. p saves the resume
 * value, sets bit 31 of label and re-enters the method with null and this object.
 */
package app.repository;

public final class ProviderRefreshContinuation extends Q4.c_2 {
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ProviderRefreshContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSelectedSeriesCategories(null, this);
    }
}
