/*
 * Builds the navigation graph. Invoked with a NavGraphBuilder, it registers one composable
 * destination per route string. Each destination gets its typed argument list and a content object
 * built from the dependencies captured in the constructor. Argument types and defaults come from
 * small Function1 objects, NavArgumentSetup and NavCallbacks, that configure each
 * NavArgumentBuilder. VodPlayerRoute is one such content object: it reads the vod_player arguments
 * back out of the back stack entry's bundle by the names declared here. Nothing navigates in this
 * class; it only fills the builder.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;
import app.functions.OneArgFunction;
import app.home.NavArgumentSetup;
import app.player.PlayerManager;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.program.ProgramActionScheduler;
import device.pairing.PairingClient;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Stores every dependency that any destination needs. invoke never inspects these values; it only
 * hands them on to the content objects.
 */
public final class AppNavGraph implements OneArgFunction {
    public final MainActivity activity;
    public final NavHostController navController;
    public final SyroRaApp app;
    /**
     * Shared CoroutineScope handed, together with navController, to the content of home, live, the
     * playlist routes, settings, epg, search, series_detail, vod_detail, game_night and others.
     */
    public final CoroutineScope dependencies;
    /**
     * Single PlayerManager given to live, settings, epg, player, search, vod_player,
     * catchup_player, multiview, diagnostics and game_night, so all of them act on the same
     * instance.
     */
    public final PlayerManager repository;
    /**
     * Only the live destination receives this flag.
     */
    public final boolean useTvLayout;
    /**
     * Second MainActivity reference. add_playlist, edit_playlist, library_setup, credentials and
     * game_night take this one; crash_recovery, home and vod_detail take activity; settings and
     * search take both.
     */
    public final MainActivity mainActivity;
    /**
     * PairingClient handed only to the settings destination.
     */
    public final PairingClient settingsStore;
    /**
     * ProgramActionScheduler handed only to the search and game_night destinations.
     */
    public final ProgramActionScheduler searchRepository;

    /**
     * Arguments are stored as given without null checks, so a null passed here reaches the
     * destination content unchanged.
     */
    public AppNavGraph(MainActivity activity, NavHostController navController,
                       SyroRaApp app, CoroutineScope dependencies, PlayerManager repository,
                       boolean useTvLayout, MainActivity mainActivity, PairingClient settingsStore,
                       ProgramActionScheduler searchRepository) {
        this.activity = activity;
        this.navController = navController;
        this.app = app;
        this.dependencies = dependencies;
        this.repository = repository;
        this.useTvLayout = useTvLayout;
        this.mainActivity = mainActivity;
        this.settingsStore = settingsStore;
        this.searchRepository = searchRepository;
    }

    /**
     * Expects a NavGraphBuilder, and any other argument fails the cast before the null check
     * runs. Route strings here must match the ones used to navigate and pop elsewhere.
     * NavCallbacks pops to "crash_recovery", "home" and "add_playlist", so renaming one of these
     * routes means changing both places.
     */
    @Override
    public final Object invoke(Object p1) {
        final NavGraphBuilder $this$NavHost = (NavGraphBuilder) p1;
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");

        // NavCallbacks cases 4 and 5 pop up to this route inclusively, so once the app navigates
        // away with them, crash_recovery no longer stays on the back stack.
        String crashRecoveryRoute = "crash_recovery";
        // Routes with no arguments pass an empty argument list; every route has no deep links and
        // the default transitions.
        NavGraphBuilderKt.composable($this$NavHost, crashRecoveryRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(648342972, true, new ComposableRoutes(activity, navController, 5)));

        // Screens return to home through a non-inclusive pop with launchSingleTop (NavCallbacks
        // cases 8, 10, 11, 18 and 21). For example, from the stack home, live, settings,
        // navigating to epg/7 with one of them leaves home, epg/7.
        String homeRoute = "home";
        NavGraphBuilderKt.composable($this$NavHost, homeRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-772843725, true, new NavDestinationContent(app, navController, dependencies, activity, 0)));

        String liveRoute = "live";
        NavGraphBuilderKt.composable($this$NavHost, liveRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(690794292, true, new HomeScreenComposable(repository, useTvLayout, navController, dependencies, app)));

        // NavCallbacks cases 14 and 15 pop add_playlist inclusively, removing this screen when
        // leaving it; only case 14 also sets launchSingleTop.
        String addPlaylistRoute = "add_playlist";
        NavGraphBuilderKt.composable($this$NavHost, addPlaylistRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-2140534987, true, new NavDestinationContent(app, dependencies, mainActivity, navController, 2)));

        // The name given to navArgument must equal the {playlistId} placeholder, because arguments
        // are matched by name; a mismatch leaves the placeholder untyped and the declared argument
        // unused.
        List<NamedNavArgument> editPlaylistArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(28)));
        // Callers fill the placeholder with a path segment, as in edit_playlist/12.
        String editPlaylistRoute = "edit_playlist/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, editPlaylistRoute, editPlaylistArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-676896970, true, new NavDestinationContent(app, dependencies, mainActivity, navController, 3)));

        // The route prefix is library_setup, so callers navigate with library_setup/<id>.
        List<NamedNavArgument> libraryArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(8)));
        String libraryRoute = "library_setup/{playlistId}";
        // NavDestinationContent serves home, add_playlist, edit_playlist, library_setup and
        // vod_detail with trailing integers 0, 2, 3, 4 and 1. The constructor argument order also
        // differs between them, so copy the matching call when adding a route.
        NavGraphBuilderKt.composable($this$NavHost, libraryRoute, libraryArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(786741047, true, new NavDestinationContent(app, navController, dependencies, mainActivity, 4)));

        String regionalLineupRoute = "regional_lineup";
        // ComposableRoutes serves crash_recovery, regional_lineup, epg_match, youtube_player,
        // recordings and plex_collections with trailing integers 5, 4, 0, 1, 2 and 3. Only
        // crash_recovery passes activity instead of app.
        NavGraphBuilderKt.composable($this$NavHost, regionalLineupRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-2044588232, true, new ComposableRoutes(app, navController, 4)));

        String settingsRoute = "settings";
        // NavContentLambda is built for settings and search with different argument lists;
        // settings takes the PairingClient and search the ProgramActionScheduler.
        NavGraphBuilderKt.composable($this$NavHost, settingsRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-580950215, true, new NavContentLambda(mainActivity, app, settingsStore, repository, navController, dependencies, activity)));

        String credentialsRoute = "credentials";
        // RouteScreens serves credentials, player, catchup_player, multiview and diagnostics.
        // player, catchup_player and diagnostics pass the same three types in three different
        // orders, so the order selects the constructor.
        NavGraphBuilderKt.composable($this$NavHost, credentialsRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(882687802, true, new RouteScreens(app, navController, mainActivity, 4)));

        List<NamedNavArgument> epgArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(19)));
        String epgRoute = "epg/{playlistId}";
        // This is the only NavDestinationContent built with four arguments and no trailing
        // integer.
        NavGraphBuilderKt.composable($this$NavHost, epgRoute, epgArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1948641477, true, new NavDestinationContent(navController, app, repository, dependencies)));

        List<NamedNavArgument> epgMatchArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(21)));
        String epgMatchRoute = "epg_match/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, epgMatchRoute, epgMatchArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-635054297, true, new ComposableRoutes(app, navController, 0)));

        // Both values are path segments, read in pattern order: player/5/2 gives channelId 5 and
        // playlistId 2, so swapped segments silently swap the ids.
        List<NamedNavArgument> playerArgs = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("channelId", (Function1) new NavArgumentSetup(22)),
                NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(23))
        });
        String playerRoute = "player/{channelId}/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, playerRoute, playerArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(828583720, true, new RouteScreens(navController, repository, app)));

        List<NamedNavArgument> vodArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(24)));
        String vodRoute = "vod/{playlistId}";
        // vod, movies, series and series_detail share PlaylistRoutes with leading integers 0, 1, 2
        // and 3 and identical dependencies.
        NavGraphBuilderKt.composable($this$NavHost, vodRoute, vodArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-2002745559, true, new PlaylistRoutes(0, app, dependencies, navController)));

        List<NamedNavArgument> moviesArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(25)));
        String moviesRoute = "movies/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, moviesRoute, moviesArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-539107542, true, new PlaylistRoutes(1, app, dependencies, navController)));

        List<NamedNavArgument> seriesArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(26)));
        String seriesRoute = "series/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, seriesRoute, seriesArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(924530475, true, new PlaylistRoutes(2, app, dependencies, navController)));

        List<NamedNavArgument> searchArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(27)));
        String searchRoute = "search/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, searchRoute, searchArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1906798804, true, new NavContentLambda(app, repository, navController, dependencies, activity, mainActivity, searchRepository)));

        // Unlike the other PlaylistRoutes destinations, this one is keyed by seriesId, not
        // playlistId.
        List<NamedNavArgument> seriesDetailArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("seriesId", (Function1) new NavArgumentSetup(29)));
        String seriesDetailRoute = "series_detail/{seriesId}";
        NavGraphBuilderKt.composable($this$NavHost, seriesDetailRoute, seriesDetailArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-443160787, true, new PlaylistRoutes(3, app, dependencies, navController)));

        // NavCallbacks case 0 types vodId as a string with no default. The vod_player vodId
        // instead defaults to an empty string.
        List<NamedNavArgument> vodDetailArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("vodId", (Function1) new NavCallbacks(0)));
        String vodDetailRoute = "vod_detail/{vodId}";
        NavGraphBuilderKt.composable($this$NavHost, vodDetailRoute, vodDetailArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(1020477230, true, new NavDestinationContent(app, navController, dependencies, activity, 1)));

        // streamUrl, title and vodId are typed as strings by NavCallbacks cases 1 to 3, and only
        // vodId gets a default. streamUrl and title are path segments, so they must always be
        // present, while the query parameters can be left out.
        List<NamedNavArgument> vodPlayerArgs = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("streamUrl", (Function1) new NavCallbacks(1)),
                NamedNavArgumentKt.navArgument("title", (Function1) new NavCallbacks(2)),
                NamedNavArgumentKt.navArgument("vodId", (Function1) new NavCallbacks(3)),
                NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(3)),
                NamedNavArgumentKt.navArgument("isSeries", (Function1) new NavArgumentSetup(4)),
                NamedNavArgumentKt.navArgument("seriesName", (Function1) new NavArgumentSetup(5)),
                NamedNavArgumentKt.navArgument("episodeTitle", (Function1) new NavArgumentSetup(6)),
                NamedNavArgumentKt.navArgument("posterUrl", (Function1) new NavArgumentSetup(7)),
                NamedNavArgumentKt.navArgument("startOver", (Function1) new NavArgumentSetup(9))
        });
        // A path segment cannot hold '/', so callers must percent-encode streamUrl and title. Each
        // query parameter name has to match an entry in vodPlayerArgs so that VodPlayerRoute finds
        // it in the bundle.
        String vodPlayerRoute = "vod_player/{streamUrl}/{title}?vodId={vodId}&playlistId={playlistId}&isSeries={isSeries}&seriesName={seriesName}&episodeTitle={episodeTitle}&posterUrl={posterUrl}&startOver={startOver}";
        // VodPlayerRoute receives only app and the PlayerManager and builds its ViewModel and
        // callbacks from them.
        NavGraphBuilderKt.composable($this$NavHost, vodPlayerRoute, vodPlayerArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1810852049, true, new VodPlayerRoute(app, repository)));

        Charset charset2 = Charsets.UTF_8;
        List<NamedNavArgument> youtubeArgs = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("videoId", (Function1) new NavArgumentSetup(10)),
                NamedNavArgumentKt.navArgument("title", (Function1) new NavArgumentSetup(11)),
                NamedNavArgumentKt.navArgument("year", (Function1) new NavArgumentSetup(12)),
                NamedNavArgumentKt.navArgument("type", (Function1) new NavArgumentSetup(13))
        });
        // videoId is the only path segment; title, year and type travel in the query string, as in
        // youtube_player/<videoId>?title=<t>&year=<y>&type=<k>.
        String youtubeRoute = "youtube_player/{videoId}?title={title}&year={year}&type={type}";
        NavGraphBuilderKt.composable($this$NavHost, youtubeRoute, youtubeArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-347214032, true, new ComposableRoutes(app, navController, 1)));

        List<NamedNavArgument> catchupArgs = CollectionsKt.listOf(new NamedNavArgument[]{
                NamedNavArgumentKt.navArgument("channelId", (Function1) new NavArgumentSetup(14)),
                NamedNavArgumentKt.navArgument("startTime", (Function1) new NavArgumentSetup(15)),
                NamedNavArgumentKt.navArgument("endTime", (Function1) new NavArgumentSetup(16))
        });
        // The segments are positional in the order channelId, startTime, endTime. The argument
        // list may be in any order, since arguments are matched by name.
        String catchupRoute = "catchup_player/{channelId}/{startTime}/{endTime}";
        NavGraphBuilderKt.composable($this$NavHost, catchupRoute, catchupArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(1788051270, true, new RouteScreens(repository, app, navController)));

        List<NamedNavArgument> multiviewArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("viewportCount", (Function1) new NavArgumentSetup(17)));
        // viewportCount is a path segment, as in multiview/4, and its type comes from
        // NavArgumentSetup(17).
        String multiviewRoute = "multiview/{viewportCount}";
        NavGraphBuilderKt.composable($this$NavHost, multiviewRoute, multiviewArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1043278009, true, new RouteScreens(app, navController, repository, 2)));

        List<NamedNavArgument> recordingsArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(18)));
        String recordingsRoute = "recordings/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, recordingsRoute, recordingsArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(420360008, true, new ComposableRoutes(app, navController, 2)));

        String diagnosticsRoute = "diagnostics";
        NavGraphBuilderKt.composable($this$NavHost, diagnosticsRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(1883998025, true, new RouteScreens(app, repository, navController)));

        List<NamedNavArgument> plexCollectionsArgs = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("playlistId", (Function1) new NavArgumentSetup(20)));
        String plexCollectionsRoute = "plex_collections/{playlistId}";
        NavGraphBuilderKt.composable($this$NavHost, plexCollectionsRoute, plexCollectionsArgs, CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-947331254, true, new ComposableRoutes(app, navController, 3)));

        // The route string is game_night; the variable name differs, so navigate using the string.
        String talbeMexRoute = "game_night";
        NavGraphBuilderKt.composable($this$NavHost, talbeMexRoute, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(516306763, true, new TalbeMexScreenRoute(app, repository, navController, mainActivity, searchRepository, dependencies)));


        // The graph is filled as a side effect on the builder; Unit is the Kotlin lambda result.
        return Unit.INSTANCE;
    }
}
