/*
 * Holds a VodTitlesViewModel, a two-argument callback, two X4.a_2 values and flags, and on each f
 * call forwards them to VodUiHelpers.VodDetailScreen, with the lowest bit of flags set and the
 * result passed through N.d_2.d0.
 */
package app.vod;

import app.startup.VodUiHelpers;

public final class ContentLambda implements X4.e_2 {
    public final VodTitlesViewModel owner;
    public final X4.e_2 block;
    public final X4.a_2 onPrimary;
    public final X4.a_2 onSecondary;
    public final int flags;
    public final int kind;

    public ContentLambda(VodTitlesViewModel owner, X4.e_2 viewModel, X4.a_2 onKey, X4.a_2 onDiagnostics, int backKey, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.block = viewModel;
        this.onPrimary = onKey;
        this.onSecondary = onDiagnostics;
        // The backKey parameter becomes flags; it serves only as the base of the int handed to
        // VodDetailScreen.
        this.flags = backKey;
    }

    @Override
    public final Object f(Object arg1, Object arg2) {
        // Both branches do the same work, so kind has no effect on the result.
        switch (kind) {
            case 0: {
                N.p_2 $composer = (N.p_2) arg1;
                ((Integer) arg2).intValue();
                int flags = N.d_2.d0(this.flags | 1);
                VodUiHelpers.VodDetailScreen(owner, block, onPrimary, onSecondary, $composer, flags);
                return K4.A_2.a;
            }
            default: {
                N.p_2 $composer2 = (N.p_2) arg1;
                ((Integer) arg2).intValue();
                int flags2 = N.d_2.d0(this.flags | 1);
                VodUiHelpers.VodDetailScreen(owner, block, onPrimary, onSecondary, $composer2, flags2);
                return K4.A_2.a;
            }
        }
    }
}
