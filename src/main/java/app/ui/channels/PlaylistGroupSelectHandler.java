/*
 * Reacts to the user picking a channel group, and ignores groups without a playable channel id.
 * Picking the id already held in the categoryId state repeats the handleSurfaceChannel action. A
 * new id is recorded in selectedChannelState. Without a PlayerManager it then goes to the
 * two-argument callback with a playlist id. With one, it is played in place, setting $isLoading to
 * true and launching a ClearFlagTask with that state when the player is on another channel.
 */
package app.ui.channels;

import java.util.Iterator;
import java.util.List;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.player.PlayerManager;

public final class PlaylistGroupSelectHandler implements X4.c_2 {
    public final ChannelListViewModel viewModel;
    /**
     * Holds the id of the channel chosen last; it decides whether a pick is a repeat and is
     * updated only on the PlayerManager path.
     */
    public final N.b0_2 categoryId;
    public final String $playlistId;
    public final X4.f_2 $screenState;
    public final X4.e_2 $viewModel;
    public final N.b0_2 $this_with;
    public final N.b0_2 receiver;
    public final N.b0_2 $item;
    public final N.b0_2 $categories;
    public final N.b0_2 $selectedCategoryId;
    public final N.b0_2 $viewmode;
    public final N.b0_2 $isEditing;
    public final PlayerManager $playlist;
    public final j5.z_2 $scope;
    public final N.b0_2 $isLoading;

    /**
     * $playlist may be null, and that decides which of the two paths below a new pick takes.
     */
    public PlaylistGroupSelectHandler(ChannelListViewModel channelListViewModel, N.b0_2 mutableState, String str, X4.f_2 threeArgFunction, X4.e_2 twoArgFunction, N.b0_2 mutableState2, N.b0_2 mutableState3, N.b0_2 mutableState4, N.b0_2 mutableState5, N.b0_2 mutableState6, N.b0_2 mutableState7, N.b0_2 mutableState8, PlayerManager playerManager, j5.z_2 coroutineScope, N.b0_2 mutableState9) {
        this.viewModel = channelListViewModel;
        this.categoryId = mutableState;
        this.$playlistId = str;
        this.$screenState = threeArgFunction;
        this.$viewModel = twoArgFunction;
        this.$this_with = mutableState2;
        this.receiver = mutableState3;
        this.$item = mutableState4;
        this.$categories = mutableState5;
        this.$selectedCategoryId = mutableState6;
        this.$viewmode = mutableState7;
        this.$isEditing = mutableState8;
        this.$playlist = playerManager;
        this.$scope = coroutineScope;
        this.$isLoading = mutableState9;
    }

    @Override
    public final Object invoke(Object obj) {
        Object str;
        ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) obj;
        Y4.k_2.f("group", channelBrowserItem);
        String str2 = channelBrowserItem.playableChannelId;
        if (str2 != null) {
            int none = BrowserScreenKt.NONE;
            String str4 = this.$playlistId;
            X4.e_2 twoArgFunction = this.$viewModel;
            // A repeat pick skips selectedChannelState and playback entirely.
            if (Y4.k_2.a((String) this.categoryId.getValue(), str2)) {
                BrowserScreenKt.handleSurfaceChannel(str4, this.viewModel, this.$screenState, twoArgFunction, this.$this_with, this.receiver, this.categoryId, this.$item, this.$categories, this.$selectedCategoryId, this.$viewmode, this.$isEditing);
            } else {
                this.viewModel.selectedChannelState.i(channelBrowserItem);
                PlayerManager playerManager = this.$playlist;
                if (playerManager == null) {
                    // Prefer the playlist of the matching group when one is found
                    Iterator it = ((List) this.$categories.getValue()).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            str = null;
                            break;
                        }
                        Object next = it.next();
                        if (Y4.k_2.a(((ChannelBrowserItem) next).playableChannelId, str2)) {
                            str = next;
                            break;
                        }
                    }
                    ChannelBrowserItem channelBrowserItem2 = (ChannelBrowserItem) str;
                    if (channelBrowserItem2 != null) {
                        String playlistId = channelBrowserItem2.group.getPlaylistId();
                        if (playlistId != null) {
                            str4 = playlistId;
                        }
                    }
                    twoArgFunction.f(str2, str4);
                } else {
                    this.categoryId.setValue(str2);
                    this.viewModel.setActivePlaybackChannel(str2);
                    // When the player is already on this channel there is nothing to start, so the
                    // loading flag is cleared right away and no task is launched.
                    if (Y4.k_2.a(PlayerManager.getCurrentChannelId(playerManager), str2)) {
                        this.$isLoading.setValue(Boolean.FALSE);
                    } else {
                        // The flag is set before the launch, so it is already true when the task
                        // starts.
                        this.$isLoading.setValue(Boolean.TRUE);
                        j5.B_2.w(this.$scope, null, null, new ClearFlagTask(playerManager, str2, this.$isLoading, null), 3);
                    }
                }
            }
        }
        return K4.A_2.a;
    }
}
