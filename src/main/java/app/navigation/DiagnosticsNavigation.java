/*
 * Turns a kind number into a follow-up action on a nav controller: kinds 0 and 1 clear the saved
 * fatal-crash report and then go home or to settings, and any other kind leaves the current screen
 * and starts a library sync.
 */
package app.navigation;

import com.syrora.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.syrora.worker.SyncScheduler;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;

import java.io.File;

public final class DiagnosticsNavigation implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final NavController navigator;

    public DiagnosticsNavigation(MainActivity activity, NavController navController, int i) {
        this.kind = i;
        this.activity = activity;
        this.navigator = navController;
    }

    /**
     * Shortcut constructor that always builds kind 2, which takes the default pop-and-sync branch.
     */
    public DiagnosticsNavigation(NavController navController, MainActivity activity) {
        this.kind = 2;
        this.navigator = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivity context = this.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    // File.delete reports a missing file as false rather than throwing; anything
                    // it does throw is wrapped by createFailure and dropped, so the navigation
                    // below still runs.
                    new File(new File(context.getFilesDir(), "diagnostics"), "last_fatal_crash.txt").delete();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                this.navigator.navigate("home", (Function1) new NavCallbacks(4));
                return Unit.INSTANCE;
            case 1:
                MainActivity context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                try {
                    new File(new File(context2.getFilesDir(), "diagnostics"), "last_fatal_crash.txt").delete();
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                this.navigator.navigate("settings", (Function1) new NavCallbacks(5));
                return Unit.INSTANCE;
            default:
                // The screen is popped before the sync is requested, and popBackStack's result is
                // ignored, so the sync starts even when nothing was popped.
                this.navigator.popBackStack();
                MainActivity context3 = this.activity;
                Intrinsics.checkNotNullParameter(context3, "context");
                SyncScheduler.INSTANCE.syncLibraryNow(context3, null);
                return Unit.INSTANCE;
        }
    }
}
