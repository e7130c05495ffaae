/*
 * Holds state for calls to AppDaoAdapter.importMigrationJson. When p runs, it records the incoming
 * value and marks state, then calls importMigrationJson again with null and itself. The many
 * counter and object fields are not set here, and owner is fixed at construction.
 */
package device.pairing;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dao.AppDaoAdapter;

public final class CredentialContinuation extends Q4.c_2 {
    public Object result;
    public int state;
    public AppDaoAdapter adapter;
    public JSONObject json;
    public Map map;
    public List list;
    public JSONArray array;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public String text;
    public int index;
    public int total;
    public int kept;
    public int skipped;
    public int added;
    public int updated;
    public int removed;
    public int limit;
    public int pos;
    public int offset;
    public final AppDaoAdapter owner;

    public CredentialContinuation(AppDaoAdapter owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower 31 bits survive; state 3
        // becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.owner.importMigrationJson(null, this);
    }
}
