/*
 * Saved item, result and label of a suspended MetadataResolver.enrichItem call; p records the
 * resumed value and calls enrichItem again with this object.
 */
package app.net;

import com.syrora.data.db.entity.VodItemEntity;

public final class VodItemContinuation extends Q4.c_2 {
    public VodItemEntity savedItem;
    public Object result;
    public int label;
    public final MetadataResolver repository;

    public VodItemContinuation(MetadataResolver repository, Q4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // The top bit flags this state object as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.enrichItem(null, this);
    }
}
