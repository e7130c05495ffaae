/*
 * Holds the resume state for PlaylistRepository.getConnectionUrls. p stores the resume value, sets
 * bit 31 of label and calls getConnectionUrls(null, this).
 */
package app.repository;

public final class SimpleValueContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public SimpleValueContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getConnectionUrls(null, this);
    }
}
