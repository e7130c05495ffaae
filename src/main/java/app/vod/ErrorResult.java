/*
 * VodSearchResult variant carrying one error message string. Two results are equal when k_2.a
 * accepts their messages, the hash is the message's hash, and toString prints the value as
 * Error(message=...).
 */
package app.vod;

import Y4.k_2;

import org.jetbrains.annotations.NotNull;

public final class ErrorResult implements VodSearchResult {
    @NotNull
    public final String message;

    public ErrorResult(@NotNull String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult that = (ErrorResult) other;
        if (!k_2.a(message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + message + ")";
    }
}
