/*
 * Static accessor returning the shared TraktScrobbleResponseSerializer singleton.
 */
package trakt.api;

import app.serialization.Serializer;

public final class TraktScrobbleResponseCompanion {
    public final Serializer serializer() {
        return TraktScrobbleResponseSerializer.INSTANCE;
    }
}
