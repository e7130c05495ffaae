/*
 * Stateless singleton that draws the text "Search your channels" through h1_2.b.
 * ComposableLambdas.searchChannelsLambda wraps it.
 */
package app.norberex;

import K.h1_2;

public final class SearchChannelsComposable implements X4.e_2 {
    public static final SearchChannelsComposable INSTANCE = new SearchChannelsComposable();

    public SearchChannelsComposable() {
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        // Only the low two flag bits are tested. Flags 2 gives 2 & 3 = 2 and may skip through
        // composer.O(). Flags 3 gives 3 and flags 0 gives 0, so both always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Search your channels", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return K4.A_2.a;
    }
}
