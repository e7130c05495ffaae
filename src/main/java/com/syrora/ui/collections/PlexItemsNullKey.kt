package com.syrora.ui.collections

// Default content type for the item list: every item gets null.
internal object PlexItemsNullKey : (CollectionItem) -> Any? {
    /**
     * Returning null puts every item in one content type.
     */
    override fun invoke(item: CollectionItem): Any? = null
}
