package app.navigation;

/**
 * Zero-argument action. Kind 0 calls x1.D_2.q on the controller. Every other kind navigates to
 * "live" with NavCallbacks(21).
 */
public final class LibraryNavigationAction implements X4.a_2 {
    public final int kind;
    public final x1.D_2 $navController;

    public LibraryNavigationAction(x1.D_2 navController, int i) {
        this.kind = i;
        this.$navController = navController;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                x1.D_2.q(this.$navController);
                return K4.A_2.a;
            default:
                this.$navController.m("live", new NavCallbacks(21));
                return K4.A_2.a;
        }
    }
}
