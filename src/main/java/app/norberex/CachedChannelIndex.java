/*
 * Immutable record that pairs a built ChannelIndex with the playlist and profile it was built for
 * and with its creation time; equals, hashCode and toString each cover all four fields.
 */
package app.norberex;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

public final class CachedChannelIndex {
    public final String playlistId;
    public final String profileId;
    public final long createdAt;
    public final ChannelIndex index;

    public CachedChannelIndex(String playlistId, String profileId, long createdAt, ChannelIndex index) {
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.createdAt = createdAt;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CachedChannelIndex) {
                CachedChannelIndex it = (CachedChannelIndex) obj;
                // ChannelIndex overrides neither equals nor hashCode, so index compares by
                // identity: two entries built separately from the same channel list are unequal.
                return Intrinsics.areEqual(this.playlistId, it.playlistId) && Intrinsics.areEqual(this.profileId, it.profileId) && this.createdAt == it.createdAt && Intrinsics.areEqual(this.index, it.index);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The two strings are hashed first, then createdAt is folded in through Long.hashCode, and
        // the index's identity hash is added last with no further multiplier.
        int result = HashCombiner.combine(this.playlistId.hashCode() * 31, 31, this.profileId);
        int result2 = (result + Long.hashCode(this.createdAt)) * 31;
        return this.index.hashCode() + result2;
    }

    @Override
    public final String toString() {
        StringBuilder it = new StringBuilder("CachedChannelIndex(playlistId=");
        it.append(this.playlistId).append(", profileId=").append(this.profileId).append(", createdAt=").append(this.createdAt).append(", index=").append(this.index).append(")");
        return it.toString();
    }
}
