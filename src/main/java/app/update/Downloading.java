/*
 * Session state for a download in progress: the manifest being fetched plus a completion
 * percentage that is null when the size is unknown. Each value is immutable, so progress is
 * reported by publishing a new instance.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class Downloading implements ChannelSession {
    public final UpdateManifest manifest;
    public final Integer percent;

    public Downloading(UpdateManifest updateManifest, Integer num) {
        this.manifest = updateManifest;
        this.percent = num;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) obj;
        return Intrinsics.areEqual(this.manifest, downloading.manifest) && Intrinsics.areEqual(this.percent, downloading.percent);
    }

    public int hashCode() {
        int manifestHash = this.manifest.hashCode() * 31;
        Integer num = this.percent;
        // A null percent contributes 0, so an unknown-progress value hashes as the manifest hash
        // times 31.
        return manifestHash + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "Downloading(manifest=" + this.manifest + ", percent=" + this.percent + ")";
    }
}
