/*
 * Keeps playlistId, source, label and the resumed result of a suspended
 * SurgeCatalogSource.requireSurgeConnection call. invokeSuspend stores the resumed value, sets the
 * top bit of label and calls requireSurgeConnection again with null and this frame.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;
import app.chain.ConnectionException;

public final class ChannelFetchContinuation extends CoroutineFrame {
    public Object result;
    public String playlistId;
    public int label;
    public SurgeCatalogSource source;
    public final SurgeCatalogSource owner;

    public ChannelFetchContinuation(SurgeCatalogSource owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ConnectionException {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.requireSurgeConnection(null, this);
    }
}
