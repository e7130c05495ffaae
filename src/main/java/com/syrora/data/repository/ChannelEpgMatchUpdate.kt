/*
 * Pairs a channel id with a matched EPG id and confidence.
 */
package com.syrora.data.repository

data class ChannelEpgMatchUpdate(
    val channelId: String,
    val epgId: String,
    val confidence: Float
)
