package com.syrora.data.repository

suspend fun IptvRepository.setChannelHealthBatch(results: Map<String, Boolean?>) {
    // One timestamp is shared by every row in the batch.
    val now = System.currentTimeMillis()
    results.forEach { (streamUrl, healthy) ->
        if (healthy != null) {
            channelDao.updateHealthStatus(streamUrl, healthy, now)
            channelGroupSourceDao.updateHealthStatus(streamUrl, healthy, now)
        }
    }
}
