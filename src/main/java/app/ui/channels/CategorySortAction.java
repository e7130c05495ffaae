/*
 * No-argument callback that calls a stored two-argument function with a bucket's key and a
 * direction integer. Kind 0 passes -1, and any other kind passes 1.
 */
package app.ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategorySortAction implements Function0 {
    /**
     * CategoryItem2 builds one instance with kind 0 and one with kind 1 for the same bucket.
     */
    public final int kind;
    public final Function2 $onSort;
    public final CategoryBucket $bucket;

    public CategorySortAction(Function2 twoArgFunction, CategoryBucket categoryBucket, int i) {
        this.kind = i;
        this.$onSort = twoArgFunction;
        this.$bucket = categoryBucket;
    }

    @Override
    public final Object invoke() {
        // The function's return value is ignored, and invoke returns Unit.
        switch (this.kind) {
            case 0: {
                String key = this.$bucket.key;
                Integer numValueOf = Integer.valueOf(-1);
                this.$onSort.invoke(key, numValueOf);
                return Unit.INSTANCE;
            }
            default: {
                String key2 = this.$bucket.key;
                Integer numValueOf2 = Integer.valueOf(1);
                this.$onSort.invoke(key2, numValueOf2);
                return Unit.INSTANCE;
            }
        }
    }
}
