/*
 * Zero-argument callback that reports a one-step move of a bucket by calling onStep with the
 * bucket's key and a delta chosen by mode.
 */
package app.vod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.TwoArgFunction;

public final class BucketStepAction implements Function0 {
    public final int mode;
    public final TwoArgFunction onStep;
    public final VodCategoryBucket bucket;

    public BucketStepAction(TwoArgFunction twoArgFunction, VodCategoryBucket vodCategoryBucket, int mode) {
        this.mode = mode;
        this.onStep = twoArgFunction;
        this.bucket = vodCategoryBucket;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sends -1 and any other mode sends +1, so a bucket keyed news with mode 1 yields
        // onStep("news", 1).
        switch (this.mode) {
            case 0:
                this.onStep.invoke(this.bucket.key, -1);
                return Unit.INSTANCE;
            default:
                this.onStep.invoke(this.bucket.key, 1);
                return Unit.INSTANCE;
        }
    }
}
