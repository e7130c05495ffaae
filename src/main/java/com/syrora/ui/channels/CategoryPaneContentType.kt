/*
 * Turns a list index into a content type by applying contentType to the item at that index.
 */
package com.syrora.ui.channels

import kotlin.jvm.internal.Lambda

class CategoryPaneContentType(private val contentType: (Any?) -> Any?, private val items: List<Any>) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(this.items[index])
}
