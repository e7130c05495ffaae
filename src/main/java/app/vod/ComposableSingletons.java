/*
 * Holds two shared ComposableLambda wrappers around ActionButtonContent contents, created once
 * when the class loads.
 */
package app.vod;

import app.collections.persistent.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda playNowButton = new ComposableLambda(-353287650, ActionButtonContent.playNowButton, false);
    public static final ComposableLambda cancelFilledButton = new ComposableLambda(1670458645, ActionButtonContent.cancelFilledButton, false);
}
