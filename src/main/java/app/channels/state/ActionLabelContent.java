/*
 * Provides thirteen shared two-argument composable contents, each emitting one fixed Text, for
 * slots that have no receiver. invoke switches on the instance's variant to pick the string and
 * then follows Compose's skip-or-emit pattern. Unlike ActionButtonContent, it gets no RowScope, so
 * there is no receiver null-check and it uses a two-bit skip mask. ActionComposables wraps
 * variants 0 to 10, ButtonComposables wraps 11, and ScheduleComposables wraps 12.
 */
package app.channels.state;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content that shows one fixed text; the variant selects which.
public final class ActionLabelContent implements Function2 {
    /**
     * Chooses the branch in invoke. The values 0 to 11 map to cases, and any other value ends in
     * the default "Schedule Recording" branch.
     */
    public final int variant;

    /**
     * The variant given to each singleton must match its case number. If they drift apart, a
     * holder shows another instance's text without any error.
     */
    public static final ActionLabelContent nowLabel = new ActionLabelContent(0);
    public static final ActionLabelContent recordingWarningLabel = new ActionLabelContent(1);
    public static final ActionLabelContent fullscreenLabel = new ActionLabelContent(2);
    public static final ActionLabelContent epgMatcherLabel = new ActionLabelContent(3);
    public static final ActionLabelContent hideChannelLabel = new ActionLabelContent(4);
    public static final ActionLabelContent rewind30Label = new ActionLabelContent(5);
    public static final ActionLabelContent forward30Label = new ActionLabelContent(6);
    public static final ActionLabelContent previousChannelsLabel = new ActionLabelContent(7);
    public static final ActionLabelContent nextChannelsLabel = new ActionLabelContent(8);
    public static final ActionLabelContent retryLabel = new ActionLabelContent(9);
    public static final ActionLabelContent cancelScheduleLabel = new ActionLabelContent(10);
    public static final ActionLabelContent searchGuideLabel = new ActionLabelContent(11);
    public static final ActionLabelContent scheduleRecordingLabel = new ActionLabelContent(12);

    /**
     * The id is not validated, so values outside 0 to 12 render "Schedule Recording".
     */
    public ActionLabelContent(int id) {
        this.variant = id;
    }

    /**
     * Compose passes the Composer and the boxed changed flags. A null flag fails on unboxing, and
     * a first argument that is not a Composer fails the cast. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            // Every branch repeats the same body apart from the string, so a change to the skip
            // test or the Text arguments has to be made in all thirteen.
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits include the force flag in bit 0, and only the value 2 lets the
                // composer skip, and then only when getSkipping is true. For example, changed = 2
                // may skip, while changed = 3 or 0 always emits Text.
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the text is supplied. The default mask 0x1FFFE leaves every other Text
                    // parameter, color included, at its default, and 0b110 marks the literal text
                    // as static.
                    TextKt.Text(
                            "Now",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is the longest string here. No maxLines or overflow argument is
                    // supplied, so its layout follows Text's defaults.
                    TextKt.Text(
                            "This program is scheduled for recording. Cancel it?",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Watch Fullscreen",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Open EPG Matcher",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Hide Channel",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The escaped glyph comes before "30m" in variant 5 and after it in variant 6,
                    // giving a backward and a forward label.
                    TextKt.Text(
                            "\u25c4 30m",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "30m \u25ba",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variants 7 and 8 render the same texts as ActionButtonContent variants 4 and
                    // 5, but without a RowScope.
                    TextKt.Text(
                            "Previous channels",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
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
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Retry",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Ends with a question mark, unlike ActionButtonContent's "Cancel Schedule"
                    // button text.
                    TextKt.Text(
                            "Cancel Schedule?",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Search guide channel name",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
            // Handles variant 12 and any unexpected value, so a wrong id renders "Schedule
            // Recording" instead of throwing.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text(
                            "Schedule Recording",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0b110, 0, 0x1FFFE
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
