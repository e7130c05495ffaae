/*
 * Holds state for AppDaoAdapter.exportOverridesJson. p keeps the incoming value, sets bit 31 of
 * state, and calls exportOverridesJson(this); the adapter and the two JSONArray slots are not
 * written in this class.
 */
package device.pairing;

import org.json.JSONArray;
import org.json.JSONException;

import app.dao.AppDaoAdapter;

public final class SourceContinuation extends Q4.c_2 {
    public AppDaoAdapter adapter;
    public JSONArray sources;
    public JSONArray items;
    public Object result;
    public int state;
    public final AppDaoAdapter owner;

    public SourceContinuation(AppDaoAdapter owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.exportOverridesJson(this);
    }
}
