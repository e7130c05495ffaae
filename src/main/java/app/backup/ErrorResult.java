/*
 * Carries a failure message as an ImportResult, with value-style equality: two instances are equal
 * when their message fields match under Y4.k_2.a, and the hash is simply the message's own hash.
 */
package app.backup;

import app.billing.PlayBillingHelpers;

public final class ErrorResult extends ImportResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        if (!Y4.k_2.a(this.message, ((ErrorResult) obj).message)) {
            return false;
        }
        return true;
    }

    /**
     * Dereferences message directly, so a null message throws NullPointerException here.
     */
    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("Error(message="), this.message, ")");
    }
}
