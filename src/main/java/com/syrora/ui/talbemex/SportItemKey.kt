/*
 * Maps a list position to the key of that sport.
 */
package com.syrora.ui.talbemex

internal class SportItemKey(
    private val key: (String) -> Any,
    private val items: List<String>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
