/*
 * Holds state for PairingClient.finishReceiving. p takes the value it is given into result, flags
 * state, and calls finishReceiving again with a null first argument and this object, so the
 * checked crypto and JSON exceptions that call can raise pass straight through p.
 */
package device.pairing;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

public final class DecryptContinuation extends Q4.c_2 {
    public Object first;
    public Object second;
    public Object result;
    public int state;
    public final PairingClient owner;

    public DecryptContinuation(PairingClient owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        this.result = obj;
        // Setting the sign bit is idempotent, so a state that is already negative stays the same.
        this.state |= Integer.MIN_VALUE;
        return this.owner.finishReceiving(null, this);
    }
}
