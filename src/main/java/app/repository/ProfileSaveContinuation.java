/*
 * Holds the resume state for PlaylistRepository.updateProfile, keeping a ProfileEntity, a name and
 * an enabled flag. p stores the resume value, sets bit 31 of label and calls updateProfile(null,
 * null, false, this).
 */
package app.repository;

import com.syrora.data.db.entity.ProfileEntity;

public final class ProfileSaveContinuation extends Q4.c_2 {
    public ProfileEntity profile;
    public String name;
    public PlaylistRepository savedRepository;
    public boolean enabled;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ProfileSaveContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProfile(null, null, false, this);
    }
}
