/*
 * Holds a single composable lambda, built once at class load, that wraps
 * SheetActionContent.closeSheetAction under a fixed key.
 */
package app.vod;

import app.collections.persistent.ComposableLambda;

public abstract class SeekBarComposables {
    public static final ComposableLambda seekBarLambda;

    static {
        SheetActionContent sheetActionContent = SheetActionContent.closeSheetAction;
        seekBarLambda = new ComposableLambda(-1673513381, sheetActionContent, false);
    }
}
