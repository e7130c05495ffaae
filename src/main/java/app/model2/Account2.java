/*
 * Value holder for a single auth token; equality and hashing depend on that token alone.
 */
package app.model2;

import app.billing.PlayBillingHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class Account2 {
    public final String authToken;

    public Account2(String authToken) {
        this.authToken = authToken;
    }

    public String toString() {
        // The token appears verbatim inside the Account(...) text.
        return PlayBillingHelpers.appendTwo(new StringBuilder("Account(authToken="), authToken, ")");
    }

    public int hashCode() {
        return authToken.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Account2)) {
            return false;
        }
        Account2 account = (Account2) other;
        // Intrinsics.areEqual is null-safe, so two accounts whose tokens are both null also
        // compare equal.
        if (!Intrinsics.areEqual(authToken, account.authToken)) {
            return false;
        }
        return true;
    }
}
