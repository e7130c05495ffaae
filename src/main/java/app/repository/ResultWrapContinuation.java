/*
 * Holds the resume state for PlaylistRepository.recordBufferEvent, with no saved locals beyond
 * result and label.
 */
package app.repository;

public final class ResultWrapContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ResultWrapContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.recordBufferEvent(null, 0, this);
        // A COROUTINE_SUSPENDED marker is returned unchanged; any other outcome is wrapped in a
        // new K4.m_2 before it is returned.
        return outcome == P4.a_2.COROUTINE_SUSPENDED ? outcome : new K4.m_2(outcome);
    }
}
