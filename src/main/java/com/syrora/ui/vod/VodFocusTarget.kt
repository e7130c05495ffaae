package com.syrora.ui.vod

/** Which pane's focus to request. */
private enum class VodFocusTarget {
    /**
     * The enum is file-private, so only code in this file can name it.
     */
    RAIL,
    CATEGORY,
    TITLE,
    DETAILS,
}
