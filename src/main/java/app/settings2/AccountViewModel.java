package app.settings2;

import android.content.SharedPreferences;

import com.syrora.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.syrora.data.prefs.AppPreferences;
import app.backup.BackupManager;
import app.repository.PlaylistRepository;
import device.pairing.PairingClient;
import app.recording.BrowserChannelDaoImpl;
import app.account.SurgeAccountRepository;
import app.account.Account2;
import app.charset.StringPrefixUtils;
import app.charset.StringUtils;
import app.entitlements.EntitlementState;
import app.functions.OneArgFunction;
import app.vod.GuardedFlow;
import collections.EmptySet;
import collections.ListUtils;
import collections.PairingStatus;
import Y4.Intrinsics;
import coroutines.CoroutineBuilders;
import coroutines.Job;
import coroutines.Job2;
import flows.Flow;
import flows.FlowsKt;
import flows.MutableStateFlow;
import flows.SharingStrategy;
import flows.StateFlowView;

/**
 * Backs the account and settings screen. All screen state lives in the single uiState flow, and
 * every change replaces it with a modified copy.
 */
public final class AccountViewModel extends androidx.lifecycle.X_2 {
    public final PairingClient sourceLinker;
    public final SurgeAccountRepository cloudSettings;
    public final BackupManager exportManager;
    public Job2 pairingJob;
    public final TaskDispatcher pairingState;
    public final AppPreferences settings;
    public final BrowserChannelDaoImpl playlistSource;
    public final StateFlowView playlistsA;
    public final StateFlowView playlistsB;
    public final StateFlowView playlistsC;
    public final StateFlowView playlists;
    public final PlaylistRepository repository;
    public Job2 syncJob;
    public final MutableStateFlow uiState;

    public AccountViewModel(AppPreferences appPreferences, BackupManager backupManager, PlaylistRepository playlistRepository, PairingClient pairingClient, BrowserChannelDaoImpl browserChannelDaoImpl, SurgeAccountRepository surgeAccountRepository, TaskDispatcher taskDispatcher) {
        Intrinsics.checkNotNullParameter("exportManager", backupManager);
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
        PairingStatus emptyList;
        // First state, read directly from preferences. On a fresh install the defaults are EPG
        // zoom 3.0, sync interval 6, offset 0, and every home section on. Null strings become "",
        // a null passthrough set becomes an empty list, and a blank channel mode becomes "auto".
        this.uiState = FlowsKt.mutableStateFlow(new SettingsUiState(appPreferences.getTextScale(), prefs.getFloat("epg_zoom", 3.0f), prefs.getInt("sync_interval", 6), prefs.getInt("tz_offset", 0), prefs.getBoolean("low_ram", false), appPreferences.getPreferredQuality(), prefs.getBoolean("show_dead_channels", false), prefs.getBoolean("show_nsfw_channels", false), appPreferences.getPreferredSubtitleLanguages(), null, false, prefs.getBoolean("parental_pin_enabled", false), appPreferences.getParentalPinHash() != null, prefs.getBoolean("home_continue_watching", true), prefs.getBoolean("home_favorite_movies", true), prefs.getBoolean("home_favorite_series", true), prefs.getBoolean("home_favorite_channels", true), prefs.getBoolean("home_my_lists", true), prefs.getBoolean("home_recently_watched", true), appPreferences.isMovieDiscoverEnabled((String) ((MutableStateFlow) appPreferences.activeProfileIdState.backing).getValue()), appPreferences.isSeriesDiscoverEnabled((String) ((MutableStateFlow) appPreferences.activeProfileIdState.backing).getValue()), appPreferences.isAvailableOnlyDiscoveryEnabled((String) ((MutableStateFlow) appPreferences.activeProfileIdState.backing).getValue()), (List) ((MutableStateFlow) appPreferences.homeSectionOrderState.backing).getValue(), prefs.getBoolean("volume_leveling", false), prefs.getBoolean("match_display_refresh_rate", false), prefs.getBoolean("audio_passthrough_enabled", false), ListUtils.toList((Iterable) ((passthroughFormats = prefs.getStringSet("audio_passthrough_formats", emptySet = EmptySet.INSTANCE)) != null ? passthroughFormats : emptySet)), StringUtils.isBlank(channelMode = (channelMode = prefs.getString("audio_channel_mode", "auto")) == null ? "" : channelMode) ? "auto" : channelMode, prefs.getInt("audio_gain_db", 0), prefs.getBoolean("audio_night_mode", false), prefs.getBoolean("home_plex_collections", true), prefs.getBoolean("game_night_enabled", true), (sportsCountry = prefs.getString("sports_country", "")) == null ? "" : sportsCountry, (sportsdbApiKey = prefs.getString("sportsdb_api_key", "")) == null ? "" : sportsdbApiKey, appPreferences.isTraktEnabled(), prefs.getBoolean("trakt_scrobbling_enabled", true), appPreferences.getTraktClientId(), appPreferences.getTraktClientSecret(), hasTraktKeys(), traktKeysMissing(), prefs.getBoolean("real_bellebex_enabled", true), prefs.getBoolean("stremio_enabled", true), appPreferences.getStremioAddonUrls(), appPreferences.getDisabledAddonUrls(), "", null, null, null, false, false, null, false, EntitlementState.FREE, emptyList = PairingStatus.IDLE, "", false, null, null, null, false, false, new Account2(511, null, null, null, false, false)));
        this.playlistsA = new StateFlowView(this.uiState);
        AppDatabase database = playlistRepository.database;
        Flow observeHidden = database.logicalCategoryDao().observeHidden();
        // When a DAO returns no flow, a GuardedFlow stands in for it, so stateIn always has a
        // source.
        if (observeHidden == null) {
            observeHidden = new GuardedFlow(2, emptyList);
        }
        this.playlistsB = FlowsKt.stateIn(observeHidden, androidx.lifecycle.Q_2.i(this), SharingStrategy.whileSubscribed(2, 5000L), emptyList);
        Flow observeHidden2 = database.channelGroupDao().observeHidden();
        this.playlistsC = FlowsKt.stateIn(observeHidden2 == null ? new GuardedFlow(2, emptyList) : observeHidden2, androidx.lifecycle.Q_2.i(this), SharingStrategy.whileSubscribed(2, 5000L), emptyList);
        Flow observeAll = database.playlistDao().observeAll();
        this.playlists = FlowsKt.stateIn(observeAll == null ? new GuardedFlow(2, emptyList) : observeAll, androidx.lifecycle.Q_2.i(this), SharingStrategy.whileSubscribed(2, 5000L), emptyList);
        // The entitlement fields are filled only when the channel DAO exists. Otherwise they keep
        // the FREE default.
        if (browserChannelDaoImpl != null) {
            MutableStateFlow mutableStateFlow = this.uiState;
            Object value;
            // Compare-and-set retry. The copy is rebuilt from the latest value until no other
            // writer changed the state in between, so concurrent updates are not lost.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, true, (EntitlementState) ((MutableStateFlow) ((StateFlowView) browserChannelDaoImpl.queue).backing).getValue(), null, null, false, null, null, null, false, false, null, -1, 1072168959)));
            reloadContent();
        }
        // The account fields are filled only when the account repository exists.
        if (surgeAccountRepository != null) {
            MutableStateFlow mutableStateFlow2 = this.uiState;
            Object value2;
            do {
                value2 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value2, SettingsUiState.copy((SettingsUiState) value2, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, true, (Account2) ((MutableStateFlow) surgeAccountRepository.stateView.backing).getValue(), -1, 268435455)));
            CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(this), null, null, new SendPlaylistEventLambda(surgeAccountRepository, this, null), 3);
        }
    }

    @Override
    public final void d() {
        // Cancels any running sync and pairing jobs. A job that was never started is null and is
        // skipped.
        Job job2 = this.syncJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        Job job = this.pairingJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * A blank user value is replaced by the placeholder before the blank check. Because the
     * placeholders are non-blank literals, the check runs against them.
     */
    public final boolean hasTraktKeys() {
        AppPreferences appPreferences = this.settings;
        String traktClientId = appPreferences.getTraktClientId();
        // Falls back to the bundled app keys when the user has not set their own.
        if (StringUtils.isBlank(StringUtils.isBlank(traktClientId) ? "YOUR_TRAKT_CLIENT_ID" : traktClientId)) {
            return false;
        }
        String traktClientSecret = appPreferences.getTraktClientSecret();
        return !StringUtils.isBlank(StringUtils.isBlank(traktClientSecret) ? "YOUR_TRAKT_CLIENT_SECRET" : traktClientSecret);
    }

    /**
     * True only when the user has entered neither the ID nor the secret. The literal checks pass
     * as long as the placeholder constants stay non-blank.
     */
    public final boolean traktKeysMissing() {
        AppPreferences appPreferences = this.settings;
        return StringUtils.isBlank(appPreferences.getTraktClientId()) && StringUtils.isBlank(appPreferences.getTraktClientSecret()) && !StringUtils.isBlank("YOUR_TRAKT_CLIENT_ID") && !StringUtils.isBlank("YOUR_TRAKT_CLIENT_SECRET");
    }

    /**
     * Moves the home section at index i by the offset i2. A target outside the list does nothing.
     * For example, with 5 sections, i=0 and i2=-1 gives -1, so the order is unchanged.
     */
    public final void moveGroup(int i, int i2) {
        MutableStateFlow mutableStateFlow = this.uiState;
        ArrayList mutableCopy = ListUtils.mutableCopy(((SettingsUiState) mutableStateFlow.getValue()).homeSectionOrder);
        int i3 = i + i2;
        Integer num = i3;
        if (i3 < 0 || i3 >= mutableCopy.size()) {
            num = null;
        }
        if (num != null) {
            Collections.swap(mutableCopy, i, num);
            AppPreferences appPreferences = this.settings;
            // The order is saved first. The state then reads back homeSectionOrderState, so the
            // screen shows the saved order.
            appPreferences.setHomeSectionOrder(mutableCopy);
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, (List) ((MutableStateFlow) appPreferences.homeSectionOrderState.backing).getValue(), false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -4194305, 1073741823)));
        }
    }

    public final void reloadContent() {
        BrowserChannelDaoImpl browserChannelDaoImpl = this.playlistSource;
        // Does nothing when there is no channel DAO.
        if (browserChannelDaoImpl == null) {
            return;
        }
        CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(this), null, null, new LoadDevices(this, browserChannelDaoImpl, null), 3);
    }

    /**
     * Starts a device migration. It needs a pairing client and a six-character code. When either
     * is missing, it only sets a message and returns.
     */
    public final void confirmPairing() {
        MutableStateFlow mutableStateFlow = this.uiState;
        PairingClient pairingClient = this.sourceLinker;
        if (pairingClient == null) {
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, "Device migration is unavailable.", false, null, null, null, false, null, null, null, false, false, null, -1, 1073479679)));
            return;
        }
        SettingsUiState settingsUiState = (SettingsUiState) mutableStateFlow.getValue();
        // Only the length is checked here. "12345" sets the message, "123456" goes on.
        if (settingsUiState.migrationPairingCode.length() != 6) {
            Object value2;
            do {
                value2 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value2, SettingsUiState.copy((SettingsUiState) value2, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, "Enter the six-digit code from the receiving TV.", false, null, null, null, false, null, null, null, false, false, null, -1, 1073479679)));
            return;
        }
        // Cancels any earlier migration, so only one runs at a time.
        Job job = this.pairingJob;
        if (job != null) {
            job.cancel(null);
        }
        // The state snapshot passed in fixes the code as it was when the user confirmed. Edits
        // made later do not affect this run.
        this.pairingJob = CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(this), null, null, new MigrateData(this, pairingClient, settingsUiState, null), 3);
    }

    /**
     * Saves the flag first, then mirrors it into the state. Mask -2049 clears only bit 11, so only
     * the 12th argument changes.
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
     * The callback changes preferences first. The home-section and discover flags are then read
     * back into the state.
     */
    public final void updateSettings(OneArgFunction oneArgFunction) {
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
            // The preferences are re-read inside the loop, so a retry uses current values.
            value = mutableStateFlow.getValue();
            SharedPreferences prefs = appPreferences.prefs;
            continueWatching = prefs.getBoolean("home_continue_watching", true);
            favoriteMovies = prefs.getBoolean("home_favorite_movies", true);
            favoriteSeries = prefs.getBoolean("home_favorite_series", true);
            favoriteChannels = prefs.getBoolean("home_favorite_channels", true);
            myLists = prefs.getBoolean("home_my_lists", true);
            recentlyWatched = prefs.getBoolean("home_recently_watched", true);
        } while (!mutableStateFlow.compareAndSet(value, SettingsUiState.copy((SettingsUiState) value, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false, false, continueWatching, favoriteMovies, favoriteSeries, favoriteChannels, myLists, recentlyWatched, appPreferences.isMovieDiscoverEnabled((String) ((MutableStateFlow) appPreferences.activeProfileIdState.backing).getValue()), appPreferences.isSeriesDiscoverEnabled((String) ((MutableStateFlow) appPreferences.activeProfileIdState.backing).getValue()), appPreferences.isAvailableOnlyDiscoveryEnabled((String) ((MutableStateFlow) appPreferences.activeProfileIdState.backing).getValue()), null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, null, -4186113, 1073741823)));
    }

    /**
     * Returns false without comparing while a lockout is running, and in that case no failure is
     * recorded. It also returns false when no PIN hash is stored.
     */
    public final boolean verifyPin(String str) {
        Intrinsics.checkNotNullParameter("pin", str);
        AppPreferences appPreferences = this.settings;
        if (appPreferences.getPinLockoutRemainingMillis() > 0L) {
            return false;
        }
        String str2 = appPreferences.getParentalPinHash();
        if (str2 == null) {
            return false;
        }
        Set emptySet = AppPreferences.emptySet;
        boolean verifyPin = AppPreferences.Companion.verifyPinAgainstHash(str, str2);
        // Only a wrong PIN counts toward the lockout. A correct PIN resets it.
        if (!verifyPin) {
            appPreferences.recordPinFailure();
            return verifyPin;
        }
        appPreferences.resetPinLockout();
        // Re-hash PINs stored in an older format.
        if (!StringPrefixUtils.startsWith(str2, "pbkdf2:", false)) {
            appPreferences.setParentalPinHash(AppPreferences.Companion.createPinHash(str));
        }
        return verifyPin;
    }
}
