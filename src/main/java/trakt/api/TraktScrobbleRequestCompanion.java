/*
 * Static accessor returning the shared TraktScrobbleRequestSerializer singleton.
 */
package trakt.api;

import app.serialization.Serializer;

public final class TraktScrobbleRequestCompanion {
    public final Serializer serializer() {
        return TraktScrobbleRequestSerializer.INSTANCE;
    }
}
