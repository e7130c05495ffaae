/*
 * Holds eight composable lambdas built once during class initialisation. Each wraps an
 * ActionButtonContent or SheetActionContent constant under its own fixed integer key, with the
 * flag false. Because these static instances are shared, callers pass the same lambda object on
 * every composition instead of creating new ones.
 */
package app.vod;

import app.collections.persistent.ComposableLambda;

public abstract class PlayerComposableCache {
    public static final ComposableLambda removeHistoryButton;
    public static final ComposableLambda cancelButton;
    public static final ComposableLambda chooseActionHeader;
    public static final ComposableLambda addToListButton;
    public static final ComposableLambda cancelTextButton;
    public static final ComposableLambda episodeListButton;
    public static final ComposableLambda deleteSeriesButton;
    public static final ComposableLambda confirmButton;

    static {
        // Five entries wrap ActionButtonContent constants and three wrap SheetActionContent ones.
        // Each field's name matches the constant it wraps, and no two entries share a key.
        ActionButtonContent actionButtonContent = ActionButtonContent.removeHistoryButton;
        removeHistoryButton = new ComposableLambda(-507520968, actionButtonContent, false);
        ActionButtonContent actionButtonContent2 = ActionButtonContent.cancelButton;
        cancelButton = new ComposableLambda(-1220189261, actionButtonContent2, false);
        SheetActionContent sheetActionContent = SheetActionContent.chooseActionHeader;
        chooseActionHeader = new ComposableLambda(-2096049519, sheetActionContent, false);
        ActionButtonContent actionButtonContent3 = ActionButtonContent.addToListButton;
        addToListButton = new ComposableLambda(1819813046, actionButtonContent3, false);
        ActionButtonContent actionButtonContent4 = ActionButtonContent.cancelTextButton;
        cancelTextButton = new ComposableLambda(-117127355, actionButtonContent4, false);
        SheetActionContent sheetActionContent2 = SheetActionContent.episodeListButton;
        episodeListButton = new ComposableLambda(-1227204598, sheetActionContent2, false);
        SheetActionContent sheetActionContent3 = SheetActionContent.deleteSeriesButton;
        deleteSeriesButton = new ComposableLambda(-1935886192, sheetActionContent3, false);
        ActionButtonContent actionButtonContent5 = ActionButtonContent.confirmButton;
        confirmButton = new ComposableLambda(1191714146, actionButtonContent5, false);
    }
}
