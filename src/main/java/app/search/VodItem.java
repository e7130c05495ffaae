/*
 * Wraps a VOD entity as a DisplayItem titled by its name, with equals, hashCode and toString
 * delegating to the entity.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import com.syrora.data.db.entity.VodItemEntity;

public final class VodItem implements DisplayItem {
    public final VodItemEntity item;

    public VodItem(VodItemEntity vodItemEntity) {
        Intrinsics.checkNotNullParameter(vodItemEntity, "item");
        this.item = vodItemEntity;
    }

    @Override // app.search.DisplayItem
    public final String getTitle() {
        return this.item.getName();
    }

    /**
     * The class check runs first, so a VodItem never equals a LiveItem or ProgramItem. Two
     * VodItems are equal exactly when their entities are.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodItem)) {
            return false;
        }
        VodItem vodItem = (VodItem) obj;
        if (!Intrinsics.areEqual(this.item, vodItem.item)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "Vod(item=" + this.item + ")";
    }
}
