/*
 * Holds one channel together with the name of the playlist it came from as a list entry. Equality
 * and hashing use both fields, so two entries for the same channel but different playlist names
 * are distinct.
 */
package app.multiview;

import com.syrora.data.db.entity.ChannelEntity;

import Y4.Intrinsics;

public final class ChannelItem extends ListItem {
    public final ChannelEntity channel;
    public final String playlistName;

    public ChannelItem(ChannelEntity channelEntity, String str) {
        super();
        // The channel must not be null, but the playlist name may be null. hashCode relies on
        // this: it hashes the channel directly and counts a null name as 0.
        Intrinsics.f("channel", channelEntity);
        this.channel = channelEntity;
        this.playlistName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelItem)) {
            return false;
        }
        ChannelItem channelItem = (ChannelItem) obj;
        if (!Intrinsics.areEqual(this.channel, channelItem.channel)) {
            return false;
        }
        return Intrinsics.areEqual(this.playlistName, channelItem.playlistName);
    }

    @Override
    public final int hashCode() {
        // Hash is channel hash times 31 plus the name hash, matching the two fields compared in
        // equals.
        int hashCode = this.channel.hashCode() * 31;
        String str = this.playlistName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ChannelItem(channel=" + this.channel + ", playlistName=" + this.playlistName + ")";
    }
}
