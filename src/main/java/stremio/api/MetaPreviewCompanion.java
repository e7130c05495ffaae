/*
 * Returns the shared MetaPreviewSerializer singleton and holds no state.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class MetaPreviewCompanion {

    public MetaPreviewCompanion() {}

    public final KSerializer serializer() {
        return MetaPreviewSerializer.INSTANCE;
    }
}
