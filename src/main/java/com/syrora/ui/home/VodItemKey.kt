/*
 * Adapts a per-item key function to an index lookup over a fixed list.
 */
package com.syrora.ui.home

private class VodItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
