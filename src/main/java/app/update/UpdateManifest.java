/*
 * Immutable description of one published update: version code and name, the package it is for, the
 * APK link, the expected SHA-256 hex digest and the release notes. The check job validates
 * packageName and apkUrl and compares versionCode. The download job fetches apkUrl, then compares
 * the file's hash against sha256 and its version against versionCode.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;

public final class UpdateManifest {
    public final long versionCode;
    public final String versionName;
    public final String packageName;
    public final String apkUrl;
    public final String sha256;
    public final String releaseNotes;

    public UpdateManifest(long versionCode, String versionName, String packageName, String apkUrl, String sha256, String releaseNotes) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.packageName = packageName;
        this.apkUrl = apkUrl;
        this.sha256 = sha256;
        this.releaseNotes = releaseNotes;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateManifest)) {
            return false;
        }
        UpdateManifest updateManifest = (UpdateManifest) obj;
        // All six fields take part, so two manifests that differ only in release notes are
        // unequal, and so are the states built from them.
        return this.versionCode == updateManifest.versionCode && Intrinsics.areEqual(this.versionName, updateManifest.versionName) && Intrinsics.areEqual(this.packageName, updateManifest.packageName) && Intrinsics.areEqual(this.apkUrl, updateManifest.apkUrl) && Intrinsics.areEqual(this.sha256, updateManifest.sha256) && Intrinsics.areEqual(this.releaseNotes, updateManifest.releaseNotes);
    }

    public int hashCode() {
        // The fields are folded in order through HashCombiner, starting from the version code's
        // hash times 31, and releaseNotes' hash is added last.
        return this.releaseNotes.hashCode() + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.versionCode) * 31, 31, this.versionName), 31, this.packageName), 31, this.apkUrl), 31, this.sha256);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateManifest(versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", apkUrl=");
        sb.append(this.apkUrl);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", releaseNotes=");
        return PlayBillingHelpers.appendTwo(sb, this.releaseNotes, ")");
    }
}
