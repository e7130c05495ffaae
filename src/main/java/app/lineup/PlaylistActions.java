/*
 * A no-argument callback whose behaviour is chosen by kind: each call reads the current value of
 * state, passes something derived from it to onAction, and returns K4.A_2.a. ScreenContent builds
 * the kind 0 variant to act on the chosen or first playlist.
 */
package app.lineup;

import N.b0_2;

import app.settings2.Defaults;

import app.ui.library.StateSetter;

import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.List;

public final class PlaylistActions implements X4.a_2 {
    public final int kind;
    public final X4.c_2 onAction;
    public final b0_2 state;

    public PlaylistActions(X4.c_2 oneArgFunction, b0_2 mutableState, int i) {
        this.kind = i;
        this.onAction = oneArgFunction;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        K4.A_2 unit = K4.A_2.a;
        X4.c_2 oneArgFunction = this.onAction;
        b0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                String playlistId = ((ChannelListState) mutableState.getValue()).playlistId;
                if (playlistId == null) {
                    // No playlist chosen yet: fall back to the first one
                    PlaylistEntity firstPlaylist = (PlaylistEntity) L4.n_2.N0(((ChannelListState) mutableState.getValue()).playlists);
                    playlistId = firstPlaylist != null ? firstPlaylist.getPlaylistId() : null;
                }
                // If there is neither a chosen id nor any playlist, onAction is not called at all.
                if (playlistId != null) {
                    oneArgFunction.invoke(playlistId);
                }
                break;
            case 1:
                List items = Defaults.items;
                // The progress text is written before onAction runs, so it is already in state by
                // the time the StateSetter handed over is used.
                mutableState.setValue("Repairing categories from local channels...");
                oneArgFunction.invoke(new StateSetter(mutableState, 14));
                break;
            case 2:
                VodItemEntity vodItemEntity = (VodItemEntity) mutableState.getValue();
                if (vodItemEntity != null) {
                    oneArgFunction.invoke(vodItemEntity);
                }
                break;
            default:
                // The unboxing on the next line means this kind needs a non-null Boolean in state;
                // otherwise a NullPointerException is thrown before onAction runs.
                Boolean bool = (Boolean) mutableState.getValue();
                bool.booleanValue();
                oneArgFunction.invoke(bool);
                break;
        }
        return unit;
    }
}
