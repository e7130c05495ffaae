/*
 * Describes one addon resource by a required name plus optional lists of types and id prefixes.
 * The constructor rejects only a null name. Both lists may be null, and equals and hashCode treat
 * two null lists as equal and give each a hash of 0.
 */
package stremio.api;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceDef {
    public static final ResourceDefCompanion Companion = new ResourceDefCompanion();
    public final String name;
    /**
     * ResourceDefSerializer fills this with either null or a non-empty list of non-empty strings.
     */
    public final List types;
    public final List idPrefixes;

    public ResourceDef(String name, List types, List idPrefixes) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.types = types;
        this.idPrefixes = idPrefixes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceDef)) {
            return false;
        }
        ResourceDef resourceDef = (ResourceDef) o;
        if (!Intrinsics.areEqual(this.name, resourceDef.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.types, resourceDef.types)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idPrefixes, resourceDef.idPrefixes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((name hash × 31 + types hash) × 31 + prefixes hash), with 0 for each null
        // list.
        int nameHash = this.name.hashCode() * 31;
        List types = this.types;
        int typesHash = (nameHash + (types == null ? 0 : types.hashCode())) * 31;
        List idPrefixes = this.idPrefixes;
        return typesHash + (idPrefixes != null ? idPrefixes.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ResourceDef(name=" + this.name + ", types=" + this.types + ", idPrefixes=" + this.idPrefixes + ")";
    }
}
