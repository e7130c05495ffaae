/*
 * Holds state for MigrationRelay.fetchPayload: p keeps the incoming value, sets the top bit of
 * state, and calls fetchPayload(null, null, this).
 */
package device.pairing;

import org.json.JSONException;

public final class LoadContinuation extends Q4.c_2 {
    public Object result;
    public int state;
    public final MigrationRelay owner;

    public LoadContinuation(MigrationRelay owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchPayload(null, null, this);
    }
}
