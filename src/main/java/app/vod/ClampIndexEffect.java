/*
 * One-shot coroutine block that keeps an index held in MutableState within the bounds of a bucket
 * list. If the stored index is past the last index, it is lowered to the last index, or to 0 when
 * the last index is negative. It never raises an index and never suspends.
 */
package app.vod;

import java.util.ArrayList;
import collections.CollectionUtils;
import continuation.Continuation;
import core.ResultKt;
import core.Unit;
import coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import runtime.MutableState;
import scope.CoroutineScope;

public final class ClampIndexEffect extends SuspendBlock implements TwoArgFunction {
    public final ArrayList buckets;
    public final MutableState indexState;

    public ClampIndexEffect(ArrayList arrayList, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.buckets = arrayList;
        this.indexState = mutableState;
    }

    /**
     * Builds a fresh block bound to the given continuation through create and runs its body at
     * once with Unit; the body's return value is dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ClampIndexEffect effect = (ClampIndexEffect) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClampIndexEffect(this.buckets, this.indexState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState indexState = this.indexState;
        int index = EpisodePlayer.getRepeatMode(indexState);
        ArrayList buckets = this.buckets;
        // Example: with a last index of 2 and a stored index of 5 the state becomes 2, and with a
        // last index of -1 it becomes 0. An index at or below the last index is left as is,
        // negative ones included.
        if (index > CollectionUtils.lastIndex(buckets)) {
            int lastIndex = CollectionUtils.lastIndex(buckets);
            indexState.setValue(lastIndex < 0 ? 0 : lastIndex);
        }
        return Unit.INSTANCE;
    }
}
