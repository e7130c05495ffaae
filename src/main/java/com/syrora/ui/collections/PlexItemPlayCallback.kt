/*
 * Turns a resolved stream URL into a play call that also carries the item's title and series flag.
 */
package com.syrora.ui.collections

internal class PlexItemPlayCallback(
    private val onPlayItem: (url: String, title: String, isSeries: Boolean) -> Unit,
    private val item: CollectionItem,
) : (String) -> Unit {
    override fun invoke(url: String) = onPlayItem(url, item.title, item.isSeries)
}
