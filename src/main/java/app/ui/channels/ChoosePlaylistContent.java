package app.ui.channels;

import app.graphics.Texts;

public final class ChoosePlaylistContent implements kotlin.jvm.functions.Function2 {
    public static final ChoosePlaylistContent INSTANCE = new ChoosePlaylistContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Mask 3 tests bits 0 and 1. Only a masked value of 2, with composer.getSkipping() true, takes the
        // else path. Values 0, 1 or 3 always draw the text.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Texts.Text("Choose playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
