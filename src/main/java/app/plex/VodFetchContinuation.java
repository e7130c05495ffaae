/*
 * Frame of a suspended SurgeCatalogSource.resolveStreamLink call, with the VodItemDto request,
 * source, label and result. invokeSuspend saves the resumed value, sets the top bit of label and
 * calls resolveStreamLink again with null and this frame, passing on its CatalogException.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;
import app.chain.CatalogException;
import app.chain.VodItemDto;

public final class VodFetchContinuation extends CoroutineFrame {
    public VodItemDto request;
    public Object result;
    public int label;
    public SurgeCatalogSource source;
    public final SurgeCatalogSource owner;

    public VodFetchContinuation(SurgeCatalogSource owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CatalogException {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.resolveStreamLink(null, this);
    }
}
