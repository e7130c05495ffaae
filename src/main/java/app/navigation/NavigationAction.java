package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import x1.D_2;

/**
 * Each kind maps to one fixed navigation step. Many kinds do the same thing, e.g. kinds 0 and 5
 * both open diagnostics and kinds 6 and 10 both open add_playlist.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final D_2 navigator;

    public NavigationAction(D_2 navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                D_2.o(this.navigator, "diagnostics", null, 6);
                return Unit.INSTANCE;
            case 1:
                this.navigator.p();
                return Unit.INSTANCE;
            case 2:
                D_2.o(this.navigator, "credentials", null, 6);
                return Unit.INSTANCE;
            case 3:
                D_2.o(this.navigator, "regional_lineup", null, 6);
                return Unit.INSTANCE;
            case 4:
                // The pane count is part of the route itself.
                D_2.o(this.navigator, "multiview/4", null, 6);
                return Unit.INSTANCE;
            case 5:
                D_2.o(this.navigator, "diagnostics", null, 6);
                return Unit.INSTANCE;
            case 6:
                D_2.o(this.navigator, "add_playlist", null, 6);
                return Unit.INSTANCE;
            case 7:
                this.navigator.p();
                return Unit.INSTANCE;
            case 8:
                this.navigator.p();
                return Unit.INSTANCE;
            case 9:
                D_2.o(this.navigator, "settings", null, 6);
                return Unit.INSTANCE;
            case 10:
                D_2.o(this.navigator, "add_playlist", null, 6);
                return Unit.INSTANCE;
            case 11:
                D_2.o(this.navigator, "live", null, 6);
                return Unit.INSTANCE;
            case 12:
                this.navigator.p();
                return Unit.INSTANCE;
            case 13:
                this.navigator.p();
                return Unit.INSTANCE;
            case 14:
                this.navigator.p();
                return Unit.INSTANCE;
            case 15:
                this.navigator.p();
                return Unit.INSTANCE;
            case 16:
                this.navigator.p();
                return Unit.INSTANCE;
            case 17:
                this.navigator.p();
                return Unit.INSTANCE;
            case 18:
                this.navigator.p();
                return Unit.INSTANCE;
            case 19:
                this.navigator.p();
                return Unit.INSTANCE;
            case 20:
                this.navigator.p();
                return Unit.INSTANCE;
            case 21:
                // This is the only kind here that reaches home, and it goes through m with an
                // AspectRatioMode rather than the plain route call.
                this.navigator.m("home", new AspectRatioMode(18));
                return Unit.INSTANCE;
            case 22:
                D_2.o(this.navigator, "live", null, 6);
                return Unit.INSTANCE;
            case 23:
                D_2.o(this.navigator, "settings", null, 6);
                return Unit.INSTANCE;
            case 24:
                this.navigator.p();
                return Unit.INSTANCE;
            case 25:
                this.navigator.p();
                return Unit.INSTANCE;
            case 26:
                // Kind 26 is the only one that calls D_2.q.
                D_2.q(this.navigator);
                return Unit.INSTANCE;
            case 27:
                this.navigator.p();
                return Unit.INSTANCE;
            case 28:
                this.navigator.p();
                return Unit.INSTANCE;
            // The default covers kinds above 28 and any negative kind, so an unmapped code
            // silently opens settings.
            default:
                D_2.o(this.navigator, "settings", null, 6);
                return Unit.INSTANCE;
        }
    }
}
