/*
 * Frame of a suspended CursorUtil.importPlaylist call; its fields hold a channel map, an
 * AppDatabase, two function values, a playlist id and a url. invokeSuspend keeps the resumed value
 * in result, sets the top bit of label and calls importPlaylist with six nulls and this frame.
 */
package app.plex;

import app.coroutine.base.Continuation;
import app.coroutine.impl.CoroutineFrame;
import com.syrora.data.db.AppDatabase;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.sqlite.CursorUtil;

import java.util.LinkedHashMap;

public final class PlaylistImportContinuation extends CoroutineFrame {
    public LinkedHashMap channelsById;
    public OneArgFunction channelRef;
    public AppDatabase database;
    public Function0 sourceRef;
    public String playlistId;
    public String url;
    public Object result;
    public int label;

    public PlaylistImportContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return CursorUtil.importPlaylist(null, null, null, null, null, null, this);
    }
}
