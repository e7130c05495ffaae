/*
 * Declares nine control actions; their declaration order fixes each constant's ordinal.
 */
package com.syrora.ui.vod

enum class VodControlAction {
    BACK_15,
    PLAY_PAUSE,
    FORWARD_15,
    AUDIO,
    CAPTIONS,
    START_OVER,
    ASPECT_RATIO,
    AUDIO_DELAY,
    NEXT_EPISODE,
}
