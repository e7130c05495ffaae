/*
 * Maps a list index to the content type of items[index].
 */
package com.syrora.ui.channels

internal class ItemContentTypeFunction<in T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
