/*
 * A callback that changes a shared MutableIntState by 5 on each call, with the direction chosen by
 * the variant.
 */
package app.channels.state;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Steps the held value down or up by 5, kept within 0..60; the variant picks the direction.
public final class TimeAdjustAction implements Function0 {
    /**
     * Variants 0 and 2 decrement. Variant 1 and any other value increment.
     */
    public final int variant;
    /**
     * The state object is held, not owned, so any other reader of the same state sees each write.
     */
    public final MutableIntState counterState;

    public TimeAdjustAction(MutableIntState counterState, int variant) {
        this.variant = variant;
        this.counterState = counterState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Lowers the value only when it is at least 5, so 5 becomes 0 and 3 stays 3.
                if (counterState.getIntValue() >= 5) {
                    counterState.setIntValue(counterState.getIntValue() - 5);
                }
                return Unit.INSTANCE;
            case 1:
                // Raises the value only while it is below 60, so 55 becomes 60 and 60 stays 60. A
                // starting value of 58 would become 63.
                if (counterState.getIntValue() < 60) {
                    counterState.setIntValue(counterState.getIntValue() + 5);
                }
                return Unit.INSTANCE;
            case 2:
                // Follows the same rule as variant 0.
                if (counterState.getIntValue() >= 5) {
                    counterState.setIntValue(counterState.getIntValue() - 5);
                }
                return Unit.INSTANCE;
            default:
                // Follows the same rule as variant 1, for variant 3 and any other value.
                if (counterState.getIntValue() < 60) {
                    counterState.setIntValue(counterState.getIntValue() + 5);
                }
                return Unit.INSTANCE;
        }
    }
}
