/*
 * Holds state for MigrationRelay.createSession; p saves its argument, flags state with the sign
 * bit and calls createSession(null, this).
 */
package device.pairing;

import org.json.JSONException;

public final class StoreContinuation extends Q4.c_2 {
    public Object result;
    public int state;
    public final MigrationRelay owner;

    public StoreContinuation(MigrationRelay owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.createSession(null, this);
    }
}
