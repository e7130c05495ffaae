/*
 * Pairs a server URL with its list of libraries. The URL must be non-null, and equality and
 * hashing use both values.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReachableConnection {
    public final String serverUrl;
    /**
     * The field is declared as Object although the constructor accepts only a List. equals and
     * hashCode therefore dispatch to the list's own implementations.
     */
    public final Object libraries;

    public ReachableConnection(String serverUrl, List libraries) {
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        this.serverUrl = serverUrl;
        this.libraries = libraries;
    }

    public String toString() {
        return "ReachableConnection(serverUrl=" + serverUrl + ", libraries=" + libraries + ")";
    }

    public int hashCode() {
        // serverUrl's hash times 31, plus the list's hash. For example, an empty list hashes to 1,
        // giving 31 times the URL hash plus 1.
        return libraries.hashCode() + serverUrl.hashCode() * 31;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReachableConnection)) {
            return false;
        }
        ReachableConnection reachableConnection = (ReachableConnection) other;
        if (!Intrinsics.areEqual(serverUrl, reachableConnection.serverUrl)) {
            return false;
        }
        if (!libraries.equals(reachableConnection.libraries)) {
            return false;
        }
        return true;
    }
}
