package com.syrora.ui

import android.app.Application
import com.syrora.ui.epg.EpgMatchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgMatchViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun channelsAreMatchedAutomaticallyAndByHand() {
        val id = runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertChannels(listOf(
                rig.channel(id, "guide1", "CNN", "All", 0).copy(epgId = "cnn.us", epgConfidence = 1f),
                rig.channel(id, "guide2", "Weather Channel", "All", 1).copy(epgId = "weather.us", epgConfidence = 1f),
                rig.channel(id, "a", "US: CNN HD", "All", 2), rig.channel(id, "d", "Storm Watch", "All", 3)))
            id
        }
        val vm = EpgMatchViewModel(rig.repository, id)
        rig.await("the unmatched queue") { vm.state.value.channels.map { it.id } == listOf("a", "d") }

        vm.autoMatchVisibleChannels()
        rig.await("the automatic match") { vm.state.value.message == "Auto-matched 1 channels" && vm.state.value.channels.map { it.id } == listOf("d") }
        assertEquals("cnn.us", runBlocking { rig.repository.getChannel("a")!!.epgId })

        vm.searchEpg("weather")
        rig.await("the guide id search") { vm.state.value.searchResults.isNotEmpty() }
        vm.setManualMatch("d", vm.state.value.searchResults.single().epgId!!)
        rig.await("the manual match") { vm.state.value.message == "EPG match saved" && vm.state.value.channels.isEmpty() }
        assertEquals("weather.us", runBlocking { rig.repository.getOverride("d")!!.customEpgId })
    }
}
