/*
 * Returns the shared MetaDetailResponseSerializer singleton and holds no state of its own.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class MetaDetailResponseCompanion {

    public MetaDetailResponseCompanion() {}

    public final KSerializer serializer() {
        return MetaDetailResponseSerializer.INSTANCE;
    }
}
