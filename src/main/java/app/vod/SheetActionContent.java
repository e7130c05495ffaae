/*
 * Supplies five shared two-argument content lambdas, four emitting text labels and one a close
 * icon, told apart by kind. invoke casts the first argument to a Composer and tests the
 * changed-flags number. It then either emits the content or skips the group, and always returns
 * Unit.INSTANCE.
 */
package app.vod;

import app.core.Unit;
import app.functions.TwoArgFunction;
import app.graphics.DialogFactory;
import app.graphics.TextComposable;
import app.icons.CatalogLookup;
import app.runtime.Composer;
import app.theme.BrowserTheme;

public final class SheetActionContent implements TwoArgFunction {
    public static final SheetActionContent chooseActionHeader = new SheetActionContent(0);
    public static final SheetActionContent addToListAction = new SheetActionContent(1);
    public static final SheetActionContent createListAction = new SheetActionContent(2);
    public static final SheetActionContent closeSheetAction = new SheetActionContent(3);
    public static final SheetActionContent chooseActionAlt = new SheetActionContent(4);
    /**
     * Kinds 0 and 4 both render Choose an action; 4 and any value other than 0 to 3 go to the
     * default branch.
     */
    public final int kind;

    public SheetActionContent(int i) {
        this.kind = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                // Worked skip test: flags 2 give 2 & 3 = 2, so the group may be skipped. Flags 3
                // or 0 never equal 2, so for those the label is emitted.
                Composer $composer = (Composer) p0;
                // Only skip when the changed flags allow it and the composer is skipping
                if ((((Number) p1).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    TextComposable.text("Choose an action", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !$composer2.isSkipping()) {
                    TextComposable.text("Add to List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 131070);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !$composer3.isSkipping()) {
                    TextComposable.text("Create List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 6, 0, 131070);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !$composer4.isSkipping()) {
                    // The only non-text branch. It fetches the close icon from CatalogLookup,
                    // passes "Close" and the theme text color, and uses flags 3120 and 4 instead
                    // of the text call's 6, 0 and 131070.
                    DialogFactory.icon(CatalogLookup.closeIcon(), "Close", null, BrowserTheme.TEXT_COLOR, $composer4, 3120, 4);
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer5 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !$composer5.isSkipping()) {
                    TextComposable.text("Choose an action", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer5, 6, 0, 131070);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
