/*
 * Value type for a home hub, made of a playlist id, a key, a title and the hub's list of items.
 * The fields are compared and hashed one by one in that order.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

import java.util.ArrayList;

public final class PlexHomeHubRef {
    public final String playlistId;
    public final String key;
    public final String title;
    public final ArrayList items;

    public PlexHomeHubRef(String playlistId, String key, String title, ArrayList items) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        // playlistId and key are null-checked here. equals calls this.title.equals, so it needs a
        // non-null title on the receiving side.
        Intrinsics.checkNotNullParameter(key, "key");
        this.playlistId = playlistId;
        this.key = key;
        this.title = title;
        // The caller's list is stored as is, with no copy, so later changes to that list change
        // this value's equality and hash.
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlexHomeHubRef)) {
            return false;
        }
        PlexHomeHubRef o = (PlexHomeHubRef) other;
        String otherPlaylistId = o.playlistId;
        if (!Intrinsics.areEqual(this.playlistId, otherPlaylistId)) return false;
        String otherKey = o.key;
        if (!Intrinsics.areEqual(this.key, otherKey)) return false;
        String title = this.title;
        String otherTitle = o.title;
        if (!title.equals(otherTitle)) return false;
        // ArrayList equality compares elements pairwise in order, so the same items in another
        // order make a different hub.
        return this.items.equals(o.items);
    }

    @Override
    public final int hashCode() {
        int i = this.playlistId.hashCode() * 31;
        int i2 = HashCombiner.combine(i, 31, this.key);
        int i3 = HashCombiner.combine(i2, 31, this.title);
        return this.items.hashCode() + i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlexHomeHubRef(playlistId=");
        sb.append(this.playlistId).append(", key=").append(this.key).append(", title=").append(this.title).append(", items=").append(this.items).append(")");
        return sb.toString();
    }
}
