package com.syrora.ui.collections

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.database.PlaylistSourceType
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.source.PlexContentSource
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class PlexCollectionsScreenTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun plexCollectionsAreListedAndAnItemOfOneOpensInThePlayer() = Stub("Plex.java", "stubs/data/plex.tsv").use { plex ->
        runBlocking { rig.db.playlistDao().insert(PlaylistEntity("plex1", "Living Room", PlaylistSourceType.PLEX, serverUrl = plex.baseUrl)) }
        rig.credentials.save("plex1", "carol", "srv-token-1")
        var played: Triple<String, String, Boolean>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PlexCollectionsScreen("plex1", PlexContentSource(rig.repository, rig.credentials), { url, title, isSeries -> played = Triple(url, title, isSeries) }, onBack = {})
        }
        rig.await("the collections") { "Sea Stories (1)" in rig.texts(activity) }

        click(activity, "Sea Stories (1)")
        rig.await("the collection's items") { "Quiet Harbor · 2017" in rig.texts(activity) }
        click(activity, "Quiet Harbor · 2017")
        rig.await("the stream to play") { played != null }
        assertEquals("Quiet Harbor", played!!.second)
        assertTrue(played!!.first.startsWith(plex.baseUrl))
    }
}
