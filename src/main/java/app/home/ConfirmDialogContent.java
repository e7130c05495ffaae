/*
 * Two-argument content lambda that builds the text for a profile confirmation, chosen by variant.
 * Variant 0 reads itemHolder as a DeleteProfileAction, 1 as a ClearApprovalsAction, and any other
 * value as a ManageProfileAction, and each uses the profile's display name.
 */
package app.home;

public final class ConfirmDialogContent implements X4.e_2 {
    public final int variant;
    public final app.home.ProfileAction2 itemHolder;

    public ConfirmDialogContent(app.home.ProfileAction2 profileAction2, int i) {
        this.variant = i;
        this.itemHolder = profileAction2;
    }

    @Override
    public final java.lang.Object f(java.lang.Object obj, java.lang.Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        int flags = ((java.lang.Number) obj2).intValue();
        K4.A_2 unit = K4.A_2.a;
        switch (this.variant) {
            case 0:
                // When the low two bits of flags equal 2 and composer.B() is true, only
                // composer.O() runs and no text is built. Otherwise the text is passed to
                // K.h1_2.b.
                if ((flags & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // C.o_2.k receives the message in three parts. For example, display name Kids
                    // gives the parts "Delete ", Kids and "?".
                    K.h1_2.b(C.o_2.k("Delete ", ((app.home.DeleteProfileAction) this.itemHolder).profile.getDisplayName(), "?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 1:
                if ((flags & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    app.home.ClearApprovalsAction clearApprovalsAction = (app.home.ClearApprovalsAction) this.itemHolder;
                    K.h1_2.b(C.o_2.k("This removes all manually approved live channels and VOD titles from ", clearApprovalsAction.profile.getDisplayName(), ". Favorites and recents are not affected."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                if ((flags & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The default case uses the display name alone, with no prefix or suffix, and
                    // casts itemHolder to ManageProfileAction.
                    K.h1_2.b(((app.home.ManageProfileAction) this.itemHolder).profile.getDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
        }
    }
}
