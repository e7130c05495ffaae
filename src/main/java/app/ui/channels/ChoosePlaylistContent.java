package app.ui.channels;

public final class ChoosePlaylistContent implements X4.e_2 {
    public static final ChoosePlaylistContent INSTANCE = new ChoosePlaylistContent();

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        // Mask 3 tests bits 0 and 1. Only a masked value of 2, with composer.B() true, takes the
        // else path. Values 0, 1 or 3 always draw the text.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
            K.h1_2.b("Choose playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.O();
        }
        return K4.A_2.a;
    }
}
