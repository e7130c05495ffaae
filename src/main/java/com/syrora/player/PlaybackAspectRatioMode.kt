package com.syrora.player

import androidx.media3.ui.AspectRatioFrameLayout

/**
 * Video aspect-ratio / scaling policy exposed to the user.
 *
 * Each entry maps onto an [AspectRatioFrameLayout] resize mode:
 *  - FIT     : whole frame shown, bars where the ratios differ.
 *  - FILL    : height fixed, width follows the source ratio.
 *  - ZOOM    : source ratio kept, frame cropped to cover the surface.
 *  - STRETCH : source ratio ignored, video stretched to the surface.
 *
 * Unknown preference keys fall back to FIT.
 */
enum class PlaybackAspectRatioMode(
    val prefKey: String,
    val label: String,
    val resizeMode: Int,
) {
    FIT(
        prefKey = "fit",
        label = "Fit",
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT,
    ),
    FILL(
        prefKey = "fill",
        label = "Fill",
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
    ),
    ZOOM(
        prefKey = "zoom",
        label = "Zoom",
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
    ),
    STRETCH(
        prefKey = "stretch",
        label = "Stretch",
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL,
    ),
    ;

    companion object {
        /**
         * A null or unmatched key yields FIT, so renaming a prefKey resets stored choices to FIT.
         */
        fun fromPrefKey(value: String?): PlaybackAspectRatioMode =
            entries.firstOrNull { it.prefKey == value } ?: FIT
    }
}
