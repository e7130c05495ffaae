/*
 * Immutable username and password pair with value semantics: equals compares both fields with
 * Intrinsics.areEqual, and hashCode mixes them as username hash times 31 plus password hash.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class Credentials {
    public final String password;
    public final String username;

    public Credentials(String str, String str2) {
        this.username = str;
        this.password = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credentials)) {
            return false;
        }
        Credentials credentials = (Credentials) obj;
        return Intrinsics.areEqual(this.username,  credentials.username) && Intrinsics.areEqual(this.password,  credentials.password);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs a non-null username and password,
        // unlike equals.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Credentials(username=" + this.username + ", password=" + this.password + ")";
    }
}
