/*
 * Stateless callback that renders the fixed hint "Search titles or channels" with default styling,
 * or skips when the low two change bits equal 2 and the composer is skipping.
 */
package app.search;

import app.functions.TwoArgFunction;
import app.graphics.TextComposable;
import app.lang.Unit;
import app.runtime.Composer;

public final class SearchPlaceholder implements TwoArgFunction {
    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final SearchPlaceholder INSTANCE = new SearchPlaceholder();

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            TextComposable.render("Search titles or channels", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
