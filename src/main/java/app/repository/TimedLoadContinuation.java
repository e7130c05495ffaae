/*
 * Holds the resume state for PlaylistRepository.recordPlaySuccess, with no saved locals.
 */
package app.repository;

public final class TimedLoadContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public TimedLoadContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object startTimeMs) {
        this.result = startTimeMs;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.recordPlaySuccess(null, 0L, this);
        // recordPlaySuccess is called with null and 0L; a COROUTINE_SUSPENDED result is returned
        // as is, and anything else is wrapped in a new K4.m_2.
        return outcome == P4.a_2.COROUTINE_SUSPENDED ? outcome : new K4.m_2(outcome);
    }
}
