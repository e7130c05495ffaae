package com.syrora.ui.search

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syrora.ScreenText
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalSearchScreenTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun searchScreenFindsAChannelAndAMovieByName() {
        val id = runBlocking {
            rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                rig.repository.insertChannels(listOf(rig.channel(id, "c1", "Nature Channel", "Docs", 0), rig.channel(id, "c2", "Sports One", "Sports", 1)))
                rig.repository.forceRebuildCategoryBrowser(id)
                rig.repository.insertVodItems(listOf(VodItemEntity("m1", id, "Nature Walk"), VodItemEntity("m2", id, "City Lights")))
            }
        }
        val vm = UniversalSearchViewModel(rig.repository, id, rig.preferences)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UniversalSearchScreen(vm, {}, {}, {}, {}, {}, {}, {}, {}) }
        vm.setQuery("nature")
        // The search waits out its 250 ms debounce on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        rig.await("the channel and the movie on the screen") { ScreenText.of(activity).let { "Nature Channel" in it && "Nature Walk" in it } }
        assertFalse("City Lights" in ScreenText.of(activity))
    }
}
