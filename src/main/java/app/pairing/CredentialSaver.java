package app.pairing;

import android.content.SharedPreferences;

import app.util.Adapter;

/**
 * Coroutine body that writes the paired credential into the view model's preference store.
 */
public final class CredentialSaver extends Q4.i_2 implements X4.e_2 {
    public final LibraryViewModel store;

    public final ServerInfo credential;

    public CredentialSaver(LibraryViewModel viewModel, ServerInfo credential, O4.d_2 continuation) {
        super(2, continuation);
        this.store = viewModel;
        this.credential = credential;
    }

    @Override
    public final Object f(Object vm, Object continuation) {
        j5.z_2 $this$withContext = (j5.z_2)vm;
        return ((CredentialSaver)this.n((O4.d_2)continuation, $this$withContext)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object callConsumer) {
        return new CredentialSaver(this.store, this.credential, continuation);
    }

    @Override
    public final Object p(Object webhookTimeoutSeconds) {
        K4.a_2.e(webhookTimeoutSeconds);
        ServerPreferenceStore outTrustedProtocolsLocalAuthorized = this.store.profileSource;
        // Fails when no store has been set on the view model yet.
        if (outTrustedProtocolsLocalAuthorized == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ServerInfo serverResponseJsonBase = this.credential;
        Y4.k_2.f("value", serverResponseJsonBase);
        SharedPreferences.Editor deviceId = outTrustedProtocolsLocalAuthorized.preferences.edit();
        Adapter preferencesEditor = serverResponseJsonBase.endpoint;
        String lLScheme = ((A5.v_2)preferencesEditor.origin).i;
        E1.a_2 requestHttpBase2 = (E1.a_2)deviceId;
        // The key names must stay identical to the ones CredentialLoader reads. The token
        // especially, since its absence means unpaired.
        requestHttpBase2.putString("origin", lLScheme);
        requestHttpBase2.putString("pin", (String)preferencesEditor.pin);
        requestHttpBase2.putString("device", serverResponseJsonBase.device);
        requestHttpBase2.putString("token", serverResponseJsonBase.token);
        requestHttpBase2.putString("expires", serverResponseJsonBase.expires);
        // commit writes before returning. A false result becomes an exception here, so the caller
        // never assumes a save that did not happen.
        if (!requestHttpBase2.commit()) {
            throw new IllegalStateException("Could not save paired credential");
        }
        return K4.A_2.a;
    }
}
