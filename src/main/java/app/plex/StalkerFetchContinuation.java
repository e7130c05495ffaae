/*
 * Keeps playlistId, source, label and the resumed result of a suspended
 * JellyfinProvider.resolveServer call. invokeSuspend stores the resumed value, sets the top bit of
 * label and calls resolveServer with null and itself.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;

public final class StalkerFetchContinuation extends CoroutineFrame {
    public Object result;
    public String playlistId;
    public int label;
    public JellyfinProvider source;

    public StalkerFetchContinuation(JellyfinProvider owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolveServer(null, this);
    }
    public final JellyfinProvider owner;
}
