package com.syrora.ui

import android.app.Application
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.ui.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun homeRowsShowContinueWatchingAndFavouriteMovies() {
        runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertVodItems(listOf(
                VodItemEntity(vodId = "m1", playlistId = id, name = "Dune", streamUrl = "http://127.0.0.1/m1.mp4"),
                VodItemEntity(vodId = "m2", playlistId = id, name = "Alien", streamUrl = "http://127.0.0.1/m2.mp4")))
            rig.repository.updateWatchProgress(WatchProgressEntity(itemId = "m1", positionMs = 600_000, durationMs = 6_000_000, lastWatchedTimestamp = 1_000))
            rig.preferences.setVodFavorite(id, "m2", true)
        }
        val vm = HomeViewModel(rig.repository, rig.preferences)

        rig.await("the home rows") { !vm.state.value.isInitialLoad && vm.state.value.movieProgress.isNotEmpty() }
        assertEquals(listOf("m1"), vm.state.value.movieProgress.map { it.itemId })
        assertEquals(listOf("Alien"), vm.state.value.movieFavorites.map { it.name })
    }

    @Test
    fun aKidsProfileIsLockedWithAPinAndAWrongPinIsRefused() {
        val vm = HomeViewModel(rig.repository, rig.preferences)
        vm.createProfile("Kids", isKids = true)
        rig.await("the new profile") { vm.state.value.profiles.any { it.displayName == "Kids" } && vm.state.value.activeProfileIsKids }
        val kids = vm.state.value.profiles.first { it.displayName == "Kids" }

        vm.createParentalPinAndLockProfile(kids.profileId, "1234")
        rig.await("the lock") { vm.isKidsProfileLocked(kids.profileId) }
        assertTrue(vm.requiresPinToLeaveKidsProfile())
        assertFalse(vm.verifyParentalPin("9999"))
        assertTrue(vm.verifyParentalPin("1234"))
    }
}
