/*
 * Session state carrying a failure message for the user. The message must be non-null, which the
 * constructor checks, and it alone decides equality, hashing and the text form.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class Error implements ChannelSession {
    public final String message;

    public Error(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((Error) obj).message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("Error(message="), this.message, ")");
    }
}
