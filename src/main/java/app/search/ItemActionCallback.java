/*
 * Wraps a one-argument callback and one channel browser item so the pair can run later as a
 * no-argument function. ItemListContent builds one for each row's secondary action and one for its
 * play action.
 */
package app.search;

import com.syrora.data.db.model.ChannelBrowserItem;

import kotlin.jvm.functions.Function0;
import app.functions.OneArgFunction;

public final class ItemActionCallback implements Function0 {
    public final int kind;
    public final OneArgFunction callback;
    public final ChannelBrowserItem item;

    public ItemActionCallback(OneArgFunction oneArgFunction, ChannelBrowserItem channelBrowserItem, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
        this.item = channelBrowserItem;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // Every branch, default included, makes the same call with the stored item and returns
        // kotlin.Unit, so kind never changes the result. ItemListContent passes 0 for the
        // secondary action and 1 for play.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
