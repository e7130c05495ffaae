/*
 * Hands out the single StreamResponseSerializer instance for StreamResponse values.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class StreamResponseCompanion {
    public final KSerializer serializer() {
        return StreamResponseSerializer.INSTANCE;
    }
}
