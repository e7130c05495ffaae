/*
 * Handles two lineup callbacks, selected by kind. Kind 0 fills a lazy row with one entry per time
 * zone id in a fixed six-item list, and each entry is drawn by FilterListContent with the shared
 * view model and loading state. Any other kind receives a chosen RegionalChannel. If the lineup
 * state still belongs to the active profile and playlist, it appends the channel as a custom
 * pending row and choice, or it records a message for a duplicate or a full lineup. Each state
 * change goes through a retry loop on viewModel.mutableState, and on that branch loadingState is
 * set to false before returning.
 */
package app.lineup;

import N.b0_2;

import app.regional.RegionalChannel;
import app.regional.RegionalChoice;
import app.regional.RegionalService;
import app.ui.library.ListIndexAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import m5.W_2;

public final class ChannelAddHandler implements X4.c_2 {
    /**
     * Selects the branch in invoke: 0 builds the time-zone row, and any other value handles an
     * added channel.
     */
    public final int kind;
    public final LineupViewModel viewModel;
    public final b0_2 loadingState;

    public ChannelAddHandler(LineupViewModel viewModel, b0_2 loadingState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
    }

    @Override public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                final w.h_2 $this$LazyRow = (w.h_2) p0;
                Y4.k_2.f("$this$LazyRow", $this$LazyRow);
                List timeZones = L4.o_2.u0(new String[]{"America/New_York", "America/Chicago", "America/Denver", "America/Los_Angeles", "America/Anchorage", "Pacific/Honolulu"});
                // The item count comes from timeZones.size(), so ids added to the array above are
                // picked up with no other change.
                $this$LazyRow.l(timeZones.size(), null, new ListIndexAccessor(5, timeZones), new V.b_2(-632812321, new FilterListContent(timeZones, this.viewModel, this.loadingState, 0), true));
                return K4.A_2.a;
            }
            default: {
                RegionalChannel item = (RegionalChannel) p0;
                Y4.k_2.f("it", item);
                LineupViewModel vm = this.viewModel;
                W_2 stateFlow = vm.mutableState;
                RegionalLineupState state = (RegionalLineupState) stateFlow.getValue();
                // When the lineup state was built for a different profile than the active one,
                // nothing changes except the loadingState reset below.
                if (Y4.k_2.a(state.profileId, ((W_2) vm.sources.activeProfile.idFlow).getValue())) {
                    String itemPlaylistId = item.playlistId;
                    String statePlaylistId = state.playlistId;
                    // A null state playlist accepts a channel from any playlist; otherwise a
                    // channel from another playlist is dropped, and this early return still clears
                    // loadingState.
                    if (statePlaylistId != null && !Y4.k_2.a(itemPlaylistId, statePlaylistId)) {
                        loadingState.setValue(Boolean.FALSE);
                        return K4.A_2.a;
                    }
                    List<RegionalChoice> choices = state.choices;
                    // A duplicate needs both the channel id and the playlist id to match, so the
                    // same channel id from another playlist is added as a new choice.
                    boolean alreadyInLineup = choices.isEmpty() ? false : choices.stream().anyMatch((RegionalChoice choice2) -> Y4.k_2.a(choice2.channelId, item.id) && Y4.k_2.a(choice2.playlistId, itemPlaylistId));
                    if (alreadyInLineup) {
                        Object current;
                        // retry until the compare-and-set on the state flow succeeds
                        while (!stateFlow.h(current = stateFlow.getValue(), RegionalLineupState.copy((RegionalLineupState) current, false, null, null, null, null, null, false, "That channel is already in this lineup.", null, null, false, 7679))) {}
                    } else {
                        // The limit counts choices, not rows: with 99 choices the hundredth is
                        // added, and with 100 the limit message is set instead.
                        if (choices.size() >= 100) {
                            Object current;
                            while (!stateFlow.h(current = stateFlow.getValue(), RegionalLineupState.copy((RegionalLineupState) current, false, null, null, null, null, null, false, "Lineup limit is 100 channels. Remove one first.", null, null, false, 7679))) {}
                        } else {
                            // One random id keys both the service and the choice, which ties the
                            // new row to its choice entry.
                            String customId = "custom:" + UUID.randomUUID();
                            RegionalService newService = new RegionalService(customId, item.name, state.category, false, "custom", L4.v_2.d);
                            RegionalChoice newChoice = new RegionalChoice(customId, item.playlistId, item.id, item.name, state.category);
                            Object current;
                            RegionalLineupState it2;
                            ArrayList newChoices;
                            RegionalRow newRow;
                            // Rows and choices are rebuilt from the state read on each pass, so a
                            // retry keeps whatever another writer added in between.
                            do {
                                current = stateFlow.getValue();
                                it2 = (RegionalLineupState) current;
                                newChoices = L4.n_2.Y0(it2.choices, newChoice);
                                List asCandidates = M1.L_2.P(item);
                                newRow = new RegionalRow(newService, asCandidates, item, false);
                            } while (!stateFlow.h(current, RegionalLineupState.copy(it2, false, null, null, null, L4.n_2.Y0(it2.rows, newRow), newChoices, false, "Channel added to pending lineup - press Apply lineup to save.", null, null, false, 7487)));
                        }
                    }
                }
                loadingState.setValue(Boolean.FALSE);
                return K4.A_2.a;
            }
        }
    }
}
