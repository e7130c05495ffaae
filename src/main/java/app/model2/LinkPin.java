/*
 * Holds a code together with a numeric id and a lifetime in seconds. equals and hashCode use all
 * three fields.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

public final class LinkPin {
    public final long id;
    public final String code;
    /**
     * Only a duration is stored, with no creation time, so callers must track when the lifetime
     * started.
     */
    public final int expiresInSeconds;

    /**
     * The arguments arrive as expiresInSeconds, code, id, which reverses the field order.
     */
    public LinkPin(int expiresInSeconds, String code, long id) {
        this.id = id;
        this.code = code;
        this.expiresInSeconds = expiresInSeconds;
    }

    public String toString() {
        return "LinkPin(id=" + id + ", code=" + code + ", expiresInSeconds=" + expiresInSeconds + ")";
    }

    public int hashCode() {
        // Long.hashCode(id) times 31 and code go, with 31, into HashCombiner.combine, and then the
        // lifetime is added. For example, expiresInSeconds 300 contributes 300.
        return Integer.hashCode(expiresInSeconds) +
                HashCombiner.combine(Long.hashCode(id) * 31, 31, code);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkPin)) {
            return false;
        }
        LinkPin linkPin = (LinkPin) other;
        if (id != linkPin.id) {
            return false;
        }
        if (!Intrinsics.areEqual(code, linkPin.code)) {
            return false;
        }
        if (expiresInSeconds != linkPin.expiresInSeconds) {
            return false;
        }
        return true;
    }
}
