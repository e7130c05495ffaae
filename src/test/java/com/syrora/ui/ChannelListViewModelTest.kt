package com.syrora.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.syrora.ui.channels.CATEGORY_ALL
import com.syrora.ui.channels.ChannelListViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelListViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun listsThePlaylistsCategoriesAndChannelsAndMarksAFavourite() {
        val id = runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertChannels(listOf(
                rig.channel(id, "a", "BBC One", "News", 0), rig.channel(id, "b", "CNN", "News", 1),
                rig.channel(id, "c", "ESPN", "Sports", 2)))
            rig.repository.forceRebuildCategoryBrowser(id)
            id
        }
        val vm = ChannelListViewModel(rig.repository, rig.preferences, SavedStateHandle())
        vm.viewModelScope.launch { vm.categories.collect {} }

        rig.await("the playlist's categories") { vm.categories.value.isNotEmpty() }
        assertEquals(id, vm.uiState.value.selectedPlaylistId)
        assertEquals(listOf("News", "Sports"), vm.categories.value.map { it.displayName })

        vm.selectCategory(CATEGORY_ALL)
        rig.await("the channel rows") { vm.browserItems.value.size == 3 }
        assertEquals(listOf("BBC One", "CNN", "ESPN"), vm.browserItems.value.map { it.group.displayName })

        val cnn = vm.browserItems.value[1].group.groupId
        vm.setGroupFavorite(cnn, true)
        rig.await("the favourite mark") { vm.browserItems.value[1].group.isFavorite }
        assertTrue(rig.preferences.isLiveFavorite(cnn))
    }
}
