/*
 * Value type for one channel matched to a game. It is identified by playlist id and channel id,
 * and carries a display name and an optional logo URL. equals, hashCode and toString each cover
 * all four fields.
 */
package app.norberex;

public final class MatchedGameChannel {
    public final String channelId;
    public final String displayName;
    public final String logoUrl;
    public final String playlistId;

    /**
     * Arguments are positional in the order playlistId, channelId, displayName, logoUrl. Only the
     * first three go through Y4.k_2.f, and logoUrl may be null.
     */
    public MatchedGameChannel(String str, String str2, String str3, String str4) {
        Y4.k_2.f("playlistId", str);
        Y4.k_2.f("channelId", str2);
        Y4.k_2.f("displayName", str3);
        this.playlistId = str;
        this.channelId = str2;
        this.displayName = str3;
        this.logoUrl = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchedGameChannel)) {
            return false;
        }
        MatchedGameChannel matchedGameChannel = (MatchedGameChannel) obj;
        if (!Y4.k_2.a(this.playlistId, matchedGameChannel.playlistId)) {
            return false;
        }
        if (!Y4.k_2.a(this.channelId, matchedGameChannel.channelId)) {
            return false;
        }
        if (!Y4.k_2.a(this.displayName, matchedGameChannel.displayName)) {
            return false;
        }
        if (!Y4.k_2.a(this.logoUrl, matchedGameChannel.logoUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The three required fields are folded in through C.o_2.a with 31. Their hashCode is
        // called directly, so they must be non-null.
        int m = C.o_2.a(C.o_2.a(this.playlistId.hashCode() * 31, 31, this.channelId), 31, this.displayName);
        String str = this.logoUrl;
        // A null logoUrl contributes 0 instead of throwing.
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return Y0.a_2.q(new StringBuilder("MatchedGameChannel(playlistId=").append(this.playlistId).append(", channelId=").append(this.channelId).append(", displayName=").append(this.displayName).append(", logoUrl="), this.logoUrl, ")");
    }
}
