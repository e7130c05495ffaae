/*
 * Holds six immutable values decoded by RdDeviceCodeResponseSerializer. The serializer passes a
 * bit mask of the keys it read, so the constructor can reject an object that lacks any of the five
 * required values. The optional directVerificationUrl is kept only when its bit is set. equals,
 * hashCode and toString cover all six fields and treat that URL as nullable.
 */
package belrenix.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.billing.PlayBillingHelpers;
import app.layout.IntComparator;
import app.settings.HashCombiner;

public final class DeviceCodeResponse {
    /**
     * Lets callers reach the shared serializer through Companion.serializer().
     */
    public static final RdDeviceCodeResponseCompanion Companion = new RdDeviceCodeResponseCompanion();
    public final String deviceCode;
    public final String directVerificationUrl;
    public final int expiresIn;
    /**
     * Stored as decoded, with no range check, so zero or negative values are accepted.
     */
    public final int interval;
    public final String userCode;
    public final String verificationUrl;

    public DeviceCodeResponse(int mask, String deviceCode, String userCode, int interval, int expiresIn, String verificationUrl, String directVerificationUrl) {
        // 31 covers bits 0 to 4, the five required fields, so a missing interval gives 27 and
        // fails. If throwMissingFieldException returns, throw null raises NullPointerException, so no object is built.
        if (31 != (mask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 31, RdDeviceCodeResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceCode = deviceCode;
        this.userCode = userCode;
        this.interval = interval;
        this.expiresIn = expiresIn;
        this.verificationUrl = verificationUrl;
        // Bit 5 (value 32) marks that direct_verification_url was read. Without it the argument is
        // ignored, so mask 31 with "x" still leaves the field null.
        if ((mask & 32) == 0) {
            this.directVerificationUrl = null;
        } else {
            this.directVerificationUrl = directVerificationUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceCodeResponse)) {
            return false;
        }
        DeviceCodeResponse deviceCodeResponse = (DeviceCodeResponse) obj;
        // Fields are compared one by one. areEqual is null-safe, which matters for
        // directVerificationUrl, the field the constructor can leave null.
        if (!Intrinsics.areEqual(this.deviceCode, deviceCodeResponse.deviceCode) || !Intrinsics.areEqual(this.userCode, deviceCodeResponse.userCode) || this.interval != deviceCodeResponse.interval || this.expiresIn != deviceCodeResponse.expiresIn || !Intrinsics.areEqual(this.verificationUrl, deviceCodeResponse.verificationUrl) || !Intrinsics.areEqual(this.directVerificationUrl, deviceCodeResponse.directVerificationUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, with 31 passed to each helper,
        // so equal objects hash equally. A null directVerificationUrl adds 0.
        int hash = HashCombiner.combine(this.deviceCode.hashCode() * 31, 31, this.userCode);
        int hash2 = IntComparator.combineInt(this.expiresIn, IntComparator.combineInt(this.interval, hash, 31), 31);
        int hash3 = HashCombiner.combine(hash2, 31, this.verificationUrl);
        String str = this.directVerificationUrl;
        return hash3 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is RdDeviceCodeResponse, the last segment of the serial name, not the
        // Java class name.
        StringBuilder sb = new StringBuilder("RdDeviceCodeResponse(deviceCode=");
        sb.append(this.deviceCode);
        sb.append(", userCode=");
        sb.append(this.userCode);
        sb.append(", interval=");
        sb.append(this.interval);
        sb.append(", expiresIn=");
        sb.append(this.expiresIn);
        sb.append(", verificationUrl=");
        sb.append(this.verificationUrl);
        sb.append(", directVerificationUrl=");
        return PlayBillingHelpers.appendTwo(sb, this.directVerificationUrl, ")");
    }
}
