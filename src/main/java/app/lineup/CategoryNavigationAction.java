/*
 * Runs one of several state updates on three shared value holders when called with no argument,
 * choosing which by the variant number fixed at construction. Each branch either hands all three
 * holders to a helper or writes new values into them, and every branch returns
 * VoidResult.INSTANCE. The branches from 4 upward share one pattern: bump an integer counter
 * unless a boolean flag is set, then switch which browser pane is shown.
 */
package app.lineup;

import app.ui.channels.BrowserPane;
import app.ui.channels.BrowserScreenKt;

import core.VoidResult;

import functions.NoArgFunction;

import runtime.ValueDelegate;

import app.settings2.Defaults;

import app.ui.util.AppHelpers;

import app.vod.VodQueueEntry;

public final class CategoryNavigationAction implements NoArgFunction {
    public final int variant;
    public final ValueDelegate firstState;
    public final ValueDelegate secondState;
    public final ValueDelegate thirdState;

    /**
     * The int argument becomes variant and picks the branch in invoke; the three holders keep
     * their argument order.
     */
    public CategoryNavigationAction(ValueDelegate firstState, ValueDelegate secondState, ValueDelegate thirdState, int i) {
        this.variant = i;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ValueDelegate third = this.thirdState;
        ValueDelegate second = this.secondState;
        ValueDelegate first = this.firstState;
        VoidResult result = VoidResult.INSTANCE;
        switch (i) {
            case 0:
                AppHelpers.updateSelectedChannel(first, second, third);
                return result;
            // Variants 1 and 2 run the same call with the same arguments.
            case 1:
                Defaults.applyDefaults(first, second, third);
                return result;
            case 2:
                Defaults.applyDefaults(first, second, third);
                return result;
            case 3:
                // Casts the first holder's value to VodQueueEntry, so a null value fails here with
                // a NullPointerException before either holder is written.
                second.setValue(((VodQueueEntry) first.getValue()).mediaId);
                third.setValue(null);
                return result;
            case 4: {
                int none = BrowserScreenKt.NONE;
                // Unboxing the flag throws if it holds null. With the flag false and the second
                // holder at 3, the counter becomes 4 and the pane becomes CATEGORIES; with it true
                // only the pane changes.
                if (!((Boolean) first.getValue()).booleanValue()) {
                    second.setValue(BrowserScreenKt.getIntValue(second) + 1);
                }
                third.setValue(BrowserPane.CATEGORIES);
                return result;
            }
            // Handles every variant other than 0 to 4, negative ones included, and differs from
            // case 4 only in selecting CHANNELS.
            default: {
                int none = BrowserScreenKt.NONE;
                if (!((Boolean) first.getValue()).booleanValue()) {
                    second.setValue(BrowserScreenKt.getIntValue(second) + 1);
                }
                third.setValue(BrowserPane.CHANNELS);
                return result;
            }
        }
    }
}
