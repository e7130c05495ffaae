/*
 * Zero-argument callback that hands a bucket's key to onSelect, either prefixed or bare depending
 * on mode.
 */
package app.vod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.OneArgFunction;

public final class BucketSelectAction implements Function0 {
    public final int mode;
    public final OneArgFunction onSelect;
    public final VodCategoryBucket bucket;

    public BucketSelectAction(OneArgFunction oneArgFunction, VodCategoryBucket vodCategoryBucket, int mode) {
        this.mode = mode;
        this.onSelect = oneArgFunction;
        this.bucket = vodCategoryBucket;
    }

    @Override
    public final Object invoke() {
        // Mode 0 passes "bucket:" plus the key, the same form BucketListItem uses for selection
        // keys; any other mode passes the key alone, so key kids gives "bucket:kids" or "kids".
        switch (this.mode) {
            case 0:
                this.onSelect.invoke("bucket:" + this.bucket.key);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.bucket.key);
                return Unit.INSTANCE;
        }
    }
}
