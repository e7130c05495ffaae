/*
 * Wraps one profile as a UiAction with value semantics: two instances are equal, and hash alike,
 * exactly when their profiles are equal, and toString shows the profile.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;
import Y4.Intrinsics;

public final class ClearApproved extends UiAction {
    public final ProfileEntity profile;

    public ClearApproved(ProfileEntity profile) {
        super();
        // hashCode calls profile.hashCode() with no null test of its own and relies on the
        // not-null check made here.
        Intrinsics.checkNotNullParameter("profile", profile);
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearApproved)) {
            return false;
        }
        ClearApproved o = (ClearApproved) obj;
        return Intrinsics.areEqual(this.profile, o.profile);
    }

    @Override
    public final int hashCode() {
        return this.profile.hashCode();
    }

    @Override
    public final String toString() {
        return "ClearApproved(profile=" + this.profile + ")";
    }
}
