/*
 * Draws one header of the search results, with kind choosing the label and the SearchUiState list
 * that supplies the count: 0 live TV, 1 movies, 2 series, and any other value live programs. Each
 * branch hands the label and the list size to J0_2.o, or calls O() instead when the flags check
 * passes and B() returns true.
 */
package app.search;

import com.google.android.gms.internal.play_billing.J0_2;

import app.functions.ThreeArgFunction;

public final class SectionHeaderItems implements ThreeArgFunction {
    public final int kind;
    /**
     * Read at each invoke, so the count shown is the size of the list in this state object at that
     * moment.
     */
    public final SearchUiState state;

    public SectionHeaderItems(SearchUiState searchUiState, int i) {
        this.kind = i;
        this.state = searchUiState;
    }

    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // Flag values of 16 and 144 both give 16 after & 17 and allow the skip, while 17
                // or 0 always draw the header. Even when the check passes, the header is drawn
                // unless B() returns true.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // The count is the list size, so an empty result list still gets a header
                    // showing 0.
                    J0_2.o("LIVE TV", this.state.liveResults.size(), composer, 6);
                }
                return K4.A_2.a;
            }
            case 1: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    J0_2.o("MOVIES", this.state.movieResults.size(), composer, 6);
                }
                return K4.A_2.a;
            }
            case 2: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    J0_2.o("SERIES", this.state.seriesResults.size(), composer, 6);
                }
                return K4.A_2.a;
            }
            default: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // Any kind other than 0, 1 or 2 lands here and shows the program count.
                    J0_2.o("LIVE PROGRAMS - ON NOW & UPCOMING", this.state.programResults.size(), composer, 6);
                }
                return K4.A_2.a;
            }
        }
    }
}
