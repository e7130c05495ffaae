package app.lineup;

import com.syrora.data.prefs.AppPreferences;
import app.regional.RegionalChannel;
import app.regional.RegionalChoice;
import app.regional.RegionalService;
import app.repository.PlaylistRepository;

import androidx.lifecycle.X_2;

import j5.B_2;
import j5.l0_2;
import j5.s0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import L4.p_2;
import L4.v_2;

import Y4.k_2;

import m5.G_2;
import m5.L_2;
import m5.W_2;

/**
 * Every state change re-reads mutableState and loops until h returns true for the copy built from
 * that value.
 */
public final class LineupViewModel extends X_2 {

    public final PlaylistRepository repository;

    public final AppPreferences preferences;

    public final ArrayList items;

    public final W_2 mutableState;

    public final G_2 state;
    public s0_2 loadJob;

    public s0_2 searchJob;

    public LineupViewModel(PlaylistRepository playlistRepository, AppPreferences appPreferences, ArrayList arrayList) {
        this.repository = playlistRepository;
        this.preferences = appPreferences;
        this.items = arrayList;
        W_2 flow = L_2.b(new RegionalLineupState(null, null, false, null, null, 8191));
        this.mutableState = flow;
        this.state = new G_2(flow);
        // Playlist collection starts as soon as the model is built.
        B_2.w(androidx.lifecycle.Q_2.i(this), null, null, new CollectPlaylistJob(this, null), 3);
    }

    /**
     * A null channel clears the service's choice. The call does nothing when the active source
     * differs from the state's sourceId.
     */
    public final void selectChannel(RegionalService service, RegionalChannel regionalChannel) {
        k_2.f("service", service);
        W_2 mutableStateFlow = this.mutableState;
        RegionalLineupState regionalLineupState = (RegionalLineupState) mutableStateFlow.getValue();
        if (!k_2.a(((W_2) this.preferences.activeSourceId.d).getValue(), regionalLineupState.sourceId)) {
            return;
        }
        List arrayList = regionalLineupState.choices;
        String str = service.id;
        ArrayList choiceList = L4.n_2.j1(arrayList);
        Iterator it = choiceList.iterator();
        // index ends as the position of the existing choice for this service id, or -1 if there is
        // none.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (k_2.a(((RegionalChoice) it.next()).serviceId, str)) {
                break;
            } else {
                index++;
            }
        }
        String str2 = service.type;
        // The 100 limit blocks only a new choice. Replacing or clearing an existing one still
        // works, e.g. at 100 choices with the service already present.
        if (index < 0 && regionalChannel != null && choiceList.size() >= 100) {
            Object current;
            while (!mutableStateFlow.h(current = mutableStateFlow.getValue(), RegionalLineupState.copy((RegionalLineupState) current, false, null, null, null, null, null, false, "Lineup limit is 100 channels. Remove one first.", null, null, false, 7679))) {
            }
            return;
        }
        // Only custom services also store the channel name and customValue. Every other type
        // stores null for both.
        RegionalChoice regionalChoice = regionalChannel != null ? new RegionalChoice(str, regionalChannel.sourceId, regionalChannel.id, str2.equals("custom") ? regionalChannel.name : null, str2.equals("custom") ? service.customValue : null) : null;
        if (index >= 0) {
            if (regionalChoice == null) {
                choiceList.remove(index);
            } else {
                choiceList.set(index, regionalChoice);
            }
        } else if (regionalChoice != null) {
            choiceList.add(regionalChoice);
        }
        // The rows keep their order. Only the matching row is rebuilt, with the new selection and
        // missingSelection false.
        while (true) {
            Object value = mutableStateFlow.getValue();
            RegionalLineupState regionalLineupState2 = (RegionalLineupState) value;
            ArrayList arrayList2 = new ArrayList();
            // a custom service loses its row when its channel is cleared
            for (Object obj : regionalLineupState2.rows) {
                if (!k_2.a(((RegionalRow) obj).service.id, str) || !str2.equals("custom") || regionalChannel != null) {
                    arrayList2.add(obj);
                }
            }
            ArrayList arrayList3 = new ArrayList(p_2.A0(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                RegionalRow regionalRow = (RegionalRow) it2.next();
                if (k_2.a(regionalRow.service.id, str)) {
                    RegionalService regionalService = regionalRow.service;
                    k_2.f("service", regionalService);
                    List list = regionalRow.candidates;
                    regionalRow = new RegionalRow(regionalService, list, regionalChannel, false);
                }
                arrayList3.add(regionalRow);
            }
            if (mutableStateFlow.h(value, RegionalLineupState.copy(regionalLineupState2, false, null, null, null, arrayList3, choiceList, false, "Choices pending - press Apply lineup when you finish reviewing.", null, null, false, 7487))) {
                return;
            }
        }
    }

    public final void loadChannels() {
        l0_2 job = this.loadJob;
        if (job != null) {
            job.b(null);
        }
        // The load reads the state as it is now, so the caller must update sourceId before
        // calling.
        this.loadJob = B_2.w(androidx.lifecycle.Q_2.i(this), null, null, new LoadLocalChannelsJob((RegionalLineupState) this.mutableState.getValue(), this, null), 3);
    }

    public final void search(String str) {
        k_2.f("query", str);
        l0_2 job = this.searchJob;
        if (job != null) {
            job.b(null);
        }
        W_2 mutableStateFlow = this.mutableState;
        RegionalLineupState regionalLineupState = (RegionalLineupState) mutableStateFlow.getValue();
        while (true) {
            Object value = mutableStateFlow.getValue();
            RegionalLineupState regionalLineupState2 = (RegionalLineupState) value;
            // The query is stored even when no search follows. The boolean passed to copy applies
            // the same length test as the return below.
            if (mutableStateFlow.h(value, RegionalLineupState.copy(regionalLineupState2, false, null, null, null, null, null, false, null, str, v_2.d, g5.n_2.d1(str).toString().length() >= 2, 1023))) {
                break;
            }
        }
        // A d1 form shorter than 2 characters starts no search job.
        if (g5.n_2.d1(str).toString().length() < 2) {
            return;
        }
        this.searchJob = B_2.w(androidx.lifecycle.Q_2.i(this), null, null, new LibraryViewModel(regionalLineupState, this, null, str), 3);
    }

    /**
     * Returns false when busy, on a source mismatch, when the row is missing, already selected or
     * marked missingSelection, when the lineup is at 100, or when b1 gives null.
     */
    public final boolean selectFirstCandidate(String str) {
        k_2.f("serviceId", str);
        RegionalLineupState regionalLineupState = (RegionalLineupState) this.mutableState.getValue();
        if (regionalLineupState.busy || !k_2.a(regionalLineupState.sourceId, ((W_2) this.preferences.activeSourceId.d).getValue())) {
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
            if (k_2.a(((RegionalRow) found).service.id, str)) {
                break;
            }
        }
        RegionalRow regionalRow = (RegionalRow) found;
        if (regionalRow == null || regionalRow.selected != null || regionalRow.missingSelection || regionalLineupState.choices.size() >= 100) {
            return false;
        }
        RegionalChannel regionalChannel = (RegionalChannel) L4.n_2.b1(regionalRow.candidates);
        if (regionalChannel == null) {
            return false;
        }
        selectChannel(regionalRow.service, regionalChannel);
        return true;
    }

    /**
     * Clears the query and results, then reloads. loadChannels must run after the update so it
     * sees the new sourceId.
     */
    public final void changeSource(String str) {
        l0_2 job = this.searchJob;
        if (job != null) {
            job.b(null);
        }
        while (true) {
            W_2 mutableStateFlow = this.mutableState;
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.h(value, RegionalLineupState.copy((RegionalLineupState) value, false, str, null, null, null, null, false, null, "", v_2.d, false, 1015))) {
                loadChannels();
                return;
            }
        }
    }
}
