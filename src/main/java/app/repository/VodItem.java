/*
 * VOD variant of PlaylistItem wrapping one VodItemEntity. Equality is decided by Y4.k_2.a on the
 * wrapped entities, and the hash is the entity's own hashCode.
 */
package app.repository;

import com.syrora.data.db.entity.VodItemEntity;

public final class VodItem implements PlaylistItem {
    public final VodItemEntity item;

    public VodItem(VodItemEntity vodItemEntity) {
        this.item = vodItemEntity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodItem)) {
            return false;
        }
        VodItem vod = (VodItem) other;
        return Y4.k_2.a(this.item, vod.item);
    }

    @Override
    public final int hashCode() {
        // item.hashCode() is called directly, so a VodItem built with null throws here.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Vod(item=" + this.item + ")";
    }
}
