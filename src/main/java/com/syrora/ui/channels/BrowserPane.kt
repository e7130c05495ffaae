/*
 * Names the four panes of the channel browser.
 */
package com.syrora.ui.channels

internal enum class BrowserPane {
    RAIL,
    CATEGORIES,
    CHANNELS,
    PREVIEW,
}
