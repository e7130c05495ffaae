/*
 * Builds two ComposableLambda wrappers at class initialization: the "PIN" title card and the bold
 * outlined "Cancel" button label.
 */
package app.pin;

import app.collections.persistent.ComposableLambda;

public abstract class ContentComposables {
    public static final ComposableLambda pinLambda;
    public static final ComposableLambda cancelOutlinedLambda;

    static {
        TutorialContent tutorial = TutorialContent.pinPrompt;
        pinLambda = new ComposableLambda(1882900796, tutorial, false);
        // Mode 1 of DialogButtonContent, the only mode that passes ColorConstants.bold to its
        // text.
        DialogButtonContent dialogButton = DialogButtonContent.cancelOutlinedButton;
        cancelOutlinedLambda = new ComposableLambda(545220767, dialogButton, false);
    }
}
