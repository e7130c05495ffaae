/*
 * Static entry point returning the shared TraktRecommendedShowSerializer singleton.
 */
package trakt.api;

import app.serialization.Serializer;

public final class TraktRecommendedShowCompanion {
    public final Serializer serializer() {
        return TraktRecommendedShowSerializer.INSTANCE;
    }
}
