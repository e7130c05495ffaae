/*
 * Holds state for AppDaoAdapter.exportProfilesJson, with slots for an iterator, JSON arrays and
 * objects, and a key. p stores the value it is given, sets the sign bit of state without touching
 * its lower bits, and calls exportProfilesJson(null, this).
 */
package device.pairing;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dao.AppDaoAdapter;

public final class WatchContinuation extends Q4.c_2 {
    public AppDaoAdapter adapter;
    public JSONArray watched;
    public JSONArray items;
    public Iterator iterator;
    public JSONObject json;
    public JSONArray list;
    public String key;
    public JSONObject root;
    public Object result;
    public int state;
    public final AppDaoAdapter owner;

    public WatchContinuation(AppDaoAdapter owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.exportProfilesJson(null, this);
    }
}
