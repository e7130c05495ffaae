/*
 * Keeps the regional lineup state in one MutableStateFlow, exposed read-only as state. The state
 * changes only through compare-and-set retry loops that copy the current value. Loading channels
 * and searching each run as coroutines in the view-model scope, tracked in loadJob and searchJob
 * so a new request cancels the previous one. A playlist-collecting job starts as soon as the
 * object is built. selectChannel edits both the pending choices and the matching row;
 * selectFirstCandidate leads into selectChannel, and changeSource leads into loadChannels.
 */
package app.lineup;

import com.syrora.data.prefs.AppPreferences;
import app.regional.RegionalChannel;
import app.regional.RegionalChoice;
import app.regional.RegionalService;
import com.syrora.data.repository.IptvRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LineupViewModel extends ViewModel {

    public final IptvRepository repository;

    public final AppPreferences preferences;

    public final ArrayList<RegionalService> items;

    public final MutableStateFlow<RegionalLineupState> mutableState;

    public final StateFlow<RegionalLineupState> state;
    public Job loadJob;

    public Job searchJob;

    /**
     * The ArrayList is stored by reference as given, so later changes made by the caller show
     * through items.
     */
    public LineupViewModel(IptvRepository playlistRepository, AppPreferences appPreferences, ArrayList arrayList) {
        this.repository = playlistRepository;
        this.preferences = appPreferences;
        this.items = arrayList;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(new RegionalLineupState(null, null, false, null, null, 8191));
        this.mutableState = flow;
        this.state = FlowKt.asStateFlow(flow);
        // This job is not kept in a field, so neither loadChannels, search nor changeSource
        // cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPlaylistJob(this));
    }

    public final void selectChannel(RegionalService service, RegionalChannel regionalChannel) {
        Intrinsics.checkNotNullParameter(service, "service");
        MutableStateFlow mutableStateFlow = this.mutableState;
        RegionalLineupState regionalLineupState = (RegionalLineupState) mutableStateFlow.getValue();
        // Ignores the call when the state belongs to a profile other than the active one, leaving
        // choices and rows untouched.
        if (!Intrinsics.areEqual(this.preferences.getActiveProfileId().getValue(), regionalLineupState.profileId)) {
            return;
        }
        List arrayList = regionalLineupState.choices;
        String str = service.id;
        List choiceList = CollectionsKt.toMutableList((java.util.Collection) arrayList);
        Iterator it = choiceList.iterator();
        int index = 0;
        // Finds the position of the existing choice with this service id, or -1 when there is
        // none.
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((RegionalChoice) it.next()).serviceId, str)) {
                break;
            } else {
                index++;
            }
        }
        String str2 = service.feedPolicy;
        // The 100-choice cap applies only when adding a new service; replacing or clearing an
        // existing choice is allowed at any size. For example, with 100 choices and no entry for
        // this service, a non-null channel only sets the limit message and returns.
        if (index < 0 && regionalChannel != null && choiceList.size() >= 100) {
            Object current;
            while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), RegionalLineupState.copy((RegionalLineupState) current, false, null, null, null, null, null, false, "Lineup limit is 100 channels. Remove one first.", null, null, false, 7679))) {
            }
            return;
        }
        // A null channel means clear the choice. When the feed policy is "custom", the channel
        // name and service category are stored in the choice; for any other policy both are null.
        RegionalChoice regionalChoice = regionalChannel != null ? new RegionalChoice(str, regionalChannel.playlistId, regionalChannel.id, str2.equals("custom") ? regionalChannel.name : null, str2.equals("custom") ? service.category : null) : null;
        // For an existing entry, null removes it and a new choice replaces it in place, keeping
        // its position. A new service is appended at the end.
        if (index >= 0) {
            if (regionalChoice == null) {
                choiceList.remove(index);
            } else {
                choiceList.set(index, regionalChoice);
            }
        } else if (regionalChoice != null) {
            choiceList.add(regionalChoice);
        }
        // choiceList was built once from the first snapshot and is reused unchanged on each retry;
        // only rows are rebuilt from the latest value.
        while (true) {
            Object value = mutableStateFlow.getValue();
            RegionalLineupState regionalLineupState2 = (RegionalLineupState) value;
            ArrayList arrayList2 = new ArrayList();
            // a custom service loses its row when its channel is cleared
            for (Object obj : regionalLineupState2.rows) {
                if (!Intrinsics.areEqual(((RegionalRow) obj).service.id, str) || !str2.equals("custom") || regionalChannel != null) {
                    arrayList2.add(obj);
                }
            }
            // The matched row keeps its candidates, takes the new channel as selected, and has
            // missingSelection reset to false.
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                RegionalRow regionalRow = (RegionalRow) it2.next();
                if (Intrinsics.areEqual(regionalRow.service.id, str)) {
                    RegionalService regionalService = regionalRow.service;
                    Intrinsics.checkNotNullParameter(regionalService, "service");
                    List list = regionalRow.candidates;
                    regionalRow = new RegionalRow(regionalService, list, regionalChannel, false);
                }
                arrayList3.add(regionalRow);
            }
            if (mutableStateFlow.compareAndSet(value, RegionalLineupState.copy(regionalLineupState2, false, null, null, null, arrayList3, choiceList, false, "Choices pending - press Apply lineup when you finish reviewing.", null, null, false, 7487))) {
                return;
            }
        }
    }

    public final void loadChannels() {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Passes the job the state value read at this moment, together with this view model.
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLocalChannelsJob(this.mutableState.getValue(), this));
    }

    public final void search(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow mutableStateFlow = this.mutableState;
        RegionalLineupState regionalLineupState = (RegionalLineupState) mutableStateFlow.getValue();
        while (true) {
            Object value = mutableStateFlow.getValue();
            RegionalLineupState regionalLineupState2 = (RegionalLineupState) value;
            // Each new query empties the result list. The last flag is true only when the trimmed
            // query has at least two characters.
            if (mutableStateFlow.compareAndSet(value, RegionalLineupState.copy(regionalLineupState2, false, null, null, null, null, null, false, null, str, EmptyList.INSTANCE, StringsKt.trim((CharSequence) str).toString().length() >= 2, 1023))) {
                break;
            }
        }
        // For example, " a " trims to "a" (length 1), so no search runs, while "ab" starts one.
        // The state update above still happens in both cases.
        if (StringsKt.trim((CharSequence) str).toString().length() < 2) {
            return;
        }
        // The job receives the snapshot read before the update, so its state copy still holds the
        // previous query and results.
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryViewModel(regionalLineupState, this, str));
    }

    public final boolean selectFirstCandidate(String str) {
        Intrinsics.checkNotNullParameter(str, "serviceId");
        RegionalLineupState regionalLineupState = this.mutableState.getValue();
        // Returns false and changes nothing while loading, or when the state's profile is not the
        // active one.
        if (regionalLineupState.loading || !Intrinsics.areEqual(regionalLineupState.profileId, this.preferences.getActiveProfileId().getValue())) {
            return false;
        }
        Iterator it = regionalLineupState.rows.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.areEqual(((RegionalRow) found).service.id, str)) {
                break;
            }
        }
        RegionalRow regionalRow = (RegionalRow) found;
        // Also returns false when no row has this id, when the row already has a selection or
        // missingSelection set, or when 100 choices already exist.
        if (regionalRow == null || regionalRow.selected != null || regionalRow.missingSelection || regionalLineupState.choices.size() >= 100) {
            return false;
        }
        RegionalChannel regionalChannel = CollectionsKt.firstOrNull(regionalRow.candidates);
        if (regionalChannel == null) {
            return false;
        }
        // selectChannel repeats the profile check and rebuilds the row and choices. A true result
        // only means the first candidate was passed on.
        selectChannel(regionalRow.service, regionalChannel);
        return true;
    }

    public final void changeSource(String str) {
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        while (true) {
            MutableStateFlow mutableStateFlow = this.mutableState;
            Object value = mutableStateFlow.getValue();
            // Stores str in the new state and clears the query to "" and the results to an empty
            // list. Channels are reloaded only after the swap succeeds.
            if (mutableStateFlow.compareAndSet(value, RegionalLineupState.copy((RegionalLineupState) value, false, str, null, null, null, null, false, null, "", EmptyList.INSTANCE, false, 1015))) {
                loadChannels();
                return;
            }
        }
    }
}
