/*
 * One channel's quality, nullable working flag and last test timestamp.
 */
package com.syrora.data.repository

import com.syrora.data.db.entity.Quality

data class ChannelGroupSourceDraft(
    val channelId: String,
    val quality: Quality,
    val isWorking: Boolean?,
    val lastTestedTimestamp: Long
)
