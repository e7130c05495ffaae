package app.ui.channels;

import com.syrora.data.db.entity.PlaylistEntity;

import java.util.List;
import java.util.Map;

/**
 * Acts on a neighbouring playlist's target: kind 0 the previous one, kind 1 the next. Both kinds
 * always return TRUE.
 */
public final class PlaylistSwitchAction implements X4.a_2 {
    public final int kind;
    public final int index;
    public final List playlists;
    public final Map playlistMap;
    public final Object fallback;

    public PlaylistSwitchAction(int index, X4.a_2 fallback, Map playlistMap, List playlists) {
        this.kind = 0;
        this.index = index;
        this.fallback = fallback;
        this.playlistMap = playlistMap;
        this.playlists = playlists;
    }

    @Override
    public final Object a() {
        PlaylistEntity playlistEntity;
        switch (this.kind) {
            case 0:
                int current = this.index;
                // At index 0 the fallback action runs instead. A neighbour with no map entry does
                // nothing.
                if (current > 0) {
                    PlaylistEntity previous = (PlaylistEntity) this.playlists.get(current - 1);
                    e0.p_2 target = (e0.p_2) this.playlistMap.get(previous.getPlaylistId());
                    if (target != null) {
                        q0.c_2.K(target);
                    }
                } else {
                    ((X4.a_2) this.fallback).a();
                }
                return Boolean.TRUE;
            default:
                List list = this.playlists;
                int lastIndex = L4.o_2.t0(list);
                int position = this.index;
                // When position is not below lastIndex there is no next playlist, so the fallback
                // is targeted instead.
                if (position < lastIndex) {
                    playlistEntity = (PlaylistEntity) list.get(position + 1);
                } else {
                    playlistEntity = null;
                }
                if (playlistEntity != null) {
                    e0.p_2 target2 = (e0.p_2) this.playlistMap.get(playlistEntity.getPlaylistId());
                    if (target2 != null) {
                        q0.c_2.K(target2);
                    }
                } else {
                    q0.c_2.K((e0.p_2) this.fallback);
                }
                return Boolean.TRUE;
        }
    }

    /**
     * For kind 1 the fallback is an e0.p_2 handled like a playlist target, not a callback.
     */
    public PlaylistSwitchAction(int index, List playlists, Map playlistMap, e0.p_2 fallback) {
        this.kind = 1;
        this.index = index;
        this.playlists = playlists;
        this.playlistMap = playlistMap;
        this.fallback = fallback;
    }
}
