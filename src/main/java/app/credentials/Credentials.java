/*
 * Holds a username and password pair as read from the credential store, compared by both fields.
 */
package app.credentials;

import kotlin.jvm.internal.Intrinsics;

public final class Credentials {
    public final String password;
    public final String username;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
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
        // Intrinsics.areEqual counts two nulls as equal, so field-by-field comparison holds even
        // when a field is null.
        if (!Intrinsics.areEqual(this.username,  credentials.username) || !Intrinsics.areEqual(this.password,  credentials.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Username hash times 31 plus password hash. For example, ("a", "b") gives 97 × 31 + 98 =
        // 3105. Large values wrap as int arithmetic does.
        return this.password.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Credentials(username=" + this.username + ", password=" + this.password + ")";
    }
}
