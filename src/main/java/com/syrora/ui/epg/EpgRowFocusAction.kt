/*
 * Binds a row to the focus callback, so focusing that row reports it through onChannelFocused.
 */
package com.syrora.ui.epg

internal class EpgRowFocusAction(private val onChannelFocused: (EpgRow) -> Unit, private val row: EpgRow) : () -> Unit {
    override fun invoke() {
        onChannelFocused(row)
    }
}
