/*
 * Immutable descriptor of a server: a name, a URL, an access token and a list of connection URLs.
 * Only serverUrl is checked for null at construction. equals compares all four fields null-safely
 * and hashCode folds them in the same order, so a different token makes a different value.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

import java.util.List;

public final class Server {
    public final String name;
    public final String serverUrl;
    public final String accessToken;
    public final List connectionUrls;

    public Server(String name, String serverUrl, String accessToken, List connectionUrls) {
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        this.name = name;
        this.serverUrl = serverUrl;
        this.accessToken = accessToken;
        // The list is stored by reference, so the caller's list and this object share the same
        // contents.
        this.connectionUrls = connectionUrls;
    }

    public final String getName() {
        return name;
    }

    public final String getServerUrl() {
        return serverUrl;
    }

    public String toString() {
        // The access token is printed verbatim along with the other fields.
        return "Server(name=" + name + ", serverUrl=" + serverUrl + ", accessToken=" + accessToken + ", connectionUrls=" + connectionUrls + ")";
    }

    public int hashCode() {
        // name's hash times 31 and serverUrl go, with 31, into HashCombiner.combine.
        int iCombine = HashCombiner.combine(name.hashCode() * 31, 31, serverUrl);
        String str = accessToken;
        // The optional token adds 0 when null, the running value is multiplied by 31, and the
        // connection list's hash is added last.
        return connectionUrls.hashCode() + (iCombine + (str == null ? 0 : str.hashCode())) * 31;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Server)) {
            return false;
        }
        Server server = (Server) other;
        if (!Intrinsics.areEqual(name, server.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(serverUrl, server.serverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(accessToken, server.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(connectionUrls, server.connectionUrls)) {
            return false;
        }
        return true;
    }
}
