/*
 * Puts a live channel, programme or VOD search hit behind one sealed type, so callers can branch
 * over every case and read a common title.
 */
package com.syrora.ui.search

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ProgramSearchResult

internal sealed interface SearchActionTarget {
    /**
     * The title comes from the item's group display name, not from a name on the item itself.
     */
    data class Live(val item: ChannelBrowserItem) : SearchActionTarget {
        override val title: String
            get() = item.group.displayName
    }
    data class Program(val item: ProgramSearchResult) : SearchActionTarget {
        override val title: String
            get() = item.title
    }
    data class Vod(val item: VodItemEntity) : SearchActionTarget {
        override val title: String
            get() = item.name
    }
    val title: String
}
