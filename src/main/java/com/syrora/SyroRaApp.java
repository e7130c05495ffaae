package com.syrora;

import app.account.SurgeAccountRepository;

import app.auth2.DeviceAuthFlow;

import app.entitlements.EntitlementClient;

import com.syrora.core.SourceRegistry;
import com.syrora.core.ResolverChain;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import crash.CrashHandler;

import com.syrora.data.credentials.CredentialStore;

import app.database.AppDatabaseProvider;

import app.recording.SurgeEntitlementManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.library.SwitchLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.syrora.data.tvmaze.TvMazeClient;

import okhttp3.OkHttpClient;
import com.syrora.data.plex.PlexApiClient;
import net.PrefsHolder;

import app.pairing.ServerPreferenceStore;

import com.syrora.data.prefs.AppPreferences;

import belrenix.api.BelreNixClient;

import com.syrora.data.recording.RecordingManager;

import app.repository.PlaylistRepository;

import kotlin.jvm.internal.Intrinsics;

import app.talbemex.ScheduleFetcher;

import com.syrora.integration.trakt.scrobble.TraktScrobblerConfig;
import app.trakt.TraktScrobbler;

import app.plex.JellyfinProvider;
import app.plex.M3uSource;
import app.plex.PlexSource;
import app.plex.SurgeCatalogSource;
import app.plex.XtreamProvider;

import app.navigation.LoadAccessTokenTaskKt;
import app.navigation.LoadBelreNixTokenTaskKt;
import app.navigation.ProviderRefreshTaskKt;
import app.navigation.RepairPlaylistCategoriesTaskKt;
import app.navigation.ServiceFactory;
import app.navigation.StartupRefreshTaskKt;
import app.navigation.StremioSyncActionKt;

import app.xtream.SurgeApi;

import app.data.db.VodDaoImpl;

import kotlin.text.StringsKt;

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
    public VodDaoImpl funnelTelemetry;

    public TrailerApi sessionStore;
    public TvMazeClient tvMazeClient;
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
    public PlexApiClient plexApi;
    public ScheduleFetcher statusMonitor;
    public SourceRegistry sourceRegistry;
    public PlexSource plexSource;
    public ResolverChain handlerChain;

    public SurgeCatalogSource surgeSource;
    public SurgeEntitlementManager entitlementManager;
    public final CoroutineScope appScope;

    /**
     * Built on the first getPlexSettings call rather than in onCreate. SYNCHRONIZED makes
     * concurrent first calls share one instance.
     */
    public final Object plexSettings$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(this, 13));

    public SyroRaApp() {
        CompletableJob job = SupervisorKt.SupervisorJob$default(null, 1, null);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Every background task started from onCreate runs in this scope, which combines the new
        // job with the shared default scheduler.
        appScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));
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
        Intrinsics.throwUninitializedPropertyAccessException("credentialStore");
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

    public final PlaylistRepository getRepository() {
        PlaylistRepository playlistRepository = this.repository;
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

    /**
     * The first call here runs ServiceFactory(this, 13). Later calls return that same value.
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

    public final TraktApi getTraktApiClient() {
        TraktApi traktApi = this.traktApiClient;
        if (traktApi != null) {
            return traktApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("traktApiClient");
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
        if (StringsKt.isBlank(defaultCredentialsHandler)) {
            defaultCredentialsHandler = "YOUR_TRAKT_CLIENT_ID";
        }
        String traktClientSecret = preferences.getTraktClientSecret();
        if (StringsKt.isBlank(traktClientSecret)) {
            traktClientSecret = "YOUR_TRAKT_CLIENT_SECRET";
        }
        this.traktApiClient = new TraktApi(defaultCredentialsHandler, traktClientSecret);
        // The Trakt client has to be assigned first because the cache reads it back through the
        // checked getter.
        this.traktCache = new SurgeApi(9, getTraktApiClient());
        TraktApi client = getTraktApiClient();
        CredentialStore credentialStore = this.encryptedTokenStore;
        if (credentialStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryptedTokenStore");
            throw null;
        }
        this.traktAuthManager = new TraktScrobbler(client, credentialStore, new TraktScrobblerConfig());
        // Started only after traktAuthManager exists, so the token load has a scrobbler to work
        // with.
        BuildersKt.launch$default(this.appScope, null, null, (scope, cont) -> LoadAccessTokenTaskKt.LoadAccessTokenTask(this, (Continuation) cont), 3, null);
    }

    /**
     * Read by the Trakt sign-in: null when a client id and secret are stored, otherwise the reason
     * sign-in can't start (initTraktClients then runs on placeholders).
     */
    public final String traktConfigError() {
        AppPreferences preferences = getPreferences();
        if (StringsKt.isBlank(preferences.getTraktClientId()) || StringsKt.isBlank(preferences.getTraktClientSecret())) {
            return "Enter a Trakt client ID and secret in Settings first.";
        }
        return null;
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
        Object lock = CredentialStore.LOCK;
        CredentialStore sharedStore = CredentialStore.instance;
        // Double-checked creation. The second read inside the lock stops two racing callers from
        // each building a store over the same encrypted file.
        if (sharedStore == null) {
            synchronized (lock) {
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
        this.funnelTelemetry = new VodDaoImpl(this);
        this.tvMazeClient = new TvMazeClient();
        this.sessionStore = new TrailerApi();
        SharedPreferences sharedPreferences = appPreferences.prefs;
        // A missing or blank identifier is replaced once with a random UUID-based one. commit()
        // writes it synchronously, so later starts reuse the same value.
        String string = sharedPreferences.getString("plex_client_identifier", null);
        if (string == null || StringsKt.isBlank(string)) {
            String strC = "surgeplayer-" + UUID.randomUUID();
            sharedPreferences.edit().putString("plex_client_identifier", strC).commit();
            string = strC;
        }
        OkHttpClient httpClient = new OkHttpClient();
        // Constant mask with the bit clear, so the stored identifier is kept
        if ((0xb & 4) != 0) {
            string = "surgeplayer-android-tv";
        }
        // Trimming the trailing slash from the literal leaves it unchanged, so the comparison
        // always holds and authUrl is always the clients host.
        String authUrl = Intrinsics.areEqual(StringsKt.trimEnd("https://plex.tv", new char[] {'/'}), "https://plex.tv")
                ? "https://clients.plex.tv"
                : "https://plex.tv";
        Intrinsics.checkNotNullParameter(string, "clientIdentifier");
        this.plexApi = new PlexApiClient(httpClient, "https://plex.tv", string, authUrl);
        this.statusMonitor = new ScheduleFetcher(new ServiceFactory(this, 14), cont -> StartupRefreshTaskKt.StartupRefreshTask(this, 0, (Continuation) cont));
        AppDatabase appDatabase = this.database;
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
        VodDaoImpl telemetry = this.funnelTelemetry;
        if (telemetry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        // Needs the database, credential store, metadata resolver, Plex client and telemetry
        // already assigned. Moving any of those assignments below this line makes it throw.
        this.repository = new PlaylistRepository(appDatabase, credentialStore, metadataResolver, plexConnectionClient2, telemetry, new SwitchLambda(17, this));
        this.mediaCache = new SurgeApi(0);
        AppDatabase appDatabase2 = this.database;
        if (appDatabase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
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
        SourceRegistry registry = new SourceRegistry();
        registry.register(new M3uSource(getRepository()));
        registry.register(new XtreamProvider(getRepository(), getCredentialStore()));
        registry.register(new JellyfinProvider(getRepository(), getCredentialStore(), null, null, 28));
        registry.register(new JellyfinProvider(getRepository(), getCredentialStore(), "emby", "Emby", 4));
        PlaylistRepository plexRepository = getRepository();
        CredentialStore plexCredentials = getCredentialStore();
        PlexApiClient plexConnectionClient3 = this.plexApi;
        if (plexConnectionClient3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plexApi");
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
        BuildersKt.launch$default(this.appScope, null, null, (scope, cont) -> LoadBelreNixTokenTaskKt.LoadBelreNixTokenTask(this, (Continuation) cont), 3, null);
        BuildersKt.launch$default(this.appScope, null, null, (scope, cont) -> StremioSyncActionKt.stremioSyncAction(this, (CoroutineScope) scope, (Continuation) cont), 3, null);
        initTraktClients();
        EntitlementClient entitlementClient = new EntitlementClient();
        PrefsHolder entitlementPrefs = new PrefsHolder();
        // Mode 0 is Context.MODE_PRIVATE.
        entitlementPrefs.prefs = getSharedPreferences("surge_entitlement_prefs", 0);
        this.entitlementManager = new SurgeEntitlementManager(entitlementClient, entitlementPrefs, this);
        this.entitlementSync = new SurgeAccountRepository(this, this.entitlementManager);
        SurgeEntitlementManager browserChannelDao = this.entitlementManager;
        if (browserChannelDao != null) {
            // Attached after construction because the task takes this application, which already
            // holds the manager.
            browserChannelDao.extra = (Function1<Continuation<Object>, Object>) cont -> StartupRefreshTaskKt.StartupRefreshTask(this, 1, (Continuation) cont);
        }
        BuildersKt.launch$default(this.appScope, null, null, (scope, cont) -> ProviderRefreshTaskKt.ProviderRefreshTask(this, (Continuation) cont), 3, null);
        VodDaoImpl telemetry2 = this.funnelTelemetry;
        if (telemetry2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        telemetry2.recordEventOnce("first_launch", "first_launch");
        VodDaoImpl telemetry3 = this.funnelTelemetry;
        if (telemetry3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        // The key carries the current session value, so each new session gets its own key while
        // repeats within one session share it.
        telemetry3.recordEventOnce("session", "session:" + ((Function0) telemetry3.factory).invoke());
        VodDaoImpl telemetry4 = this.funnelTelemetry;
        if (telemetry4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("funnelTelemetry");
            throw null;
        }
        ((Function0) telemetry4.supplier).invoke();
        // Launched last, after the registry and all sources are in place.
        BuildersKt.launch$default(this.appScope, null, null, (scope, cont) -> RepairPlaylistCategoriesTaskKt.RepairPlaylistCategoriesTask(this, (Continuation) cont), 3, null);
    }
}
