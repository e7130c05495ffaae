package com.syrora.ui.vod

/**
 * The focus panes, rail first.
 */
private enum class VodPane {
    /**
     * Ordinal 0; entries compare by declaration order, so reordering changes comparisons.
     */
    RAIL,
    CATEGORY,
    TITLE,
    DETAILS,
}
