package app.navigation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import talbemex.TalbeMexScreenKt;
import app.norberex.TalbeMexViewModel;
import app.ui.library.ChannelActions;
import app.player.PlayerManager;
import reminder.ReminderSink;

/**
 * Route body for the game night screen. m unpacks four untyped arguments and always returns
 * K4.A_2.a.
 */
public final class TalbeMexScreenRoute implements X4.g_2 {
    public final MainActivity $activity;
    public final SyroRaApp $app;
    public final o5.c_2 $appScope;
    public final PlayerManager $channelRepository;
    public final x1.D_2 $navController;
    public final ReminderSink $settingsRepository;

    public TalbeMexScreenRoute(SyroRaApp app, PlayerManager playerManager, x1.D_2 navController, MainActivity mainActivity, ReminderSink reminderSink, o5.c_2 appScope) {
        this.$app = app;
        this.$channelRepository = playerManager;
        this.$navController = navController;
        this.$activity = mainActivity;
        this.$settingsRepository = reminderSink;
        this.$appScope = appScope;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument must be a Number. Its int value is passed on, but invoke never reads
        // it.
        invoke((o.h_2) obj, (x1.l_2) obj2, (N.p_2) obj3, ((Number) obj4).intValue());
        return K4.A_2.a;
    }

    // Each callback is remembered and only rebuilt when one of its captured values changes.
    private void invoke(o.h_2 drawScope, x1.l_2 itemKey, N.p_2 composer, int i) {
        // Both checks run before anything else, so a null scope or entry fails here with the
        // parameter name attached.
        Y4.k_2.f("$this$composable", drawScope);
        Y4.k_2.f("talbeMexEntry", itemKey);
        composer.T(-262196573);
        boolean changedApp = composer.h(this.$app);
        Object rememberedSession = composer.K();
        N.V_2 empty = N.l_2.a;
        // The value from K() is reused unless the app changed or the slot still holds the empty
        // marker N.l_2.a. The empty marker is what a first pass finds.
        if (changedApp || rememberedSession == empty) {
            rememberedSession = new ChannelSession(this.$app, 8);
            composer.d0(rememberedSession);
        }
        X4.a_2 sessionProvider = (X4.a_2) rememberedSession;
        composer.p(false);
        // The factory is built again on every call. Only sessionProvider inside it comes from a
        // remembered slot.
        ViewModelFactory viewModelFactory = new ViewModelFactory(this.$app, sessionProvider);
        composer.U(1729797275);
        ViewModelStoreOwner owner = v1.b_2.a(composer);
        // Rendering this route without a view model store owner fails here with a descriptive
        // message instead of later.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that supply default creation extras have them passed on. Any other owner falls
        // back to u1.a_2.b.
        u1.b_2 defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u1.a_2.b;
        ViewModel viewModel = t.a_2.f(Y4.w_2.a(TalbeMexViewModel.class), owner, null, viewModelFactory, defaultViewModelCreationExtras, composer);
        composer.p(false);
        TalbeMexViewModel talbeMexViewModel = (TalbeMexViewModel) viewModel;
        composer.T(-262184334);
        // The non-short-circuit | makes every h call run on each pass, so the number of checks
        // never depends on an earlier result.
        boolean changed = composer.h(itemKey) | composer.h(this.$navController);
        Object rememberedValue = composer.K();
        if (changed || rememberedValue == empty) {
            rememberedValue = new ChannelActions(itemKey, 4, this.$navController);
            composer.d0(rememberedValue);
        }
        X4.e_2 twoArgFunction = (X4.e_2) rememberedValue;
        composer.p(false);
        // Because of the cast, a stored value of any type other than String throws
        // ClassCastException here.
        String str = (String) itemKey.b().b("lastPlayedChannelId");
        composer.T(-262169699);
        boolean changed2 = composer.h(itemKey);
        Object rememberedValue2 = composer.K();
        if (changed2 || rememberedValue2 == empty) {
            // This value is checked only against itemKey, so a new nav controller alone does not
            // rebuild it.
            rememberedValue2 = new ChannelSummary(itemKey, 1);
            composer.d0(rememberedValue2);
        }
        composer.p(false);
        composer.T(-262164717);
        boolean changed3 = composer.h(this.$activity) | composer.h(this.$settingsRepository);
        Object rememberedValue3 = composer.K();
        if (changed3 || rememberedValue3 == empty) {
            // Both schedulers capture the same activity and sink and differ only in the last
            // argument (0 or 1). Each keeps its own slot.
            rememberedValue3 = new ReminderScheduler(this.$activity, this.$settingsRepository, 0);
            composer.d0(rememberedValue3);
        }
        X4.e_2 twoArgFunction2 = (X4.e_2) rememberedValue3;
        composer.p(false);
        composer.T(-262132237);
        boolean changed4 = composer.h(this.$activity) | composer.h(this.$settingsRepository);
        Object rememberedValue4 = composer.K();
        if (changed4 || rememberedValue4 == empty) {
            rememberedValue4 = new ReminderScheduler(this.$activity, this.$settingsRepository, 1);
            composer.d0(rememberedValue4);
        }
        X4.e_2 twoArgFunction3 = (X4.e_2) rememberedValue4;
        composer.p(false);
        composer.T(-262098455);
        boolean changed5 = composer.h(this.$appScope) | composer.h(this.$app);
        Object rememberedValue5 = composer.K();
        if (changed5 || rememberedValue5 == empty) {
            rememberedValue5 = new ChannelActions(this.$appScope, 5, this.$app);
            composer.d0(rememberedValue5);
        }
        X4.e_2 twoArgFunction4 = (X4.e_2) rememberedValue5;
        // From here, values whose check depends only on the nav controller use o.I.q in place of
        // separate p, T and h calls.
        boolean changedInstance = o.I.q(composer, false, -262054459, this.$navController);
        Object rememberedValue6 = composer.K();
        if (changedInstance || rememberedValue6 == empty) {
            rememberedValue6 = new CatalogRepository(this.$navController, 21);
            composer.d0(rememberedValue6);
        }
        X4.a_2 function0 = (X4.a_2) rememberedValue6;
        boolean changedInstance2 = o.I.q(composer, false, -262043519, this.$navController);
        Object rememberedValue7 = composer.K();
        if (changedInstance2 || rememberedValue7 == empty) {
            rememberedValue7 = new CatalogRepository(this.$navController, 22);
            composer.d0(rememberedValue7);
        }
        composer.p(false);
        composer.T(-262040226);
        // Launchers 2 to 5 capture app, scope and nav controller, so a change in any of the three
        // rebuilds them. In NavigationActionLauncher, kinds 2, 3, 4 and 5 start movies, series,
        // search and recordings navigation.
        boolean changed6 = composer.h(this.$appScope) | composer.h(this.$app) | composer.h(this.$navController);
        final SyroRaApp syroRaApp = this.$app;
        final o5.c_2 appScope = this.$appScope;
        final x1.D_2 navController = this.$navController;
        Object rememberedValue8 = composer.K();
        if (changed6 || rememberedValue8 == empty) {
            rememberedValue8 = new NavigationActionLauncher(2, syroRaApp, appScope, navController);
            composer.d0(rememberedValue8);
        }
        composer.p(false);
        composer.T(-262024129);
        boolean changed7 = composer.h(this.$appScope) | composer.h(this.$app) | composer.h(this.$navController);
        final SyroRaApp syroRaApp2 = this.$app;
        final o5.c_2 appScope2 = this.$appScope;
        final x1.D_2 navController2 = this.$navController;
        Object rememberedValue9 = composer.K();
        if (changed7 || rememberedValue9 == empty) {
            rememberedValue9 = new NavigationActionLauncher(3, syroRaApp2, appScope2, navController2);
            composer.d0(rememberedValue9);
        }
        composer.p(false);
        composer.T(-262008129);
        boolean changed8 = composer.h(this.$appScope) | composer.h(this.$app) | composer.h(this.$navController);
        final SyroRaApp syroRaApp3 = this.$app;
        final o5.c_2 appScope3 = this.$appScope;
        final x1.D_2 navController3 = this.$navController;
        Object rememberedValue10 = composer.K();
        if (changed8 || rememberedValue10 == empty) {
            rememberedValue10 = new NavigationActionLauncher(4, syroRaApp3, appScope3, navController3);
            composer.d0(rememberedValue10);
        }
        composer.p(false);
        composer.T(-261995965);
        boolean changed9 = composer.h(this.$appScope) | composer.h(this.$app) | composer.h(this.$navController);
        final SyroRaApp syroRaApp4 = this.$app;
        final o5.c_2 appScope4 = this.$appScope;
        final x1.D_2 navController4 = this.$navController;
        Object rememberedValue11 = composer.K();
        if (changed9 || rememberedValue11 == empty) {
            rememberedValue11 = new NavigationActionLauncher(5, syroRaApp4, appScope4, navController4);
            composer.d0(rememberedValue11);
        }
        X4.a_2 function02 = (X4.a_2) rememberedValue11;
        boolean changedInstance3 = o.I.q(composer, false, -261984027, this.$navController);
        Object rememberedValue12 = composer.K();
        if (changedInstance3 || rememberedValue12 == empty) {
            rememberedValue12 = new CatalogRepository(this.$navController, 23);
            composer.d0(rememberedValue12);
        }
        X4.a_2 function03 = (X4.a_2) rememberedValue12;
        boolean changedInstance4 = o.I.q(composer, false, -261981100, this.$navController);
        Object rememberedValue13 = composer.K();
        if (changedInstance4 || rememberedValue13 == empty) {
            rememberedValue13 = new CatalogRepository(this.$navController, 24);
            composer.d0(rememberedValue13);
        }
        composer.p(false);
        // The argument order must match TalbeMexScreen's parameter list. Many slots share the
        // X4.a_2 type, so swapping two of them would still compile.
        TalbeMexScreenKt.TalbeMexScreen(talbeMexViewModel, this.$channelRepository, twoArgFunction, str, (X4.a_2) rememberedValue2, twoArgFunction2, twoArgFunction3, twoArgFunction4, function0, (X4.a_2) rememberedValue7, (X4.a_2) rememberedValue8, (X4.a_2) rememberedValue9, (X4.a_2) rememberedValue10, function02, function03, (X4.a_2) rememberedValue13, composer, 0, 0);
    }
}
