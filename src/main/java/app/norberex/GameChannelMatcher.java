/*
 * Matches a typed channel name against the channel index cached on AppContainer. The match only
 * runs when that index belongs to the active profile and the selected playlist. f builds a fresh
 * copy through n, bound to the given continuation, and runs p on it. p returns L4.v_2.d when the
 * name has fewer than two characters after g5.n_2.d1, when no index is cached, or when either
 * scope check fails.
 */
package app.norberex;

import app.search.SwitchedCallback;
import app.ui.library.SwitchLambda;

public final class GameChannelMatcher extends Q4.i_2 implements X4.e_2 {
    public final String $channelName;
    public final AppContainer this$0;

    public GameChannelMatcher(O4.d_2 continuation, String str, AppContainer appContainer) {
        super(2, continuation);
        this.$channelName = str;
        this.this$0 = appContainer;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 coroutineScope = (j5.z_2) obj;
        return ((GameChannelMatcher) n((O4.d_2) obj2, coroutineScope)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        return new GameChannelMatcher(continuation, this.$channelName, this.this$0);
    }

    @Override
    public final Object p(Object obj) {
        String str;
        CachedChannelIndex cachedChannelIndex;
        K4.a_2.e(obj);
        // cachedResult is read once into a local. The profile check, the playlist check and the
        // search below then all use the same index, even if the field is reassigned meanwhile.
        if (g5.n_2.d1(this.$channelName).toString().length() < 2 || (cachedChannelIndex = this.this$0.cachedResult) == null) {
            return L4.v_2.d;
        }
        AppContainer appContainer = this.this$0;
        // The cached index is only used for the profile and playlist it was built for
        Object value = ((m5.W_2) appContainer.settings.stateHolder.flow).getValue();
        if (!Y4.k_2.a(cachedChannelIndex.profileId, value)) {
            return L4.v_2.d;
        }
        str = ((PlaylistUiState) ((m5.W_2) appContainer.playlistStore.flow).getValue()).selectedPlaylistId;
        // The entry values pass in this order through t0 with a SwitchedCallback over the name, z0
        // with 50, x0 with a SwitchLambda over the index, and finally A0.
        return !Y4.k_2.a(cachedChannelIndex.playlistId, str) ? L4.v_2.d : f5.k_2.A0(f5.k_2.x0(f5.k_2.z0(f5.k_2.t0(L4.n_2.G0((Iterable) cachedChannelIndex.index.entries.values()), new SwitchedCallback(this.$channelName, 7)), 50), new SwitchLambda(12, cachedChannelIndex)));
    }
}
