/*
 * Turns an item-based contentType function into an index-based one by looking up items[index]
 * first.
 */
package com.syrora.ui.epg

import kotlin.jvm.internal.Lambda

class EpgGridItemContentTypeLambda<T>(private val contentType: Function1<T, Any?>, private val items: List<T>) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
