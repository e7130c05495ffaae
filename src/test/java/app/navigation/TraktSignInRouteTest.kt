/*
 * Launches the whole program from a launcher intent and signs in to Trakt by device code. Before
 * MainActivity starts, traktBaseUrl is set to a Stub server, and a client id and secret are put in
 * preferences. The test clicks through Settings and Media Integrations, reloads the Trakt clients,
 * and presses Connect. It then reads the user code from the screen text, posts an approval form
 * for that code to the Stub's /activate endpoint with OkHttp, and waits for the row to read
 * connected. The After step closes the app database and clears AppDatabase.instance.
 */
package app.navigation

import android.content.Intent
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.Stub

/** Settings' Trakt row signs in through the device code: the user code shows, the stand-in approves it, Trakt is connected. */
@RunWith(RobolectricTestRunner::class)
class TraktSignInRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun theSettingsTraktRowSignsInByDeviceCode() = Stub("Trakt.java", "stubs/data/trakt.tsv").use { trakt ->
        app.traktBaseUrl = trakt.baseUrl
        app.preferences.traktClientId = "syrora-client"
        app.preferences.traktClientSecret = "syrora-secret"
        // UiTestRig is used here for its await helper. Its own database handle is closed at once,
        // leaving only the app's database open.
        val rig = UiTestRig()
        rig.db.close()
        updateCheckedToday()
        // An explicit MAIN/LAUNCHER intent starts MainActivity the way the home screen would.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        rig.await("the home screen") { "Settings" in ScreenText.of(activity) }
        click(activity, "Settings")
        rig.await("the settings screen") { "Media Integrations" in ScreenText.of(activity) }
        click(activity, "Media Integrations")
        rig.await("the Trakt row") { "Trakt: not connected" in ScreenText.of(activity) }
        // Reload rebuilds the Trakt clients on the base URL setting; the row then holds the new AuthState.
        click(activity, "Reload Trakt")
        // Idling the main looper lets the reload finish before Connect is clicked, so Connect
        // works on clients built against the Stub's URL.
        ShadowLooper.idleMainLooper()
        click(activity, "Connect Trakt")
        // The regex takes the first run of non-space characters between "Enter " and " at"; for
        // example, "Enter AB12CD at …" yields AB12CD.
        val code = Regex("Enter (\\S+) at").let { re ->
            rig.await("the user code") { re.find(ScreenText.of(activity)) != null }
            // The second find reads the code from the screen text once the wait has seen it; the
            // !! cannot fail unless the text changed in between.
            re.find(ScreenText.of(activity))!!.groupValues[1]
        }
        // The form carries the code read from the screen together with an approve decision.
        val form = FormBody.Builder().add("user_code", code).add("username", "dana").add("decision", "approve").build()
        // execute() blocks on the test thread, and close() releases the response body, which the
        // test never reads.
        OkHttpClient().newCall(Request.Builder().url("${trakt.baseUrl}/activate").post(form).build()).execute().close()
        rig.await("the connection") { "Trakt: connected" in ScreenText.of(activity) }
    }
}
