/*
 * Holds the resume state for PlaylistRepository.loadCategories: the value it is resumed with, a
 * label and saved fields. p re-enters that method with this object, and false is the only other
 * argument.
 */
package app.repository;

public final class BooleanFlagContinuation extends Q4.c_2 {
    public PlaylistRepository savedRepository;
    public r5.a_2 source;
    public boolean isWorking;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public BooleanFlagContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object invokeArg) {
        this.result = invokeArg;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCategories(false, this);
    }
}
