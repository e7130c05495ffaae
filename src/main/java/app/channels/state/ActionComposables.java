/*
 * Holds thirteen ComposableLambdaImpl singletons, each built once in the static initializer around
 * a fixed-text content object, so callers can pass them as composable slots. Eleven wrap
 * receiver-less labels from ActionLabelContent that take only the Composer and flags.
 * keepLabelButton and cancelScheduleButton wrap ActionButtonContent instead, so they are invoked
 * with a RowScope as well.
 */
package app.channels.state;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ActionComposables {

    /**
     * Each field is assigned exactly once in the static block below, and it is non-null once the
     * class is initialized.
     */
    public static final ComposableLambdaImpl nowLabelButton;
    public static final ComposableLambdaImpl recordingWarningButton;
    public static final ComposableLambdaImpl fullscreenButton;
    public static final ComposableLambdaImpl epgMatcherButton;
    public static final ComposableLambdaImpl hideChannelButton;
    public static final ComposableLambdaImpl rewindLabelButton;
    public static final ComposableLambdaImpl forwardLabelButton;
    public static final ComposableLambdaImpl previousChannelsLabelButton;
    public static final ComposableLambdaImpl nextChannelsLabelButton;
    public static final ComposableLambdaImpl retryLabelButton;
    public static final ComposableLambdaImpl cancelScheduleLabelButton;
    public static final ComposableLambdaImpl keepLabelButton;
    public static final ComposableLambdaImpl cancelScheduleButton;

    static {
        // The arguments are the group key the composer uses to identify this lambda's group, a
        // false tracking flag, and the block, which is a shared singleton that never changes. The
        // keys differ between fields, and changing a key changes the group identity of that
        // content.
        nowLabelButton = new ComposableLambdaImpl(
                -1532741367,
                false,
                ActionLabelContent.nowLabel
        );
        recordingWarningButton = new ComposableLambdaImpl(
                -2014167303,
                false,
                ActionLabelContent.recordingWarningLabel
        );
        fullscreenButton = new ComposableLambdaImpl(
                36786506,
                false,
                ActionLabelContent.fullscreenLabel
        );
        epgMatcherButton = new ComposableLambdaImpl(
                1527355211,
                false,
                ActionLabelContent.epgMatcherLabel
        );
        hideChannelButton = new ComposableLambdaImpl(
                -1277043380,
                false,
                ActionLabelContent.hideChannelLabel
        );
        // The rewind and forward holders only render the 30-minute step labels. They contain no
        // seek logic.
        rewindLabelButton = new ComposableLambdaImpl(
                -649497088,
                false,
                ActionLabelContent.rewind30Label
        );
        forwardLabelButton = new ComposableLambdaImpl(
                1393824577,
                false,
                ActionLabelContent.forward30Label
        );
        previousChannelsLabelButton = new ComposableLambdaImpl(
                -2004566198,
                false,
                ActionLabelContent.previousChannelsLabel
        );
        nextChannelsLabelButton = new ComposableLambdaImpl(
                -540911807,
                false,
                ActionLabelContent.nextChannelsLabel
        );
        retryLabelButton = new ComposableLambdaImpl(
                -1309867697,
                false,
                ActionLabelContent.retryLabel
        );
        // Wraps the question-form label "Cancel Schedule?". By contrast, cancelScheduleButton
        // below wraps the primary-colored "Cancel Schedule" button text.
        cancelScheduleLabelButton = new ComposableLambdaImpl(
                -2072149576,
                false,
                ActionLabelContent.cancelScheduleLabel
        );
        // The last two fields wrap ActionButtonContent rather than ActionLabelContent, so their
        // block is a Function3 that also receives the RowScope.
        keepLabelButton = new ComposableLambdaImpl(
                988332787,
                false,
                ActionButtonContent.keepButton
        );
        cancelScheduleButton = new ComposableLambdaImpl(
                872368241,
                false,
                ActionButtonContent.cancelScheduleButton
        );
    }
}
