/*
 * Turns a per-item key function into an index lookup; an invalid index throws.
 */
package com.syrora.ui.home

private class HomeItemKey(
    private val key: (PlexHomeItemRef) -> Any?,
    private val items: List<PlexHomeItemRef>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = key(items[it])
}
