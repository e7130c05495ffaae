/*
 * Session state pairing a manifest with an APK file. UpdateDownloadJob accepts it, as it does
 * Available, as a state to start a fresh download from, reading the manifest back out of it.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PermissionRequired implements ChannelSession {
    public final UpdateManifest manifest;
    public final File apk;

    public PermissionRequired(UpdateManifest updateManifest, File file) {
        this.manifest = updateManifest;
        this.apk = file;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionRequired)) {
            return false;
        }
        PermissionRequired permissionRequired = (PermissionRequired) obj;
        return Intrinsics.areEqual(this.manifest, permissionRequired.manifest) && Intrinsics.areEqual(this.apk, permissionRequired.apk);
    }

    public int hashCode() {
        // Two-field data-class scheme: the manifest hash times 31, plus the file's hash.
        return this.apk.hashCode() + (this.manifest.hashCode() * 31);
    }

    public String toString() {
        return "PermissionRequired(manifest=" + this.manifest + ", apk=" + this.apk + ")";
    }
}
