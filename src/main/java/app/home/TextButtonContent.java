package app.home;

import app.functions.ThreeArgFunction;
import app.graphics.TextComposable;
import core.Unit;
import Y4.Intrinsics;
import layout.ButtonScope;
import runtime.Composer;

/**
 * Button label content picked by kind: 0 renders "Open Live TV", and any other value renders
 * "Remove from Continue Watching". It is used through the two static instances.
 */
public final class TextButtonContent implements ThreeArgFunction {
    public final int kind;
    public static final TextButtonContent openLiveTvButton = new TextButtonContent(0);
    public static final TextButtonContent removeFromContinueButton = new TextButtonContent(1);

    public TextButtonContent(int i) {
        this.kind = i;
    }

    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                Intrinsics.checkNotNullParameter("$this$TextButton", buttonScope);
                // The label is skipped only when the flags masked with 17 equal 16 and the
                // composer allows skipping.
                if ((intValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.render("Open Live TV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Intrinsics.checkNotNullParameter("$this$TextButton", buttonScope2);
                if ((intValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.render("Remove from Continue Watching", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
