/*
 * Represents a request to manage one specific profile, and compares and hashes by that profile
 * alone.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

import Y4.Intrinsics;

public final class ManageProfileAction extends ProfileAction2 {
    public final ProfileEntity profile;

    public ManageProfileAction(ProfileEntity profileEntity) {
        // A null profile is rejected here, so hashCode and toString below can rely on the field
        // being set.
        Intrinsics.checkNotNullParameter("profile", profileEntity);
        this.profile = profileEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManageProfileAction)) {
            return false;
        }
        ManageProfileAction manageProfileAction = (ManageProfileAction) obj;
        // Two actions are equal exactly when their profiles are equal; the action has no other
        // state.
        if (Intrinsics.areEqual(this.profile, manageProfileAction.profile)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.profile.hashCode();
    }

    @Override
    public final String toString() {
        return "Manage(profile=" + this.profile + ")";
    }
}
