/*
 * Returns the enum's serializer by casting ScrobbleAction.serializerLazy to LazyValue and reading
 * its value.
 */
package trakt.api;

import app.kotlin.LazyValue;
import app.serialization.Serializer;

public final class ScrobbleActionCompanion {
    public final Serializer serializer() {
        return (Serializer) ((LazyValue) ScrobbleAction.serializerLazy).getValue();
    }
}
