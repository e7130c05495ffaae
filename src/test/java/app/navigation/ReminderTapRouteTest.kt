/*
 * Follows a reminder from its receiver into the running activity. A channel is stored, the program
 * starts and reaches home, and the receiver is called directly with the reminder's extras. The
 * Intent saved in the posted notification's content PendingIntent is then handed to the running
 * activity's onNewIntent, as a tap would. The player for that channel must replace home.
 */
package app.navigation

import android.app.NotificationManager
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.program.ProgramActionReceiver
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tapping a reminder's notification while the program runs opens the channel's player in the running activity. */
@RunWith(RobolectricTestRunner::class)
class ReminderTapRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @Test
    fun tappingAReminderOpensTheChannelsPlayer() {
        val app = RuntimeEnvironment.getApplication() as SyroRaApp
        val playlistId = runBlocking {
            app.repository.saveM3uPlaylist("Home", "http://127.0.0.1:9/list.m3u", null, null).also { id ->
                app.repository.insertChannels(listOf(ChannelEntity(id = "c1", playlistId = id, name = "Harbour News",
                    groupName = "News", rawOrder = 0, streamUrl = "http://127.0.0.1:9/c1.ts")))
            }
        }
        val program = StartedProgram()
        // There is no @After in this class, so the finally block closes the program even when an
        // await times out.
        try {
            program.await { "Live TV" in program.shown() }
            // The extras carry the playlist id and channel id stored above, with REMINDER as the
            // kind, so the notification refers to a channel that exists.
            ProgramActionReceiver().onReceive(app, Intent().putExtra("program_action_program_id", 7L)
                .putExtra("program_action_playlist_id", playlistId).putExtra("program_action_channel_id", "c1")
                .putExtra("program_action_channel_name", "Harbour News").putExtra("program_action_program_title", "Evening News")
                .putExtra("program_action_kind", "REMINDER"))
            val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(program.activity, tap)
            // The channel's name showing while home's "Live TV" entry is gone means the activity
            // has left home for the channel's screen.
            program.await { "Harbour News" in program.shown() && "Live TV" !in program.shown() }
        } finally {
            program.close()
        }
    }
}
