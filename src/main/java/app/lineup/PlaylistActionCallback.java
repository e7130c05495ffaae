/*
 * Implements no-argument callbacks that carry a receiver, an argument and an extra value, with
 * invoke dispatching on kind. The lineup branches clear a MutableState before choosing a playlist
 * or category, or store a row id when the view model does not handle the click itself. Other
 * branches select a playlist in the channel browser and hide a panel, pass a channel together with
 * the live keys of a user list to a two-argument callback, or set HomeViewModel keys built from
 * list, group, VOD and Plex hub ids.
 */
package app.lineup;

import app.ui.channels.BrowserScreenKt;
import app.ui.channels.ChannelListViewModel;

import com.syrora.data.db.model.ChannelBrowserItem;

import com.syrora.data.db.entity.PlaylistEntity;

import flow.MutableStateFlow;

import app.functions.Function0;
import functions.Function2;

import app.home.HomeViewModel;
import app.home.PlexHomeHubRef;
import app.home.PlexHomeItemRef;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import runtime.MutableState;

import app.repository.LiveItem;
import app.repository.PlaylistItem;
import app.repository.UserListPreview;
import userlists.VodItem;

import util.SharedHelpers;

public final class PlaylistActionCallback implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * The cast types of the three values depend on kind, as in invoke; nothing is checked at
     * construction.
     */
    public PlaylistActionCallback(Object receiver, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ((MutableState) extra).setValue(null);
                    String playlistId = ((PlaylistEntity) argument).getPlaylistId();
                    ((LineupViewModel) receiver).onPlaylistChosen(playlistId);
                    return unit;
                }
            case 1:
                {
                    ((MutableState) extra).setValue(null);
                    LineupViewModel viewModel = (LineupViewModel) receiver;
                    String category = (String) argument;
                    MutableStateFlow state;
                    Object value;
                    do {
                        state = viewModel.state;
                    } while (!state.compareAndSet(value = state.getValue(),
                            RegionalLineupState.copy((RegionalLineupState) value, false, null, category, null, null, null,
                                    false, null, null, null, false, 8175)));
                    // Called after the state update so that the refresh sees the new category.
                    viewModel.refresh();
                    return unit;
                }
            case 2:
                {
                    RegionalRow row = (RegionalRow) argument;
                    String rowId = row.entry.id;
                    // When the view model does not handle the click (returns false), the row id is
                    // stored in the extra state for later use.
                    if (!((LineupViewModel) receiver).handleRowClick(rowId)) {
                        String pendingId = row.entry.id;
                        ((MutableState) extra).setValue(pendingId);
                    }
                    return unit;
                }
            case 3:
                {
                    String playlistId = ((PlaylistEntity) argument).getPlaylistId();
                    ((ChannelListViewModel) receiver).onPlaylistSelected(playlistId);
                    MutableState visible = (MutableState) extra;
                    int defaultTab = BrowserScreenKt.defaultTab;
                    // Setting the extra state to false hides whatever it controls once the
                    // playlist has been selected.
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 4:
                {
                    ChannelBrowserItem channel = ((LiveItem) argument).item;
                    UserListPreview preview = (UserListPreview) extra;
                    ArrayList keys = new ArrayList<>();
                    // Collects keys only from LiveItem entries with a non-null key, keeping list
                    // order; for items [live "a", a VOD item, live with null key] the result is
                    // ["a"].
                    for (PlaylistItem item : (List<PlaylistItem>) preview.items) {
                        LiveItem liveItem;
                        if (item instanceof LiveItem) {
                            liveItem = (LiveItem) item;
                        } else {
                            liveItem = null;
                        }
                        String key;
                        if (liveItem != null) {
                            key = liveItem.item.key;
                        } else {
                            key = null;
                        }
                        if (key != null) {
                            keys.add(key);
                        }
                    }
                    ((Function2) receiver).invoke(channel, keys);
                    return unit;
                }
            case 5:
                {
                    // For list "7" and group "news" the key is "mylist:live:7:news".
                    String key = "mylist:live:" + ((UserListPreview) argument).userList.getListId() + ":"
                            + ((LiveItem) extra).item.channel.getGroupId();
                    ((HomeViewModel) receiver).setKey(key);
                    return unit;
                }
            case 6:
                {
                    // For list "7" and VOD "99" the key is "mylist:vod:7:99".
                    String key = SharedHelpers.join("mylist:vod:", ((UserListPreview) argument).userList.getListId(),
                            ":", ((VodItem) extra).vod.getVodId());
                    ((HomeViewModel) receiver).setKey(key);
                    return unit;
                }
            default:
                {
                    // Any other kind builds a key from the Plex hub key and the item's VOD id, for
                    // example "plex-hub:recent:99".
                    String key = SharedHelpers.join("plex-hub:", ((PlexHomeHubRef) argument).key, ":",
                            ((PlexHomeItemRef) extra).item.getVodId());
                    ((HomeViewModel) receiver).setKey(key);
                    return unit;
                }
        }
    }
}
