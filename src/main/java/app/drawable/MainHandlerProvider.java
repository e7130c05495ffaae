/*
 * Function whose invoke builds a new Handler on the main Looper; its single shared instance is the
 * factory behind HandlerHolder.mainHandler.
 */
package app.drawable;

import app.functions.Function0;

import Y4.LambdaBase;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider extends LambdaBase implements Function0 {
    public static final MainHandlerProvider provider = new MainHandlerProvider(0);

    public MainHandlerProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
