/*
 * Holds eight ComposableLambdaImpl singletons, each created once at class initialization with a
 * distinct group key and a fixed content object, so callers reuse the same instances on every
 * composition. Seven wrap RowScope button content from ActionButtonContent. searchGuideLabelButton
 * wraps a receiver-less label from ActionLabelContent.
 */
package app.channels.state;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonComposables {

    public static final ComposableLambdaImpl backButton;
    public static final ComposableLambdaImpl matchPageButton;
    public static final ComposableLambdaImpl previousChannelsButton;
    public static final ComposableLambdaImpl nextChannelsButton;
    public static final ComposableLambdaImpl searchGuideLabelButton;
    public static final ComposableLambdaImpl previousGuidesButton;
    public static final ComposableLambdaImpl nextGuidesButton;
    public static final ComposableLambdaImpl cancelOutlinedButton;

    static {
        // The arguments are the group key, a false tracking flag, and the block. The key
        // identifies this lambda's group to the composer, so editing it changes that group's
        // identity.
        backButton = new ComposableLambdaImpl(
                -141984099,
                false,
                ActionButtonContent.backButton
        );
        matchPageButton = new ComposableLambdaImpl(
                1084920852,
                false,
                ActionButtonContent.matchPageButton
        );
        previousChannelsButton = new ComposableLambdaImpl(
                935918871,
                false,
                ActionButtonContent.previousChannelsButton
        );
        nextChannelsButton = new ComposableLambdaImpl(
                1638889742,
                false,
                ActionButtonContent.nextChannelsButton
        );
        // Unlike the fields around it, this wraps a Function2 label, so it is invoked without a
        // RowScope.
        searchGuideLabelButton = new ComposableLambdaImpl(
                160841012,
                false,
                ActionLabelContent.searchGuideLabel
        );
        previousGuidesButton = new ComposableLambdaImpl(
                -463458995,
                false,
                ActionButtonContent.previousGuidesButton
        );
        nextGuidesButton = new ComposableLambdaImpl(
                -1632349052,
                false,
                ActionButtonContent.nextGuidesButton
        );
        cancelOutlinedButton = new ComposableLambdaImpl(
                -1108970729,
                false,
                ActionButtonContent.cancelOutlinedButton
        );
    }
}
