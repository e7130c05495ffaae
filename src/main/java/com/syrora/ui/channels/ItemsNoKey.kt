package com.syrora.ui.channels

// Default content type for list items: none.
object ItemsNoKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument; every item, including null, yields null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
