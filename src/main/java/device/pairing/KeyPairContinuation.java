/*
 * Holds state for PairingClient.createPairingCode, with a slot for a KeyPair. p records the value
 * it is given, marks state by setting its sign bit, and calls createPairingCode(this), redeclaring
 * that call's checked key-generation and JSON exceptions.
 */
package device.pairing;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class KeyPairContinuation extends Q4.c_2 {
    public KeyPair keyPair;
    public Object result;
    public int state;
    public final PairingClient owner;

    public KeyPairContinuation(PairingClient owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.createPairingCode(this);
    }
}
