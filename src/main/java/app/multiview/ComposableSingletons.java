/*
 * Builds two shared instances once, when the class is loaded. Each wraps one of the singleton
 * content lambdas (continue button, connection warning) together with its own fixed integer and
 * false, so callers reuse the same objects instead of creating new ones.
 */
package app.multiview;

import V.b_2;

public abstract class ComposableSingletons {
    public static final b_2 connectionWarningContent;
    public static final b_2 continueButtonContent;

    static {
        ContinueButtonContent continueButtonContent2 = ContinueButtonContent.INSTANCE;
        continueButtonContent = new b_2(-885821824, continueButtonContent2, false);
        ConnectionWarningContent connectionWarningContent2 = ConnectionWarningContent.INSTANCE;
        connectionWarningContent = new b_2(-2090441068, connectionWarningContent2, false);
    }
}
