/*
 * Menu action whose behaviour is picked by $r8$classId. After doing its work, every branch closes
 * the menu by setting the shared selection state to null. Kinds 0 to 2 expect a LiveItem and pass
 * a job object, built from the view model and the channel item, to j5.B_2.w. The default kind
 * expects a VodItem: it flips the favourite in preferences for the active profile, then pushes the
 * new favourite key set into the view model's UI state flow. Passing the wrong DisplayItem subtype
 * makes the cast throw.
 */
package app.search;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.prefs.AppPreferences;

import com.syrora.data.db.entity.VodItemEntity;

public final class FavoriteToggleAction implements X4.a_2 {
    public final int $r8$classId;
    public final DisplayItem $this_ActionButton;
    public final N.b0_2 $this_HomeScreenLayout;
    public final SearchViewModel $this_liveControlsOverlay;

    public FavoriteToggleAction(SearchViewModel searchViewModel, DisplayItem displayItem, N.b0_2 mutableState, int i) {
        this.$r8$classId = i;
        this.$this_liveControlsOverlay = searchViewModel;
        this.$this_ActionButton = displayItem;
        this.$this_HomeScreenLayout = mutableState;
    }

    @Override
    public final Object a() {
        int i = this.$r8$classId;
        N.b0_2 selectionState = this.$this_HomeScreenLayout;
        SearchViewModel viewModel = this.$this_liveControlsOverlay;
        DisplayItem displayItem = this.$this_ActionButton;
        switch (i) {
            case 0:
                LiveItem liveItem = (LiveItem) displayItem;
                ChannelBrowserItem channelBrowserItem = liveItem.item;
                Y4.k_2.f("item", channelBrowserItem);
                // The requested flag is the inverse of the current one. A channel whose group is a
                // favourite yields false, so BrowseLevel is asked to unfavourite it.
                boolean z = !channelBrowserItem.group.isFavorite();
                j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), null, null, new BrowseLevel(viewModel, channelBrowserItem, z, null), 3);
                selectionState.setValue(null);
                return K4.A_2.a;
            case 1:
                ChannelBrowserItem channelBrowserItem2 = ((LiveItem) displayItem).item;
                // Same inversion for the hidden flag: a hidden group yields false, which
                // ChannelMatch receives.
                boolean z2 = !channelBrowserItem2.group.isHidden();
                j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), null, null, new ChannelMatch(viewModel, channelBrowserItem2, z2, null), 3);
                selectionState.setValue(null);
                return K4.A_2.a;
            case 2:
                LiveItem liveItem2 = (LiveItem) displayItem;
                ChannelBrowserItem channelBrowserItem3 = liveItem2.item;
                Y4.k_2.f("item", channelBrowserItem3);
                // No flag is computed for this kind; PlaylistViewModel receives only the view
                // model and the channel item.
                j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), null, null, new PlaylistViewModel(viewModel, channelBrowserItem3, null), 3);
                selectionState.setValue(null);
                return K4.A_2.a;
            default:
                VodItem vodItem = (VodItem) displayItem;
                VodItemEntity vodItemEntity = vodItem.item;
                Y4.k_2.f("item", vodItemEntity);
                // The new state is read and written in preferences, keyed by playlist id and vod
                // id, before the UI state is touched. The copy below can then read the already
                // updated key set.
                boolean z3 = !AppPreferences.isFavoriteGroupForActiveProfile(viewModel.prefs, vodItemEntity.getPlaylistId(), vodItemEntity.getVodId());
                AppPreferences.setFavoriteGroupForActiveProfile(viewModel.prefs, vodItemEntity.getPlaylistId(), vodItemEntity.getVodId(), z3);
                m5.W_2 stateFlow = viewModel.uiStateFlow;
                // Loops until stateFlow.h accepts the pair of the value just read and its copy,
                // rereading the flow on each pass. The new favourite keys are therefore applied to
                // whatever value is current when h succeeds.
                while (true) {
                    Object value = stateFlow.getValue();
                    // Only the favourite-group key set is given a fresh value in this copy; it is
                    // read back from preferences after the write above.
                    if (stateFlow.h(value, SearchUiState.copy((SearchUiState) value, null, false, false, null, null, null, null, AppPreferences.getFavoriteGroupKeysForActiveProfile(viewModel.prefs), null, null, 895))) {
                        break;
                    }
                    stateFlow = viewModel.uiStateFlow;
                }
                selectionState.setValue(null);
                return K4.A_2.a;
        }
    }
}
