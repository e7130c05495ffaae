/*
 * Wraps one ProfileEntity as a ProfileAction2 whose equality, hash and string form depend only on
 * that profile.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;
import runtime.Checks;

public final class EditProfile extends ProfileAction2 {
    public final ProfileEntity profile;

    public EditProfile(ProfileEntity profileEntity) {
        // Checked before assignment because hashCode dereferences profile with no null test.
        Checks.checkNotNull("profile", profileEntity);
        this.profile = profileEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EditProfile) && Checks.areEqual(this.profile, ((EditProfile) obj).profile);
    }

    @Override
    public final int hashCode() {
        return this.profile.hashCode();
    }

    @Override
    public final String toString() {
        return "Edit(profile=" + this.profile + ")";
    }

}
