/*
 * Wraps a NavController in a no-argument callback that returns Unit, so one class supplies both a
 * back action and a jump to the live route, chosen once by kind when it is built.
 */
package app.navigation;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action. Kind 0 navigates up. Every other kind navigates to
 * "live" with NavCallbacks(21).
 */
public final class LibraryNavigationAction implements Function0 {
    public final int kind;
    public final NavController $navController;

    public LibraryNavigationAction(NavController navController, int i) {
        this.kind = i;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Any boolean navigateUp returns is dropped, including false when there is nothing
                // to go up to.
                this.$navController.navigateUp();
                return Unit.INSTANCE;
            default:
                this.$navController.navigate("live", (Function1) new NavCallbacks(21));
                return Unit.INSTANCE;
        }
    }
}
