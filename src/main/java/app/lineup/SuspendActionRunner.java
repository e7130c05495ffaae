/*
 * Wraps many no-argument actions in one Function0: run() reads switchIndex, casts the receiver
 * kept by the FunctionReference base to the type that case expects, and performs one action on it.
 * The actions cover saving, sorting and undoing a regional lineup; account sign-in, activation and
 * device pairing; add-playlist form checks and server discovery; the guide time window; EPG match
 * search; flushing a focus session; reading a line; and releasing a resource. Most view-model
 * actions either rewrite a MutableStateFlow through a read, copy and compareAndSet retry loop, or
 * launch a coroutine in the view model's scope. Some of them keep the launched Job in loadJob,
 * syncJob or pairingJob so that a later action can cancel it. The two view-model constructors
 * derive the reference name from the action kind, while the general constructor takes every
 * base-class value from its caller.
 */
package app.lineup;

import android.content.SharedPreferences;

import androidx.lifecycle.Q_2;

import app.account.CloudAccountRepository;
import app.catalog.CatalogLookup;
import app.channels.state.EpgAutoMatcher;
import app.channels.state.EpgMatchUiState;
import app.channels.state.EpgMatchViewModel;
import app.channels.state.GuideUiState;
import app.channels.state.GuideViewModel;
import app.charset.StringUtils;
import app.collections.EmptyList;
import app.collections.ListUtils;
import app.common.Releasable;
import app.connection2.AddPlaylistUiState;
import app.connection2.DiscoverServersSuspend;
import app.connection2.LibraryConnectionViewModel;
import app.connection2.PlexLinkContinuation;
import app.connection2.QuickConnectContinuation;
import app.connection2.RunDiscoverySuspend;
import app.connection2.SaveConnectionContinuation;
import app.core.ResultFailure;
import app.core.ResultKt;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.Job;
import app.database.PlaylistSourceType;
import app.errors.SessionCheck;
import app.flow.MutableStateFlow;
import app.flow.StateFlow;
import app.flow.StateHolder;
import app.focus.FocusEventNode;
import app.focus.FocusPropertiesNode;
import app.focus.FocusRequest;
import app.focus.FocusSession;
import app.focus.FocusState;
import app.focus.FocusTargetNode;
import app.focus.FocusTransactions;
import app.functions.Function0;
import app.norberex.TalbeMexViewModel;
import app.internal.FunctionReference;
import Y4.Intrinsics;
import app.node.DelegatingNode;
import app.node.NodeTraversal;
import com.syrora.data.prefs.AppPreferences;
import app.recording.BrowserChannelDaoImpl;
import app.regional.RegionalChoice;
import app.regional.RegionalUtils;
import app.settings2.AccountPairingTask;
import app.settings2.AccountViewModel;
import app.settings2.ActivateDevice;
import app.settings2.PairingCoroutine;
import app.settings2.SettingsUiState;
import app.settings2.StartConnection;
import app.ui.Node;
import app.util.HashUtil;
import collections.groups.MutableVector;
import device.pairing.PairingClient;
import scan.NodeSet;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuspendActionRunner extends FunctionReference implements Function0 {

    // Selects which action run() performs.
    public final int switchIndex;

    // Reference names of the account actions, keyed by action kind.
    private static String accountActionName(int actionKind) {
        // Any kind other than 4 to 7 falls to the default, so kinds 3, 8, 9 and 10 all get the
        // name refreshEntitlementState. The name only labels the reference; run() chooses its work
        // from switchIndex alone.
        switch (actionKind) {
            case 4:
                return "redeemActivationCode";
            case 5:
                return "signOutAccount";
            case 6:
                return "cancelAccountPairing";
            case 7:
                return "startAccountPairing";
            default:
                return "refreshEntitlementState";
        }
    }

    // Reference names of the connection actions, keyed by action kind.
    private static String connectionActionName(int actionKind) {
        // Kinds 20 and 21 share one name, and any kind outside 17 to 23, such as 16, gets
        // discoverJellyfinServers. As with the account names, the name does not affect which case
        // run() takes.
        switch (actionKind) {
            case 17:
                return "startJellyfinQuickConnect";
            case 18:
                return "testConnection";
            case 19:
                return "retryPlexServerDiscovery";
            case 20:
                return "startPlexLink";
            case 21:
                return "startPlexLink";
            case 22:
                return "pairSurge";
            case 23:
                return "save";
            default:
                return "discoverJellyfinServers";
        }
    }

    /**
     * Moves the guide's time window so it starts half an hour before now and ends four hours after
     * now, then asks the view model to reload the guide for that window.
     */
    private final Object extendCacheWindow() {
        Object value;
        GuideViewModel guideViewModel = (GuideViewModel) this.receiver;
        // Calling getClass() on the receiver throws a NullPointerException at once if the receiver
        // is null, before the clock is read or any state is touched.
        guideViewModel.getClass();
        long nowMs = System.currentTimeMillis();
        // 1,800,000 ms is 30 minutes and 14,400,000 ms is 4 hours. For example, at a now of 10:00
        // the window runs from 09:30 to 14:00, and both bounds are held as epoch milliseconds.
        long windowStart = nowMs - 1800000;
        long windowEnd = nowMs + 14400000;
        MutableStateFlow mutableStateFlow = guideViewModel.uiState;
        // Reads, copies, compareAndSets and retries. If another writer changes uiState between the
        // read and the set, the copy is rebuilt from the newer value, so that writer's changes are
        // kept and only the window bounds are applied on top.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, GuideUiState.copy((GuideUiState) value, null, windowStart, windowEnd, false, null, false, null, null, null, 0, false, false, false, 32761)));
        // Runs only after the compareAndSet has succeeded, so the new window is already in uiState
        // when reloadGuide starts.
        guideViewModel.reloadGuide();
        return Unit.INSTANCE;
    }

    /**
     * Cancels any load that is still running, then starts a fresh PlexLinkContinuation and keeps
     * its Job in loadJob, so that a later call, or case 19, can cancel it in turn.
     */
    private final Object relaunchJob() {
        LibraryConnectionViewModel libraryConnectionViewModel = (LibraryConnectionViewModel) this.receiver;
        Job job = libraryConnectionViewModel.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        libraryConnectionViewModel.loadJob = CoroutineBuilders.launch(Q_2.i(libraryConnectionViewModel), null, null, new PlexLinkContinuation(libraryConnectionViewModel, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Launches EpgAutoMatcher in the view model's scope without keeping the Job. Repeated calls
     * can therefore run side by side, and nothing here can cancel them.
     */
    private final Object reloadAll() {
        EpgMatchViewModel epgMatchViewModel = (EpgMatchViewModel) this.receiver;
        CoroutineBuilders.launch(Q_2.i(epgMatchViewModel), null, null, new EpgAutoMatcher(epgMatchViewModel, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Updates the match state, then calls search with 0 and the query now held in the view model's
     * uiState.
     */
    private final Object runSearch() {
        Object currentValue;
        EpgMatchViewModel vm = (EpgMatchViewModel) this.receiver;
        MutableStateFlow flow = vm.mutableState;
        while (true) {
            currentValue = flow.getValue();
            EpgMatchUiState current = (EpgMatchUiState) currentValue;
            // The copy receives the negation of the isLoading value it was built from. Each retry
            // rebuilds the copy from the newest value, so the negation is always taken from the
            // state that is actually replaced.
            if (flow.compareAndSet(currentValue, EpgMatchUiState.copy(current, null, null, null, null, null, null, 0, !current.isLoading, 0, false, false, null, null, 16127))) {
                break;
            }
        }
        // The query is read after the update succeeds, and from vm.uiState rather than from the
        // mutableState that was just written.
        String query = ((EpgMatchUiState) ((MutableStateFlow) vm.uiState.flow).getValue()).searchQuery;
        // The not-null check throws at once if the state ever holds a null query, rather than
        // handing null to search.
        Intrinsics.checkNotNullParameter("query", query);
        vm.search(0, query);
        return Unit.INSTANCE;
    }

    /**
     * Sets the query argument to an empty string and passes EmptyList for the list argument in a
     * single copy, so both change in one compareAndSet and no reader sees one cleared without the
     * other.
     */
    private final Object clearSearchQuery() {
        Object value;
        MutableStateFlow flow = ((EpgMatchViewModel) this.receiver).mutableState;
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, EpgMatchUiState.copy((EpgMatchUiState) value, null, null, null, "", EmptyList.INSTANCE, null, 0, false, 0, false, false, null, null, 16357)));
        return Unit.INSTANCE;
    }

    /**
     * Validates the add-playlist form and, when it passes, marks it as saving and launches the
     * save. A form that is already saving or already saved is ignored, so pressing submit twice
     * launches at most one save.
     */
    private final Object submitForm() {
        String error;
        LibraryConnectionViewModel libraryConnectionViewModel = (LibraryConnectionViewModel) this.receiver;
        MutableStateFlow mutableStateFlow = libraryConnectionViewModel.stateFlow;
        if (!((AddPlaylistUiState) mutableStateFlow.getValue()).isSaving && !((AddPlaylistUiState) mutableStateFlow.getValue()).saved) {
            AddPlaylistUiState addPlaylistUiStateCurrent = (AddPlaylistUiState) mutableStateFlow.getValue();
            // Checks run in order and the first failure wins: the display name first, then, for
            // M3U sources only, that there is a URL or a file, then the URL schemes.
            if (StringUtils.isBlank(addPlaylistUiStateCurrent.displayName)) {
                error = "Enter a display name.";
            } else if (addPlaylistUiStateCurrent.sourceType == PlaylistSourceType.M3U) {
                String url = addPlaylistUiStateCurrent.m3uUrl;
                Intrinsics.checkNotNullParameter("m3uUrl", url);
                String path = addPlaylistUiStateCurrent.m3uLocalFilePath;
                Intrinsics.checkNotNullParameter("localFilePath", path);
                String epg = addPlaylistUiStateCurrent.epgUrl;
                Intrinsics.checkNotNullParameter("epgUrl", epg);
                // At least one of URL and local file path must be non-blank. For example, a blank
                // URL with a chosen file passes this check, while both blank gives the Enter an
                // M3U URL message.
                if (!StringUtils.isBlank(url) || !StringUtils.isBlank(path)) {
                    // Only a non-blank playlist URL is checked with CatalogLookup.isHttpUrl, so a
                    // form that uses only a local file skips the scheme check.
                    if (!StringUtils.isBlank(url) && !CatalogLookup.isHttpUrl(url)) {
                        error = "Playlist address must start with http:// or https://.";
                    } else if (!StringUtils.isBlank(epg) && !CatalogLookup.isHttpUrl(epg)) {
                        error = "Program guide address must start with http:// or https://.";
                    } else {
                        error = null;
                    }
                } else {
                    error = "Enter an M3U URL or choose an M3U file.";
                }
            } else {
                // Source types other than M3U need only a display name to pass here.
                error = null;
            }
            // On any error, only the message is written into the state; nothing is launched, and
            // the saving flags stay as they were.
            if (error != null) {
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, AddPlaylistUiState.copy((AddPlaylistUiState) value, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, error, -1, 0))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            // Passes true where the error copy passes false and leaves the error argument null, so
            // a message from an earlier failed attempt is not carried into this update.
            while (true) {
                Object value2 = mutableStateFlow.getValue();
                if (mutableStateFlow.compareAndSet(value2, AddPlaylistUiState.copy((AddPlaylistUiState) value2, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, true, false, null, null, -536870913, 0))) {
                    break;
                }
            }
            // The coroutine receives the snapshot read before validation, not the state just
            // written, so it saves exactly the values that passed the checks.
            CoroutineBuilders.launch(Q_2.i(libraryConnectionViewModel), null, null, new SaveConnectionContinuation(null, addPlaylistUiStateCurrent, libraryConnectionViewModel), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a reference to an AccountViewModel action. actionKind both selects the case in run()
     * and, through accountActionName, sets the name and the name plus "()V" signature kept by the
     * base class.
     */
    public SuspendActionRunner(AccountViewModel accountViewModel, int actionKind) {
        super(0, 0, AccountViewModel.class, accountViewModel, accountActionName(actionKind), accountActionName(actionKind) + "()V");
        this.switchIndex = actionKind;
    }

    /**
     * Builds a reference to a LibraryConnectionViewModel action, in the same way as the account
     * constructor but with names from connectionActionName.
     */
    public SuspendActionRunner(LibraryConnectionViewModel libraryConnectionViewModel, int actionKind) {
        super(0, 0, LibraryConnectionViewModel.class, libraryConnectionViewModel, connectionActionName(actionKind), connectionActionName(actionKind) + "()V");
        this.switchIndex = actionKind;
    }

    /**
     * General form for receivers of any other type. Arity, flags, owner class, name and signature
     * are passed to the base class exactly as given, and actionKind alone decides what run() does.
     */
    public SuspendActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionKind) {
        super(arity, flags, owner, receiver, name, signature);
        this.switchIndex = actionKind;
    }

    @Override
    public final Object run() {
        // Every case returns this Unit except case 11, which returns the line it read.
        Unit unit = Unit.INSTANCE;
        Object receiverObject = this.receiver;
        switch (this.switchIndex) {
            // Sorts the lineup rows with ServiceNameComparator(2) and writes the sorted rows with
            // a true flag. The sort is redone on every retry, so it always uses the newest rows.
            case 0: {
                LineupViewModel lineupViewModel = (LineupViewModel) receiverObject;
                Object value;
                do {
                    value = lineupViewModel.uiState.getValue();
                } while (!lineupViewModel.uiState.compareAndSet(value, RegionalLineupState.copy((RegionalLineupState) value, true, null, null, null, ListUtils.sortedWith(((RegionalLineupState) value).rows, new ServiceNameComparator(2)), null, false, null, null, null, false, 8123)));
                return unit;
            }
            // Saves the edited lineup as JSON under its profile and keeps the previously saved
            // JSON as a single undo step that case 2 can restore.
            case 1: {
                LineupViewModel lineupViewModel2 = (LineupViewModel) receiverObject;
                MutableStateFlow lineupState = lineupViewModel2.uiState;
                final RegionalLineupState regionalLineupStateValue = (RegionalLineupState) lineupState.getValue();
                AppPreferences appPreferences = lineupViewModel2.repository;
                // Does nothing when the lineup belongs to a profile other than the active one, so
                // an out-of-date screen cannot overwrite another profile's saved lineup.
                if (Intrinsics.areEqual(((MutableStateFlow) appPreferences.activeProfileIdState.flow).getValue(), regionalLineupStateValue.profileId)) {
                    LinkedHashMap linkedHashMap = RegionalUtils.categories;
                    List<RegionalChoice> choices = regionalLineupStateValue.choices;
                    Intrinsics.checkNotNullParameter("choices", choices);
                    String timezone = regionalLineupStateValue.timezone;
                    Intrinsics.checkNotNullParameter("timezone", timezone);
                    // The JSON holds version 1, a fixed country of US, the timezone, the
                    // alphabetical flag and a choices array with one object per choice, in list
                    // order.
                    JSONObject root = new JSONObject();
                    root.put("version", 1);
                    root.put("country", "US");
                    root.put("timezone", timezone);
                    root.put("alphabetical", regionalLineupStateValue.alphabetical);
                    JSONArray rows = new JSONArray();
                    Iterator<RegionalChoice> it = choices.iterator();
                    while (it.hasNext()) {
                        RegionalChoice selected = it.next();
                        JSONObject row = new JSONObject();
                        row.put("serviceId", selected.serviceId);
                        row.put("playlistId", selected.playlistId);
                        row.put("channelId", selected.channelId);
                        String customName = selected.customName;
                        // Optional fields are written only when they are not null, so a choice
                        // without a custom name has no customName key at all. A custom name is
                        // passed through StringUtils.truncate with 256 before it is stored.
                        if (customName != null) {
                            row.put("customName", StringUtils.truncate(256, customName));
                        }
                        String customCategory = selected.customCategory;
                        if (customCategory != null) {
                            row.put("customCategory", customCategory);
                        }
                        rows.put(row);
                    }
                    root.put("choices", rows);
                    String json = root.toString();
                    Intrinsics.checkNotNullExpressionValue("toString(...)", json);
                    String profileId = regionalLineupStateValue.profileId;
                    Intrinsics.checkNotNullParameter("profileId", profileId);
                    // The undo key and the lineup key both end with the profile id, so each
                    // profile keeps its own backup; profile p1 uses regional_lineup_undo_p1 and
                    // regional_lineup_p1.
                    String backupKey = "regional_lineup_undo_".concat(profileId);
                    String currentExport = appPreferences.getRegionalLineup(profileId);
                    SharedPreferences sharedPrefs = appPreferences.prefs;
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    // With no earlier export, the backup becomes an empty string, which case 2
                    // later turns back into removing the lineup.
                    if (currentExport == null) {
                        currentExport = "";
                    }
                    // Both keys go through one editor and one apply(), so the backup and the new
                    // lineup are committed together.
                    editor.putString(backupKey, currentExport).putString("regional_lineup_".concat(profileId), json).apply();
                    MutableStateFlow lineupRevision = appPreferences.pinLockoutState;
                    // Increments the long held in pinLockoutState by one each time a lineup is
                    // saved, writing the new value through updateState.
                    lineupRevision.updateState(null, ((Number) lineupRevision.getValue()).longValue() + 1L);
                    while (true) {
                        Object current2 = lineupState.getValue();
                        // The count is choices.size(). For example, three choices give the message
                        // Saved 3 channels for this profile. Favorites and guide corrections
                        // unchanged.
                        RegionalLineupState regionalLineupStateCopy = RegionalLineupState.copy((RegionalLineupState) current2, false, null, null, null, null, null, false, "Saved " + choices.size() + " channels for this profile. Favorites and guide corrections unchanged.", null, null, false, 7679);
                        if (lineupState.compareAndSet(current2, regionalLineupStateCopy)) {
                            break;
                        }
                    }
                    return unit;
                }
                return unit;
            }
            // Restores the backup written by case 1 and then deletes it, so each profile has at
            // most one step of undo.
            case 2: {
                LineupViewModel lineupViewModel3 = (LineupViewModel) receiverObject;
                MutableStateFlow lineupState2 = lineupViewModel3.uiState;
                RegionalLineupState regionalLineupStateValue2 = (RegionalLineupState) lineupState2.getValue();
                AppPreferences appPreferences2 = lineupViewModel3.repository;
                // Uses the same active-profile guard as saving: a lineup for another profile is
                // left alone and no message is shown.
                if (Intrinsics.areEqual(((MutableStateFlow) appPreferences2.activeProfileIdState.flow).getValue(), regionalLineupStateValue2.profileId)) {
                    String profileId2 = regionalLineupStateValue2.profileId;
                    Intrinsics.checkNotNullParameter("profileId", profileId2);
                    final String backupKey2 = "regional_lineup_undo_".concat(profileId2);
                    SharedPreferences sharedPrefs2 = appPreferences2.prefs;
                    String json2 = sharedPrefs2.getString(backupKey2, null);
                    // A missing backup, whether never saved or already undone, produces only the
                    // No saved change to undo message.
                    if (json2 != null) {
                        // An empty backup is written as null. SharedPreferences treats putString
                        // with a null value as removing the key, so the profile goes back to
                        // having no saved lineup.
                        SharedPreferences.Editor editor2 = sharedPrefs2.edit().putString("regional_lineup_".concat(profileId2), json2.length() > 0 ? json2 : null);
                        // The same editor removes the backup in the same apply(), so a second undo
                        // finds nothing and shows the No saved change message.
                        editor2.remove(backupKey2).apply();
                        MutableStateFlow lineupRevision2 = appPreferences2.pinLockoutState;
                        // Increments the pinLockoutState counter just as saving does, so each undo
                        // also advances it by one.
                        lineupRevision2.updateState(null, ((Number) lineupRevision2.getValue()).longValue() + 1L);
                        // Reads back the lineup that was just restored; this is null when the
                        // backup was empty.
                        String lineupJson = appPreferences2.getRegionalLineup(profileId2);
                        Object parsedTimezone;
                        try {
                            // A null lineup is parsed as {}, so the timezone falls back to
                            // America/New_York. Malformed JSON throws, and the throwable is turned
                            // into a failure value rather than escaping.
                            parsedTimezone = new JSONObject(lineupJson == null ? "{}" : lineupJson).optString("timezone", "America/New_York");
                        } catch (Throwable th) {
                            parsedTimezone = ResultKt.createFailure(th);
                        }
                        // A failure value is replaced by the default timezone. For example, a
                        // restored lineup with no timezone key and a corrupt one both end up with
                        // America/New_York.
                        String restoredTimezone = (String) (!(parsedTimezone instanceof ResultFailure) ? parsedTimezone : "America/New_York");
                        while (true) {
                            Object current4 = lineupState2.getValue();
                            // parseChoices and isAlphabetical both read the same restored JSON,
                            // and both are recomputed on every retry of this loop.
                            List restoredChoices = RegionalUtils.parseChoices(lineupJson);
                            Intrinsics.checkNotNull(restoredTimezone);
                            RegionalLineupState regionalLineupStateCopy2 = RegionalLineupState.copy((RegionalLineupState) current4, RegionalUtils.isAlphabetical(lineupJson), null, null, restoredTimezone, null, restoredChoices, false, null, null, null, false, 8027);
                            if (lineupState2.compareAndSet(current4, regionalLineupStateCopy2)) {
                                break;
                            }
                        }
                        // search() runs after the restored choices and timezone are in the state,
                        // and before the confirmation message is set.
                        lineupViewModel3.search();
                        while (true) {
                            Object current5 = lineupState2.getValue();
                            RegionalLineupState regionalLineupStateCopy3 = RegionalLineupState.copy((RegionalLineupState) current5, false, null, null, null, null, null, false, "Previous saved lineup restored.", null, null, false, 7679);
                            if (lineupState2.compareAndSet(current5, regionalLineupStateCopy3)) {
                                break;
                            }
                        }
                    } else {
                        // No backup exists for this profile, so the lineup and preferences stay as
                        // they are and only the message changes.
                        while (true) {
                            Object current6 = lineupState2.getValue();
                            RegionalLineupState regionalLineupStateCopy4 = RegionalLineupState.copy((RegionalLineupState) current6, false, null, null, null, null, null, false, "No saved change to undo.", null, null, false, 7679);
                            if (lineupState2.compareAndSet(current6, regionalLineupStateCopy4)) {
                                break;
                            }
                        }
                    }
                    return unit;
                }
                return unit;
            }
            case 3:
                ((AccountViewModel) receiverObject).reloadContent();
                return unit;
            // Redeems the activation code only when playlistSource is set. Without it, the call
            // returns with no state change and no message.
            case 4: {
                AccountViewModel accountViewModel = (AccountViewModel) receiverObject;
                BrowserChannelDaoImpl browserChannelDaoImpl = accountViewModel.playlistSource;
                if (browserChannelDaoImpl != null) {
                    final MutableStateFlow settingsState = accountViewModel.uiState;
                    String activationCode = ((SettingsUiState) settingsState.getValue()).activationCode;
                    // The code must be exactly 12 characters long; codes of 11 or 13 characters
                    // both stop here with an error message, and nothing is launched.
                    if (activationCode.length() != 12) {
                        while (true) {
                            Object current7 = settingsState.getValue();
                            SettingsUiState settingsUiStateCopy = SettingsUiState.copy((SettingsUiState) current7, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, "Enter the full activation code (12 characters).", null, null, false, false, null, -1, 1056964607);
                            if (settingsState.compareAndSet(current7, settingsUiStateCopy)) {
                                break;
                            }
                        }
                    } else {
                        // The ActivateDevice Job is not stored, so none of the other cases can
                        // cancel this redemption.
                        CoroutineBuilders.launch(Q_2.i(accountViewModel), null, null, new ActivateDevice(accountViewModel, browserChannelDaoImpl, activationCode, null), 3);
                    }
                    return unit;
                }
                return unit;
            }
            // Stops any running syncJob and then launches StartConnection with the repository.
            // When cloudSettings is null, nothing happens at all, including the cancel.
            case 5: {
                AccountViewModel accountViewModel2 = (AccountViewModel) receiverObject;
                final CloudAccountRepository cloudAccountRepository = accountViewModel2.cloudSettings;
                if (cloudAccountRepository != null) {
                    Job job = accountViewModel2.syncJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    CoroutineBuilders.launch(Q_2.i(accountViewModel2), null, null, new StartConnection(cloudAccountRepository, null), 3);
                    return unit;
                }
                return unit;
            }
            // Cancels and clears syncJob even when cloudSettings is null; only the cancellation
            // message needs the repository.
            case 6: {
                AccountViewModel accountViewModel3 = (AccountViewModel) receiverObject;
                Job job2 = accountViewModel3.syncJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                accountViewModel3.syncJob = null;
                final CloudAccountRepository cloudAccountRepository2 = accountViewModel3.cloudSettings;
                if (cloudAccountRepository2 != null) {
                    cloudAccountRepository2.setMessage("Account sign-in cancelled.");
                    return unit;
                }
                return unit;
            }
            // Cancels any earlier syncJob before launching, so only one pairing task is kept
            // referenced at a time, and cases 5 and 6 can stop it through syncJob.
            case 7: {
                AccountViewModel accountViewModel4 = (AccountViewModel) receiverObject;
                CloudAccountRepository cloudAccountRepository3 = accountViewModel4.cloudSettings;
                if (cloudAccountRepository3 != null) {
                    Job job3 = accountViewModel4.syncJob;
                    if (job3 != null) {
                        job3.cancel(null);
                    }
                    accountViewModel4.syncJob = CoroutineBuilders.launch(Q_2.i(accountViewModel4), null, null, new AccountPairingTask(cloudAccountRepository3, accountViewModel4, null), 3);
                    return unit;
                }
                return unit;
            }
            // Resets every home section flag to true, resets the discover flags of the active
            // profile, restores the default section order, and then mirrors these into the
            // settings state.
            case 8: {
                AccountViewModel accountViewModel5 = (AccountViewModel) receiverObject;
                AppPreferences appPreferences4 = accountViewModel5.settings;
                SharedPreferences sharedPrefs3 = appPreferences4.prefs;
                // The first flag is written through HashUtil.putBoolean. Each of the others opens
                // its own editor and calls apply() separately.
                HashUtil.putBoolean(sharedPrefs3, "home_continue_watching", true);
                sharedPrefs3.edit().putBoolean("home_favorite_movies", true).apply();
                sharedPrefs3.edit().putBoolean("home_favorite_series", true).apply();
                sharedPrefs3.edit().putBoolean("home_favorite_channels", true).apply();
                sharedPrefs3.edit().putBoolean("home_my_lists", true).apply();
                sharedPrefs3.edit().putBoolean("home_recently_watched", true).apply();
                StateFlow profileIdState = appPreferences4.activeProfileIdState;
                // Each per-profile key adds the active profile id after a dot; for example,
                // profile p1 gives home_discover_movies.p1. The id is read again from
                // activeProfileIdState for each key.
                String moviesProfileId = (String) ((MutableStateFlow) profileIdState.flow).getValue();
                Intrinsics.checkNotNullParameter("profileId", moviesProfileId);
                sharedPrefs3.edit().putBoolean("home_discover_movies.".concat(moviesProfileId), true).apply();
                StateHolder profileIdHolder = profileIdState.flow;
                String seriesProfileId = (String) ((MutableStateFlow) profileIdHolder).getValue();
                Intrinsics.checkNotNullParameter("profileId", seriesProfileId);
                sharedPrefs3.edit().putBoolean("home_discover_series.".concat(seriesProfileId), true).apply();
                String availableProfileId = (String) ((MutableStateFlow) profileIdHolder).getValue();
                Intrinsics.checkNotNullParameter("profileId", availableProfileId);
                sharedPrefs3.edit().putBoolean("home_discover_available_only.".concat(availableProfileId), true).apply();
                appPreferences4.setHomeSectionOrder(AppPreferences.homeSectionKeys);
                while (true) {
                    MutableStateFlow settingsState2 = accountViewModel5.uiState;
                    Object current8 = settingsState2.getValue();
                    // The copy takes the list now held in homeLibraryDirty together with a run of
                    // true flags. The loop returns as soon as compareAndSet succeeds.
                    SettingsUiState settingsUiStateCopy2 = SettingsUiState.copy((SettingsUiState) current8, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, true, true, true, true, true, true, true, true, true, (List) ((MutableStateFlow) appPreferences4.homeLibraryDirty.flow).getValue(), false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -8380417, 1073741823);
                    if (settingsState2.compareAndSet(current8, settingsUiStateCopy2)) {
                        return unit;
                    }
                }
            }
            // Stops any pairing job, clears pairingJob so it no longer refers to a finished job,
            // and shows Migration cancelled.
            case 9: {
                AccountViewModel accountViewModel6 = (AccountViewModel) receiverObject;
                Job job4 = accountViewModel6.pairingJob;
                if (job4 != null) {
                    job4.cancel(null);
                }
                accountViewModel6.pairingJob = null;
                while (true) {
                    MutableStateFlow settingsState3 = accountViewModel6.uiState;
                    Object current9 = settingsState3.getValue();
                    SettingsUiState settingsUiStateCopy3 = SettingsUiState.copy((SettingsUiState) current9, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, "Migration cancelled.", false, null, null, null, false, null, null, null, false, false, null, -1, 1073291263);
                    if (settingsState3.compareAndSet(current9, settingsUiStateCopy3)) {
                        return unit;
                    }
                }
            }
            case 10: {
                AccountViewModel accountViewModel7 = (AccountViewModel) receiverObject;
                final PairingClient pairingClient = accountViewModel7.sourceLinker;
                // Without sourceLinker, only the Device migration is unavailable message is shown,
                // and any running pairingJob is left as it is.
                if (pairingClient == null) {
                    while (true) {
                        MutableStateFlow settingsState4 = accountViewModel7.uiState;
                        Object current10 = settingsState4.getValue();
                        SettingsUiState settingsUiStateCopy4 = SettingsUiState.copy((SettingsUiState) current10, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, "Device migration is unavailable.", false, null, null, null, false, null, null, null, false, false, null, -1, 1073479679);
                        if (settingsState4.compareAndSet(current10, settingsUiStateCopy4)) {
                            return unit;
                        }
                    }
                } else {
                    // Cancels any earlier pairingJob before replacing it, so at most one
                    // PairingCoroutine is kept referenced, and case 9 can stop it.
                    Job job5 = accountViewModel7.pairingJob;
                    if (job5 != null) {
                        job5.cancel(null);
                    }
                    accountViewModel7.pairingJob = CoroutineBuilders.launch(Q_2.i(accountViewModel7), null, null, new PairingCoroutine(accountViewModel7, pairingClient, null), 3);
                    return unit;
                }
            }
            // Reads one line from the BufferedReader receiver. At the end of the stream readLine
            // returns null, and that null is passed back to the caller unchanged.
            case 11:
                try {
                    return ((BufferedReader) receiverObject).readLine();
                } catch (IOException e) {
                    // run() declares no checked exceptions, so the IOException leaves through
                    // rethrowUnchecked as the same object, not wrapped in another exception.
                    throw rethrowUnchecked(e);
                }
            // Cases 12 and 13 do the same thing: each calls release() on a Releasable receiver.
            case 12:
                ((Releasable) receiverObject).release();
                return unit;
            case 13:
                ((Releasable) receiverObject).release();
                return unit;
            // Flushes a focus session in three passes. First it collects the focus targets
            // reachable from queued properties nodes. Then it updates or queues event nodes
            // according to the targets they reach. Then it clears and commits the collected
            // targets, and finally releases the owner and checks that every set is empty.
            case 14: {
                FocusSession focusSession = (FocusSession) receiverObject;
                // Each NodeSet is walked through its raw arrays: keys holds one metadata byte per
                // slot, packed eight to a long, and values holds each element at the same slot
                // index.
                NodeSet propertiesSet = focusSession.propertiesSet;
                Object[] propertyElements = propertiesSet.values;
                long[] propertyMetadata = propertiesSet.keys;
                // Index of the last metadata long to scan. When keys has fewer than two longs,
                // this is negative and the whole pass is skipped.
                int lastPropertyGroup = propertyMetadata.length - 2;
                NodeSet targetSet = focusSession.targetSet;
                if (lastPropertyGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long metadataWord = propertyMetadata[group];
                        // Skips a whole group at once when each of its eight bytes has the top bit
                        // set and the lowest bit clear. Such bytes are all 128 or above, so none
                        // of them can mark an occupied slot.
                        if ((((~metadataWord) << 7) & metadataWord & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. For
                            // example, with lastPropertyGroup 2, group 0 gives 8 minus 0 and group
                            // 2 gives 8 minus 1.
                            int slotCount = 8 - ((~(group - lastPropertyGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot is occupied when the low byte of the word is below 128.
                                // The word is shifted right by 8 after each slot, which brings the
                                // next slot's byte down.
                                if ((metadataWord & 255) < 128) {
                                    // The element index is the group times 8 plus the slot; for
                                    // example, group 1 slot 3 is element 11.
                                    Node propertiesNode = (Node) (FocusPropertiesNode) propertyElements[(group << 3) + slot];
                                    Node next = propertiesNode.node;
                                    // A properties node that is unattached is skipped, and none of
                                    // its targets are collected.
                                    if (next.isAttached) {
                                        MutableVector mutableVector = null;
                                        // First walks the node itself and its delegates. A
                                        // FocusTargetNode is collected, a delegating node with the
                                        // 1024 kind bit is opened, and any other node ends that
                                        // path.
                                        while (next != null) {
                                            if (next instanceof FocusTargetNode) {
                                                targetSet.add((FocusTargetNode) next);
                                            } else if ((next.kindSet & 1024) != 0 && (next instanceof DelegatingNode)) {
                                                int delegateCount = 0;
                                                for (Node nextDelegate = ((DelegatingNode) next).delegate; nextDelegate != null; nextDelegate = nextDelegate.child) {
                                                    if ((nextDelegate.kindSet & 1024) != 0) {
                                                        delegateCount++;
                                                        // With a single matching delegate, the walk simply
                                                        // moves to it. From the second match onward, the
                                                        // current node and each further delegate are pushed
                                                        // onto mutableVector to be walked later.
                                                        if (delegateCount == 1) {
                                                            next = nextDelegate;
                                                        } else {
                                                            if (mutableVector == null) {
                                                                mutableVector = new MutableVector(new Node[16]);
                                                            }
                                                            if (next != null) {
                                                                mutableVector.add(next);
                                                                next = null;
                                                            }
                                                            mutableVector.add(nextDelegate);
                                                        }
                                                    }
                                                }
                                                // continue re-examines the single delegate directly,
                                                // without taking anything off the stack.
                                                if (delegateCount == 1) {
                                                    continue;
                                                }
                                            }
                                            // Takes the next pending node from the stack once the
                                            // current path has ended.
                                            next = NodeTraversal.pop(mutableVector);
                                        }
                                        Node self = propertiesNode.node;
                                        // The descendant walk requires the node to still be
                                        // attached and throws IllegalStateException otherwise.
                                        if (!self.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        MutableVector branches = new MutableVector(new Node[16]);
                                        Node firstChild = self.child;
                                        // With no child, addChildren fills the stack from the node
                                        // itself; otherwise the first child starts the walk.
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, self);
                                        } else {
                                            branches.add(firstChild);
                                        }
                                        while (branches.isNotEmpty()) {
                                            Node branch = (Node) branches.removeAt(branches.size - 1);
                                            // When nothing in this branch's chain carries the 1024
                                            // bit, its children are pushed instead, so the search
                                            // continues past it.
                                            if ((branch.aggregateChildKindSet & 1024) == 0) {
                                                NodeTraversal.addChildren(branches, branch);
                                                continue;
                                            }
                                            // Along a chain, only the first node with the 1024 bit
                                            // is used: its delegates are walked as above, and then
                                            // break ends the branch, so targets further down that
                                            // chain are not reached from here.
                                            for (; branch != null; branch = branch.child) {
                                                if ((branch.kindSet & 1024) != 0) {
                                                    MutableVector branchStack = null;
                                                    while (branch != null) {
                                                        if (branch instanceof FocusTargetNode) {
                                                            targetSet.add((FocusTargetNode) branch);
                                                        } else if ((branch.kindSet & 1024) != 0 && (branch instanceof DelegatingNode)) {
                                                            int delegateCount = 0;
                                                            for (Node nextDelegate = ((DelegatingNode) branch).delegate; nextDelegate != null; nextDelegate = nextDelegate.child) {
                                                                if ((nextDelegate.kindSet & 1024) != 0) {
                                                                    delegateCount++;
                                                                    if (delegateCount == 1) {
                                                                        branch = nextDelegate;
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = new MutableVector(new Node[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.add(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchStack.add(nextDelegate);
                                                                    }
                                                                }
                                                            }
                                                            if (delegateCount == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = NodeTraversal.pop(branchStack);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                metadataWord >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so this ends the pass
                            // once the last group is done.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastPropertyGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Emptied after the pass, so that the checks at the end see no leftover properties
                // nodes.
                propertiesSet.clear();
                // Second pass, over event nodes, using the same group and slot layout as the first
                // pass.
                NodeSet eventSet = focusSession.eventSet;
                Object[] eventElements = eventSet.values;
                long[] eventMetadata = eventSet.keys;
                int lastEventGroup = eventMetadata.length - 2;
                NodeSet clearSet = focusSession.clearSet;
                if (lastEventGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long metadataWord = eventMetadata[group];
                        if ((((~metadataWord) << 7) & metadataWord & (-9187201950435737472L)) != -9187201950435737472L) {
                            int slotCount = 8 - ((~(group - lastEventGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((metadataWord & 255) < 128) {
                                    FocusEventNode focusEventNode = (FocusEventNode) eventElements[(group << 3) + slot];
                                    Node eventNode = (Node) focusEventNode;
                                    Node next = eventNode.node;
                                    if (!next.isAttached) {
                                        // An unattached event node is set Inactive, and no targets
                                        // are searched for it.
                                        focusEventNode.setFocusState(FocusState.Inactive);
                                    } else {
                                        // hasMultipleTargets becomes true when a second target is
                                        // found, lastTarget keeps the most recent one, and
                                        // noTargetCleared stays true unless a found target was
                                        // collected in the first pass.
                                        boolean hasMultipleTargets = false;
                                        FocusTargetNode lastTarget = null;
                                        MutableVector mutableVector = null;
                                        boolean noTargetCleared = true;
                                        while (next != null) {
                                            if (next instanceof FocusTargetNode) {
                                                FocusTargetNode child = (FocusTargetNode) next;
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true;
                                                }
                                                if (targetSet.contains(child)) {
                                                    // A target collected in the first pass is queued in
                                                    // clearSet, and the event node's state is then left
                                                    // for the third pass to settle.
                                                    clearSet.add(child);
                                                    noTargetCleared = false;
                                                }
                                                lastTarget = child;
                                            } else if ((next.kindSet & 1024) != 0 && (next instanceof DelegatingNode)) {
                                                int delegateCount = 0;
                                                for (Node nextDelegate = ((DelegatingNode) next).delegate; nextDelegate != null; nextDelegate = nextDelegate.child) {
                                                    if ((nextDelegate.kindSet & 1024) != 0) {
                                                        delegateCount++;
                                                        if (delegateCount == 1) {
                                                            next = nextDelegate;
                                                        } else {
                                                            if (mutableVector == null) {
                                                                mutableVector = new MutableVector(new Node[16]);
                                                            }
                                                            if (next != null) {
                                                                mutableVector.add(next);
                                                                next = null;
                                                            }
                                                            mutableVector.add(nextDelegate);
                                                        }
                                                    }
                                                }
                                                if (delegateCount == 1) {
                                                    continue;
                                                }
                                            }
                                            next = NodeTraversal.pop(mutableVector);
                                        }
                                        // Descendants are searched in the same way as in the first
                                        // pass, with the same rule of one matching node per chain.
                                        Node self = eventNode.node;
                                        if (!self.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        MutableVector branches = new MutableVector(new Node[16]);
                                        Node firstChild = self.child;
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, self);
                                        } else {
                                            branches.add(firstChild);
                                        }
                                        while (branches.isNotEmpty()) {
                                            Node branch = (Node) branches.removeAt(branches.size - 1);
                                            if ((branch.aggregateChildKindSet & 1024) == 0) {
                                                NodeTraversal.addChildren(branches, branch);
                                                continue;
                                            }
                                            for (; branch != null; branch = branch.child) {
                                                if ((branch.kindSet & 1024) != 0) {
                                                    MutableVector branchStack = null;
                                                    while (branch != null) {
                                                        if (branch instanceof FocusTargetNode) {
                                                            FocusTargetNode child = (FocusTargetNode) branch;
                                                            if (lastTarget != null) {
                                                                hasMultipleTargets = true;
                                                            }
                                                            if (targetSet.contains(child)) {
                                                                clearSet.add(child);
                                                                noTargetCleared = false;
                                                            }
                                                            lastTarget = child;
                                                        } else if ((branch.kindSet & 1024) != 0 && (branch instanceof DelegatingNode)) {
                                                            int delegateCount = 0;
                                                            for (Node nextDelegate = ((DelegatingNode) branch).delegate; nextDelegate != null; nextDelegate = nextDelegate.child) {
                                                                if ((nextDelegate.kindSet & 1024) != 0) {
                                                                    delegateCount++;
                                                                    if (delegateCount == 1) {
                                                                        branch = nextDelegate;
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = new MutableVector(new Node[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.add(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchStack.add(nextDelegate);
                                                                    }
                                                                }
                                                            }
                                                            if (delegateCount == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = NodeTraversal.pop(branchStack);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        // When none of its targets was collected, the event node's
                                        // state is chosen this way: requestedState with two or
                                        // more targets, that target's own state with exactly one,
                                        // and Inactive with none.
                                        if (noTargetCleared) {
                                            focusEventNode.setFocusState(hasMultipleTargets ? FocusTransactions.requestedState(focusEventNode) : lastTarget != null ? lastTarget.getFocusState() : FocusState.Inactive);
                                        }
                                    }
                                }
                                metadataWord >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastEventGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Emptied after the pass, for the same end checks as the properties set.
                eventSet.clear();
                // Third pass: each attached target collected in the first pass has its focus state
                // cleared, and it is committed when that changed its state or when an event node
                // queued it in clearSet.
                Object[] targetElements = targetSet.values;
                long[] targetMetadata = targetSet.keys;
                int lastTargetGroup = targetMetadata.length - 2;
                if (lastTargetGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long metadataWord = targetMetadata[group];
                        if ((((~metadataWord) << 7) & metadataWord & (-9187201950435737472L)) != -9187201950435737472L) {
                            int slotCount = 8 - ((~(group - lastTargetGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((metadataWord & 255) < 128) {
                                    FocusTargetNode focusTargetNode = (FocusTargetNode) targetElements[(group << 3) + slot];
                                    if (focusTargetNode.isAttached) {
                                        // The state is read before clearFocusState, so that a
                                        // change can be detected by comparing afterwards.
                                        FocusState focusState = focusTargetNode.getFocusState();
                                        focusTargetNode.clearFocusState();
                                        if (focusState != focusTargetNode.getFocusState() || clearSet.contains(focusTargetNode)) {
                                            FocusTransactions.commit(focusTargetNode);
                                        }
                                    }
                                }
                                metadataWord >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastTargetGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // All four sets are emptied before the owner is released.
                targetSet.clear();
                clearSet.clear();
                focusSession.owner.release();
                // These checks run after the clears, so each one fails only if its set has gained
                // entries since it was cleared.
                if (!propertiesSet.isEmpty()) {
                    SessionCheck.fail("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventSet.isEmpty()) {
                    SessionCheck.fail("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetSet.isEmpty()) {
                    SessionCheck.fail("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return unit;
            }
            case 15: {
                FocusRequest focusRequest = (FocusRequest) receiverObject;
                // Runs the callback only while the node is Inactive; any other focus state skips
                // it.
                if (focusRequest.node.getFocusState() == FocusState.Inactive) {
                    focusRequest.callback.run();
                }
                return unit;
            }
            case 16: {
                LibraryConnectionViewModel libraryConnectionViewModel = (LibraryConnectionViewModel) receiverObject;
                // Discovery is labelled Emby for EMBY sources and Jellyfin for every other source
                // type. The launched Job is not stored, so it cannot be cancelled from here.
                String serviceName = ((AddPlaylistUiState) libraryConnectionViewModel.stateFlow.getValue()).sourceType == PlaylistSourceType.EMBY ? "Emby" : "Jellyfin";
                CoroutineBuilders.launch(Q_2.i(libraryConnectionViewModel), null, null, new DiscoverServersSuspend(null, serviceName, libraryConnectionViewModel), 3);
                return unit;
            }
            case 17: {
                final LibraryConnectionViewModel libraryConnectionViewModel2 = (LibraryConnectionViewModel) receiverObject;
                MutableStateFlow mutableStateFlow = libraryConnectionViewModel2.stateFlow;
                AddPlaylistUiState addPlaylistUiStateCurrent = (AddPlaylistUiState) mutableStateFlow.getValue();
                // Quick Connect checks run in order. A non-Jellyfin source fails first, then a
                // blank display name or server URL. Only a Jellyfin form with both fields filled
                // launches QuickConnectContinuation, using the state as read.
                if (addPlaylistUiStateCurrent.sourceType != PlaylistSourceType.JELLYFIN) {
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value, AddPlaylistUiState.copy((AddPlaylistUiState) value, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, "Quick Connect is available for Jellyfin connections only", -1, 0))) {
                            break;
                        }
                    }
                } else if (StringUtils.isBlank(addPlaylistUiStateCurrent.displayName) || StringUtils.isBlank(addPlaylistUiStateCurrent.serverUrl)) {
                    while (true) {
                        Object value2 = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value2, AddPlaylistUiState.copy((AddPlaylistUiState) value2, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, "Enter a display name and Jellyfin server URL first", -1, 0))) {
                            break;
                        }
                    }
                } else {
                    CoroutineBuilders.launch(Q_2.i(libraryConnectionViewModel2), null, null, new QuickConnectContinuation(null, addPlaylistUiStateCurrent, libraryConnectionViewModel2), 3);
                }
                return unit;
            }
            case 18:
                ((LibraryConnectionViewModel) receiverObject).testConnection();
                return unit;
            case 19: {
                LibraryConnectionViewModel libraryConnectionViewModel4 = (LibraryConnectionViewModel) receiverObject;
                MutableStateFlow mutableStateFlow2 = libraryConnectionViewModel4.stateFlow;
                String plexToken = ((AddPlaylistUiState) mutableStateFlow2.getValue()).plexToken;
                // A null token and a blank token both give the same Link your Plex account first
                // message.
                if (plexToken == null || StringUtils.isBlank(plexToken)) {
                    while (true) {
                        Object value4 = mutableStateFlow2.getValue();
                        if (mutableStateFlow2.compareAndSet(value4, AddPlaylistUiState.copy((AddPlaylistUiState) value4, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, "Link your Plex account first", -1, 0))) {
                            break;
                        }
                    }
                } else {
                    // Cancels any running loadJob and replaces it, so only the newest discovery or
                    // link job is kept referenced.
                    Job job6 = libraryConnectionViewModel4.loadJob;
                    if (job6 != null) {
                        job6.cancel(null);
                    }
                    libraryConnectionViewModel4.loadJob = CoroutineBuilders.launch(Q_2.i(libraryConnectionViewModel4), null, null, new RunDiscoverySuspend(null, plexToken, libraryConnectionViewModel4), 3);
                }
                return unit;
            }
            case 20: {
                LibraryConnectionViewModel libraryConnectionViewModel5 = (LibraryConnectionViewModel) receiverObject;
                // Follows the same steps as relaunchJob(): cancels loadJob, then launches a new
                // PlexLinkContinuation and keeps it.
                Job job7 = libraryConnectionViewModel5.loadJob;
                if (job7 != null) {
                    job7.cancel(null);
                }
                libraryConnectionViewModel5.loadJob = CoroutineBuilders.launch(Q_2.i(libraryConnectionViewModel5), null, null, new PlexLinkContinuation(libraryConnectionViewModel5, null), 3);
                return unit;
            }
            // Case 21 reaches the same steps through the private helper.
            case 21:
                return relaunchJob();
            case 22:
                ((LibraryConnectionViewModel) receiverObject).submitForm();
                return unit;
            // Case 23 runs the form validation written in this class, while case 22 calls the view
            // model's own submitForm().
            case 23:
                return submitForm();
            // Cases 24 to 27 each cast the receiver inside their own helper method.
            case 24:
                return extendCacheWindow();
            case 25:
                return reloadAll();
            case 26:
                return runSearch();
            case 27:
                return clearSearchQuery();
            // Case 28, and every kind not handled above, refreshes a TalbeMexViewModel receiver.
            case 28:
                ((TalbeMexViewModel) receiverObject).refreshTalbeMex();
                return unit;
            default:
                ((TalbeMexViewModel) receiverObject).refreshTalbeMex();
                return unit;
        }
    }

    // Rethrows a checked exception unchanged, since run() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // declared RuntimeException return type exists only so that callers can write throw in
        // front of the call.
        throw (T) thrown;
    }
}
