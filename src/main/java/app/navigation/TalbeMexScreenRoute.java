/*
 * Renders the TalbeMex screen for one navigation back stack entry. It gets a TalbeMexViewModel
 * from the current ViewModelStoreOwner, builds a set of callbacks over the captured app, scope,
 * activity, scheduler and NavController, and hands them, with the entry's last played channel id,
 * to TalbeMexScreen. Each callback is cached in its own composer group, so later passes get the
 * same instances unless a value they capture changes. The composer and LocalViewModelStoreOwner
 * are read during the pass, so the body only works inside a composition.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.program.ProgramActionScheduler;
import talbemex.TalbeMexScreenKt;
import app.norberex.TalbeMexViewModel;
import app.ui.library.ChannelActions;
import app.player.PlayerManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

/**
 * Route body for the game night screen. invoke unpacks four untyped arguments and always returns
 * Unit.INSTANCE.
 */
public final class TalbeMexScreenRoute implements Function4 {
    public final MainActivity $activity;
    public final SyroRaApp $app;
    public final CoroutineScope $appScope;
    /**
     * Holds the PlayerManager, which is passed unchanged as TalbeMexScreen's second argument and
     * is never captured by a callback.
     */
    public final PlayerManager $channelRepository;
    public final NavController $navController;
    /**
     * Holds the ProgramActionScheduler given as reminderSink; both ReminderScheduler callbacks
     * capture it together with $activity.
     */
    public final ProgramActionScheduler $settingsRepository;

    /**
     * Parameters arrive in a different order from the fields, so reminderSink ends up in
     * $settingsRepository and playerManager in $channelRepository.
     */
    public TalbeMexScreenRoute(SyroRaApp app, PlayerManager playerManager, NavController navController, MainActivity mainActivity, ProgramActionScheduler reminderSink, CoroutineScope appScope) {
        this.$app = app;
        this.$channelRepository = playerManager;
        this.$navController = navController;
        this.$activity = mainActivity;
        this.$settingsRepository = reminderSink;
        this.$appScope = appScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The route body receives its scope, back stack entry, composer and an int of change flags
        // as untyped objects; a mismatched type fails here with ClassCastException, and the Number
        // cast unboxes the last one.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    // Each callback is remembered and only rebuilt when one of its captured values changes.
    private void invoke(AnimatedContentScope drawScope, NavBackStackEntry itemKey, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
        Intrinsics.checkNotNullParameter(itemKey, "talbeMexEntry");
        // Each startReplaceGroup here is closed by endReplaceGroup before the next one opens, and
        // every group runs on every pass, so the composer finds each cached slot in the same
        // place; the number passed is that group's key.
        composer.startReplaceGroup(-262196573);
        boolean changedApp = composer.changedInstance(this.$app);
        Object rememberedSession = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The remembered value is reused unless the app changed or the slot still holds the empty
        // marker Composer.Companion.getEmpty(). The empty marker is what a first pass finds.
        if (changedApp || rememberedSession == empty) {
            // ServiceFactory with kind 8 serves as the session provider and is rebuilt only when
            // $app is a different instance from the last pass.
            rememberedSession = new ServiceFactory(this.$app, 8);
            composer.updateRememberedValue(rememberedSession);
        }
        Function0 sessionProvider = (Function0) rememberedSession;
        composer.endReplaceGroup();
        // The factory is rebuilt on every pass, but the viewModel call below uses it only when the
        // owner's store holds no TalbeMexViewModel yet; later passes get the stored instance.
        ViewModelFactory viewModelFactory = new ViewModelFactory(this.$app, sessionProvider);
        composer.startReplaceableGroup(1729797275);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        // A null owner means nothing above this composable provides one, and the route stops here
        // rather than build a view model with no store.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that supply default creation extras have them passed on. Any other owner falls
        // back to CreationExtras.Empty.INSTANCE.
        CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // With a null key the view model is stored under a default key taken from its class, so
        // one TalbeMexViewModel exists per owner store.
        ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(TalbeMexViewModel.class), owner, null, viewModelFactory, defaultViewModelCreationExtras, composer, 0, 0);
        composer.endReplaceGroup();
        TalbeMexViewModel talbeMexViewModel = (TalbeMexViewModel) viewModel;
        composer.startReplaceGroup(-262184334);
        // Non-short-circuit | makes both changedInstance calls run on every pass; each call checks
        // and records its own slot, so skipping one with || would misalign the slots that follow.
        boolean changed = composer.changedInstance(itemKey) | composer.changedInstance(this.$navController);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == empty) {
            // This ChannelActions uses kind 4 and captures the entry, so a new entry gets a new
            // callback even when the controller is the same.
            rememberedValue = new ChannelActions(itemKey, 4, this.$navController);
            composer.updateRememberedValue(rememberedValue);
        }
        Function2 twoArgFunction = (Function2) rememberedValue;
        composer.endReplaceGroup();
        // Read from the entry's saved state on every pass rather than cached; it is null when the
        // key has never been set, and the cast fails if a non-String value was stored under it.
        String str = (String) itemKey.getSavedStateHandle().get("lastPlayedChannelId");
        composer.startReplaceGroup(-262169699);
        boolean changed2 = composer.changedInstance(itemKey);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            // LastPlayedChannelClearer depends only on the entry, so it is rebuilt only when the
            // entry instance changes.
            rememberedValue2 = new LastPlayedChannelClearer(itemKey, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262164717);
        boolean changed3 = composer.changedInstance(this.$activity) | composer.changedInstance(this.$settingsRepository);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == empty) {
            // The two ReminderScheduler callbacks differ only in kind, 0 here and 1 below, and
            // both are rebuilt when either the activity or the scheduler changes.
            rememberedValue3 = new ReminderScheduler(this.$activity, this.$settingsRepository, 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function2 twoArgFunction2 = (Function2) rememberedValue3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262132237);
        boolean changed4 = composer.changedInstance(this.$activity) | composer.changedInstance(this.$settingsRepository);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed4 || rememberedValue4 == empty) {
            rememberedValue4 = new ReminderScheduler(this.$activity, this.$settingsRepository, 1);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function2 twoArgFunction3 = (Function2) rememberedValue4;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262098455);
        boolean changed5 = composer.changedInstance(this.$appScope) | composer.changedInstance(this.$app);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed5 || rememberedValue5 == empty) {
            // This ChannelActions is built with kind 5 from the app scope and the app instead of
            // an entry and a controller, so it is keyed on those two values.
            rememberedValue5 = new ChannelActions(this.$appScope, 5, this.$app);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function2 twoArgFunction4 = (Function2) rememberedValue5;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262054459);
        boolean changedInstance = composer.changedInstance(this.$navController);
        Object rememberedValue6 = composer.rememberedValue();
        if (changedInstance || rememberedValue6 == empty) {
            // The NavigationAction callbacks with kinds 21, 22, 23 and 24 are keyed only on the
            // controller, so they stay the same across entry changes as long as the controller
            // instance does.
            rememberedValue6 = new NavigationAction(this.$navController, 21);
            composer.updateRememberedValue(rememberedValue6);
        }
        Function0 function0 = (Function0) rememberedValue6;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262043519);
        boolean changedInstance2 = composer.changedInstance(this.$navController);
        Object rememberedValue7 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue7 == empty) {
            rememberedValue7 = new NavigationAction(this.$navController, 22);
            composer.updateRememberedValue(rememberedValue7);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262040226);
        boolean changed6 = composer.changedInstance(this.$appScope) | composer.changedInstance(this.$app) | composer.changedInstance(this.$navController);
        // The fields are copied to locals before the check; the cast to NavHostController runs
        // only when the launcher is rebuilt, and it throws ClassCastException if the controller is
        // a plain NavController.
        final SyroRaApp syroRaApp = this.$app;
        final CoroutineScope appScope = this.$appScope;
        final NavController navController = this.$navController;
        Object rememberedValue8 = composer.rememberedValue();
        if (changed6 || rememberedValue8 == empty) {
            // Kind 2 launches moviesNavigation; the next two groups build kind 3 for
            // seriesNavigation and kind 4 for searchNavigation.
            rememberedValue8 = new NavigationActionLauncher(2, syroRaApp, appScope, (NavHostController) navController);
            composer.updateRememberedValue(rememberedValue8);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262024129);
        boolean changed7 = composer.changedInstance(this.$appScope) | composer.changedInstance(this.$app) | composer.changedInstance(this.$navController);
        final SyroRaApp syroRaApp2 = this.$app;
        final CoroutineScope appScope2 = this.$appScope;
        final NavController navController2 = this.$navController;
        Object rememberedValue9 = composer.rememberedValue();
        if (changed7 || rememberedValue9 == empty) {
            rememberedValue9 = new NavigationActionLauncher(3, syroRaApp2, appScope2, (NavHostController) navController2);
            composer.updateRememberedValue(rememberedValue9);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-262008129);
        boolean changed8 = composer.changedInstance(this.$appScope) | composer.changedInstance(this.$app) | composer.changedInstance(this.$navController);
        final SyroRaApp syroRaApp3 = this.$app;
        final CoroutineScope appScope3 = this.$appScope;
        final NavController navController3 = this.$navController;
        Object rememberedValue10 = composer.rememberedValue();
        if (changed8 || rememberedValue10 == empty) {
            rememberedValue10 = new NavigationActionLauncher(4, syroRaApp3, appScope3, (NavHostController) navController3);
            composer.updateRememberedValue(rememberedValue10);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(-261995965);
        boolean changed9 = composer.changedInstance(this.$appScope) | composer.changedInstance(this.$app) | composer.changedInstance(this.$navController);
        final SyroRaApp syroRaApp4 = this.$app;
        final CoroutineScope appScope4 = this.$appScope;
        final NavController navController4 = this.$navController;
        Object rememberedValue11 = composer.rememberedValue();
        if (changed9 || rememberedValue11 == empty) {
            // Kind 5 has no case in NavigationActionLauncher's switch, so it takes the default
            // branch and launches recordingsNavigation.
            rememberedValue11 = new NavigationActionLauncher(5, syroRaApp4, appScope4, (NavHostController) navController4);
            composer.updateRememberedValue(rememberedValue11);
        }
        Function0 function02 = (Function0) rememberedValue11;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-261984027);
        boolean changedInstance3 = composer.changedInstance(this.$navController);
        Object rememberedValue12 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue12 == empty) {
            rememberedValue12 = new NavigationAction(this.$navController, 23);
            composer.updateRememberedValue(rememberedValue12);
        }
        Function0 function03 = (Function0) rememberedValue12;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-261981100);
        boolean changedInstance4 = composer.changedInstance(this.$navController);
        Object rememberedValue13 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue13 == empty) {
            rememberedValue13 = new NavigationAction(this.$navController, 24);
            composer.updateRememberedValue(rememberedValue13);
        }
        composer.endReplaceGroup();
        // The argument order must match TalbeMexScreen's parameter list. Many slots share the
        // Function0 type, so swapping two of them would still compile.
        TalbeMexScreenKt.TalbeMexScreen(talbeMexViewModel, this.$channelRepository, twoArgFunction, str, (Function0) rememberedValue2, twoArgFunction2, twoArgFunction3, twoArgFunction4, function0, (Function0) rememberedValue7, (Function0) rememberedValue8, (Function0) rememberedValue9, (Function0) rememberedValue10, function02, function03, (Function0) rememberedValue13, composer, 0, 0);
    }
}
