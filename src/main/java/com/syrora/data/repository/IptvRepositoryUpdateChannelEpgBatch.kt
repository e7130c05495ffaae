/*
 * Applies each EPG match update through the channel DAO, one call per update, in list order.
 */
package com.syrora.data.repository

suspend fun IptvRepository.updateChannelEpgBatch(updates: List<ChannelEpgMatchUpdate>) {
    updates.forEach { update ->
        channelDao.updateEpg(
            channelId = update.channelId,
            epgId = update.epgId,
            confidence = update.confidence
        )
    }
}
