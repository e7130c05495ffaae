/*
 * Coroutine body that moves focus to the first search result once a pending search has finished
 * with results. It reads the pending flag and the UI state, writes the chosen key through
 * SearchViewModel.setFocusedResultKey, and then clears the flag. create builds a fresh copy bound
 * to a new Continuation, and invoke2 runs that copy once.
 */
package app.search;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import app.collections.CollectionUtils;
import app.coroutine.CoroutineScope;
import app.coroutine.base.Continuation;
import app.coroutine.impl.SuspendLambda;
import app.functions.TwoArgFunction;
import app.lang.Results;
import app.lang.Unit;
import app.runtime.AnimatedValue;
import app.runtime.MutableState;
import app.settings.HashCombiner;
import app.util.HashUtil;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.List;

public final class SearchKeyCollector extends SuspendLambda implements TwoArgFunction {
    public final SearchViewModel $viewModel;
    /**
     * The body does nothing while this is false; it stays true until a finished, non-empty result
     * is seen.
     */
    public final MutableState $searchPending;
    public final MutableState $uiState;

    public SearchKeyCollector(SearchViewModel searchViewModel, MutableState mutableState, MutableState uiState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = searchViewModel;
        this.$searchPending = mutableState;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Runs a fresh instance from create, discards the value of invokeSuspend and always
        // returns Unit.
        SearchKeyCollector collector = (SearchKeyCollector) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SearchKeyCollector(this.$viewModel, this.$searchPending, this.$uiState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed value before any state is read.
        Results.throwOnFailure(obj);
        MutableState searchPending = this.$searchPending;
        if (((Boolean) searchPending.getValue()).booleanValue()) {
            AnimatedValue uiState = this.$uiState;
            // While loading, or when every list is empty, the flag is left set so a later run can
            // try again. For example, a search that returns nothing keeps pending true.
            if (!((SearchUiState) uiState.getValue()).isLoading && ((SearchUiState) uiState.getValue()).hasResults()) {
                SearchUiState value = (SearchUiState) uiState.getValue();
                // focus the first result, checking sections in display order
                String key;
                if (!value.liveChannels.isEmpty()) {
                    // Live keys are "live_" plus the first channel's group id, so two channels in
                    // the same group produce the same key.
                    key = HashUtil.concat("live_", ((ChannelBrowserItem) CollectionUtils.first(value.liveChannels)).channel.getGroupId());
                } else {
                    List movies = value.movies;
                    if (!movies.isEmpty()) {
                        key = J0_2.l0("movie", (VodItemEntity) CollectionUtils.first(movies));
                    } else {
                        List series = value.series;
                        if (!series.isEmpty()) {
                            key = J0_2.l0("series", (VodItemEntity) CollectionUtils.first(series));
                        } else {
                            List programs = value.programs;
                            if (!programs.isEmpty()) {
                                long id = ((ProgramSearchResult) CollectionUtils.first(programs)).id;
                                long startTime = ((ProgramSearchResult) CollectionUtils.first(programs)).startTime;
                                // The key is built from "program_", the id, "_" and the start
                                // time, so the same programme id at different start times gives
                                // different keys.
                                key = HashCombiner.prefixed(id, "program_", "_").append(startTime).toString();
                            } else {
                                key = null;
                            }
                        }
                    }
                }
                // hasResults checked the same four lists, so key is null only if a later read of
                // the state differs from the earlier one.
                if (key != null) {
                    this.$viewModel.setFocusedResultKey(key);
                }
                // The flag is cleared even when no key was set, so focus is attempted at most once
                // per pending search.
                searchPending.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
