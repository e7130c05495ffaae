/*
 * Drives EpgMatchViewModel over a real repository and an in-memory database from UiTestRig,
 * waiting on its uiState for each result. One test matches channels by hand and through
 * EpgAutoMatcher. The other walks the review queue's pages and their limits.
 */
package app.channels.state

import android.app.Application
import android.os.Looper
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgMatchViewModelTest {
    /**
     * Each test instance gets a new rig, and its database is closed after each test.
     */
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    /**
     * Gives the review queue as channel ids, in the order the view model lists them.
     */
    private fun queue(vm: EpgMatchViewModel) = vm.uiState.value.channels.map { it.id }

    @Test
    fun aChannelIsMatchedByHandAndAnotherByTheAutomaticMatcher() {
        val id = runBlocking {
            rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                rig.repository.insertChannels(listOf(
                    rig.channel(id, "a", "BBC One HD", "UK", 0).copy(epgId = "bbc1.uk", epgConfidence = 1f),
                    rig.channel(id, "b", "BBC One", "UK", 1),
                    rig.channel(id, "c", "Cable News", "US", 2),
                ))
                // The guide catalogue holds one entry whose description contains "cable", which
                // the search below finds.
                rig.db.epgChannelDao().insertAll(listOf(EpgChannelEntity(id, "cnn.us", "CNN", "cable news network", 0L)))
            }
        }
        val vm = EpgMatchViewModel(rig.repository, id, { Unit }, null, "US")
        // The view model loads on its own, and the wait lasts until loading ends with channels
        // present.
        rig.await("match queue") { !vm.uiState.value.isLoading && vm.uiState.value.channels.isNotEmpty() }
        // A channel matched with full confidence needs no review.
        assertEquals(listOf("b", "c"), queue(vm))

        // By hand: search the guide catalogue, pick the guide, and the channel leaves the queue.
        vm.searchGuides(0, "cable")
        // The search waits 150 ms on the main looper's clock before it queries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        rig.await("guide candidates") { vm.uiState.value.guideCandidates.isNotEmpty() }
        // The single candidate is assigned to c as its guide id.
        vm.setManualMatch("c", vm.uiState.value.guideCandidates.single().epgId)
        rig.await("queue after the manual match") { queue(vm) == listOf("b") }
        // The manual match lands in c's override as customEpgId.
        assertEquals("cnn.us", runBlocking { rig.repository.getOverride("c") }?.customEpgId)
        assertEquals("EPG match saved", vm.uiState.value.message)

        // Automatically: "BBC One" takes the guide id of the HD feed of the same name.
        runBlocking { EpgAutoMatcher(vm).run() }
        assertEquals("Auto-matched 1 channels", vm.uiState.value.message)
        assertEquals("bbc1.uk", runBlocking { rig.repository.getChannel("b") }?.epgId)
    }

    @Test
    fun theQueuePagesByOneHundredFiftyAndStopsAtTheLastPage() {
        val id = runBlocking {
            // This creates 151 channels, ch000 to ch150, so at 150 per page the second page holds
            // ch150 alone.
            rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                rig.repository.insertChannels((0 until 151).map { rig.channel(id, "ch%03d".format(it), "Channel $it", "All", it) })
            }
        }
        val vm = EpgMatchViewModel(rig.repository, id, { Unit }, null, null)
        rig.await("first page") { !vm.uiState.value.isLoading && vm.uiState.value.channels.size == 150 }
        assertEquals(true, vm.uiState.value.hasNextQueuePage)

        vm.stepPage(1)
        // The second page is confirmed both by its index and by its only channel.
        rig.await("second page") { !vm.uiState.value.isLoading && vm.uiState.value.queuePage == 1 && queue(vm) == listOf("ch150") }
        assertEquals(false, vm.uiState.value.hasNextQueuePage)
        // Past the last page a forward step does nothing; a step back beyond the first page lands on it.
        vm.stepPage(1)
        // This is checked right away, without waiting, because a step past the last page changes
        // nothing.
        assertEquals(1, vm.uiState.value.queuePage)
        vm.stepPage(-5)
        // From page 1, a step of -5 is clamped to page 0.
        rig.await("back to the first page") { !vm.uiState.value.isLoading && vm.uiState.value.queuePage == 0 && vm.uiState.value.channels.size == 150 }
    }
}
