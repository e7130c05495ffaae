/*
 * Immutable pairing of a ChannelGroupEntity with an untyped ArrayList of sources, compared and
 * hashed by both fields.
 */
package app.repository;

import com.syrora.data.db.entity.ChannelGroupEntity;

import java.util.ArrayList;

public final class ChannelGroupBatchItem {
    public final ChannelGroupEntity group;
    public final ArrayList sources;

    public ChannelGroupBatchItem(ChannelGroupEntity channelGroupEntity, ArrayList arrayList) {
        this.group = channelGroupEntity;
        this.sources = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelGroupBatchItem)) {
            return false;
        }
        ChannelGroupBatchItem channelGroupBatchItem = (ChannelGroupBatchItem) other;
        // Both fields are dereferenced directly, so a null group or null sources list throws
        // NullPointerException instead of comparing unequal.
        return this.group.equals(channelGroupBatchItem.group) && this.sources.equals(channelGroupBatchItem.sources);
    }

    @Override
    public final int hashCode() {
        // The hash is the group hash times 31 plus the sources hash; for example, a group hash of
        // 2 and a sources hash of 5 give 67.
        return this.sources.hashCode() + (this.group.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChannelGroupBatchItem(group=" + this.group + ", sources=" + this.sources + ")";
    }
}
