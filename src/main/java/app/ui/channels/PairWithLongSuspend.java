/*
 * Suspend function of three arguments that pairs a String with a long. invoke builds a fresh
 * instance bound to the third argument as continuation, stores the key and number, and runs
 * invokeSuspend at once to return a Pair of the key and a boxed Long.
 */
package app.ui.channels;

public final class PairWithLongSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public String key;
    public long number;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        // The second argument may be any Number; longValue narrows it, so a Double of 2.9 becomes
        // 2.
        long longValue = ((Number) obj2).longValue();
        PairWithLongSuspend pairWithLongSuspend = new PairWithLongSuspend(3, (kotlin.coroutines.Continuation) obj3);
        pairWithLongSuspend.key = str;
        pairWithLongSuspend.number = longValue;
        // A fresh instance per call keeps key and number from being shared between calls.
        return pairWithLongSuspend.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the passed result is a failure; invoke always passes Unit, so on that path
        // it returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        return new kotlin.Pair(this.key, new Long(this.number));
    }

    public PairWithLongSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
