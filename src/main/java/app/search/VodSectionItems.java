/*
 * Draws the movie or series section of the search results. Kind 0 passes movieResults with the
 * "movie" tag to J0_2.u, and any other kind passes seriesResults with "series". Both branches
 * forward the same vodOptions, selected key, CacheRef and three callbacks, so the two sections
 * differ only in their list and tag.
 */
package app.search;

import com.google.android.gms.internal.play_billing.J0_2;

import app.cache.CacheRef;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;

public final class VodSectionItems implements ThreeArgFunction {
    public final int kind;
    /**
     * Supplies both the result list for the chosen kind and the shared vodOptions.
     */
    public final SearchUiState state;
    public final CacheRef cacheRef;
    public final OneArgFunction onItemClick;
    /**
     * Forwarded unchanged to J0_2.u together with cacheRef and the three callbacks.
     */
    public final String selectedKey;
    public final OneArgFunction onSecondaryClick;
    public final OneArgFunction onPlayClick;

    public VodSectionItems(SearchUiState searchUiState, String str, CacheRef cacheRef, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, int i) {
        this.kind = i;
        this.state = searchUiState;
        this.selectedKey = str;
        this.cacheRef = cacheRef;
        this.onItemClick = oneArgFunction;
        this.onSecondaryClick = oneArgFunction2;
        this.onPlayClick = oneArgFunction3;
    }

    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // Skips via O() only when flags & 17 equals 16 and B() returns true. For example,
                // 16 or 144 qualify, while 17 does not.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // The final 24624 is passed as is and is the same for both kinds.
                    J0_2.u(this.state.movieResults, "movie", this.state.vodOptions, this.selectedKey, this.cacheRef, this.onItemClick, this.onSecondaryClick, this.onPlayClick, composer, 24624);
                }
                return K4.A_2.a;
            }
            // Every kind other than 0 shows series results, so 1 and any other value behave
            // identically.
            default: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    J0_2.u(this.state.seriesResults, "series", this.state.vodOptions, this.selectedKey, this.cacheRef, this.onItemClick, this.onSecondaryClick, this.onPlayClick, composer, 24624);
                }
                return K4.A_2.a;
            }
        }
    }
}
