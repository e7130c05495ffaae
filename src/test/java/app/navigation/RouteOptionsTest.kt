package app.navigation

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import app.home.NavArgumentSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteOptionsTest {
    private fun navController(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = "crash_recovery") {
            composable("crash_recovery") {}
            composable("home") {}
            composable(
                "vod_player/{streamUrl}/{title}?vodId={vodId}&isSeries={isSeries}",
                listOf(
                    navArgument("streamUrl") { NavCallbacks(1).invoke(this) },
                    navArgument("title") { NavCallbacks(2).invoke(this) },
                    navArgument("vodId") { NavCallbacks(3).invoke(this) },
                    navArgument("isSeries") { NavArgumentSetup(4).invoke(this) },
                ),
            ) {}
        }
        return nav
    }

    @Test
    fun leavingCrashRecoveryDropsItFromTheBackStack() {
        val nav = navController()
        nav.navigate("home") { NavCallbacks(4).invoke(this) }
        assertEquals("home", nav.currentDestination?.route)
        assertFalse(nav.popBackStack())
    }

    @Test
    fun vodPlayerQueryArgumentsMayBeLeftOut() {
        val nav = navController()
        nav.navigate("vod_player/http%3A%2F%2Fhost%2Fa.mp4/Film")
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("http://host/a.mp4", args.getString("streamUrl"))
        assertEquals("", args.getString("vodId"))
        assertFalse(args.getBoolean("isSeries", true))
    }
}
