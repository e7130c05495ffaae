/*
 * Holds the suspended state of DbQueryUtil.recordWatchAndTrim: its arguments, the dao, the resumed
 * result and a state word. On resume, it re-enters that call with itself as the continuation.
 */
package app.recording;

import app.coroutine.base.Continuation;
import app.coroutine.impl.ContinuationBase;
import app.io.closeable.DbQueryUtil;

import com.syrora.data.db.dao.RecentlyWatchedDao;

public final class RecentlyWatchedContinuation extends ContinuationBase {
    public String profileId;
    public String playlistId;
    public int limit;
    public RecentlyWatchedDao dao;
    /**
     * The value passed to invokeSuspend, stored before the re-entry so the resumed call can read
     * it.
     */
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        // Flags the continuation as resumed before re-entering the suspend function.
        state |= Integer.MIN_VALUE;
        return DbQueryUtil.recordWatchAndTrim(null, null, null, 0L, null, null, null, 0L, 0, this);
    }

    public RecentlyWatchedContinuation(final Continuation completion) {
        super(completion);
    }
}
