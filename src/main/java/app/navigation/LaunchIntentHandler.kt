package app.navigation

import com.syrora.MainActivity
import com.syrora.data.program.ProgramActionEvents
import app.player.PlayerManager
import androidx.navigation.NavHostController

/** Opens the player for a program-action intent, then follows the auto-tunes that come while the app is visible. */
internal suspend fun launchIntentHandler(
    activity: MainActivity,
    playerState: PlayerManager,
    navigator: NavHostController,
) {
    val sportsActionPlaylist =
        activity.intent?.getStringExtra("program_action_playlist_id")
    val sportsActionChannel =
        activity.intent?.getStringExtra("program_action_channel_id")

    // Both extras must be present; an intent carrying only one is ignored.
    if (sportsActionPlaylist != null && sportsActionChannel != null) {
        // Removing the extras makes a later call with the same intent skip this branch.
        activity.intent?.removeExtra("program_action_playlist_id")
        activity.intent?.removeExtra("program_action_channel_id")
        playerState.releasePlayer(0)
        navigator.navigate("player/$sportsActionChannel/$sportsActionPlaylist")
    }

    // Then follow the auto-tunes that ProgramActionReceiver hands on while the app is visible.
    ProgramActionEvents.events.collect { event ->
        // Events whose channel is no longer stored are skipped.
        val channel = playerState.channelByTag(event.channelId) ?: return@collect
        navigator.navigate("player/${channel.id}/${channel.playlistId}")
    }
}
