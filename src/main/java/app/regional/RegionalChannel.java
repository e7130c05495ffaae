/*
 * Immutable value record for one channel: id, playlistId and name are required, and epgId may be
 * null. equals, hashCode and toString all cover the same four fields, so two channels with equal
 * fields are interchangeable as map keys or set members.
 */
package app.regional;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class RegionalChannel {
    public final String id;
    public final String playlistId;
    public final String name;
    public final String epgId;

    /**
     * A null id, playlistId or name is rejected by the Intrinsics checks before any field is set;
     * epgId is not checked.
     */
    public RegionalChannel(String id, String playlistId, String name, String epgId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.playlistId = playlistId;
        this.name = name;
        this.epgId = epgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionalChannel)) {
            return false;
        }
        RegionalChannel regionalChannel = (RegionalChannel) obj;
        return Intrinsics.areEqual(this.id, regionalChannel.id) && Intrinsics.areEqual(this.playlistId, regionalChannel.playlistId) && Intrinsics.areEqual(this.name, regionalChannel.name) && Intrinsics.areEqual(this.epgId, regionalChannel.epgId);
    }

    @Override
    public final int hashCode() {
        int result = HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.playlistId), 31, this.name);
        // epgId is added last and counts as 0 when null, so a channel without a guide id still
        // hashes without error.
        String value = this.epgId;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegionalChannel(id=");
        sb.append(this.id);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", epgId=");
        return PlayBillingHelpers.appendTwo(sb, this.epgId, ")");
    }
}
