/*
 * Moves focus to a neighbouring playlist in one of two directions, chosen by constructor. Kind 0
 * focuses the playlist before index, or runs the fallback function when there is none. Kind 1
 * focuses the playlist after index, or requests focus on a fallback requester when there is none.
 * Requesters are looked up in playlistMap by playlist id. invoke always returns TRUE, even when no
 * focus changed.
 */
package app.ui.channels;

import com.syrora.data.db.entity.PlaylistEntity;

import java.util.List;
import java.util.Map;

public final class PlaylistSwitchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int index;
    public final List playlists;
    public final Map playlistMap;
    /**
     * A Function0 for kind 0 and a FocusRequester for kind 1, cast back according to kind.
     */
    public final Object fallback;

    public PlaylistSwitchAction(int index, kotlin.jvm.functions.Function0 fallback, Map playlistMap, List playlists) {
        this.kind = 0;
        this.index = index;
        this.fallback = fallback;
        this.playlistMap = playlistMap;
        this.playlists = playlists;
    }

    @Override
    public final Object invoke() {
        PlaylistEntity playlistEntity;
        switch (this.kind) {
            case 0:
                int current = this.index;
                // Example: index 3 focuses playlists[2]. Index 0, or any negative index, has no
                // predecessor and runs the fallback instead.
                if (current > 0) {
                    PlaylistEntity previous = (PlaylistEntity) this.playlists.get(current - 1);
                    // A playlist with no requester in the map is skipped silently, and focus stays
                    // where it was.
                    androidx.compose.ui.focus.FocusRequester target = (androidx.compose.ui.focus.FocusRequester) this.playlistMap.get(previous.getPlaylistId());
                    if (target != null) {
                        app.compose.FocusRequests.requestFocus(target);
                    }
                } else {
                    ((kotlin.jvm.functions.Function0) this.fallback).invoke();
                }
                return Boolean.TRUE;
            default:
                List list = this.playlists;
                int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(list);
                int position = this.index;
                // Example: with 5 playlists lastIndex is 4, so index 2 focuses playlists[3] and
                // index 4 goes to the fallback. An empty list gives lastIndex -1, so it also falls
                // back.
                if (position < lastIndex) {
                    playlistEntity = (PlaylistEntity) list.get(position + 1);
                } else {
                    playlistEntity = null;
                }
                if (playlistEntity != null) {
                    androidx.compose.ui.focus.FocusRequester target2 = (androidx.compose.ui.focus.FocusRequester) this.playlistMap.get(playlistEntity.getPlaylistId());
                    if (target2 != null) {
                        app.compose.FocusRequests.requestFocus(target2);
                    }
                } else {
                    app.compose.FocusRequests.requestFocus(((androidx.compose.ui.focus.FocusRequester) this.fallback));
                }
                return Boolean.TRUE;
        }
    }

    public PlaylistSwitchAction(int index, List playlists, Map playlistMap, androidx.compose.ui.focus.FocusRequester fallback) {
        this.kind = 1;
        this.index = index;
        this.playlists = playlists;
        this.playlistMap = playlistMap;
        this.fallback = fallback;
    }
}
