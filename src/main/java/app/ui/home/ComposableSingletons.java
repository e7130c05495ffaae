package app.ui.home;

import app.collections.persistent.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda backButtonComposable;

    static {
        BackButtonLambda INSTANCE = BackButtonLambda.INSTANCE;
        // A single shared instance, so every use refers to the same composable lambda.
        backButtonComposable = new ComposableLambda(-781747046, INSTANCE, false);
    }
}
