/*
 * Copies the dead, NSFW and guide-only visibility flags from the app's SharedPreferences into the
 * view model's filterState. f creates a fresh loader through n, bound to the given continuation,
 * and runs p on it at once. p loops, reading the current state and offering a modified copy to h
 * until h accepts it.
 */
package app.ui.channels;

import android.content.SharedPreferences;

import com.syrora.data.prefs.AppPreferences;

public final class ChannelFilterLoader extends Q4.i_2 implements X4.e_2 {
    public final ChannelListViewModel viewModel;

    /**
     * The superclass receives 2 as the arity.
     */
    public ChannelFilterLoader(ChannelListViewModel channelListViewModel, O4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ChannelFilterLoader channelFilterLoader = (ChannelFilterLoader) n((O4.d_2) obj2, (j5.z_2) obj);
        K4.A_2 unit = K4.A_2.a;
        channelFilterLoader.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        return new ChannelFilterLoader(this.viewModel, continuation);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        ChannelListViewModel channelListViewModel = this.viewModel;
        // Copy the three visibility flags from the preferences into the state, retrying until the update wins
        while (true) {
            m5.W_2 mutableStateFlow = channelListViewModel.filterState;
            Object value = mutableStateFlow.getValue();
            ChannelListUiState channelListUiState = (ChannelListUiState) value;
            AppPreferences appPreferences = channelListViewModel.session;
            boolean z = appPreferences.prefs.getBoolean("show_dead_channels", false);
            SharedPreferences sharedPreferences = appPreferences.prefs;
            // Mask 483 is 1+2+32+64+128+256, so copy$default keeps the playlist, query, category,
            // collection ids, browser flag and page size, and takes only the three new booleans.
            if (mutableStateFlow.h(value, ChannelListUiState.copy$default(channelListUiState, null, null, z, sharedPreferences.getBoolean("show_nsfw_channels", false), sharedPreferences.getBoolean("show_guide_only_channels", false), null, null, false, 0, 483))) {
                return K4.A_2.a;
            }
        }
    }
}
