/*
 * Holds state for AppDaoAdapter.exportPlaylistsJsonFor. p saves the value it receives, sets the
 * sign bit of state and calls exportPlaylistsJsonFor(false, this); adapter, the two JSONArray
 * slots and flag are not set in this class.
 */
package device.pairing;

import org.json.JSONArray;
import org.json.JSONException;

import app.dao.AppDaoAdapter;

public final class ExpiryContinuation extends Q4.c_2 {
    public AppDaoAdapter adapter;
    public JSONArray playlists;
    public JSONArray items;
    public boolean flag;
    public Object result;
    public int state;
    public final AppDaoAdapter owner;

    public ExpiryContinuation(AppDaoAdapter owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws JSONException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.exportPlaylistsJsonFor(false, this);
    }
}
