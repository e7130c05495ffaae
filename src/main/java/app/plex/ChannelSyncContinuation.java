/*
 * Carries the fields of a suspended SurgeCatalogSource.updateStreamOptions call: name, url,
 * isLive, startTime, endTime, playlistId, ref and source. invokeSuspend keeps the resumed value in
 * result, sets the top bit of label, and re-enters updateStreamOptions with null, zero or false
 * for each argument and this frame last.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;
import app.pairing.CachedServerItemState;

public final class ChannelSyncContinuation extends CoroutineFrame {
    public CachedServerItemState ref;
    public Object result;
    public SurgeCatalogSource source;

    public ChannelSyncContinuation(SurgeCatalogSource owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.updateStreamOptions(null, null, null, 0L, 0L, false, this);
    }
    public final SurgeCatalogSource owner;
    public boolean isLive;
    public int label;
    public String name;
    public String playlistId;
    public long startTime;
    public long endTime;
    public String url;
}
