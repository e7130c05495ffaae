package app.ui.home

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import com.syrora.ScreenText
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.ui.UiTestRig
import com.syrora.ui.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeContentTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun aFavouriteChannelShowsInItsRowAndItsCardPlaysIt() {
        runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertChannels(listOf(rig.channel(id, "c1", "Nature Channel", "Docs", 0), rig.channel(id, "c2", "Sports One", "Sports", 1)))
            rig.repository.forceRebuildCategoryBrowser(id)
            rig.repository.setGroupFavorite(rig.repository.getChannelGroupsByPlaylist(id).single { it.displayName == "Nature Channel" }.groupId, true)
        }
        val vm = HomeViewModel(rig.repository, rig.preferences)
        var played: ChannelBrowserItem? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            HomeContent(vm, {}, {}, {}, {}, {}, {}, {}, { item, _ -> played = item }, {}, {}, { _, _ -> }, {}, {}, {}, {})
        }
        rig.await("the favourite channel on home") { "Nature Channel" in ScreenText.of(activity) }
        val text = ScreenText.of(activity)
        check("Favorite Channels" in text && "Sports One" !in text) { text }
        clickText(activity, "Nature Channel")
        check(played?.playableChannelId == "c1") { "played $played" }
    }

    @Test
    fun aKidsProfileLockedWithAPinRefusesAWrongPin() {
        val vm = HomeViewModel(rig.repository, rig.preferences)
        vm.createProfile("Kids", isKids = true)
        rig.await("the kids profile to be active") { vm.state.value.activeProfileIsKids }
        vm.createParentalPinAndLockProfile(vm.state.value.activeProfileId, "1234")
        rig.await("the PIN lock") { vm.requiresPinToLeaveKidsProfile() }
        // Live TV waits for the PIN instead of leaving the locked kids profile.
        var liveOpened = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HomeContent(vm, { liveOpened = true }, {}, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, { _, _ -> }, {}, {}, {}, {}) }
        rig.await("the kids profile on home") { "Kids" in ScreenText.of(activity) }
        clickText(activity, "Live TV")
        check(!liveOpened)
        check(!vm.verifyParentalPin("0000"))
        check(vm.verifyParentalPin("1234"))
    }

    /** Clicks the card that shows [label], through the merged semantics tree (a Button merges its Text). */
    private fun clickText(activity: ComponentActivity, label: String) {
        fun roots(v: View): List<RootForTest> =
            listOfNotNull(v as? RootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
                ?: n.children.firstNotNullOfOrNull(::find)
        val node = find(roots(activity.window.decorView).first().semanticsOwner.rootSemanticsNode) ?: error("no $label")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
