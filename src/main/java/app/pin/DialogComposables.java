/*
 * Builds three ComposableLambda wrappers at class initialization: the Continue and plain Cancel
 * button labels and the connection-limit card.
 */
package app.pin;

import app.collections.persistent.ComposableLambda;

public abstract class DialogComposables {
    public static final ComposableLambda continueLambda;
    public static final ComposableLambda cancelTextLambda;
    public static final ComposableLambda connectionLimitLambda;

    static {
        DialogButtonContent dialogButton = DialogButtonContent.continueButton;
        continueLambda = new ComposableLambda(-1967695794, dialogButton, false);
        DialogButtonContent dialogButton2 = DialogButtonContent.cancelTextButton;
        // Mode 3 of DialogButtonContent, the unbolded Cancel, as opposed to the bold one held by
        // ContentComposables.
        cancelTextLambda = new ComposableLambda(-1877635504, dialogButton2, false);
        TutorialContent tutorial = TutorialContent.connectionLimit;
        connectionLimitLambda = new ComposableLambda(784990677, tutorial, false);
    }
}
