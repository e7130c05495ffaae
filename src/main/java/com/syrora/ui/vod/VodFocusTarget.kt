package com.syrora.ui.vod

/** Which pane's focus to request. */
internal enum class VodFocusTarget {
    /**
     * The enum is internal, so other files of this module can name it.
     */
    RAIL,
    CATEGORY,
    TITLE,
    DETAILS,
}
