package app.pairing;

import F4.BrowserTheme;
import K4.Unit;
import N.Composer;
import N.ComposerCompanion;
import a5.DensityUtils;
import androidx.compose.foundation.layout.SizeKt;
import app.collections.persistent.ComposeUtils;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.graphics.Surface;
import app.settings2.TaskDispatcher;
import com.syrora.surgeserver.SurgeServerActivity;

// kind 2 wraps the theme around kind 1, which puts a surface around kind 0, the screen itself.
public final class ServerScreenContent implements TwoArgFunction {
    public final int kind;
    public final SurgeServerActivity activity;

    /**
     * Only kinds 0 and 1 are matched, and every other value takes the theme branch. Each wrapper
     * builds the next lower kind for the same activity.
     */
    public ServerScreenContent(SurgeServerActivity surgeServerActivity, int kind) {
        this.kind = kind;
        this.activity = surgeServerActivity;
    }

    @Override
    public final Object invoke2(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        SurgeServerActivity surgeServerActivity = this.activity;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of the changed flags equal 2 and composer.B() holds, only
                // O() runs and nothing is built. All three kinds use this same test.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    LibraryViewModel libraryViewModel = (LibraryViewModel) surgeServerActivity.viewModelLazy.getValue();
                    composer.T(1850732629);
                    boolean activityChanged = composer.h(surgeServerActivity);
                    Object remembered = composer.K();
                    // The dispatcher is rebuilt only when h(activity) reports true or nothing is
                    // held yet. Otherwise the object K() returned is handed on unchanged.
                    if (activityChanged || remembered == ComposerCompanion.Empty) {
                        remembered = new TaskDispatcher(7, surgeServerActivity);
                        composer.d0(remembered);
                    }
                    composer.p(false);
                    DensityUtils.ServerScreen(libraryViewModel, (Function0) remembered, composer, 0);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    Surface.a(SizeKt.c, null, 0L, 0L, 0.0f, 0.0f, null, ComposeUtils.remember(-1493629094, new ServerScreenContent(surgeServerActivity, 0), composer2), composer2, 12582918, 126);
                }
                return unit;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.B()) {
                    composer3.O();
                } else {
                    BrowserTheme.apply(0.0f, ComposeUtils.remember(-154696235, new ServerScreenContent(surgeServerActivity, 1), composer3), composer3, 48, 1);
                }
                return unit;
        }
    }
}
