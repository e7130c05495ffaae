/*
 * Supplies the receiver-taking content objects that ActionComposables, ButtonComposables and
 * ScheduleComposables wrap in ComposableLambdaImpl holders. Each of the thirteen shared instances
 * carries a variant number, and invoke switches on it to choose a fixed Material 3 Text. The
 * RowScope argument is only null-checked and never used for layout. Every branch follows the same
 * Compose pattern: skip when allowed, otherwise emit Text, then return Unit.
 */
package app.channels.state;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Button content that shows one fixed text; the variant selects which.
public final class ActionButtonContent implements Function3 {
    /**
     * Chooses the branch in invoke. The values 0 to 11 each have a case, and any other value,
     * including 12, falls through to the default branch, which shows "+5".
     */
    public final int variant;

    /**
     * The variant numbers of these singletons must line up with the case labels in invoke. For
     * example, cancelScheduleButton (0) reaches the primary-colored "Cancel Schedule" branch, and
     * plus5Button (12) reaches the default branch.
     */
    public static final ActionButtonContent cancelScheduleButton = new ActionButtonContent(0);
    public static final ActionButtonContent keepButton = new ActionButtonContent(1);
    public static final ActionButtonContent backButton = new ActionButtonContent(2);
    public static final ActionButtonContent matchPageButton = new ActionButtonContent(3);
    public static final ActionButtonContent previousChannelsButton = new ActionButtonContent(4);
    public static final ActionButtonContent nextChannelsButton = new ActionButtonContent(5);
    public static final ActionButtonContent previousGuidesButton = new ActionButtonContent(6);
    public static final ActionButtonContent nextGuidesButton = new ActionButtonContent(7);
    /**
     * Variants 8 and 10 both render "Cancel". They differ only in the receiver name used in the
     * null-check message and in which holder wraps them (cancelOutlinedButton versus
     * cancelTextButton).
     */
    public static final ActionButtonContent cancelOutlinedButton = new ActionButtonContent(8);
    public static final ActionButtonContent scheduleButton = new ActionButtonContent(9);
    public static final ActionButtonContent cancelTextButton = new ActionButtonContent(10);
    public static final ActionButtonContent minus5Button = new ActionButtonContent(11);
    public static final ActionButtonContent plus5Button = new ActionButtonContent(12);

    /**
     * The id is not range-checked, so an out-of-range value renders "+5" without any error.
     */
    public ActionButtonContent(int id) {
        this.variant = id;
    }

    /**
     * Compose calls this with the RowScope receiver, the Composer and the boxed changed flags. A
     * wrong argument type fails its cast with ClassCastException, and a null flag throws
     * NullPointerException when unboxed. The return value is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (variant) {
            // Variant 0 is the only branch that sets an explicit text color.
            case 0: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Throws if the scope is null. The string only names the receiver in the failure
                // message, and the scope is not read afterwards.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Masking with 0x11 keeps bit 0 (the force flag) and bit 4. Only the result 16,
                // with the composer also reporting that skipping is allowed, reuses the previous
                // output through skipToGroupEnd. For example, changed = 16 may skip, while changed
                // = 17 gives 17 and always emits Text.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reads the theme's ColorScheme from the composition local and passes its
                    // primary color. The default mask 0x1FFFA clears bit 2, which is set in the
                    // other branches' 0x1FFFE, so the supplied color is used. The remaining zero
                    // and null arguments take Text's defaults, and 0b110 marks the literal text as
                    // static.
                    TextKt.Text(
                            "Cancel Schedule",
                            null, ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).primary,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFA
                    );
                }
                // The Unit return satisfies the Function3 contract and carries no data.
                return Unit.INSTANCE;
            }
            // The null-check message for variant 1 names a TextButton receiver, as it does for
            // variants 0, 9 and 10.
            case 1: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // From here on, every branch passes 0x1FFFE, so only the text is supplied. All
                    // other Text parameters, color included, use their defaults.
                    TextKt.Text(
                            "Keep",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // The null-check messages for variants 2 and 3 name a plain Button receiver.
            case 2: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Back",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Match this page",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // Variants 4 to 8 name an OutlinedButton receiver. Variants 4 and 5 render the same
            // strings as ActionLabelContent variants 7 and 8, but they also take the RowScope
            // argument.
            case 4: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Previous channels",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Next channels",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // Variants 6 and 7 are the guide-paging counterparts of the channel-paging texts in
            // variants 4 and 5.
            case 6: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Previous guides",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Next guides",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // Renders the same text as variant 10, but it is a distinct instance with its own
            // receiver name in the check.
            case 8: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Cancel",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // Shows the short "Schedule"; the longer "Schedule Recording" comes from
            // ActionLabelContent's default branch instead.
            case 9: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Schedule",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Cancel",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // The null-check messages for variant 11 and the default branch name a
            // FilledTonalButton receiver.
            case 11: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$FilledTonalButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "-5",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // Reached by variant 12 and by any variant outside 0 to 11, so an unexpected id still
            // renders "+5" rather than failing.
            default: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scope, "$this$FilledTonalButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "+5",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
