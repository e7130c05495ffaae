/*
 * Presents a VOD entity as a home item titled with the entity's name. Equality, hashing and text
 * all follow the wrapped entity.
 */
package app.home;

import com.syrora.data.db.entity.VodItemEntity;
import kotlin.jvm.internal.Intrinsics;

public final class VodItem extends HomeItem {
    public final VodItemEntity item;

    public VodItem(VodItemEntity item) {
        this.item = item;
    }

    @Override
    public final String getTitle() {
        // The name is returned as it is, with none of the fallback chain ProgressItem uses.
        return this.item.getName();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodItem)) {
            return false;
        }
        VodItem vodItem = (VodItem) other;
        if (Intrinsics.areEqual(this.item, vodItem.item)) {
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
        return "Vod(item=" + this.item + ')';
    }
}
