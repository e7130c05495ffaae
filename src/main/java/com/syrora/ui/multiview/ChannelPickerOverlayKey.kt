/*
 * Turns an index-and-item key function into an index-only one by looking up items[index].
 */
package com.syrora.ui.multiview

class ChannelPickerOverlayKey(
    private val key: (index: Int, item: PickerListItem) -> Any,
    private val items: List<PickerListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
