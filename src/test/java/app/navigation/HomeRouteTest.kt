/*
 * Robolectric tests for the home screen and its profiles, driven through the started program by
 * visible text. Some tests seed the repository and preferences before start(), so the first
 * composition already reads that data. Others start empty and build profiles, PINs, approvals and
 * lists through the UI. The helper press waits for a label before tapping it, for dialogs and
 * menus that appear a moment later.
 */
package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.ui.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** The home jobs from the program's start: its rows over the playlist's data, and a kids profile locked with the parental PIN. */
@RunWith(RobolectricTestRunner::class)
class HomeRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    /**
     * Builds the program and records it for close() in one step, so no test can skip the
     * registration.
     */
    private fun start() = StartedProgram().also { program = it }

    /** A playlist with two channels (Nature Channel a favourite) and two movies (Dune half watched, Alien a favourite); its id. */
    private fun seed(): String = runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // mapIndexed gives rawOrder 0 and 1 in list order, and both channels share the group
            // name "TV".
            app.repository.insertChannels(listOf("c1" to "Nature Channel", "c2" to "Sports One").mapIndexed { i, (ch, name) ->
                ChannelEntity(id = ch, playlistId = id, name = name, groupName = "TV", rawOrder = i, streamUrl = "http://127.0.0.1/$ch.ts")
            })
            // The category browser is rebuilt before the groups are read below.
            app.repository.forceRebuildCategoryBrowser(id)
            // A channel is a favourite of the profile as the live browser and the player mark it.
            app.preferences.setLiveFavorite(app.repository.getChannelGroupsByPlaylist(id).single { it.displayName == "Nature Channel" }.groupId, true)
            app.repository.insertVodItems(listOf(
                VodItemEntity(vodId = "m1", playlistId = id, name = "Dune", streamUrl = "http://127.0.0.1/m1.mp4"),
                VodItemEntity(vodId = "m2", playlistId = id, name = "Alien", streamUrl = "http://127.0.0.1/m2.mp4")))
            // The position is 600,000 of 6,000,000 ms, a tenth of the runtime, which gives Dune a
            // Continue Watching entry.
            app.repository.updateWatchProgress(WatchProgressEntity(itemId = "m1", positionMs = 600_000, durationMs = 6_000_000, lastWatchedTimestamp = 1_000))
            app.preferences.setVodFavorite(id, "m2", true)
            id
        }

    @Test
    fun homeShowsTheRowsThatTheDataHolds() {
        seed()
        with(start()) {
            await { "Nature Channel" in shown() && "Alien" in shown() && "Continue Watching" in shown() }
            val text = shown()
            // Sports One is no favourite, and no series were seeded, so neither may show. On
            // failure the whole screen text is reported.
            check("Favorite Channels" in text && "Favorite Movies" in text && "Sports One" !in text && "Favorite Series" !in text) { text }
            // The favourite channel's card opens the player.
            act("Nature Channel")
            await { players().isNotEmpty() }
        }
    }

    @Test
    fun theAllLiveRowHoldsThePlaylistsChannelsNotOnlyItsFavourites() {
        seed()
        with(start()) {
            await { "Nature Channel" in shown() }
            // A separate view model over the same repository and preferences reads home's state
            // directly. It waits for the favourites to load before checking the full row.
            val home = HomeViewModel(app.repository, app.preferences)
            await { home.state.value.liveFavorites.isNotEmpty() }
            // The row holds the playlist's channels, the favourite and the other one.
            check(home.state.value.allLive.map { it.group.displayName }.sorted() == listOf("Nature Channel", "Sports One")) {
                home.state.value.allLive.map { it.group.displayName }
            }
        }
    }

    @Test
    fun aKidsProfileIsCreatedAndLockedWithAPinAndAWrongPinIsRefused() = with(start()) {
        await { "Add profile" in shown() }
        act("Add profile")
        await { "Profile name" in shown() }
        type("Sam")
        act("Kids profile")
        act("Create")
        await { "Sam" in shown() && "Lock" in shown() }
        act("Lock")
        // 1234 is four digits, the shortest PIN the prompt allows.
        await { "Create a 4–6 digit PIN" in shown() }
        type("1234")
        act("Lock")
        // The match is case-sensitive, so "Lock" is not found inside "Unlock".
        await { "Lock" !in shown() }
        // The locked profile's options (edit, delete) wait for the PIN too.
        act("Manage profile")
        await { "Enter PIN" in shown() }
        act("Cancel")
        await { "Enter PIN" !in shown() }

        // Leaving the locked kids profile for Live TV waits for the PIN: a wrong one is refused.
        act("Live TV")
        await { "Enter PIN" in shown() }
        type("0000")
        act("Unlock")
        // The wrong PIN keeps the prompt open. The right one then reaches the Live TV screen,
        // marked by All Channels.
        await { "Wrong PIN" in shown() }
        type("1234")
        act("Unlock")
        await { "All Channels" in shown() }
    }

    /** Waits for [label] (a dialog composes a moment after it opens), then presses it. */
    private fun StartedProgram.press(label: String) { await { label in shown() }; act(label) }

    @Test
    fun sectionOrderFromSettingsAppliesOnReturn() {
        seed()
        with(start()) {
            await { "Continue Watching" in shown() && "Favorite Movies" in shown() }
            check(shown().indexOf("Continue Watching") < shown().indexOf("Favorite Movies"))
            act("Settings")
            press("Home Screen")
            // The settings screen lists sections by their keys, so continue_watching shows that it
            // has loaded.
            await { "continue_watching" in shown() }
            // Moving Continue Watching down puts it after Favorite Movies, as the final await
            // checks after going back.
            act("Down")
            activity.onBackPressedDispatcher.onBackPressed()
            await { "Continue Watching" in shown() && shown().indexOf("Favorite Movies") < shown().indexOf("Continue Watching") }
        }
    }

    @Test
    fun aProfileIsRenamedAndDeleted() = with(start()) {
        // Two profiles are made, and the Edit below renames Bob, since Bob disappears once Cy is
        // saved.
        for (name in listOf("Ann", "Bob")) {
            press("Add profile")
            await { "Profile name" in shown() }
            type(name)
            act("Create")
            await { name in shown() }
        }
        press("Manage profile")
        press("Edit")
        await { "Edit profile" in shown() }
        type("Cy", into = "Profile name")
        act("Save")
        await { "Cy" in shown() && "Bob" !in shown() }
        press("Manage profile")
        press("Delete")
        press("Confirm")
        // Deleting Cy leaves Ann as the remaining profile.
        await { "Cy" !in shown() && "Ann" in shown() }
    }

    @Test
    fun aLockedKidsProfileIsUnlockedWithThePin() = with(start()) {
        press("Add profile")
        await { "Profile name" in shown() }
        type("Sam")
        act("Kids profile")
        act("Create")
        press("Lock")
        await { "Create a 4–6 digit PIN" in shown() }
        type("1234")
        act("Lock")
        press("Unlock")
        await { "Enter PIN" in shown() }
        type("1234")
        act("Unlock")
        // Here both labels must match: Lock is offered again and Unlock is gone.
        await { "Lock" in shown() && "Unlock" !in shown() }
        // Unlocked, the kids profile is left without the PIN.
        act("Live TV")
        await { "All Channels" in shown() }
    }

    @Test
    fun aChannelApprovedForAKidsProfileShowsThereAndInTheProfileItIsCopiedToUntilCleared() {
        val id = seed()
        // Alien is no favourite here, so the first card with options is the favourite channel's.
        app.preferences.setVodFavorite(id, "m2", false)
        // Both kids profiles are made through the repository before start, so they show on home at
        // once.
        runBlocking { listOf("Sam", "Tia").forEach { app.repository.createProfile(it, isKids = true) } }
        with(start()) {
            await { "Nature Channel" in shown() && "Sam" in shown() }
            act("Options")
            press("Request parent approval")
            await { "Approve for Kids" in shown() }
            // Sam is ticked in the approval dialog and confirmed with Done.
            act("Sam")
            act("Done")
            await { "Approve for Kids" !in shown() }
            // Switching to Sam shows the approved channel in its own row.
            act("Sam")
            await { "Approved Channels" in shown() && "Nature Channel" in shown() }
            press("Manage profile")
            await { "Approved: 1 channels, 0 titles" in shown() }
            // Copied to the other kids profile, and cleared there.
            act("Copy approved catalog to Tia")
            await { "Approved:" !in shown() }
            act("Tia")
            press("Manage profile")
            // In Tia the copy option points back to Sam, and the same counts show that the
            // catalogue was copied.
            await { "Copy approved catalog to Sam" in shown() && "Approved: 1 channels, 0 titles" in shown() }
            act("Clear approved catalog")
            press("Confirm")
            await { "Approved Channels" !in shown() }
        }
    }

    @Test
    fun aTitleIsAddedToANewListWhichIsRenamedAndItsEntryRemoved() {
        seed()
        with(start()) {
            await { "Alien" in shown() }
            act("Options")
            press("Add to list")
            await { "New custom list" in shown() }
            type("Weekend")
            act("Add")
            // Adding to a new list names it at once, offering to manage it and to remove the
            // title.
            await { "Manage Weekend" in shown() && "Remove from list" in shown() }
            act("Manage Weekend")
            await { "List name" in shown() }
            // Renaming replaces the name in the same field, and the option's label follows it.
            type("Later", into = "List name")
            act("Save")
            await { "Manage Later" in shown() }
            act("Remove from list")
            await { "Remove from list" !in shown() }
        }
    }

    @Test
    fun aTrendingTraktTitleInTheLibraryOpensFromHome() = Stub("Trakt.java", "stubs/data/trakt.tsv").use { trakt ->
        app.traktBaseUrl = trakt.baseUrl
        app.preferences.traktClientId = "syrora-client"
        app.preferences.traktEnabled = true
        app.initTraktClients()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // The library holds only this title, so the trending row can offer nothing else.
            app.repository.insertVodItems(listOf(VodItemEntity(vodId = "m9", playlistId = id, name = "The Long Road", streamUrl = "http://127.0.0.1/m9.mp4")))
        }
        with(start()) {
            // Only the trending title that the library holds is offered (availability only, the default).
            await { "Trending Movies" in shown() && "The Long Road" in shown() }
            // Neon Skies is absent because the library holds no title of that name.
            check("Neon Skies" !in shown())
            act("The Long Road")
            await { "Play" in shown() }
        }
    }
}
