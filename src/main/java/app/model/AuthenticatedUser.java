/*
 * Holds the result of a successful sign-in: the server address used, optional server ID, user ID,
 * display name and access token. equals compares all five fields in turn, hashCode folds them
 * together with the multiplier 31, and toString prints each field by name.
 */
package app.model;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class AuthenticatedUser {
    public final String accessToken;
    public final String serverId;
    public final String serverUrl;
    public final String userId;
    public final String userName;

    public AuthenticatedUser(String serverUrl, String serverId, String userId, String userName, String accessToken) {
        // Only serverUrl is null-checked, and serverId and userName may legitimately be null.
        // hashCode calls accessToken.hashCode() directly, so hashing needs a non-null accessToken
        // as well as serverUrl.
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        this.serverUrl = serverUrl;
        this.serverId = serverId;
        this.userId = userId;
        this.userName = userName;
        this.accessToken = accessToken;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthenticatedUser)) {
            return false;
        }
        AuthenticatedUser authenticatedUser = (AuthenticatedUser) obj;
        // Intrinsics.areEqual is null-safe, so two null serverIds or userNames count as equal.
        if (!Intrinsics.areEqual(this.serverUrl, authenticatedUser.serverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverId, authenticatedUser.serverId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, authenticatedUser.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, authenticatedUser.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, authenticatedUser.accessToken)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts with serverUrl times 31 and adds serverId, counting a null serverId as
        // 0. It then combines userId and userName, and adds accessToken's hash last without a
        // further multiply.
        int iHashCode = this.serverUrl.hashCode() * 31;
        String str = this.serverId;
        return this.accessToken.hashCode() + HashCombiner.combine(HashCombiner.combine((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.userId), 31, this.userName);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthenticatedUser(serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", serverId=");
        sb.append(this.serverId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", accessToken=");
        return PlayBillingHelpers.appendTwo(sb, this.accessToken, ")");
    }
}
