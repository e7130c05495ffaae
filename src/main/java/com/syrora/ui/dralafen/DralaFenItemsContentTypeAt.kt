/*
 * Turns a per-item content-type function into an index-based one through items[index].
 */
package com.syrora.ui.dralafen

class DralaFenItemsContentTypeAt(
    private val contentType: (String) -> (Any?),
    private val items: List<String>
): Function1<Int, Any?> {

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
