/*
 * Resolves an index to its season and returns that season's key.
 */
package com.syrora.ui.vod

private class SeasonPaneKey(
    private val key: (Int) -> Any,
    private val items: List<Int>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
