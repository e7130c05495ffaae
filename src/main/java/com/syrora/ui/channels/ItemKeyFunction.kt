/*
 * Maps a list index to the key of items[index].
 */
package com.syrora.ui.channels

internal class ItemKeyFunction<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
