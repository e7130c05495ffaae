/*
 * Wraps a single required MetaDetail under the meta element. The constructor rejects a mask
 * without bit 0, and equals, hashCode and toString all delegate to that one field.
 */
package stremio.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MetaDetailResponse {

    public static final MetaDetailResponseCompanion Companion = new MetaDetailResponseCompanion();
    public final MetaDetail meta;

    public MetaDetailResponse(int seen, MetaDetail meta) {
        // meta is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MetaDetailResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.meta = meta;
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof MetaDetailResponse && Intrinsics.areEqual(this.meta, ((MetaDetailResponse) other).meta));
    }

    public final int hashCode() {
        // Dereferences meta directly, so it relies on meta being non-null, as the serializer's
        // decoding supplies it.
        return this.meta.hashCode();
    }

    public final String toString() {
        return "MetaDetailResponse(meta=" + this.meta + ")";
    }
}
