/*
 * Holds the configuration and shared state for sideload updates: the running build's version, the
 * manifest URL, an OkHttp client, a preferences file and a state flow. The check and download jobs
 * receive the controller and publish ChannelSession values into state, while readers observe the
 * read-only stateReader view of the same flow. verifyApk is the last gate before a downloaded APK
 * is accepted. It compares the APK's package name, version code and signing digests against the
 * manifest and the installed app.
 */
package app.update;

import okhttp3.OkHttpClient;
import androidx.core.content.pm.PackageInfoCompat;
import app.ui.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class UpdateController {
    /**
     * The build identity that manifests are compared against; it is fixed in the constructor
     * rather than read from the package manager.
     */
    public final long currentVersionCode;
    public final String currentVersionName;
    /**
     * Both constructors set this to true; UpdateCheckJob returns without doing anything when it is
     * false.
     */
    public final boolean enabled;
    public final OkHttpClient httpClient;
    public final Context context;
    public final String packageName;
    public final SharedPreferences preferences;
    /**
     * Writable flow that starts at Idle. stateReader wraps the same flow read-only, so both always
     * show the same value.
     */
    public final MutableStateFlow<ChannelSession> state;
    public final StateFlow<ChannelSession> stateReader;
    public final String updateUrl;

    /** The stable channel's manifest, unless the setting "update_manifest_url" names another. */
    public static final String STABLE_MANIFEST_URL = "https://updates.nimbusviewer.example/download/stable-update.json";

    public UpdateController(Context mainActivity, String packageName) {
        this(mainActivity, packageName, STABLE_MANIFEST_URL);
    }

    /** updateUrl is a setting: the address of the update manifest (a test points it at the stand-in). */
    public UpdateController(Context mainActivity, String packageName, String updateUrl) {
        this.packageName = packageName;
        OkHttpClient httpClient = new OkHttpClient();
        this.enabled = true;
        this.updateUrl = updateUrl;
        this.currentVersionCode = 169L;
        this.currentVersionName = "1.0.169-sideload";
        this.httpClient = httpClient;
        // Keeps the application context, so holding the controller does not keep the passed-in
        // component alive.
        this.context = mainActivity.getApplicationContext();
        // Mode 0 makes the file private to the app; the check job stores last_check here.
        this.preferences = this.context.getSharedPreferences("sideload_updates", 0);
        MutableStateFlow<ChannelSession> initialState = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        this.state = initialState;
        this.stateReader = FlowKt.asStateFlow(initialState);
    }

    /**
     * Throws in any of these cases: the APK at file cannot be parsed, it has another package name,
     * its version code differs from the manifest's, or its set of signing digests differs from the
     * installed app's. It returns normally only when all of these match.
     */
    public static final void verifyApk(UpdateController updateController, File file, UpdateManifest updateManifest)
            throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        Context context = updateController.context;
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        int sdkInt = Build.VERSION.SDK_INT;
        // The flag value is chosen by API level, with 28 as the split; the same choice is made
        // again for the installed app below.
        int archiveFlags = sdkInt >= 28 ? 134217792 : 64;
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), archiveFlags);
        if (packageArchiveInfo == null) {
            packageArchiveInfo = null;
        } else if (AppHelpers.getSigningDigests(packageArchiveInfo).isEmpty()) {
            // Retry with the legacy signature flag when no signing digests were read
            PackageInfo fallbackArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 64);
            if (fallbackArchiveInfo != null) {
                packageArchiveInfo = fallbackArchiveInfo;
            }
        }
        if (packageArchiveInfo == null) {
            throw new IllegalStateException("Android could not read the downloaded update.");
        }
        String archivePackageName = packageArchiveInfo.packageName;
        String expectedPackageName = updateController.packageName;
        if (!Intrinsics.areEqual(archivePackageName, expectedPackageName)) {
            throw new IllegalArgumentException("The downloaded update has the wrong package name.");
        }
        // From API 28 the long version code is compared, so the manifest's long versionCode is
        // matched in full.
        if ((sdkInt >= 28 ? PackageInfoCompat.getLongVersionCode(packageArchiveInfo) : packageArchiveInfo.versionCode) != updateManifest.versionCode) {
            throw new IllegalArgumentException("The downloaded update version does not match its manifest.");
        }
        int installedFlags = sdkInt < 28 ? 64 : 134217792;
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(expectedPackageName, installedFlags);
        Intrinsics.checkNotNull(packageInfo);
        // Same fallback as for the archive: if the first flag set yields no digests, the installed
        // package is read again with flag 64.
        if (AppHelpers.getSigningDigests(packageInfo).isEmpty()) {
            packageInfo = context.getPackageManager().getPackageInfo(expectedPackageName, 64);
        }
        if (packageInfo == null) {
            throw new IllegalStateException("Could not verify the installed app signature.");
        }
        Set<String> installedDigests = AppHelpers.getSigningDigests(packageInfo);
        Set<String> downloadedDigests = AppHelpers.getSigningDigests(packageArchiveInfo);
        // Empty digest sets on either side are refused outright, because two empty sets would
        // otherwise compare equal.
        if (installedDigests.isEmpty() || downloadedDigests.isEmpty()) {
            throw new IllegalArgumentException("Android could not read signing information for this update. Install the matching edition manually without uninstalling.");
        }
        // Set equality: every digest must match in any order, and neither side may hold an extra
        // one.
        if (!installedDigests.equals(downloadedDigests)) {
            throw new IllegalArgumentException("The downloaded update was signed by a different publisher.");
        }
    }
}
