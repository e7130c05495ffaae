/*
 * Records a Plex hub card as focused, keyed by the hub key and the item's vodId.
 */
package com.syrora.ui.home

private class HomeHubFocusAction(
    private val viewModel: HomeViewModel,
    private val hub: PlexHomeHubRef,
    private val homeItem: PlexHomeItemRef
) : Function0<Unit> {
    override fun invoke() = viewModel.rememberFocusedCard("plex-hub:${hub.key}:${homeItem.item.vodId}")
}
