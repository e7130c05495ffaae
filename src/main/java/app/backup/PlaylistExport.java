/*
 * Describes one playlist by id, display name, source type as text and three optional URLs for M3U,
 * server and EPG. The constructor passes the first three to Y4.k_2.f by name and stores all six as
 * given. equals compares every field through Y4.k_2.a, and hashCode combines them in declaration
 * order.
 */
package app.backup;

import app.settings.HashCombiner;

import app.billing.PlayBillingHelpers;

public final class PlaylistExport {
    public final String playlistId;
    public final String displayName;
    public final String sourceType;
    public final String m3uUrl;
    public final String serverUrl;
    public final String epgUrl;

    public PlaylistExport(String playlistId, String displayName, String sourceType, String m3uUrl, String serverUrl, String epgUrl) {
        Y4.k_2.f("playlistId", playlistId);
        Y4.k_2.f("displayName", displayName);
        Y4.k_2.f("sourceType", sourceType);
        this.playlistId = playlistId;
        this.displayName = displayName;
        this.sourceType = sourceType;
        this.m3uUrl = m3uUrl;
        this.serverUrl = serverUrl;
        this.epgUrl = epgUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistExport)) {
            return false;
        }
        PlaylistExport playlistExport = (PlaylistExport) obj;
        if (!Y4.k_2.a(this.playlistId, playlistExport.playlistId)) {
            return false;
        }
        if (!Y4.k_2.a(this.displayName, playlistExport.displayName)) {
            return false;
        }
        if (!Y4.k_2.a(this.sourceType, playlistExport.sourceType)) {
            return false;
        }
        if (!Y4.k_2.a(this.m3uUrl, playlistExport.m3uUrl)) {
            return false;
        }
        if (!Y4.k_2.a(this.serverUrl, playlistExport.serverUrl)) {
            return false;
        }
        if (!Y4.k_2.a(this.epgUrl, playlistExport.epgUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash. The first
        // three strings are dereferenced directly, and each of the three URLs adds 0 when null.
        // Swapping the m3uUrl and serverUrl values changes the hash, because each sits at a
        // different power of 31.
        int combineString = HashCombiner.combineString(HashCombiner.combineString(this.playlistId.hashCode() * 31, 31, this.displayName), 31, this.sourceType);
        String m3uUrl = this.m3uUrl;
        int epgHash = 0;
        int withM3u = (combineString + (m3uUrl == null ? 0 : m3uUrl.hashCode())) * 31;
        String serverUrl = this.serverUrl;
        int withServer = (withM3u + (serverUrl == null ? 0 : serverUrl.hashCode())) * 31;
        String epgUrl = this.epgUrl;
        // epgUrl is the last field, so its hash is added without the trailing multiply by 31.
        if (epgUrl != null) {
            epgHash = epgUrl.hashCode();
        }
        return withServer + epgHash;
    }

    /**
     * The result has the form PlaylistExport(playlistId=..., ..., epgUrl=...), and StringBuilder
     * prints null URLs as the text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaylistExport(playlistId=");
        sb.append(this.playlistId);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", sourceType=");
        sb.append(this.sourceType);
        sb.append(", m3uUrl=");
        sb.append(this.m3uUrl);
        sb.append(", serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", epgUrl=");
        return PlayBillingHelpers.appendTwo(sb, this.epgUrl, ")");
    }
}
