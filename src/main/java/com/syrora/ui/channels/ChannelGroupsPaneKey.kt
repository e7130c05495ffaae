/*
 * Turns a list index into a lazy-list key by applying key to the item there.
 */
package com.syrora.ui.channels

import kotlin.jvm.internal.Lambda

class ChannelGroupsPaneKey(private val key: (Any?) -> Any, private val items: List<Any>) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
