/*
 * Holds state for MigrationRelay.fetchSessionKey: p records the value, sets the top bit of state
 * and calls fetchSessionKey(null, this), letting IOException and JSONException through.
 */
package device.pairing;

import java.io.IOException;

import org.json.JSONException;

public final class SyncContinuation extends Q4.c_2 {
    public Object result;
    public int state;
    public final MigrationRelay owner;

    public SyncContinuation(MigrationRelay owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws IOException, JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchSessionKey(null, this);
    }
}
