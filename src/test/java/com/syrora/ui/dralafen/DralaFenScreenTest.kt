package com.syrora.ui.dralafen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syrora.data.xtream.XtreamApiClient
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h1600dp")
class DralaFenScreenTest {
    private val rig = UiTestRig()
    private val panel = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv")

    @After fun stop() = panel.close()

    @Test
    fun theScreenListsTheSourcesLiveCategories() {
        val id = runBlocking { rig.repository.saveXtreamPlaylist("Panel", panel.baseUrl, "alice", "secret", null) }
        val vm = DralaFenViewModel(id, rig.repository, rig.credentials, XtreamApiClient())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DralaFenScreen(vm, {}, {}, {}) }
        rig.await("the provider's categories") { "News" in rig.texts(activity) }
        val texts = rig.texts(activity)
        // "Sport" stands in its collapsed Sports bucket (1 of 1 selected), "News" in its own row.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sports", "1/1", "News", "Live TV: 2 categories selected")))
    }
}
