package com.syrora.ui.multiview

class ChannelPickerOverlayContentType(
    private val items: List<PickerListItem>,
) : (Int) -> Any? {
    // Items share no content type.
    override fun invoke(index: Int): Any? {
        // Still throws for an out-of-range index, though the item is discarded.
        items[index]
        return null
    }
}
