/*
 * Maps a list index to its item's content type; an out-of-range index throws.
 */
package com.syrora.ui.home

class ItemContentTypeLambda(
  private val contentType: (Any) -> Any?,
  private val items: List<Any>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
