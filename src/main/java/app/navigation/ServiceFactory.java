/*
 * Acts as a kind-keyed supplier on the app object: depending on kind, invoke queues a background
 * job on the app scope and returns Unit, builds a view model or service from the app's repository,
 * preferences and late-set clients, or hands back an object the app already holds, which may be
 * null. Late-set app fields that are still unset throw Kotlin's uninitialized-property exception
 * instead of yielding null. Every throwable, checked ones included, leaves invoke unchanged
 * through sneakyThrow.
 */
package app.navigation;

import com.syrora.SyroRaApp;

import com.syrora.ui.addplaylist.AddPlaylistViewModel;
import com.syrora.data.plex.PlexApiClient;
import app.diagnostics.SupportReportManager;
import app.talbemex.ScheduleFetcher;
import app.norberex.TalbeMexViewModel;
import com.syrora.ui.home.HomeViewModel;
import app.lineup.LineupViewModel;
import app.pairing.ServerPreferenceStore;
import com.syrora.data.source.PlexContentSource;
import com.syrora.data.prefs.AppPreferences;
import app.recording.SurgeEntitlementManager;
import app.regional.RegionalService;
import com.syrora.data.repository.IptvRepository;
import app.trailer2.TrailerApi;
import com.syrora.integration.trakt.scrobble.TraktScrobbler;
import com.syrora.ui.credentials.CredentialViewModel;
import com.syrora.ui.vod.VodPlayerViewModel;
import com.syrora.ui.vod.VodViewModel;
import com.syrora.data.xtream.XtreamApiClient;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import com.syrora.integration.trakt.api.TraktApiClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceFactory implements Function0 {
    public final int kind;
    public final SyroRaApp app;

    public ServiceFactory(SyroRaApp syroRaApp, int i) {
        this.kind = i;
        this.app = syroRaApp;
    }

    @Override
    public final Object invoke() {
        // All branches sit inside one try so that checked exceptions from the asset and JSON code
        // in kind 9 can leave a Function0, whose invoke declares none.
        try {
            switch (this.kind) {
                case 0:
                    // Kinds 0 and 1 only queue coroutines on the app scope and return Unit right
                    // away; kind 1 starts the same token load as AppStartAction's kind 0.
                    BuildersKt.launch(this.app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> StremioSyncActionKt.stremioSyncAction(this.app, scope, (Continuation) cont));
                    return Unit.INSTANCE;
                case 1:
                    BuildersKt.launch(this.app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadBelreNixTokenTaskKt.LoadBelreNixTokenTask(this.app, (Continuation) cont));
                    return Unit.INSTANCE;
                case 2:
                    return new CredentialViewModel(this.app.getRepository(), this.app.getCredentialStore());
                case 3: {
                    IptvRepository repository = this.app.getRepository();
                    AppPreferences preferences = this.app.getPreferences();
                    TraktApiClient traktApi = this.app.getTraktApiClient();
                    PlexContentSource plexSource = this.app.plexSource;
                    // plexSource is set later in the app's life; reading it before then throws the
                    // uninitialized-property exception naming it, and the throw null is never
                    // reached.
                    if (plexSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("plexSource");
                        throw null;
                    }
                    // A kind 4 ServiceFactory is passed in as a supplier, so each time
                    // HomeViewModel invokes it, it gets whatever getTraktApiClient returns at that
                    // moment.
                    return new HomeViewModel(repository, preferences, traktApi, plexSource, new ServiceFactory(this.app, 4));
                }
                case 4:
                    return this.app.getTraktApiClient();
                case 5: {
                    IptvRepository repository = this.app.getRepository();
                    XtreamApiClient xtreamApi = this.app.mediaCache;
                    if (xtreamApi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("xtreamApi");
                        throw null;
                    }
                    PlexApiClient plexApi = this.app.plexApi;
                    if (plexApi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("plexApi");
                        throw null;
                    }
                    // Each call builds a new Jellyfin client over its own new OkHttpClient, while
                    // the Xtream and Plex clients come from the app's late-set fields checked
                    // above.
                    return new AddPlaylistViewModel(repository, xtreamApi, new com.syrora.data.jellyfin.JellyfinApiClient(new okhttp3.OkHttpClient()), plexApi, NavDestinationLoader.entitlements(this.app), null);
                }
                case 6:
                    return new VodPlayerViewModel(this.app.getRepository());
                case 7:
                    return new SupportReportManager(this.app);
                case 8: {
                    ScheduleFetcher sportsDbClient = this.app.statusMonitor;
                    if (sportsDbClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sportsDbClient");
                        throw null;
                    }
                    return new TalbeMexViewModel(sportsDbClient, this.app.getRepository(), this.app.getPreferences());
                }
                case 9: {
                    IptvRepository repository = this.app.getRepository();
                    AppPreferences preferences = this.app.getPreferences();
                    // The lineup JSON is read from the app's bundled assets on every call, so each
                    // LineupViewModel parses its own copy.
                    InputStream open = this.app.getAssets().open("us-lineup-v1.json");
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    JSONObject jSONObject;
                    // The reader is closed on both paths: on failure closeFinally closes it,
                    // attaching any close error to the original as suppressed, and the original
                    // throwable propagates; on success it is closed just below.
                    try {
                        jSONObject = new JSONObject(TextStreamsKt.readText(bufferedReader));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, th);
                        }
                    }
                    CloseableKt.closeFinally(bufferedReader, null);
                    JSONArray jSONArray = jSONObject.getJSONArray("services");
                    // Indices run from 0 up to length minus 1, so an empty services array yields
                    // an empty service list, while a missing services key throws JSONException.
                    IntRange serviceIndices = RangesKt.until(0, jSONArray.length());
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceIndices, 10));
                    Iterator it = serviceIndices.iterator();
                    while (it.hasNext()) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(((IntIterator) it).nextInt());
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("aliases");
                        ArrayList arrayList2 = new ArrayList();
                        // Aliases are gathered with all exact entries before all reviewOnly ones;
                        // an absent key adds zero aliases instead of failing, so a service with
                        // only two exact names gets a two-item list.
                        for (String str : (Iterable<String>) CollectionsKt.listOf(new String[]{"exact", "reviewOnly"})) {
                            JSONArray optJSONArray = jSONObject3.optJSONArray(str);
                            IntRange aliasIndices = RangesKt.until(0, optJSONArray != null ? optJSONArray.length() : 0);
                            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(aliasIndices, 10));
                            Iterator it2 = aliasIndices.iterator();
                            while (it2.hasNext()) {
                                int index = ((IntIterator) it2).nextInt();
                                // Cannot fail: this loop runs only when optJSONArray was non-null
                                // and had a length above 0.
                                Intrinsics.checkNotNull(optJSONArray);
                                arrayList3.add(optJSONArray.getString(index));
                            }
                            CollectionsKt.addAll(arrayList2, arrayList3);
                        }
                        String string = jSONObject2.getString("serviceId");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = jSONObject2.getString("displayName");
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        String string3 = jSONObject2.getString("category");
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        // Only the literal selection value default gives false; any other string,
                        // such as optional, gives true, and a missing selection key throws.
                        boolean notDefault = true ^ Intrinsics.areEqual(jSONObject2.getString("selection"), "default");
                        String string4 = jSONObject2.getString("feedPolicy");
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        // Arguments follow RegionalService's constructor order: id, display name,
                        // category, the non-default flag, feed policy, then the merged alias list.
                        arrayList.add(new RegionalService(string, string2, string3, notDefault, string4, arrayList2));
                    }
                    return new LineupViewModel(repository, preferences, arrayList);
                }
                case 10:
                    // Returns the app's existing handlerChain object itself rather than building
                    // one.
                    return this.app.handlerChain;
                case 11:
                    // The scrobbler is returned only when Trakt is enabled and the
                    // trakt_scrobbling_enabled preference is true, which it is when never set;
                    // otherwise the result is null, and a still-unset scrobbler field throws.
                    if (this.app.getPreferences().getTraktEnabled()) {
                        AppPreferences preferences = this.app.getPreferences();
                        if (preferences.prefs.getBoolean("trakt_scrobbling_enabled", true)) {
                            TraktScrobbler traktScrobbler = this.app.traktAuthManager;
                            if (traktScrobbler != null) {
                                return traktScrobbler;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("traktScrobbler");
                            throw null;
                        }
                    }
                    return null;
                case 12: {
                    IptvRepository repository = this.app.getRepository();
                    AppPreferences preferences = this.app.getPreferences();
                    TrailerApi trailerRepository = this.app.sessionStore;
                    if (trailerRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trailerRepository");
                        throw null;
                    }
                    return new VodViewModel(repository, preferences, trailerRepository);
                }
                case 13: {
                    SyroRaApp syroRaApp2 = this.app;
                    int stable = SyroRaApp.$stable;
                    return new ServerPreferenceStore(syroRaApp2);
                }
                case 14:
                    SurgeEntitlementManager billingManager = this.app.entitlementManager;
                    if (billingManager != null) {
                        // Without an entitlement manager the result is null; with one, its token
                        // is read on each call.
                        return billingManager.readEntitlementToken();
                    }
                    return null;
                // Kinds 15 and above, and negative kinds, all land here.
                default: {
                    SyroRaApp syroRaApp4 = this.app;
                    int stable = SyroRaApp.$stable;
                    return syroRaApp4.getPlexSettings();
                }
            }
        } catch (Throwable th) {
            // The throwable is rethrown as is, not wrapped, so callers see its original type, for
            // example an IOException from opening the asset.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked asset and JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws thrown unchanged and never returns;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
