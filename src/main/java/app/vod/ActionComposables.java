/*
 * Holds a single composable lambda, built once at class load, wrapping the
 * playFromBeginningOutlined action button content.
 */
package app.vod;

import app.collections.persistent.ComposableLambda;

public abstract class ActionComposables {
    public static final ComposableLambda actionLambda;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.playFromBeginningOutlined;
        actionLambda = new ComposableLambda(-1755146168, actionButtonContent, false);
    }
}
