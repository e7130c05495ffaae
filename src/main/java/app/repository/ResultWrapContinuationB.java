/*
 * Holds the resume state for PlaylistRepository.recordPlayAttempt, with no saved locals beyond
 * result and label.
 */
package app.repository;

public final class ResultWrapContinuationB extends Q4.c_2 {
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ResultWrapContinuationB(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object invokeResult) {
        this.result = invokeResult;
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.recordPlayAttempt(null, this);
        // Only the COROUTINE_SUSPENDED marker passes through unwrapped; every other value returned
        // by recordPlayAttempt comes back inside a new K4.m_2.
        return result == P4.a_2.COROUTINE_SUSPENDED ? result : new K4.m_2(result);
    }
}
