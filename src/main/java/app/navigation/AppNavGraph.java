package app.navigation;

import app.charset.TextMatcher;
import app.collections.persistent.ComposableLambda;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.home.NavArgumentSetup;
import app.lists.Lists;
import app.pin.TextFieldKt;
import app.player.PlayerManager;
import app.reminders.ReminderSink;
import app.routing.ImageLoaderBuilder;
import app.routing.RouteArgument;
import app.routing.RouteArguments;
import app.routing.RouteGraphBuilder;
import app.runtime.Checks;
import app.scope.AppScope;
import app.text.TextPatterns;
import app.work.ChannelMapper;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import device.pairing.PairingClient;

import java.util.List;

/**
 * Builds the navigation graph: each call to invoke registers every route below on the builder it
 * receives. The constructor only stores the references that the destination lambdas capture.
 */
public final class AppNavGraph implements OneArgFunction {
    public final MainActivity activity;
    public final ImageLoaderBuilder navController;
    public final SyroRaApp app;
    public final AppScope dependencies;
    public final PlayerManager repository;
    public final boolean useTvLayout;
    public final MainActivity mainActivity;
    public final PairingClient settingsStore;
    public final ReminderSink searchRepository;

    public AppNavGraph(MainActivity activity, ImageLoaderBuilder navController,
                       SyroRaApp app, AppScope dependencies, PlayerManager repository,
                       boolean useTvLayout, MainActivity mainActivity, PairingClient settingsStore,
                       ReminderSink searchRepository) {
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
     * Expects a RouteGraphBuilder, and any other argument fails the cast before the null check
     * runs. Route strings here must match the ones used to navigate and pop elsewhere.
     * NavCallbacks pops to "crash_recovery", "home" and "add_playlist", so renaming one of these
     * routes means changing both places.
     */
    @Override
    public final Object invoke(Object p1) {
        final RouteGraphBuilder $this$NavHost = (RouteGraphBuilder) p1;
        Checks.checkParam("$this$NavHost", $this$NavHost);

        String crashRecoveryRoute = "crash_recovery";
        // Routes with no arguments pass a null argument list together with 254. Routes that pass a
        // list use 252. Keep that pairing when adding a route.
        TextFieldKt.composable($this$NavHost, crashRecoveryRoute, null,
                new ComposableLambda(648342972, new ComposableRoutes(activity, navController, 5), true), 254);

        String homeRoute = "home";
        TextFieldKt.composable($this$NavHost, homeRoute, null,
                new ComposableLambda(-772843725, new NavDestinationContent(app, navController, dependencies, activity, 0), true), 254);

        String liveRoute = "live";
        TextFieldKt.composable($this$NavHost, liveRoute, null,
                new ComposableLambda(690794292, new HomeScreenComposable(repository, useTvLayout, navController, dependencies, app), true), 254);

        String addPlaylistRoute = "add_playlist";
        TextFieldKt.composable($this$NavHost, addPlaylistRoute, null,
                new ComposableLambda(-2140534987, new NavDestinationContent(app, dependencies, mainActivity, navController, 2), true), 254);

        // Each placeholder in a template, such as {playlistId} in "edit_playlist/{playlistId}",
        // needs a declared argument with exactly the same name.
        List<RouteArgument> editPlaylistArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(28)));
        String editPlaylistRoute = "edit_playlist/{playlistId}";
        TextFieldKt.composable($this$NavHost, editPlaylistRoute, editPlaylistArgs,
                new ComposableLambda(-676896970, new NavDestinationContent(app, dependencies, mainActivity, navController, 3), true), 252);

        List<RouteArgument> libraryArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(8)));
        String libraryRoute = "library_setup/{playlistId}";
        TextFieldKt.composable($this$NavHost, libraryRoute, libraryArgs,
                new ComposableLambda(786741047, new NavDestinationContent(app, navController, dependencies, mainActivity, 4), true), 252);

        String regionalLineupRoute = "regional_lineup";
        TextFieldKt.composable($this$NavHost, regionalLineupRoute, null,
                new ComposableLambda(-2044588232, new ComposableRoutes(app, navController, 4), true), 254);

        String settingsRoute = "settings";
        TextFieldKt.composable($this$NavHost, settingsRoute, null,
                new ComposableLambda(-580950215, new NavContentLambda(mainActivity, app, settingsStore, repository, navController, dependencies, activity), true), 254);

        String credentialsRoute = "credentials";
        TextFieldKt.composable($this$NavHost, credentialsRoute, null,
                new ComposableLambda(882687802, new RouteScreens(app, navController, mainActivity, 4), true), 254);

        List<RouteArgument> epgArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(19)));
        String epgRoute = "epg/{playlistId}";
        TextFieldKt.composable($this$NavHost, epgRoute, epgArgs,
                new ComposableLambda(-1948641477, new NavDestinationContent(navController, app, repository, dependencies), true), 252);

        List<RouteArgument> epgMatchArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(21)));
        String epgMatchRoute = "epg_match/{playlistId}";
        TextFieldKt.composable($this$NavHost, epgMatchRoute, epgMatchArgs,
                new ComposableLambda(-635054297, new ComposableRoutes(app, navController, 0), true), 252);

        // This route has two path arguments, and a navigate call must fill both: channelId comes
        // from the first segment after "player/" and playlistId from the second.
        List<RouteArgument> playerArgs = Lists.of(new RouteArgument[]{
                RouteArguments.argument("channelId", new NavArgumentSetup(22)),
                RouteArguments.argument("playlistId", new NavArgumentSetup(23))
        });
        String playerRoute = "player/{channelId}/{playlistId}";
        TextFieldKt.composable($this$NavHost, playerRoute, playerArgs,
                new ComposableLambda(828583720, new RouteScreens(navController, repository, app), true), 252);

        List<RouteArgument> vodArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(24)));
        String vodRoute = "vod/{playlistId}";
        TextFieldKt.composable($this$NavHost, vodRoute, vodArgs,
                new ComposableLambda(-2002745559, new PlaylistRoutes(0, app, dependencies, navController), true), 252);

        List<RouteArgument> moviesArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(25)));
        String moviesRoute = "movies/{playlistId}";
        TextFieldKt.composable($this$NavHost, moviesRoute, moviesArgs,
                new ComposableLambda(-539107542, new PlaylistRoutes(1, app, dependencies, navController), true), 252);

        List<RouteArgument> seriesArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(26)));
        String seriesRoute = "series/{playlistId}";
        TextFieldKt.composable($this$NavHost, seriesRoute, seriesArgs,
                new ComposableLambda(924530475, new PlaylistRoutes(2, app, dependencies, navController), true), 252);

        List<RouteArgument> searchArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(27)));
        String searchRoute = "search/{playlistId}";
        TextFieldKt.composable($this$NavHost, searchRoute, searchArgs,
                new ComposableLambda(-1906798804, new NavContentLambda(app, repository, navController, dependencies, activity, mainActivity, searchRepository), true), 252);

        List<RouteArgument> seriesDetailArgs = ChannelMapper.listOf(RouteArguments.argument("seriesId", new NavArgumentSetup(29)));
        String seriesDetailRoute = "series_detail/{seriesId}";
        TextFieldKt.composable($this$NavHost, seriesDetailRoute, seriesDetailArgs,
                new ComposableLambda(-443160787, new PlaylistRoutes(3, app, dependencies, navController), true), 252);

        // NavCallbacks case 0 types vodId as a string with no default, so it must always appear in
        // the path.
        List<RouteArgument> vodDetailArgs = ChannelMapper.listOf(RouteArguments.argument("vodId", new NavCallbacks(0)));
        String vodDetailRoute = "vod_detail/{vodId}";
        TextFieldKt.composable($this$NavHost, vodDetailRoute, vodDetailArgs,
                new ComposableLambda(1020477230, new NavDestinationContent(app, navController, dependencies, activity, 1), true), 252);

        // NavCallbacks cases 1 to 3 set up streamUrl, title and vodId as strings. Only vodId (case
        // 3) gets a default, the empty string, which VodPlayerRoute treats as no id.
        List<RouteArgument> vodPlayerArgs = Lists.of(new RouteArgument[]{
                RouteArguments.argument("streamUrl", new NavCallbacks(1)),
                RouteArguments.argument("title", new NavCallbacks(2)),
                RouteArguments.argument("vodId", new NavCallbacks(3)),
                RouteArguments.argument("playlistId", new NavArgumentSetup(3)),
                RouteArguments.argument("isSeries", new NavArgumentSetup(4)),
                RouteArguments.argument("seriesName", new NavArgumentSetup(5)),
                RouteArguments.argument("episodeTitle", new NavArgumentSetup(6)),
                RouteArguments.argument("posterUrl", new NavArgumentSetup(7)),
                RouteArguments.argument("startOver", new NavArgumentSetup(9))
        });
        // Only streamUrl and title are path segments and must always be given; the rest are query
        // parameters. VodPlayerRoute URL-decodes the path values, so callers must encode them. An
        // unencoded "/" would add a segment and the route would not match; "a%2Fb" arrives as
        // "a/b".
        String vodPlayerRoute = "vod_player/{streamUrl}/{title}?vodId={vodId}&playlistId={playlistId}&isSeries={isSeries}&seriesName={seriesName}&episodeTitle={episodeTitle}&posterUrl={posterUrl}&startOver={startOver}";
        TextFieldKt.composable($this$NavHost, vodPlayerRoute, vodPlayerArgs,
                new ComposableLambda(-1810852049, new VodPlayerRoute(app, repository), true), 252);

        TextMatcher charset2 = TextPatterns.defaultMatcher;
        List<RouteArgument> youtubeArgs = Lists.of(new RouteArgument[]{
                RouteArguments.argument("videoId", new NavArgumentSetup(10)),
                RouteArguments.argument("title", new NavArgumentSetup(11)),
                RouteArguments.argument("year", new NavArgumentSetup(12)),
                RouteArguments.argument("type", new NavArgumentSetup(13))
        });
        // videoId is the only path segment. title, year and type may be left out of the query.
        String youtubeRoute = "youtube_player/{videoId}?title={title}&year={year}&type={type}";
        TextFieldKt.composable($this$NavHost, youtubeRoute, youtubeArgs,
                new ComposableLambda(-347214032, new ComposableRoutes(app, navController, 1), true), 252);

        List<RouteArgument> catchupArgs = Lists.of(new RouteArgument[]{
                RouteArguments.argument("channelId", new NavArgumentSetup(14)),
                RouteArguments.argument("startTime", new NavArgumentSetup(15)),
                RouteArguments.argument("endTime", new NavArgumentSetup(16))
        });
        // All three are path segments, so channelId, startTime and endTime must all be present for
        // the route to match.
        String catchupRoute = "catchup_player/{channelId}/{startTime}/{endTime}";
        TextFieldKt.composable($this$NavHost, catchupRoute, catchupArgs,
                new ComposableLambda(1788051270, new RouteScreens(repository, app, navController), true), 252);

        List<RouteArgument> multiviewArgs = ChannelMapper.listOf(RouteArguments.argument("viewportCount", new NavArgumentSetup(17)));
        String multiviewRoute = "multiview/{viewportCount}";
        TextFieldKt.composable($this$NavHost, multiviewRoute, multiviewArgs,
                new ComposableLambda(-1043278009, new RouteScreens(app, navController, repository, 2), true), 252);

        List<RouteArgument> recordingsArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(18)));
        String recordingsRoute = "recordings/{playlistId}";
        TextFieldKt.composable($this$NavHost, recordingsRoute, recordingsArgs,
                new ComposableLambda(420360008, new ComposableRoutes(app, navController, 2), true), 252);

        String diagnosticsRoute = "diagnostics";
        TextFieldKt.composable($this$NavHost, diagnosticsRoute, null,
                new ComposableLambda(1883998025, new RouteScreens(app, repository, navController), true), 254);

        List<RouteArgument> plexCollectionsArgs = ChannelMapper.listOf(RouteArguments.argument("playlistId", new NavArgumentSetup(20)));
        String plexCollectionsRoute = "plex_collections/{playlistId}";
        TextFieldKt.composable($this$NavHost, plexCollectionsRoute, plexCollectionsArgs,
                new ComposableLambda(-947331254, new ComposableRoutes(app, navController, 3), true), 252);

        String talbeMexRoute = "game_night";
        TextFieldKt.composable($this$NavHost, talbeMexRoute, null,
                new ComposableLambda(516306763, new TalbeMexScreenRoute(app, repository, navController, mainActivity, searchRepository, dependencies), true), 254);

        // The builder is changed only through the composable calls above.
        return Unit.INSTANCE;
    }
}
