/*
 * Renders the fixed caption inside a TextButton for one of four buttons chosen by kind. The
 * captions are Cancel, Require PIN and Set Reminder, with Auto-tune at Start for kind 3 or any
 * other value. Each call takes the button scope, the Composer and a change-flag integer. It checks
 * that the scope is non-null, renders the text or skips, and returns Unit.
 */
package app.search;

import app.checks.Checks;
import app.functions.ThreeArgFunction;
import app.graphics.TextComposable;
import app.lang.Unit;
import app.runtime.Composer;
import app.ui.button.ButtonScope;

public final class TextButtonLabel2 implements ThreeArgFunction {
    /**
     * Shared instances for kinds 0 to 2 are created in the static block; autoTuneButton (kind 3)
     * is built at its declaration.
     */
    public static final TextButtonLabel2 cancelButton;
    public static final TextButtonLabel2 requirePinButton;
    public static final TextButtonLabel2 setReminderButton;
    public static final TextButtonLabel2 autoTuneButton = new TextButtonLabel2(3);
    public final int kind;

    static {
        final int i = 0;
        cancelButton = new TextButtonLabel2(i);
        final int i2 = 1;
        requirePinButton = new TextButtonLabel2(i2);
        final int i3 = 2;
        setReminderButton = new TextButtonLabel2(i3);
    }

    /**
     * The constructor is public, so other kinds can be built; any value outside 0 to 2 renders the
     * Auto-tune caption.
     */
    public TextButtonLabel2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Fails with the receiver name if the button scope is null, before any rendering.
                Checks.checkParameter("$this$TextButton", buttonScope);
                // Bits 0 and 4 are tested together (17 = 1 + 16). Rendering is skipped only when
                // bit 4 is set, bit 0 is clear and the composer is skipping. So flags 16 on a
                // skipping composer skip, while 17 or 0 always render.
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.render("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                Checks.checkParameter("$this$TextButton", buttonScope2);
                if ((changed2 & 17) != 16 || !composer2.isSkipping()) {
                    TextComposable.render("Require PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                Checks.checkParameter("$this$TextButton", buttonScope3);
                if ((changed3 & 17) != 16 || !composer3.isSkipping()) {
                    TextComposable.render("Set Reminder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                ButtonScope buttonScope4 = (ButtonScope) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = ((Number) obj3).intValue();
                Checks.checkParameter("$this$TextButton", buttonScope4);
                if ((changed4 & 17) != 16 || !composer4.isSkipping()) {
                    TextComposable.render("Auto-tune at Start", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Every branch breaks to this single return.
        return Unit.INSTANCE;
    }
}
