/*
 * Holds two shared instances that differ only by an int index. Their two-argument callback either
 * passes a fixed label string to h1_2.b together with the first argument, or calls O() on that
 * argument instead.
 */
package app.lineup;

import K.h1_2;

import K4.A_2;

import N.p_2;

public final class LabelContent implements X4.e_2 {
    public static final LabelContent searchPlaceholderText;
    public static final LabelContent allSourcesText;

    public final int index;

    public LabelContent(int i8) {
        this.index = i8;
    }

    static {
        LabelContent labelContent = new LabelContent(0);
        searchPlaceholderText = labelContent;
        LabelContent labelContent2 = new LabelContent(1);
        allSourcesText = labelContent2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        A_2 unit = A_2.a;
        // Index 0 gives the channel-search prompt. The default branch serves index 1 and any other
        // value.
        switch (this.index) {
            case 0:
                p_2 composer = (p_2) obj;
                // Only the low two bits of the second argument count. A value of 2 (binary 10)
                // combined with a true B() leads to O(), while 3 & 3 = 3 or 0 & 3 = 0 always
                // passes the label.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b("Search channels to add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.O();
                return unit;
            default:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    h1_2.b("All sources", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    return unit;
                }
                composer2.O();
                return unit;
        }
    }
}
