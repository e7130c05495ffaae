package app.shared;

import pairing.PairingState;

// Holds a single shared PairingState instance.
public abstract class SharedHolder {
    /**
     * Created once at class load; every caller shares this same instance.
     */
    public static final PairingState shared = new PairingState();
}
