/*
 * Replays one of fourteen screen composables from stored arguments, chosen by kind, when f is
 * called with a composer and change flags. The four argument slots are untyped, and each call
 * casts them to the parameter types of its target. The slot order passed differs per kind, so a
 * constructor must put values in the slots its kind reads. Every call passes flags with its lowest
 * bit set through N.d_2.d0.
 */
package app.lineup;

import app.settings2.AccountViewModel;
import app.settings2.Defaults;
import app.settings2.SettingsUiState;

import app.home.PlexCollectionRef;
import app.navigation.KeyHandler;
import app.dralafen.DralaFenState;
import app.serialization.CategoryChip;
import app.ui.home.HomeScreenKt;
import app.ui.util.AppHelpers;
import catalog.CatalogLookup;
import program.ProgramSection;
import app.plex.PlexSource;
import trakt.api.TraktRecommendedMovie;
import trakt.api.TraktRecommendedShow;
import work.runner.ContentTypeSets;

import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.ProgramEntity;

import java.util.List;
import java.util.Set;

public final class ScreenActionLambda implements X4.e_2 {
    public final int kind;
    /**
     * Casts happen only in f, so a value of the wrong type for its kind fails there with
     * ClassCastException, not at construction.
     */
    public final Object first, second, third, fourth;
    public final int flags;

    /**
     * Parameters arrive as first, third, fourth, second, which matches the argument order of case
     * 0.
     */
    public ScreenActionLambda(Object first, Object third, Object fourth, Object second, int flags, int kind) {
        this.kind = kind; this.first = first; this.second = second; this.third = third; this.fourth = fourth; this.flags = flags;
    }

    @Override public final Object f(Object composer, Object changedFlags) {
        switch (kind) {
            case 0: {
                // Example: flags 0 becomes 1 and flags 6 becomes 7; a value that is already odd is
                // unchanged.
                int f = flags | 1;
                AppHelpers.ChannelGuideScreen((LineupViewModel) first, (X4.a_2) third, (X4.c_2) fourth, (X4.e_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 1: {
                int f = flags | 1;
                Defaults.settingsPanel((SettingsUiState) first, (X4.a_2) third, (X4.c_2) fourth, (X4.c_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 2: {
                int f = flags | 1;
                Defaults.accountPanel((SettingsUiState) first, (AccountViewModel) second, (X4.c_2) fourth, (X4.a_2) third, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 3: {
                int f = flags | 1;
                Defaults.playlistPanel((List) first, third, (X4.c_2) fourth, (X4.c_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 4: {
                int f = flags | 1;
                Defaults.syncPanel((PlaylistEntity) first, (X4.a_2) third, (X4.a_2) fourth, (X4.a_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 5: {
                ((Integer) changedFlags).getClass();
                int f = flags | 1;
                Defaults.labelPanel((String) first, (String) third, (Z.o_2) fourth, (V.b_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 6: {
                int f = flags | 1;
                CatalogLookup.catalogRow((String) first, (String) third, (String) fourth, (Z.o_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 7: {
                int f = flags | 1;
                // Kinds 7 and 8 pass the slots as first, fourth, second, third, unlike the first,
                // third, fourth, second order of kinds 0, 1 and 9.
                ContentTypeSets.sourceSection((String) first, (PlexSource) fourth, (X4.f_2) second, (X4.a_2) third, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 8: {
                int f = flags | 1;
                ProgramSection.showProgram((ProgramEntity) first, (String) fourth, (X4.e_2) second, (X4.a_2) third, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 9: {
                int f = flags | 1;
                HomeScreenKt.MenuItem((PlexCollectionRef) first, (X4.a_2) third, (e0.p_2) fourth, (X4.a_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 10: {
                int f = flags | 1;
                // Kinds 10 and 11 pass fourth before third, which puts the e0.p_2 value right
                // after first.
                HomeScreenKt.TraktMovieItem((TraktRecommendedMovie) first, (e0.p_2) fourth, (X4.a_2) third, (X4.a_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 11: {
                int f = flags | 1;
                HomeScreenKt.TraktShowItem((TraktRecommendedShow) first, (e0.p_2) fourth, (X4.a_2) third, (X4.a_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            case 12: {
                int f = flags | 1;
                CategoryChip.chip((DralaFenState) first, (Set) second, (X4.a_2) third, (X4.c_2) fourth, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
            // Kind 13 and any value not listed above reach KeyHandler.handle.
            default: {
                int f = flags | 1;
                KeyHandler.handle((String) first, (X4.a_2) third, (X4.a_2) fourth, (X4.a_2) second, (N.p_2) composer, N.d_2.d0(f));
                return K4.A_2.a;
            }
        }
    }

    /**
     * Stores perCall in fourth, onAbandon in second and nav in third, so callers use it for kinds
     * that read those slots with matching types.
     */
    public ScreenActionLambda(Object deps, Object perCall, K4.e_2 onAbandon, X4.a_2 nav, int flags, int kind) {
        this.kind = kind; this.first = deps; this.second = onAbandon; this.third = nav; this.fourth = perCall; this.flags = flags;
    }

    /**
     * Here sheet goes to fourth, onEdit to third and nav to second, the types kinds 9 through 11
     * read from those slots.
     */
    public ScreenActionLambda(Object deps, e0.p_2 sheet, X4.a_2 onEdit, X4.a_2 nav, int flags, int kind) {
        this.kind = kind; this.first = deps; this.fourth = sheet; this.third = onEdit; this.second = nav; this.flags = flags;
    }

    /**
     * Fixes kind to 2 and stores values in the slots accountPanel reads: the state first, the view
     * model second, the X4.c_2 fourth and the X4.a_2 third.
     */
    public ScreenActionLambda(SettingsUiState allChannelsRow, AccountViewModel ai, X4.c_2 append, X4.a_2 selection, int flags) {
        this.kind = 2; this.first = allChannelsRow; this.second = ai; this.fourth = append; this.third = selection; this.flags = flags;
    }

    /**
     * Fixes kind to 12, with the slots in the same order CategoryChip.chip receives them.
     */
    public ScreenActionLambda(DralaFenState deps, Set key, X4.a_2 onCacheResult, X4.c_2 state, int flags) {
        this.kind = 12; this.first = deps; this.second = key; this.third = onCacheResult; this.fourth = state; this.flags = flags;
    }
}
