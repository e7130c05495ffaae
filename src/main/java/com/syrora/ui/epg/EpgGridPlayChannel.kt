/*
 * Starts playback of a row's channel unless the player already reports that channel as current.
 */
package com.syrora.ui.epg

import com.syrora.player.PlayerManager

private suspend fun playRowChannelIfNeeded(playerManager: PlayerManager?, row: EpgRow) {
    if (playerManager?.getCurrentChannelId() != row.channel.channel.id) {
        playerManager?.playChannel(row.channel.channel.id)
    }
}
