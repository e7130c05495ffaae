package app.settings2

import android.app.Application
import com.syrora.data.prefs.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeVisibilityUpdateTest {
    @Test
    fun hidingContinueWatchingInSettingsHidesItOnHomeOnly() {
        val context = RuntimeEnvironment.getApplication()
        HomeVisibilityUpdate(false, 0).invoke(AppPreferences(context))

        // Home reads a fresh AppPreferences; the other rows keep their default.
        val home = AppPreferences(context)
        assertFalse(home.showHomeContinueWatching)
        assertTrue(home.prefs.getBoolean("home_recently_watched", true))
    }
}
