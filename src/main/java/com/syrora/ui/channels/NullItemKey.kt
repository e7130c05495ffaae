package com.syrora.ui.channels

/**
 * Ignores its argument and returns null for every item.
 */
@Suppress("UNUSED_PARAMETER")
private val NullItemKey: (Any?) -> Any? = { null }
