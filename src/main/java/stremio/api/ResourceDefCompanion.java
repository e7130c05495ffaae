/*
 * Hands out the single ResourceDefSerializer instance for ResourceDef values.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class ResourceDefCompanion {
    public final KSerializer serializer() {
        return ResourceDefSerializer.INSTANCE;
    }
}
