/*
 * Lists the actions that the live-playback controls can trigger.
 */
package com.syrora.ui.player

enum class LiveControlAction {
    PLAY_PAUSE,
    FAVORITE,
    RECORD,
    AUDIO,
    SUBTITLES,
    CATCHUP,
    SOURCE,
    ASPECT_RATIO,
    AUDIO_DELAY
}
