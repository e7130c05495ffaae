/*
 * Writes a paired ServerInfo into the SharedPreferences of the view model's preferenceStore, as a
 * coroutine body. invoke() makes a fresh instance with create(), carrying the same view model and
 * credential, and runs invokeSuspend(). The five keys written here are the ones CredentialLoader
 * reads back, so the key names in both files must change together.
 */
package app.pairing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import app.dao.FilterNone;
import kotlin.Pair;

public final class CredentialSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryViewModel store;

    public final ServerInfo credential;

    public CredentialSaver(LibraryViewModel viewModel, ServerInfo credential, Continuation continuation) {
        super(2, continuation);
        this.store = viewModel;
        this.credential = credential;
    }

    @Override
    public final Object invoke(Object vm, Object continuation) {
        CoroutineScope $this$withContext = (CoroutineScope)vm;
        return ((CredentialSaver)create($this$withContext, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object callConsumer, Continuation continuation) {
        return new CredentialSaver(this.store, this.credential, continuation);
    }

    @Override
    public final Object invokeSuspend(Object webhookTimeoutSeconds) {
        ResultKt.throwOnFailure(webhookTimeoutSeconds);
        ServerPreferenceStore outTrustedProtocolsLocalAuthorized = this.store.preferenceStore;
        // If the view model's preferenceStore has not been set, the save fails with
        // IllegalArgumentException before any editor is opened.
        if (outTrustedProtocolsLocalAuthorized == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ServerInfo serverResponseJsonBase = this.credential;
        Intrinsics.checkNotNullParameter(serverResponseJsonBase, "value");
        SharedPreferences.Editor deviceId = outTrustedProtocolsLocalAuthorized.preferences.edit();
        // The adapter pair's first element is a FilterNone whose value is stored as "origin". Its
        // second element is stored as "pin".
        Pair preferencesEditor = serverResponseJsonBase.adapter;
        String lLScheme = ((FilterNone)preferencesEditor.getFirst()).value;
        android.content.SharedPreferences.Editor requestHttpBase2 = deviceId;
        requestHttpBase2.putString("origin", lLScheme);
        requestHttpBase2.putString("pin", (String)preferencesEditor.getSecond());
        requestHttpBase2.putString("device", serverResponseJsonBase.device);
        requestHttpBase2.putString("token", serverResponseJsonBase.token);
        requestHttpBase2.putString("expires", serverResponseJsonBase.expires);
        // commit() writes synchronously and returns false when the write fails. That result
        // becomes an IllegalStateException, so a caller is never left believing an unsaved
        // credential was stored.
        if (!requestHttpBase2.commit()) {
            throw new IllegalStateException("Could not save paired credential");
        }
        return Unit.INSTANCE;
    }
}
