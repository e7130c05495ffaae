/*
 * Creates the back-button lambda wrapper once, in the static initializer, so every caller shares
 * that single ComposableLambda instance.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda backButtonComposable;

    static {
        BackButtonLambda INSTANCE = BackButtonLambda.INSTANCE;
        backButtonComposable = ComposableLambdaKt.composableLambdaInstance(-781747046, false, INSTANCE);
    }
}
