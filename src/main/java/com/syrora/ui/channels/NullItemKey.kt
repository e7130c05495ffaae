package com.syrora.ui.channels

/**
 * Ignores its argument and returns null for every item. Returning null lets the lazy list fall
 * back to position-based keys.
 */
@Suppress("UNUSED_PARAMETER")
private val NullItemKey: (Any?) -> Any? = { null }
