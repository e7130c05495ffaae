/*
 * Immutable EpisodeState for a lookup that succeeded, wrapping the matched TrailerMatch; two
 * instances are equal when their matches are equal.
 */
package app.trailer2;

import kotlin.jvm.internal.Intrinsics;

public final class Found implements EpisodeState {
    public final TrailerMatch match;

    public Found(TrailerMatch match) {
        this.match = match;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Found)) {
            return false;
        }
        return Intrinsics.areEqual(this.match, ((Found) obj).match);
    }

    /**
     * The match is dereferenced here, so a Found must not be built with a null match.
     */
    @Override
    public final int hashCode() {
        return this.match.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Found(match=");
        sb.append(this.match);
        sb.append(')');
        return sb.toString();
    }
}
