/*
 * Holds one regional channel entry with a required id, playlist id and name plus an optional EPG
 * id. It gives the entry value equality, a hash and readable text over those four fields.
 */
package app.channel.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RegionalChannelRow {
    public final String id;
    public final String playlistId;
    public final String name;
    public final String epgId;

    public RegionalChannelRow(String id, String playlistId, String name, String epgId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.playlistId = playlistId;
        this.name = name;
        this.epgId = epgId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegionalChannelRow)) return false;
        RegionalChannelRow other = (RegionalChannelRow) o;
        String otherId = other.id;
        // Objects.equals counts two nulls as equal, which matters only for epgId here.
        if (!Objects.equals(this.id, otherId)) return false;
        if (!Objects.equals(playlistId, other.playlistId)) return false;
        if (!Objects.equals(name, other.name)) return false;
        if (!Objects.equals(epgId, other.epgId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The three required fields are hashed directly because the constructor rejects null for
        // them. Example: id "a", playlistId "b", name "c" and a null epgId give ((97 * 31 + 98) *
        // 31 + 99) * 31 = 2986974.
        int a = ((this.id.hashCode() * 31 + playlistId.hashCode()) * 31 + name.hashCode()) * 31;
        String d = epgId;
        return a + (d == null ? 0 : d.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("RegionalChannelRow(id=").append(id).append(", playlistId=").append(playlistId)
                .append(", name=").append(name).append(", epgId=").append(epgId).append(")").toString();
    }
}
