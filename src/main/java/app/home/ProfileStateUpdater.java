/*
 * Collects emitted values and reacts on the shared AppViewModel, with `kind` choosing the
 * reaction. Kinds 0 and 3 reload playlist content for the selected playlist. Kind 1 stores an id
 * in the UI state and reloads with the given lists. Kind 2 reruns search with the emitted text.
 * Kind 4 reconciles the active profile, and any other kind reconciles the selected playlist. Every
 * branch returns Unit.
 */
package app.home;

import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.ProfileEntity;

import app.coroutine.base.Continuation;
import collections.CollectionUtils2;
import collections.EmptyList;
import collections.EmptyMap;
import collections.ListUtils;
import coroutines.Job;
import flow.CollectorScope;
import flow.MutableStateFlow;
import Y4.Intrinsics;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProfileStateUpdater implements CollectorScope {
    public final int kind;
    public final AppViewModel viewModel;

    public ProfileStateUpdater(AppViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each branch reads the current selected playlist id itself. When no playlist is selected,
        // kinds 0, 2 and 3 do nothing beyond returning.
        switch (this.kind) {
            case 0:
                AppViewModel viewModel = this.viewModel;
                String str = (String) viewModel.getSelectedPlaylistId().getValue();
                if (str != null) {
                    AppViewModel.reloadPlaylistContent$default(viewModel, str, null, null, 14);
                    break;
                }
                break;
            case 1:
                // Expects a Triple of id, list and list, the same shape that
                // ProfileLoadContinuation returns. The UI state is updated before the null check,
                // so a null id is still written into the copy.
                Triple triple = (Triple) obj;
                String str2 = (String) triple.component1();
                List list = (List) triple.component2();
                List list2 = (List) triple.component3();
                AppViewModel viewModel2 = this.viewModel;
                MutableStateFlow _uiState = viewModel2.get_uiState();
                _uiState.updateState(null,
                        HomeUiState.copy$default((HomeUiState) _uiState.getValue(), false, null, null, false, str2, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, false, false, false, null, -33, 63));
                if (str2 != null) {
                    AppViewModel.reloadPlaylistContent$default(viewModel2, str2, list, list2, 2);
                }
                break;
            case 2:
                String str3 = (String) obj;
                AppViewModel viewModel3 = this.viewModel;
                String str4 = (String) viewModel3.getSelectedPlaylistId().getValue();
                if (str4 != null) {
                    // The emitted String goes in as the search text, together with the current
                    // continue-watching and watch-progress values read straight from their flows.
                    viewModel3.updateSearch(str4, str3, (List) ((MutableStateFlow) viewModel3.getContinueWatching().flow).getValue(), (List) ((MutableStateFlow) viewModel3.getWatchProgress().flow).getValue());
                    break;
                }
                break;
            case 3:
                Unit unit = Unit.INSTANCE;
                // A false emission is ignored; only true triggers a reload with the current
                // continue-watching and watch-progress lists.
                if (((Boolean) obj).booleanValue()) {
                    AppViewModel viewModel4 = this.viewModel;
                    String str5 = (String) viewModel4.getSelectedPlaylistId().getValue();
                    if (str5 != null) {
                        AppViewModel.reloadPlaylistContent$default(viewModel4, str5, (List) ((MutableStateFlow) viewModel4.getContinueWatching().flow).getValue(), (List) ((MutableStateFlow) viewModel4.getWatchProgress().flow).getValue(), 2);
                    }
                }
                return unit;
            case 4:
                // Expects a Pair of the profile list and the requested profile id.
                Pair pair = (Pair) obj;
                List list3 = (List) pair.component1();
                String str6 = (String) pair.component2();
                Iterator it = list3.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (Intrinsics.areEqual(((ProfileEntity) next).getProfileId(), str6)) {
                        break;
                    }
                }
                ProfileEntity profileEntity = (ProfileEntity) next;
                String profileId = profileEntity != null ? profileEntity.getProfileId() : null;
                // Fallback order: the requested id if a profile has it, then the first profile's
                // id, then "household" when the list is empty. For example, profiles [A, B] with a
                // request of "C" resolve to "A".
                if (profileId == null) {
                    ProfileEntity profileEntity2 = (ProfileEntity) ListUtils.firstOrNull(list3);
                    profileId = profileEntity2 != null ? profileEntity2.getProfileId() : "household";
                }
                AppViewModel appViewModel = this.viewModel;
                // The setting is written only when the resolved id differs from the request, so a
                // valid request causes no write back.
                if (!Intrinsics.areEqual(profileId, str6)) {
                    appViewModel.settingsRepository.selectProfile(profileId);
                }
                MutableStateFlow _uiState2 = appViewModel.get_uiState();
                HomeUiState value = (HomeUiState) _uiState2.getValue();
                Iterator it2 = list3.iterator();
                Object next2;
                while (true) {
                    if (!it2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it2.next();
                    if (Intrinsics.areEqual(((ProfileEntity) next2).getProfileId(), profileId)) {
                        break;
                    }
                }
                ProfileEntity profileEntity3 = (ProfileEntity) next2;
                boolean activeIsKids = profileEntity3 != null && profileEntity3.isKids();
                // This comparison uses the state before the update below. Regional channels and
                // programs survive only when the active profile stays the same; otherwise both are
                // reset to empty.
                boolean sameProfile = Intrinsics.areEqual(((HomeUiState) _uiState2.getValue()).getActiveProfileId(), profileId);
                EmptyList emptyList = EmptyList.INSTANCE;
                List regionalChannels = !sameProfile ? emptyList : ((HomeUiState) _uiState2.getValue()).getRegionalChannels();
                Map regionalPrograms = !Intrinsics.areEqual(((HomeUiState) _uiState2.getValue()).getActiveProfileId(), profileId) ? EmptyMap.INSTANCE : ((HomeUiState) _uiState2.getValue()).getRegionalPrograms();
                // This scan and the ones at 336 and 354 repeat the lookup for profileId over the
                // unchanged list, so each finds the same profile as the scan at 304.
                Iterator it3 = list3.iterator();
                Object next3;
                while (true) {
                    if (!it3.hasNext()) {
                        next3 = null;
                        break;
                    }
                    next3 = it3.next();
                    if (Intrinsics.areEqual(((ProfileEntity) next3).getProfileId(), profileId)) {
                        break;
                    }
                }
                ProfileEntity profileEntity4 = (ProfileEntity) next3;
                // Trending movies, and the recommended series passed below, are emptied for a kids
                // profile and otherwise carried over from the current state.
                List trendingMovies = profileEntity4 != null && profileEntity4.isKids() ? emptyList : ((HomeUiState) _uiState2.getValue()).getTraktTrendingMovies();
                Iterator it4 = list3.iterator();
                Object next4;
                while (true) {
                    if (!it4.hasNext()) {
                        next4 = null;
                        break;
                    }
                    next4 = it4.next();
                    if (Intrinsics.areEqual(((ProfileEntity) next4).getProfileId(), profileId)) {
                        break;
                    }
                }
                ProfileEntity profileEntity5 = (ProfileEntity) next4;
                _uiState2.updateState(null,
                        HomeUiState.copy$default(value, true, list3, profileId, activeIsKids, null, null, null, null, null, regionalChannels, regionalPrograms, null, null,
                        null, null, null, null, null, null, null, null, null, trendingMovies,
                        profileEntity5 != null && profileEntity5.isKids() ? emptyList : ((HomeUiState) _uiState2.getValue()).getTraktRecommendedSeries(), null, null, false, false,
                        false, false, false, false, false, false, false, false, null, -25168926, 63));
                Iterator it5 = list3.iterator();
                Object next5;
                while (true) {
                    if (!it5.hasNext()) {
                        next5 = null;
                        break;
                    }
                    next5 = it5.next();
                    if (Intrinsics.areEqual(((ProfileEntity) next5).getProfileId(), profileId)) {
                        break;
                    }
                }
                ProfileEntity profileEntity6 = (ProfileEntity) next5;
                // Runs after the update, so the emptiness check sees the lists just written. A
                // missing or non-kids profile may reload home, passing true only when both lists
                // are empty; a kids profile cancels any running refresh job instead.
                if (profileEntity6 == null || !profileEntity6.isKids()) {
                    boolean isEmpty = ((HomeUiState) appViewModel.get_uiState().getValue()).getTraktTrendingMovies().isEmpty();
                    HomeUiState homeUiState2 = (HomeUiState) appViewModel.get_uiState().getValue();
                    appViewModel.maybeReloadHome(isEmpty && homeUiState2.getTraktRecommendedSeries().isEmpty());
                } else {
                    Job job = appViewModel.refreshJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                String str7 = (String) appViewModel.getSelectedPlaylistId().getValue();
                if (str7 != null) {
                    // Search is rerun with profileId in the second argument position, the slot
                    // that kind 2 fills with emitted text.
                    appViewModel.updateSearch(str7, profileId, (List) ((MutableStateFlow) appViewModel.getContinueWatching().flow).getValue(), (List) ((MutableStateFlow) appViewModel.getWatchProgress().flow).getValue());
                    break;
                }
                break;
            default:
                List list4 = (List) obj;
                // Collects the playlist ids from the emitted playlists, keeping their order.
                ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list4, 10));
                Iterator it6 = list4.iterator();
                while (it6.hasNext()) {
                    arrayList.add(((PlaylistEntity) it6.next()).getPlaylistId());
                }
                AppViewModel appViewModel2 = this.viewModel;
                String str8 = (String) appViewModel2.getSelectedPlaylistId().getValue();
                String savedPlaylistId = appViewModel2.settingsRepository.getSavedPlaylistId();
                String playlistId;
                // Selection order: keep the current id if it is still listed, else use the saved
                // id if listed, else use the first playlist's id, or null for an empty list. For
                // example, ids [p1, p2] with current p3 and saved p2 give p2.
                if (str8 != null && arrayList.contains(str8)) {
                    playlistId = str8;
                } else if (savedPlaylistId == null || !arrayList.contains(savedPlaylistId)) {
                    PlaylistEntity playlistEntity = (PlaylistEntity) ListUtils.firstOrNull(list4);
                    playlistId = playlistEntity != null ? playlistEntity.getPlaylistId() : null;
                } else {
                    playlistId = savedPlaylistId;
                }
                // The selection flow is written only on a change, which avoids a redundant
                // emission to its collectors.
                if (!Intrinsics.areEqual(playlistId, str8)) {
                    appViewModel2.getSelectedPlaylistId().setValue(playlistId);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
