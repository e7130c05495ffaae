/*
 * Immutable EpisodeState for a lookup that failed, carrying the message to show; two instances are
 * equal when their messages are equal.
 */
package app.trailer2;

import kotlin.jvm.internal.Intrinsics;

public final class Failed implements EpisodeState {
    public final String message;

    public Failed(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((Failed) obj).message);
    }

    /**
     * The message is dereferenced here, so it must not be null, even though equals tolerates null.
     */
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Failed(message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
