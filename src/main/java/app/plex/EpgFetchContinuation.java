/*
 * Frame of a suspended SurgeCatalogSource.createDataSourceFactory call, holding the VodItemDto
 * request, the source, label and result. invokeSuspend saves the resumed value, sets the top bit
 * of label and re-enters createDataSourceFactory with null and itself.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;
import app.chain.VodItemDto;

public final class EpgFetchContinuation extends CoroutineFrame {
    public VodItemDto request;
    public Object result;
    public int label;
    public SurgeCatalogSource source;
    public final SurgeCatalogSource owner;

    public EpgFetchContinuation(SurgeCatalogSource owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.createDataSourceFactory(null, this);
    }
}
