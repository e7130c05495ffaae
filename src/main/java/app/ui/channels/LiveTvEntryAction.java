/*
 * Coroutine body run when Live TV is entered for a playlist. It starts a perf trace, records the
 * playlist in the saved state and in preferences, clears the playback reset value, and rewrites
 * the view model's filter state for that playlist. Category -4 is kept only when it is selected
 * and browserCategorySelected is set; otherwise the category is cleared.
 */
package app.ui.channels;

import androidx.lifecycle.SavedStateHandle;
import app.diagnostics.PerfTracer;
import com.syrora.data.prefs.AppPreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveTvEntryAction extends SuspendLambda implements Function2 {
    public final ChannelListViewModel $viewModel;

    public final String $playlistId;

    public LiveTvEntryAction(ChannelListViewModel channelListViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = channelListViewModel;
        this.$playlistId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // invoke makes a fresh copy through create and runs its body right away. The body has no
        // suspension points, so it finishes within this call.
        LiveTvEntryAction liveTvEntryAction = (LiveTvEntryAction) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        liveTvEntryAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveTvEntryAction(this.$viewModel, this.$playlistId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PerfTracer.INSTANCE.start("Live TV entry");
        ChannelListViewModel channelListViewModel = this.$viewModel;
        // The current category is read before any state is changed, so the decision reflects the
        // state on entry.
        Long lSelectedCategoryId = ((ChannelListUiState) channelListViewModel.filterState.getValue()).selectedCategoryId;
        MutableStateFlow stateFlow = channelListViewModel.filterState;
        // category -4 with the browser category selected switches the guide scope to REGIONAL
        boolean z = lSelectedCategoryId != null && lSelectedCategoryId.longValue() == -4L && ((ChannelListUiState) stateFlow.getValue()).browserCategorySelected;
        SavedStateHandle savedState = channelListViewModel.savedState;
        String str = this.$playlistId;
        // The saved state receives the id untrimmed, while the preference below stores the trimmed
        // id. A null id stores null in both.
        savedState.set("selectedPlaylistId", str);
        AppPreferences appPreferences = channelListViewModel.session;
        appPreferences.prefs.edit().putString("last_live_playlist_id", str != null ? StringsKt.trim((CharSequence) str).toString() : null).apply();
        if (z) {
            appPreferences.setGuideScope(str, "REGIONAL");
        }
        // The saved category is -4 or null, matching the category written into the filter state
        // below.
        savedState.set("selectedCategoryId", z ? new Long(-4L) : null);
        channelListViewModel.playbackReset.setValue(null);
        Object value;
        ChannelListUiState state;
        Long categoryId;
        // This compare-and-set loop rereads the state and retries until no other writer changed it
        // in between, so concurrent updates to other fields are not overwritten. The copy takes
        // the new playlist id, an empty string, three false flags, the chosen category and z.
        do {
            value = stateFlow.getValue();
            state = (ChannelListUiState) value;
            categoryId = z ? new Long(-4L) : null;
        } while (!stateFlow.compareAndSet(value, ChannelListUiState.copy$default(state, this.$playlistId, "", false, false, false, categoryId, null, z, 250, 92)));
        return Unit.INSTANCE;
    }
}
