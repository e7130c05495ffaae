/*
 * Shows placeholder cards for an item list. It validates the scope with
 * Checks.checkNotNullParameter, then either calls HomeScreenKt.PlaceholderCards with the composer
 * or skips to the group end, and always returns UnitResult.INSTANCE.
 */
package app.home;

import app.checks.Checks;
import app.functions.FourArgFunction;
import app.lang.UnitResult;
import app.lists.ItemScope;
import app.runtime.UiComposer;
import app.ui.home.HomeScreenKt;

public final class EmptyItemsContent implements FourArgFunction {
    public static final EmptyItemsContent INSTANCE = new EmptyItemsContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope items = (ItemScope) obj;
        ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int intValue = ((Number) obj4).intValue();
        Checks.checkNotNullParameter("$this$items", items);
        // Only bits 128 and 1 count: flags 128 give 128, so a skipping composer skips, while flags
        // 129 give 129 and the cards are always drawn.
        if ((intValue & 129) != 128 || !composer.isSkipping()) {
            HomeScreenKt.PlaceholderCards(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
