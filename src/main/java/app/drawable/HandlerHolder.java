/*
 * Holds a lazily created main-looper Handler, read by the drawable painter and its callback
 * adapter.
 */
package app.drawable;

import app.base.EpisodeState;
import app.base.ResultKt;

public abstract class HandlerHolder {
    public static final Object mainHandler = ResultKt.lazyWithMode(
            EpisodeState.NONE, MainHandlerProvider.provider
    );
}
