/*
 * Maps a kind number to one navigation step on a nav controller, so screens can be handed a
 * ready-made no-argument callback; every branch returns Unit and many kinds share the same few
 * steps.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavController navigator;

    public NavigationAction(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds that act alike: 0 and 5 open diagnostics, 6 and 10 add_playlist, 11 and 22 live, 9
        // and 23 settings, and 1, 7, 8, 12 to 20, 24, 25, 27 and 28 pop the back stack; changing
        // one case does not change its twins.
        switch (this.kind) {
            case 0:
                // Plain route navigation with default options, so repeated calls push a new
                // diagnostics entry each time.
                this.navigator.navigate("diagnostics");
                return Unit.INSTANCE;
            case 1:
                // popBackStack returns whether anything was popped, and that result is dropped
                // here, so going back on an empty stack is a silent no-op.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigate("credentials");
                return Unit.INSTANCE;
            case 3:
                // Only kind 3 opens regional_lineup here, and only kind 2 opens credentials.
                this.navigator.navigate("regional_lineup");
                return Unit.INSTANCE;
            case 4:
                // The 4 is a fixed path segment of the route, so this kind always opens the
                // multiview screen with that same argument.
                this.navigator.navigate("multiview/4");
                return Unit.INSTANCE;
            case 5:
                this.navigator.navigate("diagnostics");
                return Unit.INSTANCE;
            case 6:
                this.navigator.navigate("add_playlist");
                return Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navigator.navigate("settings");
                return Unit.INSTANCE;
            case 10:
                this.navigator.navigate("add_playlist");
                return Unit.INSTANCE;
            case 11:
                this.navigator.navigate("live");
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                // This is the only kind here that reaches home, and it goes through NavCallbacks'
                // options (pop to home, single top) rather than the plain route call.
                this.navigator.navigate("home", (Function1) new NavCallbacks(18));
                return Unit.INSTANCE;
            case 22:
                this.navigator.navigate("live");
                return Unit.INSTANCE;
            case 23:
                this.navigator.navigate("settings");
                return Unit.INSTANCE;
            case 24:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 26:
                // Kind 26 is the only one that calls NavController.q.
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 27:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Any kind outside 0 to 28, negatives included, lands here and opens settings; a new
            // kind needs its own case above this default to do anything else.
            default:
                this.navigator.navigate("settings");
                return Unit.INSTANCE;
        }
    }
}
