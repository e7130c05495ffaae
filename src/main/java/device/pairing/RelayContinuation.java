/*
 * Holds state for AppDaoAdapter.exportWatchProgressJson. p saves the value it gets, ORs
 * Integer.MIN_VALUE into state and calls exportWatchProgressJson(this); adapter, playlists and
 * items are not set here.
 */
package device.pairing;

import org.json.JSONArray;
import org.json.JSONException;

import app.dao.AppDaoAdapter;

public final class RelayContinuation extends Q4.c_2 {
    public AppDaoAdapter adapter;
    public JSONArray playlists;
    public JSONArray items;
    public Object result;
    public int state;
    public final AppDaoAdapter owner;

    public RelayContinuation(AppDaoAdapter owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.exportWatchProgressJson(this);
    }
}
