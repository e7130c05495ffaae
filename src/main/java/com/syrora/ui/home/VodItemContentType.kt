/*
 * Adapts a per-item content-type function to an index lookup over a fixed list.
 */
package com.syrora.ui.home

private class VodItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
