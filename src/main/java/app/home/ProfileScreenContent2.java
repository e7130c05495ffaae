/*
 * Captures the arguments of HomeScreenKt.ProfileAvatar so the avatar can be composed again through
 * a (Composer, Integer) call. invoke2 replays the stored profile, loading and editing flags, and
 * callbacks.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

import app.base.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.home.HomeScreenKt;

public final class ProfileScreenContent2 implements TwoArgFunction {
    public final int flags;
    public final OneArgFunction onProfileClick;
    public final ProfileEntity profile;
    public final Function0 onAdd;
    public final boolean isLoading;
    public final boolean isEditing;
    public final Function0 onDelete;

    /**
     * The constructor order follows the ProfileAvatar argument order, not the field order.
     */
    public ProfileScreenContent2(ProfileEntity profile, boolean isLoading, boolean isEditing, OneArgFunction onProfileClick, Function0 onAdd, Function0 onDelete, int flags) {
        this.profile = profile;
        this.isLoading = isLoading;
        this.isEditing = isEditing;
        this.onProfileClick = onProfileClick;
        this.onAdd = onAdd;
        this.onDelete = onDelete;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked by the cast. The captured flags, with bit 0
        // set, pass through updateChangedFlags and become the mask.
        int i = ComposerUtils.updateChangedFlags(this.flags | 1);
        HomeScreenKt.ProfileAvatar(this.profile, this.isLoading, this.isEditing, this.onProfileClick, this.onAdd, this.onDelete, composer, i);
        return Unit.instance;
    }
}
