/*
 * Wraps one channel browser entry as a home item whose title is the display name of that entry's
 * group. Equality, hashing and the text form all follow the wrapped entry alone, so two wrappers
 * around equal entries count as the same item.
 */
package app.home;

import com.syrora.data.db.model.ChannelBrowserItem;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelItem extends HomeItem {
    public final ChannelBrowserItem item;

    public ChannelItem(ChannelBrowserItem item) {
        this.item = item;
    }

    @Override
    public final String getTitle() {
        // Reads the name through item.group, so both the entry and its group must be non-null
        // whenever a title is asked for.
        return this.item.group.getDisplayName();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelItem)) {
            return false;
        }
        ChannelItem channelItem = (ChannelItem) other;
        if (Intrinsics.areEqual(this.item, channelItem.item)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Channel(item=" + this.item + ')';
    }
}
