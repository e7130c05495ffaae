/*
 * VodSearchResult variant that wraps a single TrailerMatch. Equality is decided by passing both
 * matches to k_2.a, the hash is the match's own hash, and toString prints the value as
 * Available(match=...).
 */
package app.vod;

import app.trailer2.TrailerMatch;

import Y4.k_2;

import org.jetbrains.annotations.NotNull;

public final class AvailableResult implements VodSearchResult {
    @NotNull
    public final TrailerMatch match;

    public AvailableResult(@NotNull TrailerMatch match) {
        this.match = match;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableResult)) {
            return false;
        }
        AvailableResult that = (AvailableResult) other;
        if (!k_2.a(match, that.match)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return match.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(match=" + match + ")";
    }
}
