/*
 * Draws the fixed labels of the game schedule screens. The thirteen shared constants differ only
 * by index, and e switches on that index to pick what to draw. Each case casts its three arguments
 * to a receiver scope, an N.p_2 composer and an int of flags, and passes the receiver to Y4.k_2.f
 * under its receiver name. It then either calls composer.O() or draws. Button cases draw plain
 * text, with refresh adding an icon, while list-item cases draw a styled header or a
 * GameScheduleScreensKt.Caption.
 */
package app.norberex;

import K.f0_2;
import K.h1_2;
import K.m1_2;
import K.n1_2;

/**
 * The first argument is cast to v.S_2 or w.c_2 depending on the index. A constant therefore has to
 * be invoked with the receiver type its case expects, or the cast throws ClassCastException.
 */
public final class TalbeMexComposables implements X4.f_2 {
    /**
     * Indexes 0 to 11 select explicit cases. closeButton uses 12, which falls to the default
     * branch, so any index outside 0 to 11 would also draw Close.
     */
    public static final TalbeMexComposables retryButton = new TalbeMexComposables(0);
    public static final TalbeMexComposables chooseChannelButton = new TalbeMexComposables(1);
    public static final TalbeMexComposables clearChoiceButton = new TalbeMexComposables(2);
    public static final TalbeMexComposables remindButton = new TalbeMexComposables(3);
    public static final TalbeMexComposables recordButton = new TalbeMexComposables(4);
    public static final TalbeMexComposables tuneInButton = new TalbeMexComposables(5);
    public static final TalbeMexComposables todayGamesHeader = new TalbeMexComposables(6);
    public static final TalbeMexComposables refreshButton = new TalbeMexComposables(7);
    public static final TalbeMexComposables cancelButton = new TalbeMexComposables(8);
    public static final TalbeMexComposables sportLabel = new TalbeMexComposables(9);
    public static final TalbeMexComposables leagueLabel = new TalbeMexComposables(10);
    public static final TalbeMexComposables availabilityLabel = new TalbeMexComposables(11);
    public static final TalbeMexComposables closeButton = new TalbeMexComposables(12);
    /**
     * Fixed per constant and read only by e.
     */
    public final int index;

    public TalbeMexComposables(int i) {
        this.index = i;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                v.S_2 textButtonScope = (v.S_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButtonScope);
                // Skip when the parameters are unchanged and recomposition may be skipped
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // Every plain label passes these same trailing arguments 6, 0 and 131070; only
                    // the text differs between those cases.
                    h1_2.b("Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 1:
                v.S_2 textButtonScope2 = (v.S_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButtonScope2);
                // Same mask test as case 0. Flags 16 gives 16 & 17 = 16 and may skip, while flags
                // 17 gives 17 and flags 0 gives 0, so both of those draw.
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.O();
                } else {
                    h1_2.b("Choose channel for this game", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 2:
                v.S_2 textButtonScope3 = (v.S_2) obj;
                N.p_2 composer3 = (N.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButtonScope3);
                if ((intValue3 & 17) == 16 && composer3.B()) {
                    composer3.O();
                } else {
                    h1_2.b("Clear my channel choice", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 3:
                v.S_2 textButtonScope4 = (v.S_2) obj;
                N.p_2 composer4 = (N.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButtonScope4);
                if ((intValue4 & 17) == 16 && composer4.B()) {
                    composer4.O();
                } else {
                    // Cases 3 and 5 differ only in their text. Nothing here schedules anything;
                    // each case only draws its label.
                    h1_2.b("Remind me 5 min before", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 4:
                v.S_2 textButtonScope5 = (v.S_2) obj;
                N.p_2 composer5 = (N.p_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButtonScope5);
                if ((intValue5 & 17) == 16 && composer5.B()) {
                    composer5.O();
                } else {
                    h1_2.b("Record game — available after beta", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 5:
                v.S_2 textButtonScope6 = (v.S_2) obj;
                N.p_2 composer6 = (N.p_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButtonScope6);
                if ((intValue6 & 17) == 16 && composer6.B()) {
                    composer6.O();
                } else {
                    h1_2.b("Tune in 5 min before", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 6:
                // List-item cases cast the receiver to w.c_2 instead of v.S_2 and check it under
                // the name $this$item.
                w.c_2 tvLazyItemScope = (w.c_2) obj;
                N.p_2 composer7 = (N.p_2) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", tvLazyItemScope);
                if ((intValue7 & 17) == 16 && composer7.B()) {
                    composer7.O();
                } else {
                    // The style and colour are read through composer.k with n1_2.a and K.Q_2.a
                    // each time this case draws, so they follow whatever those lookups return at
                    // that moment.
                    H0.I textStyle = ((m1_2) composer7.k(n1_2.a)).i;
                    M0.k_2 fontWeight = M0.k_2.i;
                    long color = ((K.O_2) composer7.k(K.Q_2.a)).a;
                    // Unlike the plain labels, this call passes a modifier from layout.a_2.o, the
                    // colour, font weight M0.k_2.i and the style, with different trailing
                    // integers.
                    h1_2.b("Today's Games", androidx.compose.foundation.layout.a_2.o(Z.l_2.a, 0.0F, 8, 0.0F, 2, 5), color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer7, 196662, 0, 65496);
                }
                return K4.A_2.a;
            case 7:
                v.S_2 outlinedButtonScope = (v.S_2) obj;
                N.p_2 composer8 = (N.p_2) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$OutlinedButton", outlinedButtonScope);
                if ((intValue8 & 17) == 16 && composer8.B()) {
                    composer8.O();
                } else {
                    // Emission order is the icon, then the v.c_2.b element sized through c_2.p
                    // with 8, then the label. Changing the call order changes the order they are
                    // emitted in.
                    f0_2.a(M2.a_2.L(), null, null, 0L, composer8, 48, 12);
                    v.c_2.b(composer8, androidx.compose.foundation.layout.c_2.p(Z.l_2.a, 8));
                    h1_2.b("Refresh games", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 8:
                v.S_2 outlinedButtonScope2 = (v.S_2) obj;
                N.p_2 composer9 = (N.p_2) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$OutlinedButton", outlinedButtonScope2);
                if ((intValue9 & 17) == 16 && composer9.B()) {
                    composer9.O();
                } else {
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                }
                return K4.A_2.a;
            case 9:
                w.c_2 tvLazyItemScope2 = (w.c_2) obj;
                N.p_2 composer10 = (N.p_2) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", tvLazyItemScope2);
                if ((intValue10 & 17) == 16 && composer10.B()) {
                    composer10.O();
                } else {
                    // Cases 9 to 11 delegate to GameScheduleScreensKt.Caption with an upper-case
                    // word and 6, leaving the styling to that method.
                    GameScheduleScreensKt.Caption("SPORT", composer10, 6);
                }
                return K4.A_2.a;
            case 10:
                w.c_2 tvLazyItemScope3 = (w.c_2) obj;
                N.p_2 composer11 = (N.p_2) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", tvLazyItemScope3);
                if ((intValue11 & 17) == 16 && composer11.B()) {
                    composer11.O();
                } else {
                    GameScheduleScreensKt.Caption("LEAGUE", composer11, 6);
                }
                return K4.A_2.a;
            case 11:
                w.c_2 tvLazyItemScope4 = (w.c_2) obj;
                N.p_2 composer12 = (N.p_2) obj2;
                int intValue12 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", tvLazyItemScope4);
                if ((intValue12 & 17) == 16 && composer12.B()) {
                    composer12.O();
                } else {
                    GameScheduleScreensKt.Caption("AVAILABILITY", composer12, 6);
                }
                return K4.A_2.a;
            // Reached by closeButton (index 12). It applies the TextButton receiver check like
            // cases 0 to 5.
            default:
                v.S_2 textButtonScope7 = (v.S_2) obj;
                N.p_2 composer13 = (N.p_2) obj2;
                int intValue13 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButtonScope7);
                if ((intValue13 & 17) == 16 && composer13.B()) {
                    composer13.O();
                } else {
                    h1_2.b("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                }
                return K4.A_2.a;
        }
    }
}
