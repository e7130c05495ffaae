/*
 * Supplies the content that ComposableSlots wraps. A single class uses its kind field, set at
 * construction, to pick which of eleven pieces of content e draws. Kinds 0 and 5 to 9 write a
 * plain label inside a button scope, and the default branch does the same for "Add playlist".
 * Kinds 1 to 3 write styled item text, and kind 4 draws an element built with a border colour and
 * no text.
 */
package app.ui.channels;

import app.ui.theme.BrowserTheme;

public final class DialogActionSlot implements X4.f_2 {
    /**
     * These are shared instances. Each constant's argument is the kind that e switches on, so
     * renumbering them changes what each slot in ComposableSlots draws.
     */
    public static final DialogActionSlot closeButton = new DialogActionSlot(0);
    public static final DialogActionSlot categoriesItem = new DialogActionSlot(1);
    public static final DialogActionSlot sourceItem = new DialogActionSlot(2);
    public static final DialogActionSlot emptyHintItem = new DialogActionSlot(3);
    public static final DialogActionSlot dividerItem = new DialogActionSlot(4);
    public static final DialogActionSlot doneButton = new DialogActionSlot(5);
    public static final DialogActionSlot hideChannelButton = new DialogActionSlot(6);
    public static final DialogActionSlot hideCategoryButton = new DialogActionSlot(7);
    public static final DialogActionSlot reorderButton = new DialogActionSlot(8);
    public static final DialogActionSlot hideCollectionButton = new DialogActionSlot(9);
    public static final DialogActionSlot addPlaylistButton = new DialogActionSlot(10);
    /**
     * Selects the branch of e. Values 0 to 9 have their own case, and every other value, including
     * 10, falls to the default branch.
     */
    public final int kind;

    public DialogActionSlot(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts scope, composerArg and flags to the types it expects, so a scope of the
     * wrong type throws ClassCastException. The button branches need v.S_2 and kinds 1 to 4 need
     * w.c_2. Every branch returns K4.A_2.a.
     */
    @Override
    public final Object e(Object scope, Object composerArg, Object flags) {
        switch (kind) {
            case 0: {
                v.S_2 buttonScope = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                // Masking the flags with 17 keeps bits 0 and 4. Only a masked value of 16, with
                // composer.B() returning true, takes the else path and calls composer.O(). For
                // example, flags 16 give 16 and may skip, while flags 17 give 17 and flags 0 give
                // 0, so both draw. Every branch below uses the same rule.
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 1: {
                w.c_2 itemScope = (w.c_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    // Unlike the button labels, the item headings pass a modifier from
                    // androidx.compose.foundation.layout.a_2.l, BrowserTheme.textColor, a size
                    // value and M0.k_2.h. CATEGORIES uses 8 and 8 with size 11, while SOURCE uses
                    // 8 and 4 with size 10.
                    K.h1_2.b("CATEGORIES", androidx.compose.foundation.layout.a_2.l(Z.l_2.a, 8, 8), BrowserTheme.textColor, com.google.android.gms.internal.play_billing.J0_2.U(11), null, M0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 2: {
                w.c_2 itemScope = (w.c_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("SOURCE", androidx.compose.foundation.layout.a_2.l(Z.l_2.a, 8, 4), BrowserTheme.textColor, com.google.android.gms.internal.play_billing.J0_2.U(10), null, M0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 3: {
                w.c_2 itemScope = (w.c_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    // The hint text uses the same colour, 14 and 8 for the modifier call and size
                    // 11. It passes no M0.k_2.h argument and has different trailing integers from
                    // the headings.
                    K.h1_2.b("Long-press any category to add it here", androidx.compose.foundation.layout.a_2.l(Z.l_2.a, 14, 8), BrowserTheme.textColor, com.google.android.gms.internal.play_billing.J0_2.U(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 4: {
                w.c_2 itemScope = (w.c_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$item", itemScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    // Kind 4 draws no text. It hands v.o_2.a a modifier chain started from Z.l_2.a
                    // with 1.0f, then 16 and 4, then 1, and finished with
                    // BrowserTheme.borderColorCompose and app.graphics2.L_2.a_3.
                    v.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0f), 16, 4), 1), BrowserTheme.borderColorCompose, app.graphics2.L_2.a_3), composer, 6);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 5: {
                v.S_2 buttonScope = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("Done", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 6: {
                v.S_2 buttonScope = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("Hide channel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 7: {
                v.S_2 buttonScope = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("Hide category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 8: {
                v.S_2 buttonScope = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("Reorder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            case 9: {
                v.S_2 buttonScope = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("Hide collection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            // Reached for kind 10 and for any value outside 0 to 9, so an unexpected kind still
            // renders "Add playlist". This branch also checks its receiver under "$this$Button"
            // rather than "$this$TextButton".
            default: {
                v.S_2 buttonScope = (v.S_2) scope;
                N.p_2 composer = (N.p_2) composerArg;
                int intValue = ((Number) flags).intValue();
                Y4.k_2.f("$this$Button", buttonScope);
                if ((intValue & 17) != 16 || !composer.B()) {
                    K.h1_2.b("Add playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
        }
    }
}
