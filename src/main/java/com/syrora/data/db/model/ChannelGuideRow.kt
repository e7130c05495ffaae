/*
 * Flat guide row keyed by group id, where the logo, EPG id and playable channel id may be null.
 */
package com.syrora.data.db.model

data class ChannelGuideRow(
    @JvmField val groupId: Long,
    @JvmField val displayName: String,
    @JvmField val logoUrl: String?,
    @JvmField val epgId: String?,
    @JvmField val playableChannelId: String?,
)
