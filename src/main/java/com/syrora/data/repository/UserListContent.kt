/*
 * Lets a user list mix live channels and VOD items, each exposing a display title.
 */
package com.syrora.data.repository

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.model.ChannelBrowserItem

sealed interface UserListContent {
    val title: String

    data class Live(
        val item: ChannelBrowserItem
    ) : UserListContent {
        /**
         * A null display name becomes an empty title.
         */
        override val title: String
            get() = item.displayName.orEmpty()
    }

    data class Vod(
        val item: VodItemEntity
    ) : UserListContent {
        override val title: String
            get() = item.name
    }
}
