/*
 * Provides the label content for three buttons, each a shared instance chosen by kind: 0 shows
 * Open Settings, 1 shows View Diagnostics and any other kind shows Retry Home. It is invoked with
 * the button's receiver scope, a composer and change flags. Depending on the flag test and
 * composer.B(), it either calls composer.O() or passes its label to K.h1_2.b.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsButtonContent
implements Function3 {
    /**
     * These three instances are the ones ButtonComposables wraps, so callers can reuse them
     * instead of creating new ones.
     */
    public static final SettingsButtonContent settingsButton = new SettingsButtonContent(0);
    public static final SettingsButtonContent diagnosticsButton = new SettingsButtonContent(1);
    public static final SettingsButtonContent retryButton = new SettingsButtonContent(2);
    /**
     * Selects the label; every value other than 0 and 1 gives Retry Home.
     */
    public final int kind;

    public SettingsButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                v.S_2 buttonScope = (v.S_2) object;
                N.p_2 composer = (N.p_2) object2;
                // The flags arrive boxed through the Function3 interface and are unboxed here
                // before the bit test.
                int changed = ((Number) object3).intValue();
                Intrinsics.f("$this$Button", buttonScope);
                // Skips recomposition when nothing changed and the composer allows skipping
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // Only the label and the trailing integer arguments carry values, the rest are
                    // null or zero, and all three branches use the same argument shape.
                    K.h1_2.b("Open Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                v.S_2 buttonScope = (v.S_2) object;
                N.p_2 composer = (N.p_2) object2;
                int changed = ((Number) object3).intValue();
                Intrinsics.f("$this$Button", buttonScope);
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.O();
                } else {
                    K.h1_2.b("View Diagnostics", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                v.S_2 buttonScope = (v.S_2) object;
                N.p_2 composer = (N.p_2) object2;
                int changed = ((Number) object3).intValue();
                Intrinsics.f("$this$Button", buttonScope);
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.O();
                } else {
                    K.h1_2.b("Retry Home", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
