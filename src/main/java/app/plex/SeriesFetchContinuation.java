/*
 * Frame of a suspended SurgeCatalogSource.resolveProfile call, keeping playlistId, seriesId,
 * result2, label and result. invokeSuspend stores the resumed value, sets the top bit of label and
 * calls resolveProfile with two nulls and itself.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;

public final class SeriesFetchContinuation extends CoroutineFrame {
    public Object result2;
    public String playlistId;
    public String seriesId;
    public Object result;
    public int label;

    public SeriesFetchContinuation(SurgeCatalogSource owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolveProfile(null, null, this);
    }
    public final SurgeCatalogSource owner;
}
