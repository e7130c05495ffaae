/*
 * Turns a per-item content type function into an index-based one by looking up items[it].
 */
package com.syrora.ui.home

private class HomeItemContentType(
    private val contentType: (PlexHomeItemRef) -> Any?,
    private val items: List<PlexHomeItemRef>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? = contentType(items[it])
}
