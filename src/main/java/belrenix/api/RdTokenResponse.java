/*
 * Holds a token response: a required access token, an optional refresh token, an expiry count, a
 * token type and an optional scope. RdTokenResponseSerializer decodes the elements and passes the
 * constructor a bit mask of the ones it saw. The constructor rejects input without an access token
 * and fills defaults for the other fields. Equality and hashing cover all five fields.
 */
package belrenix.api;

import app.billing.PlayBillingHelpers;
import app.layout.IntComparator;
import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RdTokenResponse {
    public static final RdTokenResponseCompanion Companion = new RdTokenResponseCompanion();
    public final String accessToken;
    public final String refreshToken;
    public final int expiresIn;
    public final String tokenType;
    public final String scope;

    public RdTokenResponse(int seen, int expiresIn, String accessToken, String refreshToken, String tokenType, String scope) {
        // access_token is the only required element
        if (1 != (seen & 1)) {
            // If bit 1 is clear, this call throws a missing-field exception built from the
            // serializer's descriptor, so no object is created.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RdTokenResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // accessToken is therefore non-null for any decoded instance, which hashCode relies on
        // when it calls accessToken.hashCode() without a null check.
        this.accessToken = accessToken;
        if ((seen & 2) == 0) {
            this.refreshToken = null;
        } else {
            this.refreshToken = refreshToken;
        }
        if ((seen & 4) == 0) {
            // A missing expires_in becomes 0, the same value serialize treats as its default.
            this.expiresIn = 0;
        } else {
            this.expiresIn = expiresIn;
        }
        if ((seen & 8) == 0) {
            // A missing token_type becomes "bearer", and serialize skips writing it while it still
            // equals that value.
            this.tokenType = "bearer";
        } else {
            this.tokenType = tokenType;
        }
        if ((seen & 16) == 0) {
            this.scope = null;
        } else {
            this.scope = scope;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RdTokenResponse)) {
            return false;
        }
        RdTokenResponse rdTokenResponse = (RdTokenResponse) obj;
        if (!Intrinsics.areEqual(this.accessToken, rdTokenResponse.accessToken) || !Intrinsics.areEqual(this.refreshToken, rdTokenResponse.refreshToken) || this.expiresIn != rdTokenResponse.expiresIn || !Intrinsics.areEqual(this.tokenType, rdTokenResponse.tokenType) || !Intrinsics.areEqual(this.scope, rdTokenResponse.scope)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.accessToken.hashCode() * 31;
        String refresh = this.refreshToken;
        int combined = HashCombiner.combine(IntComparator.combineInt(this.expiresIn, (hash + (refresh == null ? 0 : refresh.hashCode())) * 31, 31), 31, this.tokenType);
        String scopeValue = this.scope;
        return combined + (scopeValue != null ? scopeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("RdTokenResponse(accessToken=").append(this.accessToken).append(", refreshToken=").append(this.refreshToken)
                .append(", expiresIn=").append(this.expiresIn).append(", tokenType=").append(this.tokenType).append(", scope="), this.scope, ")");
    }
}
