/*
 * Seeds a playlist with one channel, launches MainActivity to the home screen, then hands an
 * auto-tune intent straight to ProgramActionReceiver, as a fired alarm would. Because the app is
 * on screen, the receiver should switch to the channel's player rather than post a notification.
 * The test checks both the new screen text and an empty notification list.
 */
package app.navigation

import android.app.NotificationManager
import android.content.Intent
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.program.ProgramActionReceiver
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An auto-tune alarm that fires while the app is on screen opens the channel's player, with no notification. */
@RunWith(RobolectricTestRunner::class)
class AutoTuneRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun anAutoTuneWhileVisibleOpensTheChannelsPlayer() {
        val playlistId = runBlocking {
            app.repository.saveM3uPlaylist("Home", "http://127.0.0.1:9/list.m3u", null, null).also { id ->
                app.repository.insertChannels(listOf(ChannelEntity(id = "c1", playlistId = id, name = "Harbour News",
                    groupName = "News", rawOrder = 0, streamUrl = "http://127.0.0.1:9/c1.ts")))
            }
        }
        val rig = UiTestRig()
        // The rig is kept only for its await helper. Its own database is closed at once, since the
        // data here goes through the app's repository.
        rig.db.close()
        // Called before launch, so start-up finds the update check already done for today.
        updateCheckedToday()
        // A launcher intent, so MainActivity starts along its normal path.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        rig.await("the home screen") { "Live TV" in ScreenText.of(activity) }

        // The extras give the program, playlist, channel and title, and the kind AUTO_TUNE selects
        // tuning.
        ProgramActionReceiver().onReceive(app, Intent().putExtra("program_action_program_id", 7L)
            .putExtra("program_action_playlist_id", playlistId).putExtra("program_action_channel_id", "c1")
            .putExtra("program_action_channel_name", "Harbour News").putExtra("program_action_program_title", "Evening News")
            .putExtra("program_action_kind", "AUTO_TUNE"))

        // The channel name must appear and the home screen's Live TV must be gone, which shows
        // that the screen really changed.
        rig.await("the channel's player") { "Harbour News" in ScreenText.of(activity) && "Live TV" !in ScreenText.of(activity) }
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
