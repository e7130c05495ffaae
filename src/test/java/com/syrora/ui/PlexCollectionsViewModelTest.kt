/*
 * Stores a Plex-type playlist that points at the stub server, saves its credentials, and builds
 * the collections view model on a content source that reads both. Once the collections have
 * loaded, selecting the only one loads its children and records its title as the selected one.
 */
package com.syrora.ui

import android.app.Application
import app.database.PlaylistSourceType
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.source.PlexContentSource
import com.syrora.ui.collections.PlexCollectionsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlexCollectionsViewModelTest {
    companion object {
        private lateinit var plex: Stub

        @BeforeClass @JvmStatic fun start() { plex = Stub("Plex.java", "stubs/data/plex.tsv") }
        @AfterClass @JvmStatic fun stop() = plex.close()
    }

    private val rig = UiTestRig()

    @Test
    fun plexCollectionsAreListedAndOneOpens() {
        runBlocking { rig.db.playlistDao().insert(PlaylistEntity("plex1", "Living Room", PlaylistSourceType.PLEX, serverUrl = plex.baseUrl)) }
        // The credentials are keyed by the same id as the playlist inserted above.
        rig.credentials.save("plex1", "carol", "srv-token-1")
        val vm = PlexCollectionsViewModel("plex1", PlexContentSource(rig.repository, rig.credentials))

        rig.await("the collections") { vm.collections.value.isNotEmpty() }
        assertEquals(listOf("Sea Stories" to 1), vm.collections.value.map { it.title to it.childCount })

        vm.selectCollection(vm.collections.value.single().ratingKey, "Sea Stories")
        // children stays null until the items of the selected collection have arrived.
        rig.await("the collection's items") { vm.children.value != null }
        assertEquals(listOf("Quiet Harbor" to 2017), vm.children.value!!.map { it.title to it.year })
        assertEquals("Sea Stories", vm.selectedTitle.value)
    }
}
