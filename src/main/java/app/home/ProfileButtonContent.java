/*
 * Supplies 29 ready-made three-argument composable bodies, one per static instance, each chosen by
 * its id inside a single invoke switch. A caller passes a scope receiver, the current Composer and
 * an int of change flags. The body casts them, checks the receiver, and then either skips to the
 * end of its group or emits its content. Id 0 fills a lazy list item with a column of three
 * section titles. Ids 25 and 26 lay out an icon, a spacer and a label, and every other id draws
 * one fixed text label. All bodies return Unit, so callers use them only for what they emit.
 */
package app.home;

import Y4.Intrinsics;
import collections.Lists;
import app.functions.ThreeArgFunction;
import icons.CursorUtil;
import lang.Unit;
import layout.ButtonScope;
import layout.Spacer;
import lazy.ItemScope;
import material.IconKt;
import material.TextKt;
import modifier.ModifierCompanion;
import runtime.Composer;
import theme.BrowserTheme;
import app.ui.home.HomeScreenKt;

/**
 * Implements ThreeArgFunction, so an instance can be passed wherever a three-argument content
 * lambda is expected. It holds no state besides id, so one instance can serve any number of call
 * sites.
 */
public final class ProfileButtonContent implements ThreeArgFunction {
    /**
     * Shared singletons that carry only an id and capture nothing, so they can be reused freely.
     * Names do not always match the drawn label: SaveChanges (19) draws "Save" and DeleteProfile
     * (20) draws "Delete", so read the matching switch case before relying on a name.
     */
    public static final ProfileButtonContent ContentSections = new ProfileButtonContent(0);
    public static final ProfileButtonContent AddToMyList = new ProfileButtonContent(1);
    public static final ProfileButtonContent ApproveForKids = new ProfileButtonContent(2);
    public static final ProfileButtonContent AddButton = new ProfileButtonContent(3);
    public static final ProfileButtonContent CancelButton = new ProfileButtonContent(4);
    public static final ProfileButtonContent CopyApprovedCatalog = new ProfileButtonContent(5);
    public static final ProfileButtonContent EditButton = new ProfileButtonContent(6);
    public static final ProfileButtonContent ClearApprovedCatalog = new ProfileButtonContent(7);
    public static final ProfileButtonContent DeleteButton = new ProfileButtonContent(8);
    public static final ProfileButtonContent CloseButton = new ProfileButtonContent(9);
    public static final ProfileButtonContent SaveButton = new ProfileButtonContent(10);
    public static final ProfileButtonContent CancelEdit = new ProfileButtonContent(11);
    public static final ProfileButtonContent DeleteConfirm = new ProfileButtonContent(12);
    public static final ProfileButtonContent CancelDelete = new ProfileButtonContent(13);
    public static final ProfileButtonContent ClearButton = new ProfileButtonContent(14);
    public static final ProfileButtonContent CancelClear = new ProfileButtonContent(15);
    public static final ProfileButtonContent CancelAddSource = new ProfileButtonContent(16);
    public static final ProfileButtonContent AddSource = new ProfileButtonContent(17);
    public static final ProfileButtonContent NotNowButton = new ProfileButtonContent(18);
    public static final ProfileButtonContent SaveChanges = new ProfileButtonContent(19);
    public static final ProfileButtonContent DeleteProfile = new ProfileButtonContent(20);
    public static final ProfileButtonContent CancelProfile = new ProfileButtonContent(21);
    public static final ProfileButtonContent DoneButton = new ProfileButtonContent(22);
    public static final ProfileButtonContent CloseDetails = new ProfileButtonContent(23);
    public static final ProfileButtonContent OkButton = new ProfileButtonContent(24);
    public static final ProfileButtonContent AddProfileButton = new ProfileButtonContent(25);
    public static final ProfileButtonContent ManageKidsProfile = new ProfileButtonContent(26);
    public static final ProfileButtonContent OpenDetails = new ProfileButtonContent(27);
    public static final ProfileButtonContent DetailsButton = new ProfileButtonContent(28);
    /**
     * Picks the branch in invoke. Ids 0 through 27 each have their own case, while 28 and any
     * other value, negatives included, fall into default and draw "Details".
     */
    public final int id;

    /**
     * Any int is accepted without a range check, so a new instance with an unlisted id still works
     * and behaves exactly like DetailsButton.
     */
    public ProfileButtonContent(int i) {
        this.id = i;
    }

    /**
     * The arguments must be, in order, the scope receiver, a Composer and a Number. A wrong type
     * fails with ClassCastException at the casts. Case 0 expects an ItemScope where every other
     * case expects a ButtonScope, so an instance must be used with the matching scope.
     */
    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            // Id 0 is the only body meant for lazy list item content. It has no button receiver
            // and draws a column of titles rather than a label.
            case 0:
                ItemScope item = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                // The flags arrive boxed, so any Number is accepted. intValue truncates a
                // fractional value and keeps only the low 32 bits of a wider one.
                int intValue = ((Number) obj3).intValue();
                // The receiver check runs before the skip test, so it happens on every call, even
                // when nothing ends up drawn.
                Intrinsics.checkNotNullParameter("$this$item", item);
                // Skipping happens only when masking with 17 leaves exactly 16 and the composer
                // also reports that it may skip. For example, flags 16 give 16 & 17 = 16, so a
                // skipping composer jumps to the group end. Flags 17 give 17 and flags 0 give 0,
                // so both redraw whatever isSkipping says.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The three titles go over as one list in array order, so reordering the array
                    // reorders the column. The literal 54 is handed to textColumn unchanged as its
                    // last argument.
                    HomeScreenKt.textColumn(Lists.toList(new String[]{"Continue Watching", "Favorite Movies", "Favorite Channels"}), composer, 54);
                }
                return Unit.INSTANCE;
            // Cases 1 through 24 repeat one pattern and differ only in the string given to Text.
            // Each case is separate, so editing one label never changes another id's output.
            case 1:
                ButtonScope TextButton = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton);
                // This is the same 17/16 skip test as case 0, repeated per case. Changing the rule
                // in one branch leaves the others on the old rule.
                if ((intValue2 & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Only the first argument carries data here. The nulls, zeros and false after
                    // it are passed as literals, followed by the composer and the fixed trailing
                    // integers 6, 0 and 131070, the shape shared by every single-label case.
                    TextKt.Text("Add to My List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                ButtonScope TextButton2 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton2);
                if ((intValue3 & 17) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text("Approve for Kids", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                ButtonScope TextButton3 = (ButtonScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton3);
                if ((intValue4 & 17) == 16 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    TextKt.Text("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                ButtonScope TextButton4 = (ButtonScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton4);
                if ((intValue5 & 17) == 16 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // "Cancel" is drawn by six ids: 4, 11, 13, 15, 16 and 21. Each has its own
                    // case, so rewording it here leaves the other five unchanged.
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                ButtonScope TextButton5 = (ButtonScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton5);
                if ((intValue6 & 17) == 16 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Labels are fixed English literals rather than looked up anywhere, so any
                    // wording change means editing the string in its own case.
                    TextKt.Text("Copy approved catalog", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                ButtonScope TextButton6 = (ButtonScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton6);
                if ((intValue7 & 17) == 16 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    TextKt.Text("Edit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                ButtonScope TextButton7 = (ButtonScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton7);
                if ((intValue8 & 17) == 16 && composer8.isSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // This label pairs with id 5's "Copy approved catalog". The two are
                    // independent cases, so keeping their wording consistent is done by hand.
                    TextKt.Text("Clear approved catalog", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                ButtonScope TextButton8 = (ButtonScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton8);
                if ((intValue9 & 17) == 16 && composer9.isSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // "Delete" is shared by ids 8, 12 and 20, each its own branch.
                    TextKt.Text("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                ButtonScope TextButton9 = (ButtonScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton9);
                if ((intValue10 & 17) == 16 && composer10.isSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // "Close" appears for both ids 9 and 23. A caller that needs a distinct
                    // wording must change one of the two cases separately.
                    TextKt.Text("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                ButtonScope TextButton10 = (ButtonScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton10);
                if ((intValue11 & 17) == 16 && composer11.isSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // "Save" is drawn by ids 10 and 19.
                    TextKt.Text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 11:
                ButtonScope TextButton11 = (ButtonScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton11);
                if ((intValue12 & 17) == 16 && composer12.isSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 12:
                ButtonScope TextButton12 = (ButtonScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton12);
                if ((intValue13 & 17) == 16 && composer13.isSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    TextKt.Text("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                ButtonScope TextButton13 = (ButtonScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton13);
                if ((intValue14 & 17) == 16 && composer14.isSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                ButtonScope TextButton14 = (ButtonScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton14);
                if ((intValue15 & 17) == 16 && composer15.isSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // Id 14 draws "Clear" while its neighbour 15 draws "Cancel". Both go through
                    // the same pattern and differ only in this string.
                    TextKt.Text("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                ButtonScope TextButton15 = (ButtonScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton15);
                if ((intValue16 & 17) == 16 && composer16.isSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                ButtonScope TextButton16 = (ButtonScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton16);
                if ((intValue17 & 17) == 16 && composer17.isSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 17:
                ButtonScope TextButton17 = (ButtonScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton17);
                if ((intValue18 & 17) == 16 && composer18.isSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // AddSource (17) draws "Add source", while CancelAddSource (16) just above
                    // draws the shared "Cancel" text.
                    TextKt.Text("Add source", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 18:
                ButtonScope TextButton18 = (ButtonScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton18);
                if ((intValue19 & 17) == 16 && composer19.isSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // Id 18 is the only case that draws "Not now".
                    TextKt.Text("Not now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 19:
                ButtonScope TextButton19 = (ButtonScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton19);
                if ((intValue20 & 17) == 16 && composer20.isSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    TextKt.Text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 20:
                ButtonScope TextButton20 = (ButtonScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton20);
                if ((intValue21 & 17) == 16 && composer21.isSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    TextKt.Text("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 21:
                ButtonScope TextButton21 = (ButtonScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton21);
                if ((intValue22 & 17) == 16 && composer22.isSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    TextKt.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 22:
                ButtonScope TextButton22 = (ButtonScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue23 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton22);
                if ((intValue23 & 17) == 16 && composer23.isSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    // Id 22 draws "Done". No other case uses this text.
                    TextKt.Text("Done", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 23:
                ButtonScope TextButton23 = (ButtonScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue24 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton23);
                if ((intValue24 & 17) == 16 && composer24.isSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    TextKt.Text("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 24:
                ButtonScope TextButton24 = (ButtonScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton24);
                if ((intValue25 & 17) == 16 && composer25.isSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    // Id 24 draws "OK" in upper case, exactly as written in the literal.
                    TextKt.Text("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Ids 25 and 26 emit three children in sequence: icon, spacer and label. The order of
            // these calls is the order they appear inside the button.
            case 25:
                ButtonScope Button = (ButtonScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue26 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", Button);
                if ((intValue26 & 17) == 16 && composer26.isSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    // The icon gets a null description and a modifier built by c_2.m from
                    // ModifierCompanion.INSTANCE and 18. Case 26 passes no modifier here.
                    IconKt.Icon(android.support.v4.media.session.b_2.M(), null, androidx.compose.foundation.layout.c_2.m(ModifierCompanion.INSTANCE, 18), 0L, composer26, 432, 8);
                    // The spacer takes a modifier built by c_2.p from ModifierCompanion.INSTANCE
                    // and 8, the same form case 26 uses between its icon and label.
                    Spacer.Spacer(composer26, androidx.compose.foundation.layout.c_2.p(ModifierCompanion.INSTANCE, 8));
                    // Unlike the plain labels, the third argument here is BrowserTheme.accentColor
                    // instead of 0L. The trailing integers are 390, 0 and 131066 rather than 6, 0
                    // and 131070, so a plain-label call copied here would not match this one.
                    TextKt.Text("Add Profile", null, BrowserTheme.accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 26:
                ButtonScope Button2 = (ButtonScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", Button2);
                if ((intValue27 & 17) == 16 && composer27.isSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // The icon comes from CursorUtil.getIcon() with null for the description and
                    // the modifier, and its trailing integers are 48 and 12, unlike the 432 and 8
                    // of case 25.
                    IconKt.Icon(CursorUtil.getIcon(), null, null, 0L, composer27, 48, 12);
                    Spacer.Spacer(composer27, androidx.compose.foundation.layout.c_2.p(ModifierCompanion.INSTANCE, 8));
                    // The label uses the plain-label shape with default colour, unlike the
                    // accent-coloured "Add Profile" in case 25.
                    TextKt.Text("Manage Kids profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 27:
                ButtonScope TextButton25 = (ButtonScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton25);
                if ((intValue28 & 17) == 16 && composer28.isSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    // Id 27 draws "Open details", while id 28 reaches default and draws the
                    // shorter "Details".
                    TextKt.Text("Open details", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Reached by DetailsButton (28) and by any id without a case. A new case must use a
            // number not already listed, and giving it 28 would take that id away from this
            // branch.
            default:
                ButtonScope TextButton26 = (ButtonScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", TextButton26);
                if ((intValue29 & 17) == 16 && composer29.isSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    TextKt.Text("Details", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 131070);
                }
                // Like every other branch, it returns Unit.INSTANCE whether it skipped or drew.
                return Unit.INSTANCE;
        }
    }
}
