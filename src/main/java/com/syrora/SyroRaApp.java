/*
 * Builds and wires the app's process-wide services when Android creates the Application. The
 * constructor only makes appScope. onCreate fills the public fields in dependency order and
 * launches background tasks into appScope. Each getter throws UninitializedPropertyAccessException
 * while its field is still null, so callers must not use a service before onCreate has assigned
 * it. initTraktClients can run again later to rebuild the Trakt clients from the stored
 * credentials. The class also gives WorkManager its configuration.
 */
package com.syrora;

import app.account.SurgeAccountRepository;

import app.auth2.DeviceAuthFlow;

import app.entitlements.EntitlementClient;

import com.syrora.core.SourceRegistry;
import com.syrora.core.ResolverChain;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import crash.CrashHandler;

import com.syrora.data.credentials.CredentialStore;

import app.database.AppDatabaseProvider;
import com.syrora.data.credentials.EncryptedTokenStoreImpl;


import app.recording.SurgeEntitlementManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import com.syrora.data.tvmaze.TvMazeClient;

import okhttp3.OkHttpClient;
import com.syrora.data.plex.PlexApiClient;
import net.PrefsHolder;

import com.syrora.data.prefs.AppPreferences;

import belrenix.api.BelreNixClient;

import com.syrora.data.recording.RecordingManager;

import com.syrora.data.repository.IptvRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.pairing.ServerPreferenceStore;
import app.plex.SurgeCatalogSource;

import app.talbemex.ScheduleFetcher;

import com.syrora.integration.trakt.scrobble.TraktScrobblerConfig;
import com.syrora.integration.trakt.scrobble.TraktScrobbler;
import com.syrora.integration.trakt.auth.TraktDeviceAuth;

import com.syrora.data.source.JellyfinContentSource;
import com.syrora.data.source.M3uContentSource;
import com.syrora.data.source.PlexContentSource;
import com.syrora.data.source.XtreamContentSource;
import com.syrora.data.xtream.XtreamApiClient;
import com.syrora.data.jellyfin.JellyfinApiClient;

import app.navigation.LoadAccessTokenTaskKt;
import app.navigation.LoadBelreNixTokenTaskKt;
import app.navigation.ProviderRefreshTaskKt;
import app.navigation.RepairPlaylistCategoriesTaskKt;
import app.navigation.StartupRefreshTaskKt;
import app.navigation.StremioSyncActionKt;

import app.telemetry.FunnelTelemetry;

import kotlin.text.StringsKt;

import app.trailer2.TrailerApi;

import com.syrora.integration.trakt.api.TraktApiClient;

import android.app.Application;
import android.content.SharedPreferences;

import com.syrora.data.db.AppDatabase;
import com.syrora.data.db.dao.RecordingDao;

import java.util.UUID;

public final class SyroRaApp extends Application implements androidx.work.Configuration.Provider {
    public static final int $stable = 0;
    /**
     * Every one of these fields stays null until onCreate assigns it; the getters below turn a
     * read of an unset field into an exception rather than a null.
     */
    public AppDatabase database;
    public CredentialStore credentialStore;
    public AppPreferences preferences;
    public FunnelTelemetry funnelTelemetry;

    public TrailerApi sessionStore;
    public TvMazeClient tvMazeClient;
    public IptvRepository repository;
    public XtreamApiClient mediaCache;
    public SurgeAccountRepository entitlementSync;
    public RecordingManager recordingManager;
    /**
     * This is a CredentialStore separate from the shared credentialStore. initTraktClients throws
     * if it is still null, so onCreate must create it before calling that method.
     */
    public CredentialStore encryptedTokenStore;
    public TraktApiClient traktApiClient;
    /** The Trakt API's base URL that initTraktClients points the client at (a test points it at the stand-in). */
    public String traktBaseUrl = "https://api.trakt.tv";
    /**
     * Holds the TraktDeviceAuth built from traktApiClient; each initTraktClients call replaces it
     * together with traktAuthManager.
     */
    public TraktDeviceAuth traktCache;
    public TraktScrobbler traktAuthManager;
    public BelreNixClient rdApiClient;
    public DeviceAuthFlow rdLinkResolver;
    public CredentialStore workerBridge;
    public PlexApiClient plexApi;
    public ScheduleFetcher statusMonitor;
    public SourceRegistry sourceRegistry;
    public PlexContentSource plexSource;
    public ResolverChain handlerChain;

    public SurgeCatalogSource surgeSource;

    /**
     * Assigned near the end of onCreate. The token supplier given to statusMonitor therefore
     * checks it for null instead of assuming it exists.
     */
    public SurgeEntitlementManager entitlementManager;
    /**
     * Final and built in the constructor, so it exists before onCreate launches its first task.
     */
    public final CoroutineScope appScope;

    public SyroRaApp() {
        // A supervisor job keeps one failing launched task from cancelling the other tasks or the
        // scope itself, and the scope runs its work on the Default dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        appScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));
    }

    /**
     * Same pattern as the other getters: returns the field, or throws naming the field when
     * onCreate has not set it yet.
     */
    public final CredentialStore getCredentialStore() {
        CredentialStore credentialStore = this.credentialStore;
        if (credentialStore != null) {
            return credentialStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
        // Never reached, because the call above always throws. It only lets the method end without
        // a return.
        throw null;
    }

    public final AppPreferences getPreferences() {
        AppPreferences appPreferences = this.preferences;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    /**
     * SYNCHRONIZED mode makes concurrent first calls build the ServerPreferenceStore only once.
     * Nothing is built until getPlexSettings is first called.
     */
    public final Object plexSettings$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new ServerPreferenceStore(this));

    /**
     * The first call builds the store. Later calls return that same value.
     */
    public final ServerPreferenceStore getPlexSettings() {
        return (ServerPreferenceStore) ((Lazy) this.plexSettings$delegate).getValue();
    }

    public final SurgeCatalogSource getSurgeSource() {
        SurgeCatalogSource surgeCatalogSource = this.surgeSource;
        if (surgeCatalogSource != null) {
            return surgeCatalogSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("surgeSource");
        throw null;
    }

    public final BelreNixClient getRdApiClient() {
        BelreNixClient belreNixClient = this.rdApiClient;
        if (belreNixClient != null) {
            return belreNixClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rdApiClient");
        throw null;
    }

    public final RecordingManager getRecordingManager() {
        RecordingManager recordingManager = this.recordingManager;
        if (recordingManager != null) {
            return recordingManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recordingManager");
        throw null;
    }

    // WorkManager initializes itself from this on first use (the background sync schedules).
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Builds a configuration with every option at its default, so no custom worker factory or
        // executor is supplied.
        return new androidx.work.Configuration.Builder().build();
    }

    public final IptvRepository getRepository() {
        IptvRepository playlistRepository = this.repository;
        if (playlistRepository != null) {
            return playlistRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }

    public final SourceRegistry getSourceRegistry() {
        SourceRegistry dataBuilder = this.sourceRegistry;
        if (dataBuilder != null) {
            return dataBuilder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sourceRegistry");
        throw null;
    }

    public final TraktApiClient getTraktApiClient() {
        TraktApiClient traktApi = this.traktApiClient;
        if (traktApi != null) {
            return traktApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("traktApiClient");
        throw null;
    }

    /**
     * Builds the API client first because device auth and the scrobbler both take it through
     * getTraktApiClient. Preferences and encryptedTokenStore must already be set, or this throws.
     */
    public final void initTraktClients() {
        AppPreferences preferences = getPreferences();
        String defaultCredentialsHandler = preferences.getTraktClientId();
        // Blank covers empty and whitespace-only values, so a stored "  " also falls back to the
        // placeholder. traktConfigError reports that case to the sign-in.
        if (StringsKt.isBlank(defaultCredentialsHandler)) {
            defaultCredentialsHandler = "YOUR_TRAKT_CLIENT_ID";
        }
        String traktClientSecret = preferences.getTraktClientSecret();
        if (StringsKt.isBlank(traktClientSecret)) {
            traktClientSecret = "YOUR_TRAKT_CLIENT_SECRET";
        }
        // traktBaseUrl is read at call time, so a changed value takes effect the next time this
        // method runs.
        this.traktApiClient = new TraktApiClient(defaultCredentialsHandler, traktClientSecret, this.traktBaseUrl);
        this.traktCache = new TraktDeviceAuth(getTraktApiClient());
        TraktApiClient client = getTraktApiClient();
        // Only checks that encryptedTokenStore has been created; the scrobbler gets its own
        // EncryptedTokenStoreImpl instead.
        CredentialStore credentialStore = this.encryptedTokenStore;
        if (credentialStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryptedTokenStore");
            throw null;
        }
        // The scrobbler reads and saves its tokens in the same "syrora_tokens" file.
        this.traktAuthManager = new TraktScrobbler(client, new EncryptedTokenStoreImpl(this), new TraktScrobblerConfig());
        // Launches without waiting, so this method returns before the access token is loaded.
        // Every call starts another LoadAccessTokenTask.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadAccessTokenTaskKt.LoadAccessTokenTask(this, (Continuation) cont));
    }

    /**
     * Read by the Trakt sign-in: null when a client id and secret are stored, otherwise the reason
     * sign-in can't start (initTraktClients then runs on placeholders).
     */
    public final String traktConfigError() {
        AppPreferences preferences = getPreferences();
        // Either value blank is enough to return the message. That matches the per-value
        // placeholder fallback in initTraktClients.
        if (StringsKt.isBlank(preferences.getTraktClientId()) || StringsKt.isBlank(preferences.getTraktClientSecret())) {
            return "Enter a Trakt client ID and secret in Settings first.";
        }
        return null;
    }

    @Override
    public final void onCreate() {
        // The Application base must run first, before any service here touches the context.
        super.onCreate();
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The CrashHandler receives the handler that was installed before it. This runs before any
        // other setup, so failures later in onCreate already reach it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler, this));
        AppDatabaseProvider companion = AppDatabase.Companion;
        // Created before anything else in onCreate, because the repository and recording manager
        // read this.database.
        this.database = companion.getDatabase(this);
        // Shared encrypted credential store, created once under the lock
        Object lock = CredentialStore.LOCK;
        CredentialStore sharedStore = CredentialStore.instance;
        if (sharedStore == null) {
            synchronized (lock) {
                // Read again under the lock, so a store that another thread set while this one
                // waited is reused rather than created a second time.
                sharedStore = CredentialStore.instance;
                if (sharedStore == null) {
                    // The store's own factory opens "iptv_credentials" with an AES256_GCM master key.
                    sharedStore = CredentialStore.Companion.getInstance(this);
                }
            }
        }
        this.credentialStore = sharedStore;
        AppPreferences appPreferences = new AppPreferences(this);
        this.preferences = appPreferences;
        this.funnelTelemetry = new FunnelTelemetry(this);
        this.tvMazeClient = new TvMazeClient();
        this.sessionStore = new TrailerApi();
        SharedPreferences sharedPreferences = appPreferences.prefs;
        String string = sharedPreferences.getString("plex_client_identifier", null);
        // A stored blank value counts as missing too. The new identifier looks like "surgeplayer-"
        // plus a random UUID.
        if (string == null || StringsKt.isBlank(string)) {
            String strC = "surgeplayer-" + UUID.randomUUID();
            // commit writes synchronously, so the identifier is on disk before it is used. Later
            // launches then read back the same value instead of generating a new one.
            sharedPreferences.edit().putString("plex_client_identifier", strC).commit();
            string = strC;
        }
        // One OkHttpClient is shared by the Plex client and by every JellyfinApiClient built
        // below, so they use the same connection pool.
        OkHttpClient httpClient = new OkHttpClient();
        // Constant mask with the bit clear, so the stored identifier is kept
        if ((0xb & 4) != 0) {
            string = "surgeplayer-android-tv";
        }
        // The Plex account host is the setting "plex_account_base" (a test points it at the stand-in);
        // plex.tv itself lists its servers on the clients host.
        String accountBase = sharedPreferences.getString("plex_account_base", "https://plex.tv");
        String authUrl = Intrinsics.areEqual(StringsKt.trimEnd(accountBase, new char[] {'/'}), "https://plex.tv")
                ? "https://clients.plex.tv"
                : accountBase;
        Intrinsics.checkNotNullParameter(string, "clientIdentifier");
        this.plexApi = new PlexApiClient(httpClient, accountBase, string, authUrl);
        // The token supplier gives null until entitlementManager is assigned later in this method.
        // The refresh runs StartupRefreshTask with 0, while the entitlement manager's hook uses 1.
        this.statusMonitor = new ScheduleFetcher(() -> this.entitlementManager != null ? this.entitlementManager.readEntitlementToken() : null, cont -> StartupRefreshTaskKt.StartupRefreshTask(this, 0, (Continuation) cont));
        AppDatabase appDatabase = this.database;
        // Cannot throw here, because database was assigned at the start of onCreate; the same
        // holds for the checks that follow.
        if (appDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        }
        CredentialStore credentialStore = getCredentialStore();
        TvMazeClient metadataResolver = this.tvMazeClient;
        if (metadataResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMazeClient");
            throw null;
        }
        PlexApiClient plexConnectionClient2 = this.plexApi;
        if (plexConnectionClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plexApi");
            throw null;
        }
        FunnelTelemetry telemetry = this.funnelTelemetry;
        if (telemetry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        // The repository gets its own JellyfinApiClient. Its sourceRegistry field is filled only
        // after the registry is built below, so until then it sees no registry.
        this.repository = new IptvRepository(appDatabase, credentialStore, metadataResolver, plexConnectionClient2, new JellyfinApiClient(httpClient), null);
        this.mediaCache = new XtreamApiClient();
        AppDatabase appDatabase2 = this.database;
        if (appDatabase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        }
        RecordingDao recordingDaoRecordingDao = appDatabase2.recordingDao();
        // The recording manager gets the DAO directly and not the whole database.
        this.recordingManager = new RecordingManager(this, recordingDaoRecordingDao);
        this.encryptedTokenStore = new CredentialStore(this, 1);
        SourceRegistry registry = new SourceRegistry();
        registry.register(new M3uContentSource(getRepository()));
        registry.register(new XtreamContentSource(getRepository(), getCredentialStore()));
        // The same source class is registered twice, under the keys "jellyfin" and "emby". Each
        // copy has its own API client over the shared HTTP client.
        registry.register(new JellyfinContentSource(getRepository(), getCredentialStore(), new JellyfinApiClient(httpClient), "jellyfin", "Jellyfin"));
        registry.register(new JellyfinContentSource(getRepository(), getCredentialStore(), new JellyfinApiClient(httpClient), "emby", "Emby"));
        IptvRepository plexRepository = getRepository();
        CredentialStore plexCredentials = getCredentialStore();
        PlexApiClient plexConnectionClient3 = this.plexApi;
        if (plexConnectionClient3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plexApi");
            throw null;
        }
        // The Plex source is kept in plexSource as well as being registered, so code can reach it
        // without a registry lookup.
        registry.register(this.plexSource = new PlexContentSource(plexRepository, plexCredentials, plexConnectionClient3, "plex"));
        // Passing getPlexSettings as a method reference lets the catalog source reach the lazily
        // built settings store without forcing it into existence now.
        registry.register(this.surgeSource = new SurgeCatalogSource(getRepository(), this::getPlexSettings));
        this.sourceRegistry = registry;
        // Closes the loop: the repository gets the registry, and the registry's sources hold the
        // repository.
        getRepository().sourceRegistry = getSourceRegistry();
        this.workerBridge = new CredentialStore(this, 2);
        this.rdApiClient = new BelreNixClient();
        // getRdApiClient throws if rdApiClient is unset, so this line has to follow the client's
        // creation.
        this.rdLinkResolver = new DeviceAuthFlow(getRdApiClient());
        // Started after the Real-Bellebex client exists, because the task runs in the background and
        // may read it at any point.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadBelreNixTokenTaskKt.LoadBelreNixTokenTask(this, (Continuation) cont));
        // This task also receives the launching scope, unlike the other launched tasks.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> StremioSyncActionKt.stremioSyncAction(this, scope, (Continuation) cont));
        // Runs only after preferences and encryptedTokenStore exist, because initTraktClients
        // reads both.
        initTraktClients();
        EntitlementClient entitlementClient = new EntitlementClient();
        PrefsHolder entitlementPrefs = new PrefsHolder();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read these preferences.
        entitlementPrefs.prefs = getSharedPreferences("surge_entitlement_prefs", 0);
        this.entitlementManager = new SurgeEntitlementManager(entitlementClient, entitlementPrefs, this);
        this.entitlementSync = new SurgeAccountRepository(this, this.entitlementManager);
        SurgeEntitlementManager browserChannelDao = this.entitlementManager;
        if (browserChannelDao != null) {
            // The hook is set after construction, so it is unset while the SurgeEntitlementManager
            // constructor runs.
            browserChannelDao.extra = (Function1<Continuation<Object>, Object>) cont -> StartupRefreshTaskKt.StartupRefreshTask(this, 1, (Continuation) cont);
        }
        // Launched tasks run on the Default dispatcher and may overlap. The order of these
        // launches does not fix the order in which they finish.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ProviderRefreshTaskKt.ProviderRefreshTask(this, (Continuation) cont));
        FunnelTelemetry telemetry2 = this.funnelTelemetry;
        if (telemetry2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        telemetry2.recordEventOnce("first_launch", "first_launch");
        FunnelTelemetry telemetry3 = this.funnelTelemetry;
        if (telemetry3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        // The event name is "session:" followed by whatever telemetry3.factory returns at this
        // moment.
        telemetry3.recordEventOnce("session", "session:" + ((Function0) telemetry3.factory).invoke());
        FunnelTelemetry telemetry4 = this.funnelTelemetry;
        if (telemetry4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        ((Function0) telemetry4.supplier).invoke();
        // Launched last, and onCreate returns without waiting for it or for any earlier task.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RepairPlaylistCategoriesTaskKt.RepairPlaylistCategoriesTask(this, (Continuation) cont));
    }
}
