/*
 * Looks up the sport at a position and returns its content type.
 */
package com.syrora.ui.talbemex

internal class SportItemContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
