/*
 * Session state reporting that the installed build is up to date, holding its version name. The
 * constructor rejects a null name through Kotlin's parameter check, and equality, hashing and the
 * text form use only that name.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class Current implements ChannelSession {
    public final String versionName;

    public Current(String str) {
        Intrinsics.checkNotNullParameter(str, "versionName");
        this.versionName = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Current)) {
            return false;
        }
        return Intrinsics.areEqual(this.versionName, ((Current) obj).versionName);
    }

    public int hashCode() {
        return this.versionName.hashCode();
    }

    public String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("Current(versionName="), this.versionName, ")");
    }
}
