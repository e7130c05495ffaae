/*
 * Keeps shared ComposableLambda instances, each wrapping the content of the same name from
 * ActionButtonContent, except one taken from SheetActionContent. They are built once at class
 * load, so the same lambda object is reused wherever a field is referenced.
 */
package app.vod;

import app.collections.persistent.ComposableLambda;

public abstract class RowComposableSingletons {
    /**
     * Each constructor call passes a fixed int key, the content and false, in that order.
     */
    public static final ComposableLambda reorderButton = new ComposableLambda(1173653605, ActionButtonContent.reorderButton, false);
    public static final ComposableLambda hideButton = new ComposableLambda(-1019565938, ActionButtonContent.hideButton, false);
    public static final ComposableLambda cancelDialogButton = new ComposableLambda(810235463, ActionButtonContent.cancelDialogButton, false);
    public static final ComposableLambda reorderTextButton = new ComposableLambda(-1439000205, ActionButtonContent.reorderTextButton, false);
    public static final ComposableLambda hideTextButton = new ComposableLambda(1727263388, ActionButtonContent.hideTextButton, false);
    public static final ComposableLambda cancelButtonAlt = new ComposableLambda(591808853, ActionButtonContent.cancelButtonAlt, false);
    public static final ComposableLambda removeHistoryTextButton = new ComposableLambda(1249661701, ActionButtonContent.removeHistoryTextButton, false);
    public static final ComposableLambda cancelDefaultButton = new ComposableLambda(-1506535382, ActionButtonContent.cancelDefaultButton, false);
    /**
     * The only entry whose content comes from SheetActionContent rather than ActionButtonContent.
     */
    public static final ComposableLambda chooseActionAlt = new ComposableLambda(-1278346482, SheetActionContent.chooseActionAlt, false);
    public static final ComposableLambda categoriesHeader = new ComposableLambda(1245920098, ActionButtonContent.categoriesHeader, false);
    public static final ComposableLambda libraryHeader = new ComposableLambda(144814695, ActionButtonContent.libraryHeader, false);
}
