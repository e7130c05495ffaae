/*
 * Supplies the inner content lambdas for buttons and list headers as eighteen shared singletons of
 * one class, told apart only by their kind number. The hosting button or lazy-list item calls
 * invoke with its scope, the Composer and a changed-flags integer. The switch on kind picks a
 * label, checks the scope argument, and then either emits the text or tells the composer to skip
 * the group. Sixteen branches render plain text with every optional argument left empty. The two
 * header branches instead read a style from the composition and pass a color, a header constant
 * and a modifier. Every branch returns Unit.INSTANCE.
 */
package app.vod;

import app.core.Unit;
import app.functions.ThreeArgFunction;
import app.graphics.AppTheme;
import app.graphics.LocalStyleKey;
import app.graphics.TextComposable;
import Y4.Intrinsics;
import app.layout.ButtonScope;
import app.lazy.ItemScope;
import app.runtime.Composer;
import app.style.ColorConstants;
import app.text.AppTextStyles;
import app.theme.BrowserTheme;
import app.ui.ModifierCompanion;

public final class ActionButtonContent implements ThreeArgFunction {
    /**
     * Several singletons share a label and differ at most in the receiver name passed to the null
     * check. Kinds 1, 3, 7, 12, 15 and 17 all show Cancel, 0 and 16 show Remove history, 4 and 5
     * show Play from beginning, 8 and 13 show Reorder, and 11 and 14 show Hide.
     */
    public static final ActionButtonContent removeHistoryButton = new ActionButtonContent(0);
    public static final ActionButtonContent cancelButton = new ActionButtonContent(1);
    public static final ActionButtonContent addToListButton = new ActionButtonContent(2);
    public static final ActionButtonContent cancelTextButton = new ActionButtonContent(3);
    public static final ActionButtonContent playFromBeginningButton = new ActionButtonContent(4);
    public static final ActionButtonContent playFromBeginningOutlined = new ActionButtonContent(5);
    public static final ActionButtonContent playNowButton = new ActionButtonContent(6);
    public static final ActionButtonContent cancelFilledButton = new ActionButtonContent(7);
    public static final ActionButtonContent reorderButton = new ActionButtonContent(8);
    public static final ActionButtonContent categoriesHeader = new ActionButtonContent(9);
    public static final ActionButtonContent libraryHeader = new ActionButtonContent(10);
    public static final ActionButtonContent hideButton = new ActionButtonContent(11);
    public static final ActionButtonContent cancelDialogButton = new ActionButtonContent(12);
    public static final ActionButtonContent reorderTextButton = new ActionButtonContent(13);
    public static final ActionButtonContent hideTextButton = new ActionButtonContent(14);
    public static final ActionButtonContent cancelButtonAlt = new ActionButtonContent(15);
    public static final ActionButtonContent removeHistoryTextButton = new ActionButtonContent(16);
    public static final ActionButtonContent cancelDefaultButton = new ActionButtonContent(17);
    /**
     * Set once at construction. A value outside 0 to 16 falls to the default branch, which renders
     * Cancel, so kind 17 and any other number given to the public constructor behave alike.
     */
    public final int kind;

    /**
     * Accepts any int without a range check; unlisted values are handled by the default branch.
     */
    public ActionButtonContent(int i) {
        this.kind = i;
    }

    /**
     * $receiver must be the type the branch casts to (ButtonScope, or ItemScope for kinds 9 and
     * 10), p1 must be a Composer and p2 a Number holding the changed flags. A wrong type throws
     * ClassCastException, and a null p2 throws NullPointerException at intValue. Returns
     * Unit.INSTANCE whether the text was emitted or skipped.
     */
    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object $receiver, Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Each branch repeats the same four steps: cast the arguments, check the receiver,
                // test the flags, then emit or skip.
                ButtonScope textButtonScope = (ButtonScope) $receiver;
                Composer $composer = (Composer) p1;
                // Worked skip test for the condition below. Flags 16 give 16 & 17 = 16, so the
                // group is skipped if the composer is skipping. Flags 17 give 17 and flags 0 give
                // 0, so for those the text is always emitted.
                int intValue = ((Number) p2).intValue();
                // Only this name string tells the TextButton, OutlinedButton and Button branches
                // apart; all three cast the receiver to ButtonScope and otherwise do the same
                // work.
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope);
                // Only skip when the changed flags allow it and the composer is skipping
                if ((intValue & 17) != 16 || !$composer.isSkipping()) {
                    // Every argument except the label, the composer and the last three ints is
                    // null, 0, 0L or false. The values 6, 0 and 131070 are shared by all sixteen
                    // plain-text branches.
                    TextComposable.text("Remove history", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    // The text call is not made on this path, so nothing new is emitted for this
                    // group.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 1 is identical to kinds 3, 12, 15 and the default branch.
            case 1:
                ButtonScope textButtonScope2 = (ButtonScope) $receiver;
                Composer $composer2 = (Composer) p1;
                int intValue2 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope2);
                if ((intValue2 & 17) != 16 || !$composer2.isSkipping()) {
                    TextComposable.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 6, 0, 131070);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 is the only Add to List branch and checks the OutlinedButton receiver name.
            case 2:
                ButtonScope outlinedButtonScope = (ButtonScope) $receiver;
                Composer $composer3 = (Composer) p1;
                int intValue3 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$OutlinedButton", outlinedButtonScope);
                if ((intValue3 & 17) != 16 || !$composer3.isSkipping()) {
                    TextComposable.text("Add to List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 6, 0, 131070);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ButtonScope textButtonScope3 = (ButtonScope) $receiver;
                Composer $composer4 = (Composer) p1;
                int intValue4 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope3);
                if ((intValue4 & 17) != 16 || !$composer4.isSkipping()) {
                    TextComposable.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer4, 6, 0, 131070);
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ButtonScope outlinedButtonScope2 = (ButtonScope) $receiver;
                Composer $composer5 = (Composer) p1;
                int intValue5 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$OutlinedButton", outlinedButtonScope2);
                if ((intValue5 & 17) != 16 || !$composer5.isSkipping()) {
                    TextComposable.text("Play from beginning", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer5, 6, 0, 131070);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 5 repeats kind 4 exactly, label and receiver name included.
            case 5:
                ButtonScope outlinedButtonScope3 = (ButtonScope) $receiver;
                Composer $composer6 = (Composer) p1;
                int intValue6 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$OutlinedButton", outlinedButtonScope3);
                if ((intValue6 & 17) != 16 || !$composer6.isSkipping()) {
                    TextComposable.text("Play from beginning", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer6, 6, 0, 131070);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 6 and 7 are the only branches that check the plain Button receiver name.
            case 6:
                ButtonScope buttonScope = (ButtonScope) $receiver;
                Composer $composer7 = (Composer) p1;
                int intValue7 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", buttonScope);
                if ((intValue7 & 17) != 16 || !$composer7.isSkipping()) {
                    TextComposable.text("Play now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer7, 6, 0, 131070);
                } else {
                    $composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ButtonScope buttonScope2 = (ButtonScope) $receiver;
                Composer $composer8 = (Composer) p1;
                int intValue8 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", buttonScope2);
                if ((intValue8 & 17) != 16 || !$composer8.isSkipping()) {
                    TextComposable.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer8, 6, 0, 131070);
                } else {
                    $composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ButtonScope textButtonScope4 = (ButtonScope) $receiver;
                Composer $composer9 = (Composer) p1;
                int intValue9 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope4);
                if ((intValue9 & 17) != 16 || !$composer9.isSkipping()) {
                    TextComposable.text("Reorder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer9, 6, 0, 131070);
                } else {
                    $composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The two header kinds cast the receiver to ItemScope rather than ButtonScope, so
            // passing them to a button slot fails the cast.
            case 9:
                ItemScope lazyListScope = (ItemScope) $receiver;
                Composer $composer10 = (Composer) p1;
                int intValue10 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$item", lazyListScope);
                if ((intValue10 & 17) != 16 || !$composer10.isSkipping()) {
                    // Headers take their text color from BrowserTheme.TEXT_COLOR, whereas the
                    // button labels leave the color at 0L.
                    long textBrowser = BrowserTheme.TEXT_COLOR;
                    // The style is read from the composition through LocalStyleKey.KEY on each
                    // run. CATEGORIES takes labelMedium, while LIBRARY below takes labelSmall.
                    AppTextStyles appTextStyles = ((AppTheme) $composer10.consume(LocalStyleKey.KEY)).labelMedium;
                    // Unlike the button labels, this call fills the modifier, color,
                    // ColorConstants.HEADER and style slots, and passes 197046 and 65496 in place
                    // of 6 and 131070.
                    TextComposable.text("CATEGORIES", androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 8, 7), textBrowser, 0L, null, ColorConstants.HEADER, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTextStyles, $composer10, 197046, 0, 65496);
                } else {
                    $composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ItemScope lazyListScope2 = (ItemScope) $receiver;
                Composer $composer11 = (Composer) p1;
                int intValue11 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$item", lazyListScope2);
                if ((intValue11 & 17) != 16 || !$composer11.isSkipping()) {
                    long textBrowser2 = BrowserTheme.TEXT_COLOR;
                    AppTextStyles appTextStyles2 = ((AppTheme) $composer11.consume(LocalStyleKey.KEY)).labelSmall;
                    // Same call as CATEGORIES except for the label, the style, and 6 in place of 8
                    // as the fourth number of the modifier call.
                    TextComposable.text("LIBRARY", androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 6, 7), textBrowser2, 0L, null, ColorConstants.HEADER, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTextStyles2, $composer11, 197046, 0, 65496);
                } else {
                    $composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ButtonScope textButtonScope5 = (ButtonScope) $receiver;
                Composer $composer12 = (Composer) p1;
                int intValue12 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope5);
                if ((intValue12 & 17) != 16 || !$composer12.isSkipping()) {
                    TextComposable.text("Hide", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer12, 6, 0, 131070);
                } else {
                    $composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ButtonScope textButtonScope6 = (ButtonScope) $receiver;
                Composer $composer13 = (Composer) p1;
                int intValue13 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope6);
                if ((intValue13 & 17) != 16 || !$composer13.isSkipping()) {
                    TextComposable.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer13, 6, 0, 131070);
                } else {
                    $composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ButtonScope textButtonScope7 = (ButtonScope) $receiver;
                Composer $composer14 = (Composer) p1;
                int intValue14 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope7);
                if ((intValue14 & 17) != 16 || !$composer14.isSkipping()) {
                    TextComposable.text("Reorder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer14, 6, 0, 131070);
                } else {
                    $composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                ButtonScope textButtonScope8 = (ButtonScope) $receiver;
                Composer $composer15 = (Composer) p1;
                int intValue15 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope8);
                if ((intValue15 & 17) != 16 || !$composer15.isSkipping()) {
                    TextComposable.text("Hide", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer15, 6, 0, 131070);
                } else {
                    $composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ButtonScope textButtonScope9 = (ButtonScope) $receiver;
                Composer $composer16 = (Composer) p1;
                int intValue16 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope9);
                if ((intValue16 & 17) != 16 || !$composer16.isSkipping()) {
                    TextComposable.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer16, 6, 0, 131070);
                } else {
                    $composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ButtonScope textButtonScope10 = (ButtonScope) $receiver;
                Composer $composer17 = (Composer) p1;
                int intValue17 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope10);
                if ((intValue17 & 17) != 16 || !$composer17.isSkipping()) {
                    TextComposable.text("Remove history", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer17, 6, 0, 131070);
                } else {
                    $composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by kind 17 and by any kind not matched above, negatives included. It renders
            // the same Cancel TextButton as kinds 1, 3, 12 and 15.
            default:
                ButtonScope textButtonScope11 = (ButtonScope) $receiver;
                Composer $composer18 = (Composer) p1;
                int intValue18 = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", textButtonScope11);
                if ((intValue18 & 17) != 16 || !$composer18.isSkipping()) {
                    TextComposable.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer18, 6, 0, 131070);
                } else {
                    $composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
