/*
 * Supplies button label content and, for one kind, a focus-aware modifier, chosen by the int kind
 * set at construction. e(obj, obj2, obj3) switches on kind. Kinds 0 through 11 cast obj2 to N.p_2,
 * then either pass one fixed string to h1_2.b or call composer.O(), and return K4.A_2.a. Any other
 * kind, including the FocusableModifier instance built with 12, takes the default branch, which
 * treats obj as the incoming modifier and returns an extended one. The public constants differ
 * only in kind, so two instances with equal kind behave the same.
 */
package app.settings2;

import K.h1_2;
import app.theme.BrowserTheme;

/**
 * Holds no state beyond kind, so one shared instance per label is enough. The constructor is
 * public, so callers can build instances with any int, and every value outside 0 to 11 lands in
 * the modifier branch.
 */
public final class ButtonLabelContent implements X4.f_2 {

    /**
     * Kinds 0, 2, 3, 7 and 11 all emit the same "Cancel" string; they are separate instances with
     * identical output.
     */
    public static final ButtonLabelContent CancelButton = new ButtonLabelContent(0);
    public static final ButtonLabelContent OkButton = new ButtonLabelContent(1);
    public static final ButtonLabelContent CancelButtonSecond = new ButtonLabelContent(2);
    public static final ButtonLabelContent CancelButtonThird = new ButtonLabelContent(3);
    public static final ButtonLabelContent AddStremioAddonButton = new ButtonLabelContent(4);
    public static final ButtonLabelContent RemoveButton = new ButtonLabelContent(5);
    public static final ButtonLabelContent AddButton = new ButtonLabelContent(6);
    public static final ButtonLabelContent OutlinedCancelButton = new ButtonLabelContent(7);
    public static final ButtonLabelContent UpButton = new ButtonLabelContent(8);
    public static final ButtonLabelContent DownButton = new ButtonLabelContent(9);
    public static final ButtonLabelContent SaveButton = new ButtonLabelContent(10);
    public static final ButtonLabelContent CancelButtonFourth = new ButtonLabelContent(11);
    public static final ButtonLabelContent FocusableModifier = new ButtonLabelContent(12);

    /**
     * Set once in the constructor and read only by the switch in e. There is no range check, so a
     * kind of -1 or 40 behaves exactly like 12.
     */
    public final int kind;

    public ButtonLabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // The label is emitted unless obj3 & 17 equals 16 and composer.B() returns true,
                // in which case composer.O() runs instead. For example, obj3 = 16 gives 16 & 17 =
                // 16, so B() decides; obj3 = 17 gives 17 and obj3 = 0 gives 0, and both of those
                // emit. The same test guards every label branch below.
                if ((intValue & 17) != 16 || !composer.B()) {
                    // Only the string differs between label branches; every other argument,
                    // including composer and the trailing 6, 0, 131070, is the same in each.
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 1: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 2: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 3: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 4: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Add Stremio Addon", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 5: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 6: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 7: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 8: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Up", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 9: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Down", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 10: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 11: {
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 17) != 16 || !composer.B()) {
                    h1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            // Reached for kind 12 and for any kind without its own case. The cast of obj to Z.o_2
            // requires the caller to pass a modifier here, which the label branches never need.
            default: {
                // Composed modifier that draws a rounded border while the element is focused
                Z.o_2 modifier = (Z.o_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                ((Number) obj3).intValue();
                composer.T(-1701149818);
                composer.T(-2060278580);
                // The value from composer.K() is compared with composerEmpty. Only when they are
                // equal is a new N.d_2.Q(Boolean.FALSE, ...) built and handed to composer.d0, so
                // later calls reuse that same object and its current value instead of resetting it
                // to false.
                Object rememberedValue = composer.K();
                N.V_2 composerEmpty = N.l_2.a;
                if (rememberedValue == composerEmpty) {
                    rememberedValue = N.d_2.Q(Boolean.FALSE, N.V_2.i);
                    composer.d0(rememberedValue);
                }
                N.b0_2 mutableState = (N.b0_2) rememberedValue;
                // C.o_2.f takes the composer, false and a key, and returns the next stored slot.
                // As with the first slot, a new z.c_2 is created and stored through d0 only when
                // that slot equals composerEmpty.
                Object rememberedValue2 = C.o_2.f(composer, false, -2060276401);
                if (rememberedValue2 == composerEmpty) {
                    z.c_2 scrollStateHolder = new z.c_2();
                    composer.d0(scrollStateHolder);
                    rememberedValue2 = scrollStateHolder;
                }
                z.c_2 scrollStateHolder2 = (z.c_2) rememberedValue2;
                composer.p(false);
                Object rememberedValue3 = composer.K();
                if (rememberedValue3 == composerEmpty) {
                    // Whether the slot value is new or stored, it is cast to N.x_2, and only its d
                    // field is kept as appScope for the focus lambda.
                    rememberedValue3 = Y0.a_2.f(N.d_2.C(composer), composer);
                }
                o5.c_2 appScope = ((N.x_2) rememberedValue3).d;
                // The incoming modifier is wrapped with the same remembered z.c_2 holder that is
                // later handed to the focus lambda, so both refer to one object across calls.
                Z.o_2 modifierBringIntoViewRequester = androidx.compose.foundation.relocation.a_2.a(modifier, scrollStateHolder2);

                composer.T(-2060271378);
                // The bitwise | makes both composer.h calls run even when the first returns true.
                // The lambda is rebuilt and stored when either call returns true or the slot
                // equals composerEmpty; otherwise the stored lambda is reused.
                boolean changed = (composer.h(appScope) | composer.h(scrollStateHolder2));
                Object rememberedValue4 = composer.K();
                if (changed || rememberedValue4 == composerEmpty) {
                    // The lambda receives mutableState, the same object whose value selects the
                    // border below, together with appScope, the z.c_2 holder and 0.
                    rememberedValue4 = new FocusLambda(appScope, mutableState, scrollStateHolder2, 0);
                    composer.d0(rememberedValue4);
                }
                X4.c_2 oneArgFunction = (X4.c_2) rememberedValue4;
                composer.p(false);
                // The focus lambda is attached on top of the wrapped modifier, so the caller's
                // modifier is extended, not replaced.
                Z.o_2 modifierOnFocusChanged = androidx.compose.ui.focus.a_2.c(modifierBringIntoViewRequester, oneArgFunction);
                // The border choice reads mutableState during this call. When the value is false,
                // modifierCompanion is appended. When it is true, I5.d_2.j receives 3,
                // BrowserTheme.borderColor and B.e_2.a(8).
                boolean isFocused = (Boolean) mutableState.getValue();
                Z.o_2 modifierCompanion = Z.l_2.a;
                Z.o_2 modifierThen = modifierOnFocusChanged.j(isFocused ? I5.d_2.j(modifierCompanion, 3, BrowserTheme.borderColor, B.e_2.a(8)) : modifierCompanion);
                composer.p(false);
                return modifierThen;
            }
        }
    }
}
