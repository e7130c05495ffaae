/*
 * Bundles many small UI callbacks into one Function0 implementation: twenty-three numbered kinds
 * plus a default branch. Each instance stores a kind and up to three captured objects, and invoke
 * switches on the kind to cast those objects and run the matching action. The actions update
 * MutableState holders, call view model methods, invoke captured function objects or launch
 * coroutines through BuildersKt.launch. Which field holds which object depends on both the
 * constructor used and the kind, so a creator must pair the right constructor with the slots its
 * case reads, or the casts in invoke fail with ClassCastException. Instances keep no state beyond
 * these final fields.
 */
package app.ui.library;

import app.settings2.AccountViewModel;
import app.settings2.AccountViewModel2;
import app.settings2.AuthState;
import app.settings2.DelayedCleanupTask;
import app.settings2.DelayedInvoke;
import app.settings2.ClearLastPlaylistLambda;
import app.settings2.Defaults;

import app.vod.DeleteEpisodeProgress;
import app.vod.VodViewModel;
import app.vod.ContentSectionType;
import app.vod.FocusArea;

import app.repository.UserListPreview;

import app.ui.channels.BrowserScreenKt;
import app.ui.channels.BrowserItem;
import app.ui.channels.BucketItem;

import app.progress.PickerLauncher;

import app.textinput2.TextInputHandle;
import app.textinput2.TextInputHandleImpl;

import app.lineup.LineupViewModel;
import app.lineup.RegionalLineupState;
import app.lineup.RegionalRow;
import app.regional.RegionalChannel;
import app.regional.RegionalService;

import com.syrora.data.db.model.ChannelBrowserItem;

import app.collections2.CollectionsViewModel;

import app.pin.DiagnosticsScreenKt;
import app.pin.TextFieldKt;

import app.diagnostics.DiagnosticsUiState;
import app.diagnostics.SupportReportManager;

import app.channels.state.EpgRow;

import app.connection2.LibraryConnectionViewModel;

import app.norberex.TalbeMexViewModel;
import app.norberex.TalbeMexMatch;

import app.home.ChannelItem;
import app.home.HomeItem;
import app.home.HomeViewModel;
import app.home.HomeUiState;

import app.dralafen.PlaylistRefreshJob;

import app.multiview.MultiViewViewModel;

import com.syrora.data.prefs.AppPreferences;

import app.ui.util.AppHelpers;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import android.support.v4.media.session.PlaybackHelpers;

import androidx.lifecycle.ViewModelKt;

import X4.Function0;
import X4.Function1;
import X4.Function2;

import N.MutableState;
import N.CounterState;

import m5.StateFlowImpl;
import o5.ContextScope;
import j5.BuildersKt;
import e0.CacheRef;
import w.ChannelHolder;
import D0.UnmatchedBranchException;

import Y4.Intrinsics;
import K4.Unit;
import K4.Result;
import K4.ResultKt;
import L4.CollectionsKt;
import L4.SetsKt;

/* One class for many small UI callbacks; the kind selects which one runs. */
public final class DispatchTask implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 22 each have their own case, and any other value,
     * including a negative one, runs the default branch.
     */
    public final int kind;
    /**
     * The three captured objects have no fixed type. Only the case that reads them decides it, so
     * one field holds a String for one kind and a view model for another.
     */
    public final Object third;
    public final Object second;
    public final Object first;

    /**
     * Puts state in first, value in third and otherValue in second, which does not follow the
     * parameter order, so callers must match the slots their kind reads.
     */
    public DispatchTask(int kind, MutableState state, Object value, Object otherValue) {
        this.kind = kind;
        this.third = value;
        this.second = otherValue;
        this.first = state;
    }

    /**
     * Puts state in first, value in second and otherState in third, with the kind passed last.
     */
    public DispatchTask(Object value, MutableState state, MutableState otherState, int kind) {
        this.kind = kind;
        this.second = value;
        this.first = state;
        this.third = otherState;
    }

    /**
     * Puts value in first, counterState in second and state in third, with the kind passed last.
     */
    public DispatchTask(Object value, CounterState counterState, MutableState state, int kind) {
        this.kind = kind;
        this.first = value;
        this.second = counterState;
        this.third = state;
    }

    /**
     * Puts value in first, lastValue in second and otherValue in third, so the last two arguments
     * are swapped relative to their fields.
     */
    public DispatchTask(Object value, Object otherValue, Object lastValue, int kind) {
        this.kind = kind;
        this.first = value;
        this.third = otherValue;
        this.second = lastValue;
    }

    /**
     * Runs the action for kind and returns Unit.INSTANCE, except for kind 14, which returns
     * Boolean.TRUE. A mismatch between the stored objects and the kind surfaces here as
     * ClassCastException.
     */
    @Override
    public final Object invoke() {
        // Only case 16 fills channelEntity. Cases 2 and 16 share picked as a result slot, and it
        // stays null unless one of those branches assigns it.
        ChannelEntity channelEntity = null;
        Object picked = null;
        switch (this.kind) {
            // Shows a fixed playback error text in first, then passes the counter in second and
            // the state in third to PlaybackHelpers.incrementAndSetFlag.
            case 0:
                ((MutableState) this.first).setValue("Unable to play this stream");
                PlaybackHelpers.incrementAndSetFlag((CounterState) this.second, (MutableState) this.third);
                return Unit.INSTANCE;
            case 1: {
                // The callback runs only when the row has a selected channel, and it receives the
                // playlist id first and the channel id second. The state in first is cleared
                // either way.
                RegionalChannel regionalChannel = ((RegionalRow) this.third).selected;
                if (regionalChannel != null) {
                    String str = regionalChannel.playlistId;
                    String str2 = regionalChannel.id;
                    ((Function2) this.second).invoke(str, str2);
                }
                ((MutableState) this.first).setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                // Sets the flag in first to true before any work. It is set back to false at the
                // end only when no row still needs a choice.
                MutableState mutableState = (MutableState) this.first;
                AppHelpers.setBoolState(mutableState, true);
                LineupViewModel lineupViewModel = (LineupViewModel) this.second;
                StateFlowImpl mutableState2 = lineupViewModel.uiState;
                RegionalLineupState value = (RegionalLineupState) mutableState2.getValue();
                // Bulk-adds only when the lineup is not loading and its profile equals the
                // currently active profile. Otherwise picked stays null, and the flag is cleared
                // below.
                if (!value.loading) {
                    Object value2 = ((StateFlowImpl) lineupViewModel.sources.activeProfileId.delegate).getValue();
                    if (Intrinsics.areEqual(value.profileId, value2)) {
                        Iterator it = value.rows.iterator();
                        while (it.hasNext()) {
                            lineupViewModel.quickAdd(((RegionalRow) it.next()).service.id);
                        }
                        // Reads uiState again instead of reusing value, so the scan sees whatever
                        // the quickAdd calls wrote. It stops at the first row that has candidates
                        // but no selection: with rows A (no candidates), B (candidates, selected)
                        // and C (candidates, none selected), C's service id is picked.
                        Iterator it2 = ((RegionalLineupState) mutableState2.getValue()).rows.iterator();
                        Object next;
                        while (true) {
                            if (!it2.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it2.next();
                            RegionalRow regionalRow = (RegionalRow) next;
                            if (!regionalRow.candidates.isEmpty() && regionalRow.selected == null) {
                                break;
                            }
                        }
                        RegionalRow regionalRow2 = (RegionalRow) next;
                        if (regionalRow2 != null) {
                            RegionalService regionalService = regionalRow2.service;
                            if (regionalService != null) {
                                picked = regionalService.id;
                            }
                        }
                    }
                }
                ((MutableState) this.third).setValue(picked);
                if (((String) ((MutableState) this.third).getValue()) == null) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Clears the busy, verification URL and loading state, then launches DelayedInvoke
                // on the scope in third with the CacheRef in second. The resets finish before
                // launch is called.
                AccountViewModel2 accountViewModel2 = (AccountViewModel2) this.first;
                accountViewModel2.setBusy(false);
                accountViewModel2.verificationUrl.setValue(null);
                accountViewModel2.setLoading(false);
                BuildersKt.launch((ContextScope) this.third, null, null, new DelayedInvoke((CacheRef) this.second, null), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                // Follows the same pattern as case 3 for an AuthState: it clears saving and error,
                // then launches DelayedCleanupTask with the CacheRef.
                AuthState authState = (AuthState) this.first;
                authState.setSaving(false);
                authState.setError(null);
                BuildersKt.launch((ContextScope) this.third, null, null, new DelayedCleanupTask((CacheRef) this.second, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                // Toggles one key and passes a new set to the callback. For {a, b}, key b yields
                // {a} and key c yields {a, b, c}; the captured set itself is not modified.
                Set set = (Set) this.third;
                String str3 = (String) this.second;
                ((Function1) this.first).invoke(set.contains(str3) ? SetsKt.minus(set, str3) : SetsKt.plus(set, str3));
                return Unit.INSTANCE;
            }
            case 6: {
                String playlistId = ((PlaylistEntity) this.second).getPlaylistId();
                AccountViewModel accountViewModel = (AccountViewModel) this.third;
                // Throws if the playlist id is null, before any coroutine is launched. The
                // clearing then runs in the view model scope, and first is set to null at once
                // without waiting for it.
                Intrinsics.checkNotNullParameter("playlistId", playlistId);
                BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), null, null, new ClearLastPlaylistLambda(accountViewModel, null, playlistId), 3);
                List items = Defaults.items;
                ((MutableState) this.first).setValue(null);
                return Unit.INSTANCE;
            }
            case 7: {
                VodViewModel vodViewModel = (VodViewModel) this.third;
                VodEpisodeEntity episode = (VodEpisodeEntity) this.second;
                // Runs the progress deletion for the episode in the view model scope, and first is
                // cleared immediately instead of after the deletion completes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vodViewModel), null, null, new DeleteEpisodeProgress(vodViewModel, episode, null), 3);
                ((MutableState) this.first).setValue(null);
                return Unit.INSTANCE;
            }
            case 8: {
                // Maps the current section's ordinal: 0 calls the callback in second, 1 focuses
                // RAIL, 2 focuses CATEGORY and 3 focuses TITLE. Any higher ordinal throws
                // UnmatchedBranchException, so a new ContentSectionType constant needs its own
                // branch here.
                int ordinal = ((ContentSectionType) ((MutableState) this.first).getValue()).ordinal();
                if (ordinal == 0) {
                    ((Function0) this.second).invoke();
                } else if (ordinal == 1) {
                    ((MutableState) this.third).setValue(FocusArea.RAIL);
                } else if (ordinal != 2) {
                    if (ordinal == 3) {
                        ((MutableState) this.third).setValue(FocusArea.TITLE);
                    } else {
                        throw new UnmatchedBranchException(0, 0);
                    }
                } else {
                    ((MutableState) this.third).setValue(FocusArea.CATEGORY);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PickerLauncher pickerLauncher = (PickerLauncher) this.third;
                TextInputHandle textInputHandle = (TextInputHandle) this.first;
                // A null handle skips the hiding step, and the picker still launches.
                if (textInputHandle != null) {
                    ((TextInputHandleImpl) textInputHandle).hide();
                }
                Object result;
                // Any Throwable from launch becomes a failed Result instead of propagating. Every
                // failure, not only a missing picker, then sets the same error message on the
                // connection view model.
                try {
                    pickerLauncher.launch(new String[]{"application/vnd.apple.mpegurl", "application/x-mpegURL", "audio/x-mpegurl", "text/plain", "application/octet-stream"});
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (Result.exceptionOrNull(result) != null) {
                    ((LibraryConnectionViewModel) this.second).setErrorMessage("This device does not have a compatible file picker");
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Casts the item to BucketItem, so this kind must only be built for bucket items.
                // It stores the bucket name in first and clears third.
                String bucketName = ((BucketItem) ((BrowserItem) this.second)).bucket.name;
                int flags = BrowserScreenKt.flags;
                ((MutableState) this.first).setValue(bucketName);
                ((MutableState) this.third).setValue(null);
                return Unit.INSTANCE;
            }
            case 11: {
                String str4 = (String) this.third;
                // Forwards the captured string only when it is non-null, and first is cleared in
                // both cases.
                if (str4 != null) {
                    ((Function1) this.second).invoke(str4);
                }
                int flags = BrowserScreenKt.flags;
                ((MutableState) this.first).setValue(null);
                return Unit.INSTANCE;
            }
            case 12:
                // When first already holds a list, only the collection view model's loading and
                // error flows are cleared. When it holds null, the callback in second runs
                // instead.
                if (((List) ((MutableState) this.first).getValue()) != null) {
                    CollectionsViewModel collectionsViewModel = (CollectionsViewModel) this.third;
                    collectionsViewModel.loadingFlow.setValue(null);
                    collectionsViewModel.errorFlow.setValue(null);
                } else {
                    ((Function0) this.second).invoke();
                }
                return Unit.INSTANCE;
            case 13: {
                ((MutableState) this.first).setValue(false);
                TextFieldKt.setBooleanState((MutableState) this.third, false);
                TextInputHandle textInputHandle = (TextInputHandle) this.second;
                if (textInputHandle != null) {
                    ((TextInputHandleImpl) textInputHandle).hide();
                }
                return Unit.INSTANCE;
            }
            case 14:
                ((CacheRef) this.second).reset();
                ((MutableState) this.first).setValue(Boolean.TRUE);
                TextFieldKt.setBooleanState((MutableState) this.third, true);
                return Boolean.TRUE;
            case 15: {
                Context context = (Context) this.first;
                String str5 = (String) this.third;
                // Only ActivityNotFoundException is caught, so other exceptions propagate. The
                // handler repeats compareAndSet with a fresh snapshot until no concurrent update
                // has intervened, which applies the message on top of the latest diagnostics
                // state.
                try {
                    DiagnosticsScreenKt.shareLogFile(context, str5);
                } catch (ActivityNotFoundException unused) {
                    SupportReportManager supportReportManager = (SupportReportManager) this.second;
                    StateFlowImpl uiState;
                    Object value;
                    do {
                        uiState = supportReportManager.uiState;
                    } while (!uiState.compareAndSet(value = uiState.getValue(),
                            DiagnosticsUiState.copy$default((DiagnosticsUiState) value, null, 0L, false, null, null, null, 0, 0, 0L, 0L, 0L, false,
                            null, null, false, null,
                            "No sharing app is installed. The log remains saved at the path above.", 65535)));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // picked mirrors channelEntity, so one null check covers a missing row. The
                // callback in second runs when there is no row or no Function2 in third; otherwise
                // the Function2 gets the playlist id and the channel id.
                EpgRow epgRow = (EpgRow) ((MutableState) this.first).getValue();
                if (epgRow != null) {
                    channelEntity = epgRow.channel.entity;
                    picked = channelEntity;
                }
                if (picked == null || ((Function2) this.third) == null) {
                    ((Function0) this.second).invoke();
                } else {
                    ((Function2) this.third).invoke(channelEntity.getPlaylistId(), channelEntity.getId());
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // Converts both counters from minutes to milliseconds, so counters of 5 and 90
                // become 300000 and 5400000.
                Long startMillis = ((CounterState) this.second).getValue() * 60000L;
                Long endMillis = ((CounterState) this.third).getValue() * 60000L;
                ((Function2) this.first).invoke(startMillis, endMillis);
                return Unit.INSTANCE;
            }
            case 18: {
                // Saves the match's event id with a null channel, then clears first.
                String str6 = ((TalbeMexMatch) this.second).eventId;
                ((TalbeMexViewModel) this.third).saveChosenChannel(str6, null);
                ((MutableState) this.first).setValue(null);
                return Unit.INSTANCE;
            }
            case 19: {
                ((MutableState) this.first).setValue(null);
                TalbeMexMatch talbeMexMatch = (TalbeMexMatch) this.second;
                ((Function2) this.third).invoke(talbeMexMatch, CollectionsKt.firstOrNull(talbeMexMatch.matchedChannels));
                return Unit.INSTANCE;
            }
            case 20: {
                // Toggles the group's favorite status for the active profile. Membership is read
                // with getFavoriteIds and the flipped value is written with setFavoriteId, so
                // group 7 is removed if present and added if absent. checkNotNullParameter throws
                // for a null profile id before anything is written.
                ChannelBrowserItem channelBrowserItem = ((ChannelItem) ((HomeItem) this.second)).item;
                HomeViewModel homeViewModel = (HomeViewModel) this.third;
                StateFlowImpl uiState = homeViewModel.uiState;
                String str7 = ((HomeUiState) uiState.getValue()).activeProfileId;
                long groupId = channelBrowserItem.group.getGroupId();
                AppPreferences appPreferences = homeViewModel.settings;
                appPreferences.getClass();
                Intrinsics.checkNotNullParameter("profileId", str7);
                appPreferences.setFavoriteId(str7, groupId, !appPreferences.getFavoriteIds(str7).contains(groupId));
                // Replaces the UI state with a copy that carries the freshly read favorite ids,
                // then refreshes the view model and clears first.
                uiState.updateState(null,
                        HomeUiState.copy$default((HomeUiState) uiState.getValue(), false, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, appPreferences.getFavoriteIds(str7), null, null, null, null, null, null, null, null,
                        false, false, false, false, false, false, false, false, false, false, null, -262145, 63));
                homeViewModel.refresh();
                ((MutableState) this.first).setValue(null);
                return Unit.INSTANCE;
            }
            case 21: {
                UserListPreview userListPreview = (UserListPreview) this.second;
                ((MutableState) this.first).setValue(userListPreview.list);
                ((MutableState) this.third).setValue(userListPreview.list.getName());
                return Unit.INSTANCE;
            }
            case 22:
                // Launches PlaylistRefreshJob on the scope in first, with the ChannelHolder in
                // third and the CacheRef in second, and returns without waiting for it.
                BuildersKt.launch((ContextScope) this.first, null, null, new PlaylistRefreshJob((ChannelHolder) this.third, (CacheRef) this.second, null), 3);
                return Unit.INSTANCE;
            default: {
                ((MutableState) this.first).setValue(Boolean.FALSE);
                MutableState pendingChannel = (MutableState) this.third;
                String str8 = (String) pendingChannel.getValue();
                if (str8 != null) {
                    ((MultiViewViewModel) this.second).playChannel(str8);
                    pendingChannel.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
