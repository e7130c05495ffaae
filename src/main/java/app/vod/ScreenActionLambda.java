/*
 * Replays one of eleven two-argument composable calls, chosen by kind, using a stored target and
 * callback. The Composer and Integer arguments are cast once, before the switch. Each case sets
 * bit 0 of the stored change flags, converts them with ComposerUtils.updateChangedFlags, casts
 * target and callback to the types its callee takes, and returns Unit.INSTANCE. Nothing checks the
 * pairing before the casts, so the caller must match kind with suitable target and callback types.
 */
package app.vod;

import app.catalog.CatalogLookup;
import app.channels.state.EpgMatchViewModel;
import app.collections.persistent.ComposableLambda;
import app.core.Unit;
import app.density.DensityUtils;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.graphics2.Color;
import app.navigation.NavigationRoutes;
import app.pairing.LibraryViewModel;
import app.pin.DiagnosticsScreenKt;
import app.collections2.RecordingGroup;
import app.collections2.SeasonSummary;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;
import app.ui.home.HomeScreenKt;
import app.ui.util.AppHelpers;
import com.syrora.data.db.entity.ProgramEntity;
import com.syrora.data.db.entity.VodItemEntity;
import work.runner.ContentTypeSets;

import java.util.List;

public final class ScreenActionLambda implements app.functions.TwoArgFunction {
    /**
     * Second argument of the selected call; depending on kind it is a Color, Modifier, Function0,
     * List, ComposableLambda, String or OneArgFunction.
     */
    public final Object callback;
    public final int changed;
    public final int kind;
    /**
     * First argument of the selected call, for example a String for kinds 0, 5, 6 and 7 or a
     * VodViewModel for the default case.
     */
    public final Object target;

    /**
     * Parameters run changed, kind, target, callback, which differs from the field order, so a
     * caller that swaps the two ints gets the wrong screen and the wrong flags.
     */
    public ScreenActionLambda(int changed, int i, Object target, Object callback) {
        this.kind = i;
        this.target = target;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // A second argument that is not an Integer fails this cast for every kind. Kinds 1, 6 and
        // 9 then call getClass on it and the others call intValue, so a null value throws in every
        // case and the number itself is discarded.
        Integer num = (Integer) obj2;
        // Kinds 0 through 9 each have their own case; 10 and any other value fall through to
        // default and are sent to NavigationRoutes.VodRoute.
        switch (i) {
            case 0:
                num.intValue();
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentTypeSets.SourceHeader((String) this.target, (Color) this.callback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                AppHelpers.VodPoster((VodItemEntity) this.target, (Modifier) this.callback, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kinds 2 and 8 both take a view model as target and a Function0 as callback.
                DensityUtils.LibraryScreen((LibraryViewModel) this.target, (Function0) this.callback, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int iUpdateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentTypeSets.RecordingGroupRow((RecordingGroup) this.target, (Function0) this.callback, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int iUpdateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentTypeSets.SeasonSummaryRow((SeasonSummary) this.target, (Function0) this.callback, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int iUpdateChangedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kind 5 expects callback to be a List, which is passed to CategoryChips without
                // element checks.
                CatalogLookup.CategoryChips((String) this.target, (List) this.callback, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                int iUpdateChangedFlags7 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kind 6 needs a ComposableLambda as callback, not a plain function.
                DiagnosticsScreenKt.TitledSection((String) this.target, (ComposableLambda) this.callback, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int iUpdateChangedFlags8 = ComposerUtils.updateChangedFlags(this.changed | 1);
                DiagnosticsScreenKt.KeyValueRow((String) this.target, (String) this.callback, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int iUpdateChangedFlags9 = ComposerUtils.updateChangedFlags(this.changed | 1);
                HomeScreenKt.EpgMatchScreen((EpgMatchViewModel) this.target, (Function0) this.callback, composer, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                num.getClass();
                int iUpdateChangedFlags10 = ComposerUtils.updateChangedFlags(this.changed | 1);
                HomeScreenKt.showProgramProgress((ProgramEntity) this.target, (Modifier) this.callback, composer, iUpdateChangedFlags10);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int iUpdateChangedFlags11 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Every kind value without its own case reaches this cast, so target must be a
                // VodViewModel or a ClassCastException is thrown.
                NavigationRoutes.VodRoute((VodViewModel) this.target, (OneArgFunction) this.callback, composer, iUpdateChangedFlags11);
                return Unit.INSTANCE;
        }
    }
}
