package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.functions.TwoArgFunction
import app.lineup.ActionHandler
import banner.BannerStore
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.data.program.ProgramActionScheduler
import com.syrora.rememberPlayerManager
import device.pairing.PairingClient
import guide.ControlsGuide
import java.io.File

/**
 * caseIndex 0 builds the main screen; any other value wraps a case-0 instance in a full-size
 * surface using the theme background colour.
 */
class MainScreenContent(
    val app: SyroRaApp,
    val activity: MainActivity,
    val secondActivity: MainActivity,
    val playlistSource: PairingClient,
    val caseIndex: Int,
) : TwoArgFunction {
    private val content: @Composable () -> Unit = { Content() }

    @Composable
    fun Content() {
        if (caseIndex == 0) MainScreen() else ThemedMainScreen()
    }

    override fun invoke2(composerArg: Any?, changedFlags: Any?): Any? {
        // A composable lambda is a (Composer, Int) function once compiled; Java callers and
        // composable lambdas reach the screen through this entry.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composerArg as Composer, (changedFlags as Number).toInt())
        return Unit
    }

    @Composable
    private fun ThemedMainScreen() {
        // The background is read from the current colour scheme on every run, so a theme change
        // recolours the surface.
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            remember { MainScreenContent(app, activity, secondActivity, playlistSource, 0) }.Content()
        }
    }

    @Composable
    private fun MainScreen() {
        // The nav controller goes through saved state; a fresh one is built only when nothing
        // was saved.
        val navController = rememberNavController()
        // This scope is remembered once and later handed to the nav graph; the controller gets a
        // separate scope of its own.
        val coroutineScope = rememberCoroutineScope()
        // The controller is built once, attached to the hosting Activity, stopped with the
        // lifecycle owner and released when it is destroyed or this screen leaves.
        val controller = rememberPlayerManager(app)
        val appLocal = app
        // The scheduler behind reminders and auto-tune is created once per composition.
        val actions = remember { ProgramActionScheduler(appLocal) }
        val fullscreenState = controller.fullscreenMode.collectAsState()
        val bannerState = BannerStore.state.collectAsState()
        // The DAO flow is requested again only when the app instance changes. It is collected
        // with an empty list until the first emission.
        remember(appLocal) { appLocal.repository.db.recordingDao().observeAll() }.collectAsState(emptyList())
        // Starts as null, so before the first back-stack entry every route check below sees a
        // null route and onLive is false.
        val backStackState = navController.currentBackStackEntryFlow.collectAsState(null)
        // Holds the time of the last back press, starting at 0L. The back handler shares it, and
        // it survives recompositions.
        val lastBackPress = remember { mutableStateOf(0L) }
        // The guide starts visible unless "controls_guide_seen" is true. The preference is read
        // only when this slot is first filled.
        val guideVisible = remember { mutableStateOf(!appLocal.preferences.prefs.getBoolean("controls_guide_seen", false)) }
        val currentRoute: String? = backStackState.value?.destination?.route
        val onLive = currentRoute == "live"
        val hostActivity = this.activity
        // The handler captures the back-stack state and the last-press holder: on home, or with
        // nothing left to pop, a second press within two seconds finishes the activity.
        // All four go in as Any, which picks the constructor that stores them as receiver, extra,
        // state and target, the roles case 15 reads.
        BackHandler { ActionHandler(navController as Any, hostActivity as Any, backStackState as Any, lastBackPress as Any, 15).invoke() }
        // Keyed on the delivered intents only, so a rebuilt lambda does not restart the running effect;
        // a new intent restarts it to open its program action (the events collection starts again).
        LaunchedEffect(secondActivity.newIntents.intValue) { launchIntentHandler(secondActivity, controller, navController) }
        Box(Modifier.fillMaxSize()) {
            // The guide is drawn only while it is flagged visible and the current route is exactly
            // "home". Any other route hides it without clearing the flag.
            if (guideVisible.value && currentRoute == "home") {
                // Dismissing the guide receives both the app and the visibility holder.
                ControlsGuide.show(onDismiss = {
                    appLocal.preferences.prefs.edit().putBoolean("controls_guide_seen", true).apply()
                    guideVisible.value = false
                })
            }
            val crashActivity = this@MainScreenContent.activity
            // Evaluated only when the slot is empty, so the crash check runs once rather than on
            // every recomposition. An empty file does not count. A negative age, meaning the file
            // time is after the clock, also does not count. 86400000 ms is 24 × 60 × 60 × 1000.
            val hasRecentCrash = remember {
                // Offer crash recovery when a fatal crash was recorded within the last 24 hours
                val crashFile = File(File(crashActivity.filesDir, "diagnostics"), "last_fatal_crash.txt")
                if (crashFile.exists() && crashFile.length() > 0L) {
                    val age = System.currentTimeMillis() - crashFile.lastModified()
                    0L <= age && age <= 86400000L
                } else {
                    false
                }
            }
            // The start route is fixed when the graph is first hosted, so a crash flag seen then
            // decides which of the two screens opens first.
            val startRoute = if (hasRecentCrash) "crash_recovery" else "home"
            // The graph builder captures all of these inputs, including the onLive flag, so it is
            // rebuilt whenever any of them changes.
            val graph = remember(crashActivity, navController, appLocal, coroutineScope, controller, onLive, secondActivity, playlistSource, actions) {
                AppNavGraph(crashActivity, navController, appLocal, coroutineScope, controller, onLive, secondActivity, playlistSource, actions)
            }
            NavHost(navController, startRoute) { graph.invoke(this) }
            val route: String? = backStackState.value?.destination?.route
            // Comparisons are made against route patterns, because destination.route holds the
            // placeholder form rather than the filled-in path.
            val playerRoute = route == "player/{channelId}/{playlistId}" ||
                route == "catchup_player/{channelId}/{startTime}/{endTime}" ||
                route?.startsWith("vod_player/{streamUrl}/{title}") == true ||
                route == "multiview/{viewportCount}"
            // The banner stays hidden on player screens and in full-screen mode
            if (bannerState.value.isShown() && !playerRoute && !fullscreenState.value) {
                // The banner surface is aligned to the top centre of the root box, so it overlays
                // the nav host instead of shifting it.
                Surface(
                    Modifier.align(Alignment.TopCenter).padding(top = 10.dp),
                    shape = RoundedCornerShape(18),
                    color = Color(0xE6141821),
                    tonalElevation = 4.dp,
                ) {
                    Text(bannerState.value.message.orEmpty(), Modifier.padding(horizontal = 20.dp, vertical = 10.dp))
                }
            }
        }
    }
}
