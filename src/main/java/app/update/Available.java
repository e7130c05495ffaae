/*
 * Immutable session state meaning a newer update was found. It carries the parsed manifest, and
 * equality and hashing depend only on that manifest, so two Available values with equal manifests
 * compare equal.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Available implements ChannelSession {
    public final UpdateManifest manifest;

    public Available(UpdateManifest updateManifest) {
        this.manifest = updateManifest;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Available)) {
            return false;
        }
        return Intrinsics.areEqual(this.manifest, ((Available) obj).manifest);
    }

    public int hashCode() {
        return this.manifest.hashCode();
    }

    public String toString() {
        return "Available(manifest=" + this.manifest + ")";
    }
}
