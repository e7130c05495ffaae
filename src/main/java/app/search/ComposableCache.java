/*
 * Holds five composable lambdas that are built once, when the class is first initialized, and then
 * shared by every caller. Each use therefore gets the same instance instead of a new wrapper. Four
 * wrap TextButtonLabel2 members and one wraps the SearchPlaceholder singleton.
 */
package app.search;

import app.collections.persistent.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda rowContent;
    public static final ComposableLambda headerContent;
    public static final ComposableLambda footerContent;
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda loadingContent;

    static {
        rowContent = new ComposableLambda(-1324103351, TextButtonLabel2.cancelButton, false);
        headerContent = new ComposableLambda(-1039664268, TextButtonLabel2.requirePinButton, false);
        footerContent = new ComposableLambda(1194677316, TextButtonLabel2.setReminderButton, false);
        emptyContent = new ComposableLambda(-73198405, TextButtonLabel2.autoTuneButton, false);
        loadingContent = new ComposableLambda(17724936, SearchPlaceholder.INSTANCE, false);
    }
}
