package com.syrora;

import app.account.SurgeAccountRepository;

import app.auth2.DeviceAuthFlow;

import app.entitlements.EntitlementClient;

import app.chain.DataBuilder;
import app.chain.HandlerChain;

import contexts.ContextUtils;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherHolder;
import coroutines.JobHandle;

import crash.CrashHandler;

import com.syrora.data.credentials.CredentialStore;

import crypto.EncryptedPrefs;
import crypto.MasterKeyBuilder;

import app.database.AppDatabaseProvider;

import app.recording.BrowserChannelDaoImpl;

import functions.Producer;

import app.ui.library.SwitchLambda;

import lazy.LazyFactory;
import lazy.LazyValue;
import lazy.ThreadSafetyMode;

import locks.StoreLock;

import app.net.MetadataResolver;

import app.dao.HttpClient;
import app.dao.PlexConnectionClient;
import net.PrefsHolder;

import app.pairing.ServerPreferenceStore;

import com.syrora.data.prefs.AppPreferences;

import belrenix.api.BelreNixClient;

import app.recording2.RecordingManager;

import repository.PlaylistRepository;

import runtime.Checks;

import app.talbemex.ScheduleFetcher;

import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

import scopes.AppScope;

import scrobble.ScrobbleOptions;
import app.trakt.TraktScrobbler;

import app.plex.JellyfinProvider;
import app.plex.M3uSource;
import app.plex.PlexSource;
import app.plex.SurgeCatalogSource;
import app.plex.XtreamProvider;

import app.navigation.LoadAccessTokenTask;
import app.navigation.LoadBelreNixTokenTask;
import app.navigation.ProviderRefreshTask;
import app.navigation.RepairPlaylistCategoriesTask;
import app.navigation.ServiceFactory;
import app.navigation.StartupRefreshTask;
import app.navigation.StremioSyncAction;

import app.xtream.SurgeApi;

import telemetry.FunnelTelemetry;

import app.charset.StringUtils;

import app.trailer2.TrailerApi;

import trakt.api.TraktApi;

import android.app.Application;
import android.content.SharedPreferences;

import com.syrora.data.db.AppDatabase;
import com.syrora.data.db.dao.RecordingDao;

import java.util.UUID;

/**
 * Application entry point that builds the shared services in onCreate. Most fields stay null until
 * then, which is why the getters check them.
 */
public final class SyroRaApp extends Application {
    public static final int $stable = 0;
    public AppDatabase database;
    public CredentialStore credentialStore;
    public AppPreferences preferences;
    public FunnelTelemetry funnelTelemetry;

    public TrailerApi sessionStore;
    public MetadataResolver tvMazeClient;
    public PlaylistRepository repository;
    public SurgeApi mediaCache;
    public SurgeAccountRepository entitlementSync;
    public RecordingManager recordingManager;
    public CredentialStore encryptedTokenStore;
    public TraktApi traktApiClient;
    public SurgeApi traktCache;
    public TraktScrobbler traktAuthManager;
    public BelreNixClient rdApiClient;
    public DeviceAuthFlow rdLinkResolver;
    public CredentialStore workerBridge;
    public PlexConnectionClient plexApi;
    public ScheduleFetcher statusMonitor;
    public DataBuilder sourceRegistry;
    public PlexSource plexSource;
    public HandlerChain handlerChain;

    public SurgeCatalogSource surgeSource;
    public BrowserChannelDaoImpl entitlementManager;
    public final AppScope appScope;

    /**
     * Built on the first getPlexSettings call rather than in onCreate. SYNCHRONIZED makes
     * concurrent first calls share one instance.
     */
    public final Object plexSettings$delegate = LazyFactory.create(ThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(this, 13));

    public SyroRaApp() {
        JobHandle job = CoroutineBuilders.newSupervisorJob();
        IoScheduler ioDispatcher = DispatcherHolder.ioDispatcher;
        // Every background task started from onCreate runs in this scope, which combines the new
        // job with the shared default scheduler.
        appScope = CoroutineBuilders.newScope(ContextUtils.combine(job, DefaultScheduler.shared));
    }

    /**
     * Throws when called before onCreate has assigned the field. The same holds for the other
     * checked getters below.
     */
    public final CredentialStore getCredentialStore() {
        CredentialStore credentialStore = this.credentialStore;
        if (credentialStore != null) {
            return credentialStore;
        }
        Checks.throwUninitialized("credentialStore");
        throw null;
    }

    public final AppPreferences getPreferences() {
        AppPreferences appPreferences = this.preferences;
        if (appPreferences != null) {
            return appPreferences;
        }
        Checks.throwUninitialized("preferences");
        throw null;
    }

    public final BelreNixClient getRdApiClient() {
        BelreNixClient belreNixClient = this.rdApiClient;
        if (belreNixClient != null) {
            return belreNixClient;
        }
        Checks.throwUninitialized("rdApiClient");
        throw null;
    }

    public final RecordingManager getRecordingManager() {
        RecordingManager recordingManager = this.recordingManager;
        if (recordingManager != null) {
            return recordingManager;
        }
        Checks.throwUninitialized("recordingManager");
        throw null;
    }

    public final PlaylistRepository getRepository() {
        PlaylistRepository playlistRepository = this.repository;
        if (playlistRepository != null) {
            return playlistRepository;
        }
        Checks.throwUninitialized("repository");
        throw null;
    }

    public final DataBuilder getSourceRegistry() {
        DataBuilder dataBuilder = this.sourceRegistry;
        if (dataBuilder != null) {
            return dataBuilder;
        }
        Checks.throwUninitialized("sourceRegistry");
        throw null;
    }

    /**
     * The first call here runs ServiceFactory(this, 13). Later calls return that same value.
     */
    public final ServerPreferenceStore getPlexSettings() {
        return (ServerPreferenceStore) ((LazyValue) this.plexSettings$delegate).getValue();
    }

    public final SurgeCatalogSource getSurgeSource() {
        SurgeCatalogSource surgeCatalogSource = this.surgeSource;
        if (surgeCatalogSource != null) {
            return surgeCatalogSource;
        }
        Checks.throwUninitialized("surgeSource");
        throw null;
    }

    public final TraktApi getTraktApiClient() {
        TraktApi traktApi = this.traktApiClient;
        if (traktApi != null) {
            return traktApi;
        }
        Checks.throwUninitialized("traktApiClient");
        throw null;
    }

    /**
     * Blank stored Trakt credentials fall back to placeholder strings, so TraktApi never gets a
     * blank id or secret. encryptedTokenStore must already be set, or this throws. onCreate sets
     * it before calling here.
     */
    public final void initTraktClients() {
        AppPreferences preferences = getPreferences();
        String defaultCredentialsHandler = preferences.getTraktClientId();
        if (StringUtils.isBlank(defaultCredentialsHandler)) {
            defaultCredentialsHandler = "YOUR_TRAKT_CLIENT_ID";
        }
        String traktClientSecret = preferences.getTraktClientSecret();
        if (StringUtils.isBlank(traktClientSecret)) {
            traktClientSecret = "YOUR_TRAKT_CLIENT_SECRET";
        }
        this.traktApiClient = new TraktApi(defaultCredentialsHandler, traktClientSecret);
        // The Trakt client has to be assigned first because the cache reads it back through the
        // checked getter.
        this.traktCache = new SurgeApi(9, getTraktApiClient());
        TraktApi client = getTraktApiClient();
        CredentialStore credentialStore = this.encryptedTokenStore;
        if (credentialStore == null) {
            Checks.throwUninitialized("encryptedTokenStore");
            throw null;
        }
        this.traktAuthManager = new TraktScrobbler(client, credentialStore, new ScrobbleOptions());
        // Started only after traktAuthManager exists, so the token load has a scrobbler to work
        // with.
        CoroutineBuilders.launch(this.appScope, null, null, new LoadAccessTokenTask(this, null), 3);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is passed to CrashHandler rather than dropped, so it still
        // gets a chance to run.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler, this));
        AppDatabaseProvider companion = AppDatabase.Companion;
        // Opened first because the repository and recording manager below both read this field.
        this.database = companion.getDatabase(this);
        // Shared encrypted credential store, created once under the lock
        StoreLock lock = CredentialStore.LOCK;
        CredentialStore sharedStore = CredentialStore.instance;
        // Double-checked creation. The second read inside the lock stops two racing callers from
        // each building a store over the same encrypted file.
        if (sharedStore == null) {
            synchronized (lock) {
                sharedStore = CredentialStore.instance;
                if (sharedStore == null) {
                    MasterKeyBuilder keyBuilder = new MasterKeyBuilder(this);
                    keyBuilder.withDefaultKeyScheme();
                    EncryptedPrefs encryptedPrefs = EncryptedPrefs.create(this, "iptv_credentials", keyBuilder.build());
                    sharedStore = CredentialStore.instance = new CredentialStore(encryptedPrefs);
                }
            }
        }
        this.credentialStore = sharedStore;
        AppPreferences appPreferences = new AppPreferences(this);
        this.preferences = appPreferences;
        this.funnelTelemetry = new FunnelTelemetry(this);
        this.tvMazeClient = new MetadataResolver();
        this.sessionStore = new TrailerApi();
        SharedPreferences sharedPreferences = appPreferences.prefs;
        // A missing or blank identifier is replaced once with a random UUID-based one. commit()
        // writes it synchronously, so later starts reuse the same value.
        String string = sharedPreferences.getString("plex_client_identifier", null);
        if (string == null || StringUtils.isBlank(string)) {
            String strC = "surgeplayer-" + UUID.randomUUID();
            sharedPreferences.edit().putString("plex_client_identifier", strC).commit();
            string = strC;
        }
        HttpClient httpClient = new HttpClient();
        // Constant mask with the bit clear, so the stored identifier is kept
        if ((0xb & 4) != 0) {
            string = "surgeplayer-android-tv";
        }
        // Trimming the trailing slash from the literal leaves it unchanged, so the comparison
        // always holds and authUrl is always the clients host.
        String authUrl = Checks.areEqual(StringUtils.trimEnd("https://plex.tv", '/'), "https://plex.tv")
                ? "https://clients.plex.tv"
                : "https://plex.tv";
        Checks.checkNotNullParameter("clientIdentifier", string);
        PlexConnectionClient plexConnectionClient = new PlexConnectionClient();
        plexConnectionClient.client = httpClient;
        plexConnectionClient.baseUrl = "https://plex.tv";
        plexConnectionClient.clientIdentifier = string;
        plexConnectionClient.authUrl = authUrl;
        this.plexApi = plexConnectionClient;
        this.statusMonitor = new ScheduleFetcher(new ServiceFactory(this, 14), new StartupRefreshTask(this, null, 0));
        AppDatabase appDatabase = this.database;
        if (appDatabase == null) {
            Checks.throwUninitialized("database");
            throw null;
        }
        CredentialStore credentialStore = getCredentialStore();
        MetadataResolver metadataResolver = this.tvMazeClient;
        if (metadataResolver == null) {
            Checks.throwUninitialized("tvMazeClient");
            throw null;
        }
        PlexConnectionClient plexConnectionClient2 = this.plexApi;
        if (plexConnectionClient2 == null) {
            Checks.throwUninitialized("plexApi");
            throw null;
        }
        FunnelTelemetry telemetry = this.funnelTelemetry;
        if (telemetry == null) {
            Checks.throwUninitialized("funnelTelemetry");
            throw null;
        }
        // Needs the database, credential store, metadata resolver, Plex client and telemetry
        // already assigned. Moving any of those assignments below this line makes it throw.
        this.repository = new PlaylistRepository(appDatabase, credentialStore, metadataResolver, plexConnectionClient2, telemetry, new SwitchLambda(17, this));
        this.mediaCache = new SurgeApi(0);
        AppDatabase appDatabase2 = this.database;
        if (appDatabase2 == null) {
            Checks.throwUninitialized("database");
            throw null;
        }
        RecordingDao recordingDaoRecordingDao = appDatabase2.recordingDao();
        this.recordingManager = new RecordingManager(this, recordingDaoRecordingDao);
        // Has to exist before initTraktClients runs further down, because that method rejects a
        // null token store.
        this.encryptedTokenStore = new CredentialStore(this, 1);
        // The M3U, Xtream, two Jellyfin-style and Plex sources all share the same repository and
        // credential store. The second Jellyfin provider is configured with the "emby" id and
        // "Emby" label.
        DataBuilder registry = new DataBuilder(0);
        registry.register(new M3uSource(getRepository()));
        registry.register(new XtreamProvider(getRepository(), getCredentialStore()));
        registry.register(new JellyfinProvider(getRepository(), getCredentialStore(), null, null, 28));
        registry.register(new JellyfinProvider(getRepository(), getCredentialStore(), "emby", "Emby", 4));
        PlaylistRepository plexRepository = getRepository();
        CredentialStore plexCredentials = getCredentialStore();
        PlexConnectionClient plexConnectionClient3 = this.plexApi;
        if (plexConnectionClient3 == null) {
            Checks.throwUninitialized("plexApi");
            throw null;
        }
        // Plex and Surge sources are kept in fields as well as registered, so the app can reach
        // them directly.
        registry.register(this.plexSource = new PlexSource(plexRepository, plexCredentials, plexConnectionClient3));
        registry.register(this.surgeSource = new SurgeCatalogSource(getRepository(), new ServiceFactory(this, 15)));
        this.sourceRegistry = registry;
        // The repository gets the registry only now, because every source above needed the
        // repository first.
        getRepository().sourceRegistry = getSourceRegistry();
        this.workerBridge = new CredentialStore(this, 2);
        this.rdApiClient = new BelreNixClient();
        // Depends on rdApiClient having been assigned on the previous line.
        this.rdLinkResolver = new DeviceAuthFlow(getRdApiClient());
        // Started after the Real-Bellebex client exists, because the task runs in the background and
        // may read it at any point.
        CoroutineBuilders.launch(this.appScope, null, null, new LoadBelreNixTokenTask(this, null), 3);
        CoroutineBuilders.launch(this.appScope, null, null, new StremioSyncAction(this, null), 3);
        initTraktClients();
        EntitlementClient entitlementClient = new EntitlementClient();
        PrefsHolder entitlementPrefs = new PrefsHolder();
        // Mode 0 is Context.MODE_PRIVATE.
        entitlementPrefs.prefs = getSharedPreferences("surge_entitlement_prefs", 0);
        this.entitlementManager = new BrowserChannelDaoImpl(entitlementClient, entitlementPrefs, this);
        this.entitlementSync = new SurgeAccountRepository(this, this.entitlementManager);
        BrowserChannelDaoImpl browserChannelDao = this.entitlementManager;
        if (browserChannelDao != null) {
            // Attached after construction because the task takes this application, which already
            // holds the manager.
            browserChannelDao.chain = new StartupRefreshTask(this, null, 1);
        }
        CoroutineBuilders.launch(this.appScope, null, null, new ProviderRefreshTask(this, null), 3);
        FunnelTelemetry telemetry2 = this.funnelTelemetry;
        if (telemetry2 == null) {
            Checks.throwUninitialized("funnelTelemetry");
            throw null;
        }
        telemetry2.recordEventOnce("first_launch", "first_launch");
        FunnelTelemetry telemetry3 = this.funnelTelemetry;
        if (telemetry3 == null) {
            Checks.throwUninitialized("funnelTelemetry");
            throw null;
        }
        // The key carries the current session value, so each new session gets its own key while
        // repeats within one session share it.
        telemetry3.recordEventOnce("session", "session:" + ((Producer) telemetry3.sessionSupplier).produce());
        FunnelTelemetry telemetry4 = this.funnelTelemetry;
        if (telemetry4 == null) {
            Checks.throwUninitialized("funnelTelemetry");
            throw null;
        }
        ((Producer) telemetry4.launchHook).produce();
        // Launched last, after the registry and all sources are in place.
        CoroutineBuilders.launch(this.appScope, null, null, new RepairPlaylistCategoriesTask(this, null), 3);
    }
}
