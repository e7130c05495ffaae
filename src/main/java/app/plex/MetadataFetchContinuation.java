/*
 * Keeps the VodItemDto request, playlistId, source, label and result of a suspended
 * XtreamProvider.fetchSeriesEpisodes call. invokeSuspend saves the resumed value, sets the top bit
 * of label and calls fetchSeriesEpisodes with two nulls and this frame.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;
import app.chain.VodItemDto;

public final class MetadataFetchContinuation extends CoroutineFrame {
    public VodItemDto request;
    public Object result;
    public int label;
    public XtreamProvider source;

    public MetadataFetchContinuation(XtreamProvider owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.fetchSeriesEpisodes(null, null, this);
    }
    public final XtreamProvider owner;
    public String playlistId;
}
