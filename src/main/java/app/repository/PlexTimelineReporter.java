/*
 * Reports playback progress for one item to a media server and, near the end of a stopped item,
 * sends a second request that marks it watched. f takes the server URL and token as its two
 * arguments, builds both URLs from A5.n_2.v(serverUrl), applies settingsStore's g to each request
 * builder, and runs them through the A5.z_2 held in settingsStore.d. The second request goes out
 * only after the first has succeeded, and any failure leaves f as an unchecked throw.
 */
package app.repository;

import java.io.IOException;

public final class PlexTimelineReporter implements X4.e_2 {
    public final PlaylistRepository this$0;
    public final K4.j_2 $item;
    public final String $state;
    public final long $positionMs;
    public final long $durationMs;

    public PlexTimelineReporter(PlaylistRepository playlistRepository, K4.j_2 item, String state, long positionMs, long durationMs) {
        this.this$0 = playlistRepository;
        this.$item = item;
        this.$state = state;
        this.$positionMs = positionMs;
        this.$durationMs = durationMs;
    }

    @Override
    public final Object f(Object first, Object second) {
        try {
            String serverUrl = (String) first;
            String token = (String) second;
            A5.n_2 client = this.this$0.settingsStore;
            // The item's e field is cast to String and used both as ratingKey and as the suffix of
            // the key path.
            String ratingKey = (String) this.$item.e;
            String state = this.$state;
            String baseUrl = A5.n_2.v(serverUrl);
            String timelineUrl = baseUrl.concat("/:/timeline");
            A5.u_2 timelineParser = new A5.u_2();
            timelineParser.d(null, timelineUrl);
            A5.u_2 timelineBuilder = timelineParser.b().f();
            timelineBuilder.a("ratingKey", ratingKey);
            timelineBuilder.a("key", "/library/metadata/".concat(ratingKey));
            timelineBuilder.a("state", state);
            long positionMs = this.$positionMs;
            // time and duration send o2.a_2.F of each value with 0L, while the watched check below
            // compares the raw fields.
            timelineBuilder.a("time", String.valueOf(o2.a_2.F(positionMs, 0L)));
            long durationMs = this.$durationMs;
            timelineBuilder.a("duration", String.valueOf(o2.a_2.F(durationMs, 0L)));
            timelineBuilder.a("X-Plex-Token", token);
            A5.v_2 timelineHttpUrl = timelineBuilder.b();
            A5.B_2 timelineRequestBuilder = new A5.B_2(0);
            timelineRequestBuilder.d = timelineHttpUrl;
            timelineRequestBuilder.j();
            client.g(timelineRequestBuilder);
            A5.C_2 timelineRequest = timelineRequestBuilder.h();
            A5.z_2 httpClient = (A5.z_2) client.d;
            A5.G_2 timelineResponse = httpClient.a(timelineRequest).f();
            try {
                // A non-success response throws IOException with status g; the catch hands the
                // response and the failure to I5.d_2.r before rethrowing, so the call with null
                // below runs only on success.
                if (!timelineResponse.f()) {
                    throw new IOException("Plex timeline failed (HTTP " + timelineResponse.g + ")");
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    I5.d_2.r(timelineResponse, failure);
                }
            }
            I5.d_2.r(timelineResponse, null);
            // A stop within the last minute of the item also marks it as watched.
            if (state.equals("stopped") && durationMs > 0L && positionMs >= durationMs - 60000L) {
                String scrobbleUrl = baseUrl.concat("/:/scrobble");
                A5.u_2 scrobbleParser = new A5.u_2();
                scrobbleParser.d(null, scrobbleUrl);
                A5.u_2 scrobbleBuilder = scrobbleParser.b().f();
                scrobbleBuilder.a("key", ratingKey);
                scrobbleBuilder.a("identifier", "com.plexapp.plugins.library");
                scrobbleBuilder.a("X-Plex-Token", token);
                A5.v_2 scrobbleHttpUrl = scrobbleBuilder.b();
                A5.B_2 scrobbleRequestBuilder = new A5.B_2(0);
                scrobbleRequestBuilder.d = scrobbleHttpUrl;
                scrobbleRequestBuilder.j();
                client.g(scrobbleRequestBuilder);
                A5.G_2 scrobbleResponse = httpClient.a(scrobbleRequestBuilder.h()).f();
                try {
                    if (!scrobbleResponse.f()) {
                        throw new IOException("Plex watched-state update failed (HTTP " + scrobbleResponse.g + ")");
                    }
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        I5.d_2.r(scrobbleResponse, failure);
                    }
                }
                I5.d_2.r(scrobbleResponse, null);
            }
            return K4.A_2.a;
        } catch (Throwable thrown) {
            // IOException and other checked throwables leave f through sneakyThrow without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
