/*
 * Frame of a suspended SurgeCatalogSource.updateStreamSettings call, with episodeRef, isSeries,
 * playlistId, seasonId, seriesId, source, label and result. invokeSuspend stores the resumed
 * value, sets the top bit of label and calls updateStreamSettings again with nulls, false and this
 * frame.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;
import app.pairing.CachedServerItemState;

public final class EpisodeFetchContinuation extends CoroutineFrame {
    public CachedServerItemState episodeRef;
    public boolean isSeries;
    public Object result;
    public SurgeCatalogSource source;

    public EpisodeFetchContinuation(SurgeCatalogSource owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.updateStreamSettings(null, null, null, false, this);
    }
    public final SurgeCatalogSource owner;
    public String playlistId;
    public int label;
    public String seasonId;
    public String seriesId;
}
