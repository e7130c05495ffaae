/*
 * Maps a list index to the key of the item there.
 */
package com.syrora.ui.collections

internal class PlexItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
