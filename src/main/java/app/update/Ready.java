/*
 * Final success state of a download. UpdateDownloadJob publishes it only after the file has passed
 * the SHA-256 and signature checks and has been renamed from its .part name, so apk points at the
 * verified file.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class Ready implements ChannelSession {
    public final UpdateManifest manifest;
    public final File apk;

    public Ready(UpdateManifest updateManifest, File file) {
        this.manifest = updateManifest;
        this.apk = file;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ready)) {
            return false;
        }
        Ready ready = (Ready) obj;
        return Intrinsics.areEqual(this.manifest, ready.manifest) && Intrinsics.areEqual(this.apk, ready.apk);
    }

    public int hashCode() {
        return this.apk.hashCode() + (this.manifest.hashCode() * 31);
    }

    public String toString() {
        return "Ready(manifest=" + this.manifest + ", apk=" + this.apk + ")";
    }
}
