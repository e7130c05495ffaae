/*
 * A zero-argument action that forwards a one-step scroll for a row to onScroll, passing the row
 * key, the row state's categories and a direction. Steps 0 and 2 pass -1; step 1 and any other
 * value pass 1.
 */
package app.vod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScrollStepAction implements Function0 {
    public final int step;
    public final Function3 onScroll;
    public final String rowKey;
    /**
     * Its categories are read when invoke runs, not when the action is built.
     */
    public final VodCategoryBucket rowState;

    public ScrollStepAction(Function3 onScroll, String rowKey, VodCategoryBucket rowState, int step) {
        this.step = step;
        this.onScroll = onScroll;
        this.rowKey = rowKey;
        this.rowState = rowState;
    }

    @Override
    public final Object invoke() {
        switch (step) {
            case 0:
                this.onScroll.invoke(this.rowKey, this.rowState.categories, -1);
                return Unit.INSTANCE;
            case 1:
                this.onScroll.invoke(this.rowKey, this.rowState.categories, 1);
                return Unit.INSTANCE;
            case 2:
                // Step 2 behaves exactly like step 0.
                this.onScroll.invoke(this.rowKey, this.rowState.categories, -1);
                return Unit.INSTANCE;
            default:
                this.onScroll.invoke(this.rowKey, this.rowState.categories, 1);
                return Unit.INSTANCE;
        }
    }
}
