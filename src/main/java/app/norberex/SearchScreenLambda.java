/*
 * Captures every argument of one screen call so the call can be replayed with a new Composer.
 * invoke2 casts the stored fields back to the types the matching constructor received, then calls
 * GameScheduleScreensKt.TalbeMexScreen or HomeScreenKt.HomeContent. The fields use loose types
 * because the two constructors store different function arities and types in the same slots. Both
 * calls pass the stored changed values through ComposerUtils.updateChangedFlags, and the lowest
 * bit of the first is forced on.
 */
package app.norberex;

import androidx.lifecycle.ViewModel;

import app.core.Function;
import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.home.HomeViewModel;
import app.player.PlayerManager;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.home.HomeScreenKt;

/**
 * Shared recomposition callback for two screens. kind selects which screen function is called and
 * how the loosely typed fields are cast back. The TalbeMexViewModel constructor sets kind 0 and
 * the HomeViewModel constructor sets kind 1.
 */
public final class SearchScreenLambda implements TwoArgFunction {

    // fields
    public final int kind;
    /**
     * Holds a TalbeMexViewModel for kind 0 and a HomeViewModel for kind 1. invoke2 casts it back
     * accordingly.
     */
    public final ViewModel viewModel;
    /**
     * Holds a PlayerManager for kind 0 and a OneArgFunction for kind 1.
     */
    public final Object dependency;
    public final TwoArgFunction content;
    /**
     * Holds the String title for kind 0 and a OneArgFunction for kind 1.
     */
    public final Object label;
    public final Function0 onBack;
    public final TwoArgFunction headerContent;
    /**
     * Holds a TwoArgFunction for kind 0 and a OneArgFunction for kind 1, as does secondaryHandler.
     */
    public final Function primaryHandler;
    public final Function secondaryHandler;
    public final Function0 onRefresh;
    public final Function0 onOpenSettings;
    public final Function0 onOpenProfiles;
    public final Function0 onOpenSearch;
    public final Function0 onOpenSchedule;
    public final Function0 onOpenCache;
    /**
     * Holds a Function0 for kind 0 and a OneArgFunction for kind 1, as does onDismiss.
     */
    public final Function onSelect;
    public final Function onDismiss;
    /**
     * These are the caller's change flags, stored unchanged and adjusted only when invoke2 replays
     * the call.
     */
    public final int changed;
    public final int changedFlags;

    /**
     * In this constructor PlayerManager goes into dependency and the title into label. The
     * handlers are TwoArgFunctions, and onSelect and onDismiss are Function0s, matching the casts
     * in kind 0.
     */
    public SearchScreenLambda(TalbeMexViewModel viewModel, PlayerManager playerManager, TwoArgFunction content,
                     String title, Function0 onBack, TwoArgFunction headerContent, TwoArgFunction primaryHandler,
                     TwoArgFunction secondaryHandler, Function0 onRefresh, Function0 onOpenSettings, Function0 onOpenProfiles,
                     Function0 onOpenSearch, Function0 onOpenSchedule, Function0 onOpenCache, Function0 onSelect,
                     Function0 onDismiss, int changed, int changedFlags) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.dependency = playerManager;
        this.content = content;
        this.label = title;
        this.onBack = onBack;
        this.headerContent = headerContent;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        this.onRefresh = onRefresh;
        this.onOpenSettings = onOpenSettings;
        this.onOpenProfiles = onOpenProfiles;
        this.onOpenSearch = onOpenSearch;
        this.onOpenSchedule = onOpenSchedule;
        this.onOpenCache = onOpenCache;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Every loosely typed slot is filled with a OneArgFunction except headerContent and content,
     * which are TwoArgFunctions. The kind-1 branch relies on this.
     */
    public SearchScreenLambda(HomeViewModel viewModel, Function0 onBack, Function0 onRefresh, Function0 onOpenSettings,
                     Function0 onOpenProfiles, Function0 onOpenSearch, Function0 onOpenSchedule, Function0 onOpenCache,
                     TwoArgFunction content, OneArgFunction dependency, OneArgFunction primaryHandler,
                     TwoArgFunction headerContent, OneArgFunction secondaryHandler, OneArgFunction label,
                     OneArgFunction onSelect, OneArgFunction onDismiss, int changed, int changedFlags) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onOpenSettings = onOpenSettings;
        this.onOpenProfiles = onOpenProfiles;
        this.onOpenSearch = onOpenSearch;
        this.onOpenSchedule = onOpenSchedule;
        this.onOpenCache = onOpenCache;
        this.content = content;
        this.dependency = dependency;
        this.primaryHandler = primaryHandler;
        this.headerContent = headerContent;
        this.secondaryHandler = secondaryHandler;
        this.label = label;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke2(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                // The expression changed | 1 sets the lowest bit, so a stored 6 becomes 7 before
                // updateChangedFlags. changedFlags goes through the same call unaltered.
                GameScheduleScreensKt.TalbeMexScreen((TalbeMexViewModel) this.viewModel, (PlayerManager) this.dependency, this.content, (String) this.label, this.onBack, this.headerContent,
                        (TwoArgFunction) this.primaryHandler, (TwoArgFunction) this.secondaryHandler, this.onRefresh, this.onOpenSettings, this.onOpenProfiles, this.onOpenSearch, this.onOpenSchedule, this.onOpenCache,
                        (Function0) this.onSelect, (Function0) this.onDismiss, composer2, ComposerUtils.updateChangedFlags(this.changed | 1), ComposerUtils.updateChangedFlags(this.changedFlags));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                HomeScreenKt.HomeContent(homeViewModel, this.onBack, this.onRefresh, this.onOpenSettings, this.onOpenProfiles, this.onOpenSearch, this.onOpenSchedule, this.onOpenCache, this.content,
                        (OneArgFunction) this.dependency,
                        (OneArgFunction) this.primaryHandler, this.headerContent,
                        (OneArgFunction) this.secondaryHandler, (OneArgFunction) this.label, (OneArgFunction) this.onSelect, (OneArgFunction) this.onDismiss,
                        composer2, ComposerUtils.updateChangedFlags(this.changed | 1), ComposerUtils.updateChangedFlags(this.changedFlags));
                return Unit.INSTANCE;
            }
        }
    }
}
