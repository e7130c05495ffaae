/*
 * Turns a per-item content-type function into an index-based one over a list.
 */
package com.syrora.ui.channels

private class ItemContentTypeLambda(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
