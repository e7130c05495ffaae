/*
 * Reads a stored pairing back from the SharedPreferences held by a ServerPreferenceStore, as a
 * coroutine body. invoke() builds a fresh instance with create() and then runs invokeSuspend().
 * The result is a ServerInfo when a "token" key is present and null otherwise.
 */
package app.pairing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.dao.FilterNone;
import kotlin.Pair;

public final class CredentialLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServerPreferenceStore store;

    public CredentialLoader(ServerPreferenceStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope $this$withContext = (CoroutineScope)value;
        return ((CredentialLoader)create($this$withContext, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object callConsumer, Continuation continuation) {
        return new CredentialLoader(this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outBoolean) {
        ResultKt.throwOnFailure(outBoolean);
        android.content.SharedPreferences this_$iv = this.store.preferences;
        // The token alone decides whether a credential exists. The remaining keys are read only
        // after a token is found.
        String token = this_$iv.getString("token", null);
        ServerInfo outClientCreatableTrusts = null;
        if (token != null) {
            // Missing origin, pin, device or expires entries default to an empty string rather
            // than null, so a partly written record still produces a ServerInfo.
            String origin = this_$iv.getString("origin", "");
            Intrinsics.checkNotNull(origin);
            String pin = this_$iv.getString("pin", "");
            Intrinsics.checkNotNull(pin);
            // Origin and pin are combined by ServerInfo.endpoint into the pair the constructor
            // takes first. CredentialSaver writes that pair back out under the same two keys.
            Pair<FilterNone, String> oClientCodeSender263425 = ServerInfo.endpoint(origin, pin);
            String clientCode = this_$iv.getString("device", "");
            Intrinsics.checkNotNull(clientCode);
            String sOrigin = this_$iv.getString("expires", "");
            Intrinsics.checkNotNull(sOrigin);
            outClientCreatableTrusts = new ServerInfo(oClientCodeSender263425, clientCode, token, sOrigin);
        }

        return outClientCreatableTrusts;
    }
}
