/*
 * Holds resume state for applyPendingOverrides under plain names: repository, overrides list,
 * iterator, current PendingOverrideEntity, result, and status where the others use label.
 */
package app.repository;

import com.syrora.data.db.entity.PendingOverrideEntity;

import java.util.Iterator;
import java.util.List;

public final class PendingOverrideContinuation extends Q4.c_2 {
    public PlaylistRepository repository;
    public List overrides;
    public Iterator iterator;
    public PendingOverrideEntity override;
    public Object result;
    public int status;
    public final PlaylistRepository this$0;

    public PendingOverrideContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // status gets the sign bit as label does elsewhere; status 1 becomes -2147483647 while its
        // low bits stay 1.
        this.status |= Integer.MIN_VALUE;
        return this.this$0.applyPendingOverrides(null, this);
    }
}
