/*
 * Wraps a channel browser entry as a DisplayItem with value semantics: equality, hash and text all
 * come from the wrapped entry.
 */
package app.search;

import com.syrora.data.db.model.ChannelBrowserItem;

import kotlin.jvm.internal.Intrinsics;

public final class LiveItem implements DisplayItem {
    public final ChannelBrowserItem item;

    public LiveItem(ChannelBrowserItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override // app.search.DisplayItem
    public final String getTitle() {
        // Uses the entry's group display name, so entries in one group share a title.
        return this.item.group.getDisplayName();
    }

    /**
     * Equal only to another LiveItem with an equal entry, which keeps equals consistent with
     * hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveItem)) {
            return false;
        }
        LiveItem liveItem = (LiveItem) obj;
        if (!Intrinsics.areEqual(this.item, liveItem.item)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "Live(item=" + this.item + ")";
    }
}
