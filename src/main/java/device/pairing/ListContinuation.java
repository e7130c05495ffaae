/*
 * Holds state for AppDaoAdapter.exportPlaylistsJson, with slots for an iterator, several JSON
 * arrays and objects, and a key string. When p is called it saves the value, ORs Integer.MIN_VALUE
 * into state, and calls exportPlaylistsJson again with null and this object.
 */
package device.pairing;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dao.AppDaoAdapter;

public final class ListContinuation extends Q4.c_2 {
    public AppDaoAdapter adapter;
    public JSONArray playlists;
    public JSONArray items;
    public Iterator iterator;
    public JSONObject json;
    public JSONArray ids;
    public JSONArray entries;
    public JSONArray batch;
    public String key;
    public JSONObject root;
    public Object result;
    public int state;
    public final AppDaoAdapter owner;

    public ListContinuation(AppDaoAdapter owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.exportPlaylistsJson(null, this);
    }
}
