/*
 * Wraps the three kinds of item a browser action can target (a category, a category bucket or a
 * channel) behind one sealed type that exposes a display title for each.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.model.ChannelBrowserItem

internal sealed interface BrowserActionTarget {
    val title: String

    data class Category(val category: LogicalCategoryEntity) : BrowserActionTarget {
        override val title: String
            get() = category.displayName
    }

    data class Bucket(val bucket: CategoryBucket) : BrowserActionTarget {
        override val title: String
            get() = bucket.label
    }

    data class Channel(val item: ChannelBrowserItem) : BrowserActionTarget {
        override val title: String
            get() = item.displayName
    }
}
