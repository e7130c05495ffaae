/*
 * Wraps a channel browser item as a browser entry. The name comes from the item's group display
 * name, while equality and hashing use the whole item.
 */
package app.ui.channels;

import com.syrora.data.db.model.ChannelBrowserItem;

public final class ChannelItem implements BrowserItem {
    public final ChannelBrowserItem item;

    public ChannelItem(ChannelBrowserItem channelBrowserItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelBrowserItem, "item");
        this.item = channelBrowserItem;
    }

    @Override
    public final String getName() {
        // Two channel items in the same group report the same name yet can still be unequal.
        return this.item.group.getDisplayName();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelItem)) {
            return false;
        }
        ChannelItem channelItem = (ChannelItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.item, channelItem.item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Channel(item=" + this.item + ")";
    }
}
