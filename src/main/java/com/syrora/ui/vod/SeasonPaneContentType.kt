/*
 * Looks up the season at an index and returns its content type.
 */
package com.syrora.ui.vod

private class SeasonPaneContentType(
    private val contentType: (Int) -> Any?,
    private val items: List<Int>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
