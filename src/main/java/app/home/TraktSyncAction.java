/*
 * Acts as a no-argument click handler that starts a background load for a Trakt recommendation and
 * returns at once without waiting for it. Kind 0 casts the payload to a recommended movie and
 * launches LoadVodItemAndNotify; every other kind casts it to a recommended show and launches
 * LoadVodItem. Both loaders receive the same view model, callback and state, and run as coroutines
 * in the captured scope.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import trakt.api.TraktRecommendedMovie;
import trakt.api.TraktRecommendedShow;

public final class TraktSyncAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final HomeViewModel source;
    /**
     * The payload's runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object payload;
    public final Function1 callback;
    public final MutableState state;

    public TraktSyncAction(CoroutineScope scope, HomeViewModel source, Object payload, Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.source = source;
        this.payload = payload;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TraktRecommendedMovie movie = (TraktRecommendedMovie) this.payload;
                HomeViewModel source = this.source;
                MutableState state = this.state;
                Function1 callback = this.callback;
                LoadVodItemAndNotify loadVodItemAndNotify = new LoadVodItemAndNotify(source, movie, callback, state, null);
                // An empty extra context and the default start mean the coroutine runs in the
                // scope's own context and is scheduled right away; cancelling the scope cancels it
                // too.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadVodItemAndNotify);
                return Unit.INSTANCE;
            default:
                TraktRecommendedShow show = (TraktRecommendedShow) this.payload;
                HomeViewModel source2 = this.source;
                MutableState state2 = this.state;
                Function1 callback2 = this.callback;
                LoadVodItem loadVodItem = new LoadVodItem(source2, show, callback2, state2, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadVodItem);
                return Unit.INSTANCE;
        }
    }
}
