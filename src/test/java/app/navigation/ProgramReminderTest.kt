/*
 * Sets a reminder through the handler the search route uses, then follows it into the platform.
 * The toast confirms the reminder, and the shadow AlarmManager holds an alarm at the programme's
 * start. Firing that alarm's PendingIntent lets the receiver post exactly one notification. After
 * each test the app's database is closed and its singleton cleared, so later tests open a new one.
 */
package app.navigation

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Notification
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.model.ProgramSearchResult
import com.syrora.data.program.ProgramActionScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** "Remind me" on an upcoming programme, as the search route hands it on: an alarm is set and its receiver posts the alert. */
@RunWith(RobolectricTestRunner::class)
class ProgramReminderTest {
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
    fun aReminderSetsAnAlarmWhoseReceiverPostsTheAlert() {
        // Only built, not set up: the test calls the handler directly and never drives the
        // screens.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The programme starts one hour (3,600,000 ms) from now and runs 30 minutes (1,800,000
        // ms), so it is upcoming and its alarm lies in the future.
        val start = System.currentTimeMillis() + 3_600_000
        ReminderResultHandler(activity, ProgramActionScheduler(app), activity, 0)
            .invoke(ProgramSearchResult(7L, "p1", "news.one", "Evening News", null, start, start + 1_800_000, 1L, "News One", "c1", null))
        assertEquals("Reminder set", ShadowToast.getTextOfLatestToast())

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(start, alarm.triggerAtMs)
        // Sending the alarm's PendingIntent delivers it as the alarm would. Idling the main looper
        // then lets the receiver run and post its notification.
        alarm.operation!!.send()
        ShadowLooper.idleMainLooper()
        val alert = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Starting now: Evening News", alert.extras.getString(Notification.EXTRA_TITLE))
    }
}
