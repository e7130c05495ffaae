package com.syrora.ui.collections

// Default content type for the collection list: every row gets null.
internal object PlexRowsNullKey : (CollectionRef) -> Any? {
    /**
     * Returning null puts every row in one content type.
     */
    override fun invoke(row: CollectionRef): Any? = null
}
