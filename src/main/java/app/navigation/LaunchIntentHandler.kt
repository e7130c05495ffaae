package app.navigation

import com.syrora.MainActivity
import app.channels.ChannelFlowHandler
import app.player.PlayerManager
import x1.D_2

/** Opens the player for a program-action intent, then follows channel navigation events. */
internal suspend fun launchIntentHandler(
    activity: MainActivity,
    playerState: PlayerManager,
    navigator: D_2,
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
        D_2.o(navigator, "player/$sportsActionChannel/$sportsActionPlaylist", null, 6)
    }

    // Then follow channel navigation events.
    ChannelFlowHandler.channelNavEvents.collect { event ->
        val tag = event.switchToTag ?: return@collect
        // Events without a tag, or whose tag matches no channel, are skipped.
        val channel = playerState.channelByTag(tag) ?: return@collect
        D_2.o(navigator, "player/${channel.id}/${channel.playlistId}", null, 6)
    }
}
