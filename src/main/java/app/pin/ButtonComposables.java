/*
 * Builds three ComposableLambda wrappers once, during class initialization, around shared content
 * instances: the "Got it" dialog label and two tutorial cards.
 */
package app.pin;

import app.collections.persistent.ComposableLambda;

public abstract class ButtonComposables {
    public static final ComposableLambda gotItButtonLambda;
    public static final ComposableLambda remoteBasicsLambda;
    public static final ComposableLambda liveTvLambda;

    static {
        // The content objects are the static mode instances, so these wrappers render the same
        // label as any other user of those instances.
        DialogButtonContent dialogButton = DialogButtonContent.gotItButton;
        gotItButtonLambda = new ComposableLambda(1752980706, dialogButton, false);
        TutorialContent tutorial = TutorialContent.remoteBasics;
        remoteBasicsLambda = new ComposableLambda(-1181225482, tutorial, false);
        TutorialContent tutorial2 = TutorialContent.liveTvShortcut;
        liveTvLambda = new ComposableLambda(-2004906953, tutorial2, false);
    }
}
