/*
 * Renders one of two item bodies for a ServerMovie, chosen by kind. Kind 0 shows a single detail
 * line built from the movie's year and the selected profile's name. Any other kind lays out three
 * action buttons wired to the LibraryViewModel. Both branches can skip their work depending on
 * $changed and $composer.B(), and both return K4.A_2.a. Each button's click handler is a
 * PairingActionHandler cached in the $composer through K() and d0(). It is rebuilt only when the
 * view model changes or the slot is empty.
 */
package app.pairing;

import K.h1_2;

import N.m0_2;

import app.widgets.DensityUtils;

public final class ActionButtonsLambda implements X4.f_2 {
    /**
     * Picks the branch in e(): 0 gives the detail line and every other value gives the button row.
     * It is fixed at construction.
     */
    public final int kind;

    public final ServerMovie item;

    public final LibraryViewModel viewModel;

    public ActionButtonsLambda(ServerMovie item, LibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object opt1, Object opt2, Object opt3) {
        N.V_2 empty;
        switch (this.kind) {
            case 0 -> {
                w.c_2 $this$item = (w.c_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                // The body is skipped only when $changed has bit 16 set and bit 1 clear (for
                // example 16 & 17 == 16) and $composer.B() also returns true. Any other flag
                // value, such as 17 or 0, composes the body.
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    ServerMovie mov = this.item;
                    LibraryViewModel vm = this.viewModel;
                    String year = mov.year;
                    ProfileLogin selectedProfile = vm.getSelection();
                    ServerProfile profile = null;
                    String username = null;
                    // With no selection, or a selection whose profile is null, username stays null
                    // and an empty string is passed in place of the name.
                    if (selectedProfile != null && (profile = selectedProfile.profile) != null) {
                        username = profile.name;
                    }

                    Object detail = Y0.a_2.m(year, " · Profile: ", username == null ? "" : username);
                    h1_2.b((String)detail, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                return K4.A_2.a;
            }
            default -> {
                w.c_2 $this$item = (w.c_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    ServerMovie mov = this.item;
                    LibraryViewModel vm = this.viewModel;
                    v.b_2 arrangements = v.j_2.a;
                    v.g_2 arrangement = new v.g_2(12);
                    var align = Z.b_2.m;
                    v.Q_2 measurePolicy = v.P_2.a(arrangement, align, $composer, 6);
                    int hash = $composer.P;
                    m0_2 compositionContext = $composer.m();
                    Z.l_2 composable = Z.l_2.a;
                    Z.o_2 modifier = Z.a_2.d($composer, composable);
                    y0.j_2.c.getClass();
                    y0.n_2 factory = y0.i_2.b;
                    $composer.X();
                    if ($composer.O_3) {
                        $composer.l(factory);
                    } else {
                        $composer.g0();
                    }
                    N.d_2.Z($composer, y0.i_2.e, measurePolicy);
                    N.d_2.Z($composer, y0.i_2.d, compositionContext);
                    y0.h_2 setter = y0.i_2.f;
                    // The hash setter runs when O_3 is set or when the value read by K() no longer
                    // matches $composer.P, so an unchanged hash is not written again.
                    if ($composer.O_3 || !Y4.k_2.a($composer.K(), hash)) {
                        Y0.a_2.w(hash, $composer, hash, setter);
                    }
                    N.d_2.Z($composer, y0.i_2.c, modifier);
                    WatchState watch = mov.watch;
                    // A movie starts from the beginning when it is watched or when positionMs is
                    // exactly 0. For example, an unwatched movie at 90000 ms gives the first
                    // button the label "Resume".
                    boolean fromStart = watch.watched || watch.positionMs == 0L;
                    String text = fromStart ? "Play" : "Resume";
                    boolean enabled1 = !vm.isBusy();
                    $composer.T(-1368915966);
                    boolean changed = $composer.h(vm);
                    Object executable = $composer.K();
                    empty = N.l_2.a;
                    // The cached handler is reused unless h(vm) reports a change or K() returns
                    // the N.l_2.a sentinel. In either case a new PairingActionHandler with code 5
                    // is stored with d0().
                    if (changed || executable == empty) {
                        executable = new PairingActionHandler(vm, 5);
                        $composer.d0(executable);
                    }

                    X4.a_2 function = (X4.a_2)executable;
                    $composer.p(false);
                    DensityUtils.actionButton(0, 4, $composer, function, null, text, enabled1);
                    // isBusy() is read again for each button, so all three enable or disable
                    // together from the view model's current busy state.
                    boolean enabled = !vm.isBusy();
                    $composer.T(-1368913215);
                    changed = $composer.h(vm);
                    Object executable1 = $composer.K();
                    if (changed || executable1 == empty) {
                        // The Start over button uses handler code 6. The favorite toggle below
                        // uses code 7, and its label follows mov.favorite.
                        executable1 = new PairingActionHandler(vm, 6);
                        $composer.d0(executable1);
                    }

                    X4.a_2 resumeVm = (X4.a_2)executable1;
                    $composer.p(false);
                    DensityUtils.actionButton(6, 4, $composer, resumeVm, null, "Start over", enabled);
                    String str = mov.favorite ? "Remove favorite" : "Add favorite";
                    boolean enabled2 = !vm.isBusy();
                    $composer.T(-1368909023);
                    boolean changed2 = $composer.h(vm);
                    Object executable2 = $composer.K();
                    if (changed2 || executable2 == empty) {
                        executable2 = new PairingActionHandler(vm, 7);
                        $composer.d0(executable2);
                    }

                    X4.a_2 downloadClient = (X4.a_2)executable2;
                    $composer.p(false);
                    DensityUtils.actionButton(0, 4, $composer, downloadClient, null, str, enabled2);
                    $composer.p(true);
                }
                return K4.A_2.a;
            }
        }
    }
}
