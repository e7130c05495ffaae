/*
 * Suspension frame for PlaylistRepository.fetchAll with no saved slots. Resuming stores the result
 * and calls fetchAll again with null and this frame.
 */
package app.sync2;

import continuations.Continuation;

import app.textinput.PlaylistRepository;

public final class RepositoryContinuation extends Continuation {
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public RepositoryContinuation(PlaylistRepository playlistRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set; the lower bits of label are untouched.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAll(null, this);
    }
}
