/*
 * Hands out the single StreamBehaviorHintsSerializer instance for StreamBehaviorHints.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class StreamBehaviorHintsCompanion {
    public final KSerializer serializer() {
        return StreamBehaviorHintsSerializer.INSTANCE;
    }
}
