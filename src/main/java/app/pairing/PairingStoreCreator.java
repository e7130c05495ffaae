package app.pairing;

import android.app.Application;

/**
 * Coroutine body that builds a ServerPreferenceStore for the application.
 */
public final class PairingStoreCreator extends Q4.i_2 implements X4.e_2 {
    public final Application application;

    public PairingStoreCreator(Application application, O4.d_2 continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        j5.z_2 $this$withContext = (j5.z_2)value;
        return ((PairingStoreCreator)this.n((O4.d_2)continuation, $this$withContext)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object callConsumer) {
        // A fresh instance per continuation that keeps the same application.
        return new PairingStoreCreator(this.application, continuation);
    }

    @Override
    public final Object p(Object outBoolean) {
        K4.a_2.e(outBoolean);
        // Every run creates a new store, and callers must keep the result if they want a single
        // instance.
        return new ServerPreferenceStore(this.application);
    }
}
