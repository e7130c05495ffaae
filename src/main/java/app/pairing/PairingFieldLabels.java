/*
 * Supplies three fixed label texts for the pairing form from a single class, and the kind set at
 * construction picks the string that f uses. The shared instances INSTANCE, INSTANCE$1 and
 * INSTANCE$2 have kinds 0, 1 and 2. Any kind other than 0 or 1 falls through to the pairing code
 * label.
 */
package app.pairing;

import K.h1_2;
import N.p_2;
import X4.e_2;
import K4.A_2;

public final class PairingFieldLabels implements e_2 {
    public static final PairingFieldLabels INSTANCE = new PairingFieldLabels(0);
    public static final PairingFieldLabels INSTANCE$1 = new PairingFieldLabels(1);
    public static final PairingFieldLabels INSTANCE$2 = new PairingFieldLabels(2);
    public final int kind;

    public PairingFieldLabels(int i) {
        this.kind = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        p_2 composer = (p_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                if (!((intValue & 3) == 2 && composer.B())) {
                    h1_2.b("HTTPS address (for example https://192.168.1.20:18491)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.O();
                    break;
                }
            case 1:
                if (!((intValue & 3) == 2 && composer.B())) {
                    h1_2.b("Trusted SPKI fingerprint (base64url)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.O();
                    break;
                }
            default:
                if (!((intValue & 3) == 2 && composer.B())) {
                    h1_2.b("Six-character pairing code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.O();
                    break;
                }
        }
        // Every branch, including the one that calls O(), returns the same A_2.a value.
        return A_2.a;
    }
}
