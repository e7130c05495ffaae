/*
 * Previews a row's channel, or asks for a PIN instead when locked. The start and end times are
 * null because no program is involved, unlike in the catch-up request.
 */
package com.syrora.ui.epg

internal class EpgRowPreviewAction(private val isLocked: Boolean, private val onRequestPin: (channelId: String, playlistId: String, startTime: Long?, endTime: Long?) -> Unit, private val row: EpgRow, private val onPreviewChannel: (EpgRow) -> Unit) : () -> Unit {
    override fun invoke() {
        if (isLocked) {
            onRequestPin(row.channel.channel.id, row.channel.channel.playlistId, null, null)
        } else {
            onPreviewChannel(row)
        }
    }
}
