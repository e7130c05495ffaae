/*
 * Frame of a suspended JellyfinProvider.fetchEpisodes call, holding the VodItemDto request,
 * source, label and result. invokeSuspend keeps the resumed value, sets the top bit of label and
 * re-enters fetchEpisodes with two nulls and this frame.
 */
package app.plex;

import app.coroutine.impl.CoroutineFrame;
import app.chain.VodItemDto;

public final class StalkerDetailContinuation extends CoroutineFrame {
    public VodItemDto request;
    public Object result;
    public int label;
    public JellyfinProvider source;

    public StalkerDetailContinuation(JellyfinProvider owner, CoroutineFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.fetchEpisodes(null, null, this);
    }
    public final JellyfinProvider owner;
}
