/*
 * Keeps playlistId, source, label and the resumed result of a suspended
 * XtreamProvider.resolveServer call. invokeSuspend stores the resumed value, sets the top bit of
 * label and calls resolveServer again with null and this frame.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;

public final class DetailFetchContinuation extends CoroutineFrame {
    public Object result;
    public int label;
    public XtreamProvider source;

    public DetailFetchContinuation(XtreamProvider owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolveServer(null, this);
    }
    public final XtreamProvider owner;
    public String playlistId;
}
