/*
 * Enumerates the three library sections, each carrying its display title.
 */
package com.syrora.ui.dralafen

enum class LibrarySection(val title: String) {
    LIVE("Live TV"),
    MOVIES("Movies"),
    SERIES("Series"),
}
