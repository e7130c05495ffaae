/*
 * Turns a per-item content-type function into an index lookup over items.
 */
package com.syrora.ui.talbemex

class ItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
