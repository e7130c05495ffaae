/*
 * Names the channel scopes an EPG view can cover, each with a display label.
 */
package com.syrora.ui.epg

enum class EpgScope(val label: String) {
    CURRENT_VIEW("Current"),
    FAVORITES("Favorites"),
    RECENTLY_WATCHED("Recent"),
    ALL("All Channels"),
}
