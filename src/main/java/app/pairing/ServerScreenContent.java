/*
 * Provides the activity's composed content as three composable lambdas that all share one
 * activity. Each outer kind creates the next inner one by allocating a new ServerScreenContent
 * with a lower kind. The innermost reads the LibraryViewModel from the activity's viewModelLazy
 * holder and passes it to ServerScreen together with a back action that finishes the activity.
 */
package app.pairing;

import a5.DensityUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syrora.surgeserver.SurgeServerActivity;
import com.syrora.ui.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind 2 wraps the theme around kind 1, which puts a surface around kind 0, the screen itself.
public final class ServerScreenContent implements Function2 {
    public final int kind;
    public final SurgeServerActivity activity;

    public ServerScreenContent(SurgeServerActivity surgeServerActivity, int kind) {
        this.kind = kind;
        this.activity = surgeServerActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        SurgeServerActivity surgeServerActivity = this.activity;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of the changed flags equal 2 and composer.getSkipping() holds, only
                // O() runs and nothing is built. All three kinds use this same test.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The view model is read from the activity's lazy holder on every composition
                    // that is not skipped.
                    LibraryViewModel libraryViewModel = surgeServerActivity.viewModelLazy.getValue();
                    // The replace group opened here must close with endReplaceGroup before
                    // ServerScreen is called, so the remembered lambda keeps its own slot.
                    composer.startReplaceGroup(1850732629);
                    boolean activityChanged = composer.changedInstance(surgeServerActivity);
                    Object remembered = composer.rememberedValue();
                    // The finish lambda is rebuilt when the activity instance changes or nothing
                    // has been remembered yet, so the stored closure always refers to the current
                    // activity.
                    if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                        // Back from the screen closes the activity.
                        remembered = (Function0<Unit>) () -> {
                            surgeServerActivity.finish();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    // The view model and the remembered back action are passed with changed flags
                    // of 0.
                    DensityUtils.ServerScreen(libraryViewModel, (Function0) remembered, composer, 0);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The surface's content is a remembered composable lambda under a fixed key.
                    // On each call it is fed a freshly built kind-0 instance for the same
                    // activity.
                    DensityUtils.ServerSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-1493629094, true, new ServerScreenContent(surgeServerActivity, 0), composer2, 54), composer2, 6);
                }
                return unit;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The outermost level wraps the kind-1 surface in SyroRaTheme under its own
                    // fixed key, so the theme applies to everything inside.
                    ThemeKt.SyroRaTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-154696235, true, new ServerScreenContent(surgeServerActivity, 1), composer3, 54), composer3, 6);
                }
                return unit;
        }
    }
}
