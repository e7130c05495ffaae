package app.navigation;

import com.syrora.SyroRaApp;

/**
 * Zero-argument action. kind selects the task started on the app scope with the app and nav
 * controller. Kinds 0 to 4 each map to one task, and every other kind, including negatives, starts
 * RecordingsNavigation.
 */
public final class NavigationActionLauncher implements X4.a_2 {
    public final int kind;
    public final o5.c_2 $appScope;
    public final SyroRaApp $app;
    public final x1.D_2 $navController;

    public NavigationActionLauncher(int i, SyroRaApp syroRaApp, o5.c_2 appScope, x1.D_2 navController) {
        this.kind = i;
        this.$appScope = appScope;
        this.$app = syroRaApp;
        this.$navController = navController;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                j5.B_2.w(this.$appScope, null, null, new StatusStore(this.$app, this.$navController, null), 3);
                return K4.A_2.a;
            case 1:
                j5.B_2.w(this.$appScope, null, null, new OpenRecordingAction(this.$app, this.$navController, null), 3);
                return K4.A_2.a;
            case 2:
                j5.B_2.w(this.$appScope, null, null, new MoviesNavigation(this.$app, this.$navController, null), 3);
                return K4.A_2.a;
            case 3:
                j5.B_2.w(this.$appScope, null, null, new SeriesNavigation(this.$app, this.$navController, null), 3);
                return K4.A_2.a;
            case 4:
                j5.B_2.w(this.$appScope, null, null, new SearchNavigation(this.$app, this.$navController, null), 3);
                return K4.A_2.a;
            default:
                j5.B_2.w(this.$appScope, null, null, new RecordingsNavigation(this.$app, this.$navController, null), 3);
                return K4.A_2.a;
        }
    }
}
