/*
 * Composable button content that shows the fixed label "Back", taking the row scope, composer and
 * change flags as untyped arguments.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import app.functions.ThreeArgFunction;
import app.graphics.Texts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public final class BackButtonLambda implements ThreeArgFunction {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope buttonScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // The text is skipped only when bit 1 of the flags is clear, bit 16 is set and the
        // composer allows skipping. Flags 16 can skip, while 17 or 0 always emit the text.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Texts.Text("Back", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
