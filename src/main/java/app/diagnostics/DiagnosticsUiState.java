/*
 * Immutable snapshot of app, device, memory, decoder and log details plus the progress of export
 * and share actions, which is replaced rather than changed. New states come from the constructor
 * or from copy, which takes each field from an existing state or from its arguments according to a
 * bit mask, so a caller can change one field and keep the rest. Equality and the hash both cover
 * all seventeen fields, and toString lists them in declaration order.
 */
package app.diagnostics;

import app.billing.PlayBillingHelpers;
import app.hash.HashUtil;
import app.numeric.IntHash;
import app.runtime.NullChecks;
import app.settings.HashCombiner;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosticsUiState {

    /**
     * The first fourteen fields describe the build, device, memory and decoders, together with the
     * full log text; every string and the list among them goes through the constructor's parameter
     * checks.
     */
    public final String appVersionName;
    public final long   appVersionCode;
    public final boolean debugBuild;
    public final String deviceManufacturer;
    public final String deviceModel;
    public final String androidVersion;
    public final int    apiLevel;
    public final int    databaseVersion;
    public final long   maxMemoryMb;
    public final long   totalMemoryMb;
    public final long   freeMemoryMb;
    public final boolean lowMemoryDevice;
    public final List   decoders;
    public final String fullDiagnosticLog;

    /**
     * The last three fields track the export and share actions; exportResult and shareError are
     * the only strings the constructor does not check, so they may be null.
     */
    public final boolean diagnosticsLoading;
    public final String  exportResult;
    public final String  shareError;

    /**
     * The five required strings and the decoders list are passed to NullChecks.checkParameter by
     * name before any field is set. decoders is stored as the same list object the caller passed.
     */
    public DiagnosticsUiState(String appVersionName, long appVersionCode, boolean debugBuild, String deviceManufacturer, String deviceModel, String androidVersion, int apiLevel, int databaseVersion, long maxMemoryMb, long totalMemoryMb, long freeMemoryMb, boolean lowMemoryDevice, List decoders, String fullDiagnosticLog, boolean diagnosticsLoading, String exportResult, String shareError) {
        NullChecks.checkParameter("appVersionName", appVersionName);
        NullChecks.checkParameter("deviceManufacturer", deviceManufacturer);
        NullChecks.checkParameter("deviceModel", deviceModel);
        NullChecks.checkParameter("androidVersion", androidVersion);
        NullChecks.checkParameter("decoders", decoders);
        NullChecks.checkParameter("fullDiagnosticLog", fullDiagnosticLog);
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.debugBuild = debugBuild;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
        this.androidVersion = androidVersion;
        this.apiLevel = apiLevel;
        this.databaseVersion = databaseVersion;
        this.maxMemoryMb = maxMemoryMb;
        this.totalMemoryMb = totalMemoryMb;
        this.freeMemoryMb = freeMemoryMb;
        this.lowMemoryDevice = lowMemoryDevice;
        this.decoders = decoders;
        this.fullDiagnosticLog = fullDiagnosticLog;
        this.diagnosticsLoading = diagnosticsLoading;
        this.exportResult = exportResult;
        this.shareError = shareError;
    }

    // Each bit of mask set means "keep the value of diagnosticsUiState" for the matching field.
    public static DiagnosticsUiState copy(DiagnosticsUiState diagnosticsUiState, String appVersionName, long appVersionCode, boolean debugBuild, String deviceManufacturer, String deviceModel, String androidVersion, int apiLevel, int databaseVersion, long maxMemoryMb, long totalMemoryMb, long freeMemoryMb, boolean lowMemoryDevice, ArrayList decoders, String fullDiagnosticLog, boolean diagnosticsLoading, String exportResult, String shareError, int mask) {
        // The seventeen locals mirror the fields and each is filled from either the source state
        // or the matching argument, so an argument whose bit is set is never read and may be null
        // or zero.
        String newAppVersionName;
        long newAppVersionCode;
        boolean newDebugBuild;
        String newDeviceManufacturer;
        String newDeviceModel;
        String newAndroidVersion;
        int newApiLevel;
        int newDatabaseVersion;
        long newMaxMemoryMb;
        long newTotalMemoryMb;
        long newFreeMemoryMb;
        boolean newLowMemoryDevice;
        List newDecoders;
        String newFullDiagnosticLog;
        boolean newDiagnosticsLoading;
        String newExportResult;
        String newShareError;
        // Bits follow constructor order: 1 selects appVersionName, and each later field doubles
        // the bit up to 65536 for shareError. For example, a mask of 98303 is 65536 + 32767, which
        // sets every bit except 32768, so only exportResult is taken from the argument.
        newAppVersionName = (mask & 1) != 0 ? diagnosticsUiState.appVersionName : appVersionName;
        newAppVersionCode = (mask & 2) != 0 ? diagnosticsUiState.appVersionCode : appVersionCode;
        newDebugBuild = (mask & 4) != 0 ? diagnosticsUiState.debugBuild : debugBuild;
        newDeviceManufacturer = (mask & 8) != 0 ? diagnosticsUiState.deviceManufacturer : deviceManufacturer;
        newDeviceModel = (mask & 16) != 0 ? diagnosticsUiState.deviceModel : deviceModel;
        newAndroidVersion = (mask & 32) != 0 ? diagnosticsUiState.androidVersion : androidVersion;
        newApiLevel = (mask & 64) != 0 ? diagnosticsUiState.apiLevel : apiLevel;
        newDatabaseVersion = (mask & 128) != 0 ? diagnosticsUiState.databaseVersion : databaseVersion;
        newMaxMemoryMb = (mask & 256) != 0 ? diagnosticsUiState.maxMemoryMb : maxMemoryMb;
        newTotalMemoryMb = (mask & 512) != 0 ? diagnosticsUiState.totalMemoryMb : totalMemoryMb;
        newFreeMemoryMb = (mask & 1024) != 0 ? diagnosticsUiState.freeMemoryMb : freeMemoryMb;
        newLowMemoryDevice = (mask & 2048) != 0 ? diagnosticsUiState.lowMemoryDevice : lowMemoryDevice;
        // The decoders argument is typed ArrayList, but a kept value may be any List held by the
        // source state.
        newDecoders = (mask & 4096) != 0 ? diagnosticsUiState.decoders : decoders;
        newFullDiagnosticLog = (mask & 8192) != 0 ? diagnosticsUiState.fullDiagnosticLog : fullDiagnosticLog;
        newDiagnosticsLoading = (mask & 16384) != 0 ? diagnosticsUiState.diagnosticsLoading : diagnosticsLoading;
        newExportResult = (mask & 32768) != 0 ? diagnosticsUiState.exportResult : exportResult;
        newShareError = (mask & 65536) != 0 ? diagnosticsUiState.shareError : shareError;
        // Dereferencing the source here means a null source fails even when the mask is zero and
        // no field above was read from it.
        diagnosticsUiState.getClass();
        // These checks run on the chosen values, not the raw arguments, so a null argument whose
        // bit keeps the source value never reaches them.
        NullChecks.checkParameter("appVersionName", newAppVersionName);
        NullChecks.checkParameter("deviceManufacturer", newDeviceManufacturer);
        NullChecks.checkParameter("deviceModel", newDeviceModel);
        NullChecks.checkParameter("androidVersion", newAndroidVersion);
        NullChecks.checkParameter("decoders", newDecoders);
        NullChecks.checkParameter("fullDiagnosticLog", newFullDiagnosticLog);
        // The constructor then runs the same six checks on the same values.
        return new DiagnosticsUiState(newAppVersionName, newAppVersionCode, newDebugBuild, newDeviceManufacturer, newDeviceModel, newAndroidVersion, newApiLevel, newDatabaseVersion, newMaxMemoryMb, newTotalMemoryMb, newFreeMemoryMb, newLowMemoryDevice, newDecoders, newFullDiagnosticLog, newDiagnosticsLoading, newExportResult, newShareError);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test is also false for null, so comparing with null returns false.
        if (!(obj instanceof DiagnosticsUiState)) {
            return false;
        }
        DiagnosticsUiState diagnosticsUiState = (DiagnosticsUiState) obj;
        // Fields are compared in declaration order and the first difference returns false;
        // reference fields, including the decoders list and the two optional strings, go through
        // NullChecks.areEqual, primitives through ==.
        if (!NullChecks.areEqual(this.appVersionName, diagnosticsUiState.appVersionName)) {
            return false;
        }
        if (this.appVersionCode != diagnosticsUiState.appVersionCode) {
            return false;
        }
        if (this.debugBuild != diagnosticsUiState.debugBuild) {
            return false;
        }
        if (!NullChecks.areEqual(this.deviceManufacturer, diagnosticsUiState.deviceManufacturer)) {
            return false;
        }
        if (!NullChecks.areEqual(this.deviceModel, diagnosticsUiState.deviceModel)) {
            return false;
        }
        if (!NullChecks.areEqual(this.androidVersion, diagnosticsUiState.androidVersion)) {
            return false;
        }
        if (this.apiLevel != diagnosticsUiState.apiLevel) {
            return false;
        }
        if (this.databaseVersion != diagnosticsUiState.databaseVersion) {
            return false;
        }
        if (this.maxMemoryMb != diagnosticsUiState.maxMemoryMb) {
            return false;
        }
        if (this.totalMemoryMb != diagnosticsUiState.totalMemoryMb) {
            return false;
        }
        if (this.freeMemoryMb != diagnosticsUiState.freeMemoryMb) {
            return false;
        }
        if (this.lowMemoryDevice != diagnosticsUiState.lowMemoryDevice) {
            return false;
        }
        if (!NullChecks.areEqual(this.decoders, diagnosticsUiState.decoders)) {
            return false;
        }
        if (!NullChecks.areEqual(this.fullDiagnosticLog, diagnosticsUiState.fullDiagnosticLog)) {
            return false;
        }
        if (this.diagnosticsLoading != diagnosticsUiState.diagnosticsLoading) {
            return false;
        }
        if (!NullChecks.areEqual(this.exportResult, diagnosticsUiState.exportResult)) {
            return false;
        }
        if (!NullChecks.areEqual(this.shareError, diagnosticsUiState.shareError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, each step taking the running hash and the
        // multiplier 31, starting from appVersionName's hash times 31; that field is dereferenced
        // directly because it is one of the constructor's checked parameters.
        int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashUtil.combineBoolean(HashUtil.combineLong(this.appVersionName.hashCode() * 31, this.appVersionCode, 31), 31, this.debugBuild), 31, this.deviceManufacturer), 31, this.deviceModel), 31, this.androidVersion);
        int withApiLevel = IntHash.combine(this.apiLevel, hash, 31);
        int withMemory = HashUtil.combineBoolean(HashUtil.combineLong(HashUtil.combineLong(HashUtil.combineLong(IntHash.combine(this.databaseVersion, withApiLevel, 31), this.maxMemoryMb, 31), this.totalMemoryMb, 31), this.freeMemoryMb, 31), 31, this.lowMemoryDevice);
        // The decoders list is hashed by PlayBillingHelpers.hashList, seeded with the running
        // value, before the log text and the loading flag are folded in.
        int withLoading = HashUtil.combineBoolean(HashCombiner.combine(PlayBillingHelpers.hashList(this.decoders, withMemory, 31), 31, this.fullDiagnosticLog), 31, this.diagnosticsLoading);
        String exportResult = this.exportResult;
        // The two optional strings are mixed in inline with null counting as 0, and shareError is
        // added without a further multiply; with both null the result is withLoading * 31.
        int withExport = (withLoading + (exportResult == null ? 0 : exportResult.hashCode())) * 31;
        String shareError = this.shareError;
        return withExport + (shareError != null ? shareError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds the DiagnosticsUiState(name=value, ...) form field by field; decoders prints
        // through the list's own toString, and null optional strings print as null.
        StringBuilder sb = new StringBuilder("DiagnosticsUiState(appVersionName=");
        sb.append(this.appVersionName);
        sb.append(", appVersionCode=");
        sb.append(this.appVersionCode);
        sb.append(", debugBuild=");
        sb.append(this.debugBuild);
        sb.append(", deviceManufacturer=");
        sb.append(this.deviceManufacturer);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", androidVersion=");
        sb.append(this.androidVersion);
        sb.append(", apiLevel=");
        sb.append(this.apiLevel);
        sb.append(", databaseVersion=");
        sb.append(this.databaseVersion);
        sb.append(", maxMemoryMb=");
        sb.append(this.maxMemoryMb);
        sb.append(", totalMemoryMb=");
        sb.append(this.totalMemoryMb);
        sb.append(", freeMemoryMb=");
        sb.append(this.freeMemoryMb);
        sb.append(", lowMemoryDevice=");
        sb.append(this.lowMemoryDevice);
        sb.append(", decoders=");
        sb.append(this.decoders);
        sb.append(", fullDiagnosticLog=");
        sb.append(this.fullDiagnosticLog);
        sb.append(", diagnosticsLoading=");
        sb.append(this.diagnosticsLoading);
        sb.append(", exportResult=");
        sb.append(this.exportResult);
        sb.append(", shareError=");
        // The last field and the closing parenthesis are passed to PlayBillingHelpers.appendTwo,
        // and its result is returned as the string.
        return PlayBillingHelpers.appendTwo(sb, this.shareError, ")");
    }
}
