/*
 * Holds the resume state for PlaylistRepository.validateCategoryReferences, keeping a cached
 * object, an attempt count and a category key. p stores the resume value, sets bit 31 of label and
 * re-enters with null and itself.
 */
package app.repository;

public final class StringLookupContinuation extends Q4.c_2 {
    public Object cached;
    public int attempt;
    public String categoryKey;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public StringLookupContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.validateCategoryReferences(null, this);
    }
}
