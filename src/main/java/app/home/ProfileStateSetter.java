/*
 * Writes a fresh ChannelItem wrapping the captured ChannelBrowserItem into the captured
 * MutableState each time it is invoked, then returns Unit. The id picks a switch branch, and every
 * branch does the same write, including any id other than 0 or 1.
 */
package app.home;

import com.syrora.data.db.model.ChannelBrowserItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ProfileStateSetter implements Function0 {
    public final MutableState state;
    public final ChannelBrowserItem item;
    public final int id;

    @Override
    public final Object invoke() {
        // A new ChannelItem is built on each call, so two invocations never store the same
        // instance.
        switch (this.id) {
            case 0:
                this.state.setValue(new ChannelItem(this.item));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(new ChannelItem(this.item));
                return Unit.INSTANCE;
            default:
                this.state.setValue(new ChannelItem(this.item));
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive as item, state and id, an order that differs from the field order, and none
     * is checked for null.
     */
    public ProfileStateSetter(ChannelBrowserItem channelBrowserItem, MutableState mutableState, int i) {
        this.id = i;
        this.item = channelBrowserItem;
        this.state = mutableState;
    }
}
