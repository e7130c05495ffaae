/*
 * Backs the settings and account screens by seeding one MutableStateFlow<SettingsUiState> from
 * AppPreferences and its SharedPreferences. It exposes that flow read-only, together with
 * repository flows of hidden categories, hidden channel groups and playlists, and turns user
 * actions into preference writes followed by state updates. Every update reads the current state,
 * builds a changed copy and retries compareAndSet until no concurrent update slipped in between.
 * In each SettingsUiState.copy call, the two trailing int masks pick which arguments to apply: a
 * cleared bit takes the passed value and a set bit keeps the old one. Longer work such as pairing,
 * content loading and account observation runs as coroutines in the view-model scope.
 */
package app.settings2;

import android.content.SharedPreferences;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.syrora.data.prefs.AppPreferences;
import app.backup.BackupManager;
import com.syrora.data.repository.IptvRepository;
import device.pairing.PairingClient;
import app.recording.SurgeEntitlementManager;
import app.account.SurgeAccountRepository;
import app.account.AccountState;
import com.syrora.data.entitlement.EntitlementState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AccountViewModel extends ViewModel {
    public final PairingClient sourceLinker;
    public final SurgeAccountRepository cloudSettings;
    public final BackupManager exportManager;
    /**
     * Handle of the running migration coroutine; confirmPairing cancels it before starting
     * another, and onCleared cancels it as well.
     */
    public Job pairingJob;
    public final Function0 pairingState;
    public final AppPreferences settings;
    public final SurgeEntitlementManager playlistSource;
    /**
     * Read-only view of uiState for the UI; changes go through the methods below.
     */
    public final StateFlow playlistsA;
    /**
     * These three flows hold hidden logical categories, hidden channel groups and playlists, each
     * shared while collected and starting from an empty list.
     */
    public final StateFlow playlistsB;
    public final StateFlow playlistsC;
    public final StateFlow playlists;
    public final IptvRepository repository;
    public Job syncJob;
    public final MutableStateFlow<SettingsUiState> uiState;

    public AccountViewModel(AppPreferences appPreferences, BackupManager backupManager, IptvRepository playlistRepository, PairingClient pairingClient, SurgeEntitlementManager browserChannelDaoImpl, SurgeAccountRepository surgeAccountRepository, Function0 taskDispatcher) {
        Intrinsics.checkNotNullParameter(backupManager, "exportManager");
        // Fields are assigned before uiState is built because the initial state calls hasTraktKeys
        // and traktKeysMissing, which read this.settings.
        this.settings = appPreferences;
        this.exportManager = backupManager;
        this.repository = playlistRepository;
        this.sourceLinker = pairingClient;
        this.playlistSource = browserChannelDaoImpl;
        this.cloudSettings = surgeAccountRepository;
        this.pairingState = taskDispatcher;
        SharedPreferences prefs = appPreferences.prefs;
        Set emptySet;
        Set<String> passthroughFormats;
        String channelMode;
        String sportsCountry;
        String sportsdbApiKey;
        EmptyList emptyList;
        // The initial state reads each preference with its default, for example an EPG zoom of 3.0
        // and a sync interval of 6 when unset. A null passthrough-format set becomes an empty set,
        // and a null or blank audio channel mode becomes "auto". The inline assignment of
        // emptyList here also supplies the fallback and seed values used by the flows below, so it
        // must stay before them.
        this.uiState = StateFlowKt.MutableStateFlow(new SettingsUiState(appPreferences.getTextScale(), prefs.getFloat("epg_zoom", 3.0f), prefs.getInt("sync_interval", 6), prefs.getInt("tz_offset", 0), prefs.getBoolean("low_ram", false), appPreferences.getPreferredQuality(), prefs.getBoolean("show_dead_channels", false), prefs.getBoolean("show_nsfw_channels", false), appPreferences.getPreferredSubtitleLanguages(), null, false, prefs.getBoolean("parental_pin_enabled", false), appPreferences.getParentalPinHash() != null, prefs.getBoolean("home_continue_watching", true), prefs.getBoolean("home_favorite_movies", true), prefs.getBoolean("home_favorite_series", true), prefs.getBoolean("home_favorite_channels", true), prefs.getBoolean("home_my_lists", true), prefs.getBoolean("home_recently_watched", true), appPreferences.isMovieDiscoverEnabled(appPreferences.getActiveProfileIdState().getValue()), appPreferences.isSeriesDiscoverEnabled(appPreferences.getActiveProfileIdState().getValue()), appPreferences.isAvailableOnlyDiscoverEnabled(appPreferences.getActiveProfileIdState().getValue()), appPreferences.getHomeSectionOrder().getValue(), prefs.getBoolean("volume_leveling", false), prefs.getBoolean("match_display_refresh_rate", false), prefs.getBoolean("audio_passthrough_enabled", false), CollectionsKt.toSet((Iterable) ((passthroughFormats = prefs.getStringSet("audio_passthrough_formats", emptySet = EmptySet.INSTANCE)) != null ? passthroughFormats : emptySet)), StringsKt.isBlank(channelMode = (channelMode = prefs.getString("audio_channel_mode", "auto")) == null ? "" : channelMode) ? "auto" : channelMode, prefs.getInt("audio_gain_db", 0), prefs.getBoolean("audio_night_mode", false), prefs.getBoolean("home_plex_collections", true), prefs.getBoolean("game_night_enabled", true), (sportsCountry = prefs.getString("sports_country", "")) == null ? "" : sportsCountry, (sportsdbApiKey = prefs.getString("sportsdb_api_key", "")) == null ? "" : sportsdbApiKey, appPreferences.getTraktEnabled(), prefs.getBoolean("trakt_scrobbling_enabled", true), appPreferences.getTraktClientId(), appPreferences.getTraktClientSecret(), hasTraktKeys(), traktKeysMissing(), prefs.getBoolean("real_bellebex_enabled", true), prefs.getBoolean("stremio_enabled", true), appPreferences.getStremioAddonUrls(), appPreferences.getDisabledAddonUrls(), "", null, null, null, false, false, null, false, EntitlementState.Companion.getFREE(), emptyList = EmptyList.INSTANCE, "", false, null, null, null, false, false, new AccountState()));
        this.playlistsA = FlowKt.asStateFlow(this.uiState);
        Flow observeHidden = playlistRepository.observeHiddenLogicalCategories();
        // A null flow from the repository is replaced by a one-item flow of the empty list, so the
        // state flow has a source.
        if (observeHidden == null) {
            observeHidden = FlowKt.flowOf(emptyList);
        }
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream collected for 5 seconds after
        // the last subscriber leaves, which rides out brief resubscriptions. It also never
        // discards the last cached value.
        this.playlistsB = FlowKt.stateIn(observeHidden, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        Flow observeHidden2 = playlistRepository.observeHiddenChannelGroups();
        this.playlistsC = FlowKt.stateIn(observeHidden2 == null ? FlowKt.flowOf(emptyList) : observeHidden2, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        Flow observeAll = playlistRepository.observePlaylists();
        this.playlists = FlowKt.stateIn(observeAll == null ? FlowKt.flowOf(emptyList) : observeAll, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), emptyList);
        // With an entitlement manager present, the second mask clears bits 19 and 20. This sets
        // the boolean just before the entitlement argument to true and copies in the manager's
        // current entitlement. Content is then loaded through reloadContent.
        if (browserChannelDaoImpl != null) {
            MutableStateFlow mutableStateFlow = this.uiState;
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, true, (EntitlementState) ((StateFlow) browserChannelDaoImpl.view).getValue(), null, null, false, null, null, null, false, false, null, -1, 1072168959)));
            reloadContent();
        }
        // With an account repository present, the second mask 268435455 clears bits 28 and 29, so
        // the last two arguments are replaced by a true flag and the repository's current account
        // state. SendPlaylistEventLambda is then launched with the repository and this view model.
        if (surgeAccountRepository != null) {
            MutableStateFlow mutableStateFlow2 = this.uiState;
            Object value2;
            do {
                value2 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value2, SettingsUiState.copy((SettingsUiState) value2, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, true, surgeAccountRepository.getStateView().getValue(), -1, 268435455)));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SendPlaylistEventLambda(surgeAccountRepository, this).invoke(completion));
        }
    }

    @Override
    public final void onCleared() {
        // Both jobs are cancelled when the view model is discarded; a null job means that work was
        // never started.
        Job job2 = this.syncJob;
        if (job2 != null) {
            job2.cancel((java.util.concurrent.CancellationException) null);
        }
        Job job = this.pairingJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    /**
     * Substitutes the bundled placeholder for a blank stored id or secret, then reports whether
     * both resulting values are non-blank. The secret is read only when the id passes.
     */
    public final boolean hasTraktKeys() {
        AppPreferences appPreferences = this.settings;
        String traktClientId = appPreferences.getTraktClientId();
        // Falls back to the bundled app keys when the user has not set their own.
        if (StringsKt.isBlank(StringsKt.isBlank(traktClientId) ? "YOUR_TRAKT_CLIENT_ID" : traktClientId)) {
            return false;
        }
        String traktClientSecret = appPreferences.getTraktClientSecret();
        return !StringsKt.isBlank(StringsKt.isBlank(traktClientSecret) ? "YOUR_TRAKT_CLIENT_SECRET" : traktClientSecret);
    }

    /**
     * Returns true only when the user has stored neither an id nor a secret and both bundled
     * placeholders are non-blank, so storing a single key is enough to make this false.
     */
    public final boolean traktKeysMissing() {
        AppPreferences appPreferences = this.settings;
        return StringsKt.isBlank(appPreferences.getTraktClientId()) && StringsKt.isBlank(appPreferences.getTraktClientSecret()) && !StringsKt.isBlank("YOUR_TRAKT_CLIENT_ID") && !StringsKt.isBlank("YOUR_TRAKT_CLIENT_SECRET");
    }

    /**
     * Moves the home section at index i by offset i2, swapping it with its neighbour at i + i2. A
     * target outside the list makes the call a no-op: with five sections, (0, -1) gives -1 and
     * does nothing, while (2, 1) swaps positions 2 and 3. Index i itself is not range-checked, so
     * an out-of-range i makes Collections.swap throw.
     */
    public final void moveGroup(int i, int i2) {
        MutableStateFlow mutableStateFlow = this.uiState;
        ArrayList mutableCopy = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) ((SettingsUiState) mutableStateFlow.getValue()).homeSectionOrder);
        int i3 = i + i2;
        Integer num = i3;
        if (i3 < 0 || i3 >= mutableCopy.size()) {
            num = null;
        }
        if (num != null) {
            Collections.swap(mutableCopy, i, num);
            AppPreferences appPreferences = this.settings;
            // The new order is saved first, and the state then takes the order read back from
            // preferences rather than the local copy. Mask -4194305 clears only bit 22, the
            // section-order argument.
            appPreferences.setHomeSectionOrder(mutableCopy);
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, appPreferences.getHomeSectionOrder().getValue(), false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -4194305, 1073741823)));
        }
    }

    public final void reloadContent() {
        // Without an entitlement manager there is nothing to load, so the method returns without
        // launching anything.
        SurgeEntitlementManager browserChannelDaoImpl = this.playlistSource;
        if (browserChannelDaoImpl == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new LoadDevices(this, browserChannelDaoImpl).run(completion));
    }

    public final void confirmPairing() {
        MutableStateFlow mutableStateFlow = this.uiState;
        PairingClient pairingClient = this.sourceLinker;
        // Without a pairing client, the error text is set and no job starts.
        if (pairingClient == null) {
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, "Device migration is unavailable.", false, null, null, null, false, null, null, null, false, false, null, -1, 1073479679)));
            return;
        }
        SettingsUiState settingsUiState = (SettingsUiState) mutableStateFlow.getValue();
        // Only the length is checked here, so any six characters pass.
        if (settingsUiState.migrationPairingCode.length() != 6) {
            Object value2;
            do {
                value2 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value2, SettingsUiState.copy((SettingsUiState) value2, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, "Enter the six-digit code from the receiving TV.", false, null, null, null, false, null, null, null, false, false, null, -1, 1073479679)));
            return;
        }
        Job job = this.pairingJob;
        // Any earlier migration is cancelled so that only the newest request runs.
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // The state read above is passed on as it stands, so edits made after this call do not
        // reach MigrateData.
        this.pairingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new MigrateData(this, pairingClient, settingsUiState).invoke(completion));
    }

    /**
     * Saves the parental-PIN switch, then updates only the matching state field. Mask -2049 clears
     * just bit 11, so the twelfth argument z replaces the old value and everything else is kept.
     */
    public final void setFlag(boolean z) {
        MutableStateFlow mutableStateFlow;
        Object value;
        this.settings.setParentalPinEnabled(z);
        do {
            mutableStateFlow = this.uiState;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, z, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -2049, 1073741823)));
    }

    /**
     * Lets the caller change any preference, then refreshes only the six home-section toggles and
     * the three discover flags, because mask -4186113 clears bits 13 to 21. Other preferences
     * changed by the function are not copied into uiState.
     */
    public final void updateSettings(Function1<? super AppPreferences, ?> oneArgFunction) {
        AppPreferences appPreferences = this.settings;
        oneArgFunction.invoke(appPreferences);
        MutableStateFlow mutableStateFlow;
        Object value;
        boolean continueWatching;
        boolean favoriteMovies;
        boolean favoriteSeries;
        boolean favoriteChannels;
        boolean myLists;
        boolean recentlyWatched;
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
            // Preferences are re-read inside the retry loop, so a retry applies the latest stored
            // values.
            SharedPreferences prefs = appPreferences.prefs;
            continueWatching = prefs.getBoolean("home_continue_watching", true);
            favoriteMovies = prefs.getBoolean("home_favorite_movies", true);
            favoriteSeries = prefs.getBoolean("home_favorite_series", true);
            favoriteChannels = prefs.getBoolean("home_favorite_channels", true);
            myLists = prefs.getBoolean("home_my_lists", true);
            recentlyWatched = prefs.getBoolean("home_recently_watched", true);
        } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, continueWatching, favoriteMovies, favoriteSeries, favoriteChannels, myLists, recentlyWatched, appPreferences.isMovieDiscoverEnabled(appPreferences.getActiveProfileIdState().getValue()), appPreferences.isSeriesDiscoverEnabled(appPreferences.getActiveProfileIdState().getValue()), appPreferences.isAvailableOnlyDiscoverEnabled(appPreferences.getActiveProfileIdState().getValue()), null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -4186113, 1073741823)));
    }

    /**
     * Checks a PIN against the stored hash. During a lockout, or when no PIN hash exists, it
     * returns false without recording anything. A mismatch records a failure, and a match resets
     * the attempt counter.
     */
    public final boolean verifyPin(String str) {
        Intrinsics.checkNotNullParameter(str, "pin");
        AppPreferences appPreferences = this.settings;
        if (appPreferences.getPinLockoutRemainingMs() > 0L) {
            return false;
        }
        String str2 = appPreferences.getParentalPinHash();
        if (str2 == null) {
            return false;
        }
        boolean verifyPin = AppPreferences.Companion.verifyPinAgainstHash(str, str2);
        if (!verifyPin) {
            appPreferences.recordPinFailure();
            return verifyPin;
        }
        appPreferences.resetPinAttempts();
        // Re-hash PINs stored in an older format.
        if (!StringsKt.startsWith(str2, "pbkdf2:", false)) {
            appPreferences.setParentalPinHash(AppPreferences.Companion.createPinHash(str));
        }
        return verifyPin;
    }
}
