/*
 * Builds playback data for one rating key from a server URL and token, with P$Index choosing the
 * branch. Index 0 and 1 both return settingsStore.D(serverUrl, token, ratingKey); every other
 * index, negative ones included, builds an HLS transcode start URL from A5.n_2.v(serverUrl) and
 * returns the i field of the built URL.
 */
package app.repository;

import java.util.UUID;

public final class PlexUrlFunction implements X4.e_2 {
    public final int P$Index;
    public final PlaylistRepository this$0;
    public final String $ratingKey;

    public PlexUrlFunction(PlaylistRepository playlistRepository, String ratingKey, int index) {
        this.P$Index = index;
        this.this$0 = playlistRepository;
        this.$ratingKey = ratingKey;
    }

    @Override
    public final Object f(Object first, Object second) {
        PlaylistRepository playlistRepository = this.this$0;
        String serverUrl = (String) first;
        String token = (String) second;
        switch (this.P$Index) {
            case 0:
                return playlistRepository.settingsStore.D(serverUrl, token, this.$ratingKey);
            case 1:
                return playlistRepository.settingsStore.D(serverUrl, token, this.$ratingKey);
            // The query fixes media and part index 0, turns off direct play and direct stream,
            // asks for h264 video and aac audio at 1920x1080 with maxVideoBitrate 20000, and names
            // the client with fixed device strings.
            default: {
                A5.n_2 client = playlistRepository.settingsStore;
                String ratingKey = this.$ratingKey;
                String transcodeUrl = A5.n_2.v(serverUrl).concat("/video/:/transcode/universal/start.m3u8");
                A5.u_2 parser = new A5.u_2();
                parser.d(null, transcodeUrl);
                A5.u_2 builder = parser.b().f();
                builder.a("path", "/library/metadata/".concat(ratingKey));
                builder.a("mediaIndex", "0");
                builder.a("partIndex", "0");
                builder.a("protocol", "hls");
                builder.a("directPlay", "0");
                builder.a("directStream", "0");
                builder.a("videoCodec", "h264");
                builder.a("audioCodec", "aac");
                builder.a("maxVideoBitrate", "20000");
                builder.a("videoResolution", "1920x1080");
                builder.a("location", "lan");
                builder.a("fastSeek", "1");
                builder.a("hasMDE", "1");
                builder.a("offset", "0");
                builder.a("X-Plex-Product", "Surge Player");
                builder.a("X-Plex-Version", "1.0");
                builder.a("X-Plex-Platform", "Android");
                builder.a("X-Plex-Device", "Android TV");
                builder.a("X-Plex-Device-Name", "Surge Player");
                // A fresh random UUID on each call gives every returned URL its own session value,
                // so two calls with the same arguments differ.
                builder.a("session", UUID.randomUUID().toString());
                // The client identifier comes from the f field of settingsStore, cast to String.
                builder.a("X-Plex-Client-Identifier", (String) client.f);
                builder.a("X-Plex-Token", token);
                return builder.b().i;
            }
        }
    }
}
