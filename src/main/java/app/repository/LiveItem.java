/*
 * Live-channel variant of PlaylistItem wrapping one ChannelBrowserItem. Equality is decided by
 * Y4.k_2.a on the wrapped items, and the hash is the item's own hashCode.
 */
package app.repository;

import com.syrora.data.db.model.ChannelBrowserItem;

public final class LiveItem implements PlaylistItem {
    public final ChannelBrowserItem item;

    public LiveItem(ChannelBrowserItem channelBrowserItem) {
        this.item = channelBrowserItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveItem)) {
            return false;
        }
        LiveItem live = (LiveItem) other;
        return Y4.k_2.a(this.item, live.item);
    }

    @Override
    public final int hashCode() {
        // item.hashCode() is called directly, so a LiveItem built with null throws here.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Live(item=" + this.item + ")";
    }
}
