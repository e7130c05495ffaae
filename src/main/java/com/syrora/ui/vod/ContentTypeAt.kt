/*
 * Maps a list position to the content type of the item there; the boxed overload unboxes any
 * Number to an Int before the lookup.
 */
package com.syrora.ui.vod

import kotlin.jvm.internal.Lambda

class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    final override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? = contentType(items[index])
}
