/*
 * Immutable description of one address a connection can be tried on, with flags for whether it is
 * local and whether it is relayed. The constructor rejects a null uri through
 * Intrinsics.checkNotNullParameter, so uri can be dereferenced safely in hashCode.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtil;

public final class ConnectionCandidate {
    public final String uri;
    public final boolean local;
    public final boolean relay;

    public ConnectionCandidate(String uri, boolean local, boolean relay) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.local = local;
        this.relay = relay;
    }

    public String toString() {
        return "ConnectionCandidate(uri=" + uri + ", local=" + local + ", relay=" + relay + ")";
    }

    public int hashCode() {
        // uri's hash times 31 and the local flag are passed, with 31, to HashUtil.combineBoolean.
        // The relay flag's Boolean hash, 1231 or 1237, is then added, following the field order
        // that equals checks.
        return Boolean.hashCode(relay) +
                HashUtil.combineBoolean(uri.hashCode() * 31, 31, local);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionCandidate)) {
            return false;
        }
        ConnectionCandidate connectionCandidate = (ConnectionCandidate) other;
        if (!Intrinsics.areEqual(uri, connectionCandidate.uri)) {
            return false;
        }
        // Both flags are compared as primitives after the null-safe uri check.
        if (local != connectionCandidate.local) {
            return false;
        }
        if (relay != connectionCandidate.relay) {
            return false;
        }
        return true;
    }
}
