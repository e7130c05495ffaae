/*
 * Bundles one channel group entity with its list of source drafts.
 */
package com.syrora.data.repository

import com.syrora.data.db.entity.ChannelGroupEntity

data class ChannelGroupBatchItem(
    val group: ChannelGroupEntity,
    val sources: List<ChannelGroupSourceDraft>
)
