/*
 * Lists the kinds of content source; only M3U and XTREAM count as playlist sources.
 */
package app.database;

public enum PlaylistSourceType {
    M3U,
    XTREAM,
    JELLYFIN,
    EMBY,
    PLEX,
    STREMIO,
    SURGE_SERVER;

    public final boolean isPlaylistSource() {
        return this == M3U || this == XTREAM;
    }
}
