/*
 * Hands out the single StreamInfoSerializer instance for StreamInfo values.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class StreamInfoCompanion {
    public final KSerializer serializer() {
        return StreamInfoSerializer.INSTANCE;
    }
}
