/*
 * Maps a list position to the key of the item there; a boxed Number index is unboxed to an Int
 * before the list lookup.
 */
package com.syrora.ui.vod

import kotlin.jvm.internal.Lambda

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    final override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? = key(items[index])
}
