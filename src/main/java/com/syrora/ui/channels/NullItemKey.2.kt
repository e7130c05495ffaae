package com.syrora.ui.channels

/**
 * Returning null lets the lazy list fall back to position-based keys.
 */
private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
