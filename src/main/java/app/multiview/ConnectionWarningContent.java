/*
 * Supplies the text "Connection Limit Warning" as composable content when called with a composer
 * and an int of change flags.
 */
package app.multiview;

import K.h1_2;

import K4.Unit;

import N.p_2;

import X4.Function2;

public final class ConnectionWarningContent implements Function2 {
    public static final ConnectionWarningContent INSTANCE = new ConnectionWarningContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // The text call is skipped only when the low two flag bits equal 2 and composer.B()
        // returns true; in that case O() is called instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            h1_2.b("Connection Limit Warning", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
