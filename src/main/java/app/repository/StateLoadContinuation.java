/*
 * Holds the resume state for PlaylistRepository.recordPlayError, with no saved locals.
 */
package app.repository;

public final class StateLoadContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public StateLoadContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.recordPlayError(null, this);
        // The suspension marker is returned as it is; any other result of recordPlayError is
        // wrapped in a new K4.m_2.
        return outcome == P4.a_2.COROUTINE_SUSPENDED ? outcome : new K4.m_2(outcome);
    }
}
