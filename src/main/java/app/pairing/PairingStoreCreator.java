/*
 * Builds a ServerPreferenceStore for the given Application inside a coroutine body. invoke() makes
 * a fresh instance through create(), which carries the same Application. It then runs
 * invokeSuspend(), which first rethrows any failure passed in as its result and then returns the
 * new store.
 */
package app.pairing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.app.Application;

public final class PairingStoreCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Application handed to every copy made by create() and then to the store's constructor.
     */
    public final Application application;

    public PairingStoreCreator(Application application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope $this$withContext = (CoroutineScope)value;
        return ((PairingStoreCreator)create($this$withContext, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object callConsumer, Continuation continuation) {
        return new PairingStoreCreator(this.application, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outBoolean) {
        ResultKt.throwOnFailure(outBoolean);
        return new ServerPreferenceStore(this.application);
    }
}
