/*
 * Continuation object for CwFetcher.saveWatchProgress. p records the resumed value in result, sets
 * the top bit of label, and calls that method again, passing itself as the last argument.
 */
package app.vod;

import app.repository.PlaylistRepository;

public final class LoadItemContinuation extends Q4.c_2 {
    public int label;
    public Object result;
    public PlaylistRepository L$0;
    public VodQueueEntry L$1;
    public long J$0;

    public LoadItemContinuation(O4.d_2 $completion) {
        super($completion);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CwFetcher.saveWatchProgress(null, null, null, 0L, this);
    }
}
