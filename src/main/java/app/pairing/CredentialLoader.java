package app.pairing;

import app.util.Adapter;

/**
 * Coroutine body that rebuilds the paired ServerInfo from stored preferences. It returns null when
 * no pairing is stored.
 */
public final class CredentialLoader extends Q4.i_2 implements X4.e_2 {
    public final ServerPreferenceStore store;

    public CredentialLoader(ServerPreferenceStore store, O4.d_2 continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        j5.z_2 $this$withContext = (j5.z_2)value;
        return ((CredentialLoader)this.n((O4.d_2)continuation, $this$withContext)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object callConsumer) {
        // Each run gets a fresh instance bound to the new continuation and the same store.
        return new CredentialLoader(this.store, continuation);
    }

    @Override
    public final Object p(Object outBoolean) {
        K4.a_2.e(outBoolean);
        E1.b_2 this_$iv = this.store.preferences;
        String token = this_$iv.getString("token", null);
        ServerInfo outClientCreatableTrusts = null;
        // A missing token means not paired. The other keys default to an empty string, so a
        // partial record still yields a ServerInfo with empty fields.
        if (token != null) {
            String origin = this_$iv.getString("origin", "");
            Y4.k_2.c(origin);
            String pin = this_$iv.getString("pin", "");
            Y4.k_2.c(pin);
            Adapter oClientCodeSender263425 = new Adapter(origin, pin);
            String clientCode = this_$iv.getString("device", "");
            Y4.k_2.c(clientCode);
            String sOrigin = this_$iv.getString("expires", "");
            Y4.k_2.c(sOrigin);
            outClientCreatableTrusts = new ServerInfo(oClientCodeSender263425, clientCode, token, sOrigin);
        }

        return outClientCreatableTrusts;
    }
}
