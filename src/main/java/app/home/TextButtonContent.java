/*
 * Draws the label inside a TextButton row: kind 0 shows Open Live TV and any other kind shows
 * Remove from Continue Watching, and the two shared constants cover both labels.
 */
package app.home;

import app.functions.ThreeArgFunction;
import app.graphics.Texts;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
public final class TextButtonContent implements ThreeArgFunction {
    /**
     * Only 0 is special; openLiveTvButton uses 0, removeFromContinueButton uses 1, and any other
     * value also shows the remove label.
     */
    public final int kind;
    public static final TextButtonContent openLiveTvButton = new TextButtonContent(0);
    public static final TextButtonContent removeFromContinueButton = new TextButtonContent(1);

    public TextButtonContent(int i) {
        this.kind = i;
    }

    /**
     * obj is the button's RowScope, obj2 the Composer and obj3 the flags; both cases return Unit.
     */
    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                RowScope buttonScope = (RowScope) obj;
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // Draws the text unless bits 16 and 1 of the flags read 16 and the composer is
                // skipping; e.g. flags 16 while skipping skip, while 17 always draws.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Texts.Text("Open Live TV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                RowScope buttonScope2 = (RowScope) obj;
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                // Same skip rule as case 0; only the label string differs.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Texts.Text("Remove from Continue Watching", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
