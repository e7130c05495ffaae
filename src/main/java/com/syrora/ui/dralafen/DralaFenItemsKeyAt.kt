/*
 * Maps an index to its item's key; an out-of-range index throws.
 */
package com.syrora.ui.dralafen

class DralaFenItemsKeyAt(
    private val key: (String) -> (Any),
    private val items: List<String>
): Function1<Int, Any> {

    override fun invoke(index: Int): Any =
        key(items[index])
}
