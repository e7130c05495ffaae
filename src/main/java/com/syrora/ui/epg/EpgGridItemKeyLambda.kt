package com.syrora.ui.epg

import kotlin.jvm.internal.Lambda

/**
 * Turns an item-based key function into an index-based one by applying key to items[index].
 */
class EpgGridItemKeyLambda<T>(private val key: Function1<T, Any>, private val items: List<T>) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
