/*
 * Holds state for PairingClient.completePairing, with slots for a key holder, a token, a
 * SendSession and a done flag. p stores its argument, sets the top bit of state and calls
 * completePairing(null, false, this). IOException and the crypto and JSON exceptions from that
 * call propagate unchanged.
 */
package device.pairing;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

public final class EncryptContinuation extends Q4.c_2 {
    public PairingClient keyHolder;
    public String token;
    public SendSession session;
    public boolean done;
    public Object result;
    public int state;
    public final PairingClient owner;

    public EncryptContinuation(PairingClient owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        this.result = obj;
        // Only bit 31 changes, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.owner.completePairing(null, false, this);
    }
}
