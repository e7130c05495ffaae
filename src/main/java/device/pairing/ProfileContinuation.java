/*
 * Holds state for AppDaoAdapter.exportMigrationJson. p saves the value it receives, sets the sign
 * bit of state and calls exportMigrationJson(false, this), passing on any JSONException. The
 * adapter, JSON and enabled slots are not written here.
 */
package device.pairing;

import org.json.JSONException;
import org.json.JSONObject;

import app.dao.AppDaoAdapter;

public final class ProfileContinuation extends Q4.c_2 {
    public AppDaoAdapter adapter;
    public Object step;
    public JSONObject json;
    public Object data;
    public Object extra;
    public JSONObject root;
    public boolean enabled;
    public Object result;
    public int state;
    public final AppDaoAdapter owner;

    public ProfileContinuation(AppDaoAdapter owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.exportMigrationJson(false, this);
    }
}
