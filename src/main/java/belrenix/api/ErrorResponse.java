/*
 * Holds an optional error text and an optional numeric code. Either field may be null, and the
 * constructor accepts any mask, so an empty input still builds an object.
 */
package belrenix.api;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    public static final RdErrorResponseCompanion Companion = new RdErrorResponseCompanion();
    public final String error;
    public final Integer errorCode;

    public ErrorResponse(int mask, String error, Integer errorCode) {
        // Bit 0 marks that error was decoded. Mask 2 alone therefore leaves error null even if a
        // string is passed in.
        if ((mask & 1) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((mask & 2) == 0) {
            this.errorCode = null;
        } else {
            this.errorCode = errorCode;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) obj;
        if (!Intrinsics.areEqual(this.error, errorResponse.error) || !Intrinsics.areEqual(this.errorCode, errorResponse.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.error;
        int codeHash = 0;
        // Example: error null and errorCode 5 give 0 × 31 + 5 = 5, and both null give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.errorCode;
        if (num != null) {
            codeHash = num.hashCode();
        }
        return hashCode + codeHash;
    }

    @Override
    public final String toString() {
        return "RdErrorResponse(error=" + this.error + ", errorCode=" + this.errorCode + ")";
    }
}
