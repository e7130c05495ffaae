/*
 * Lists the nine buttons of the player control bar; ControlsBarContent passes one of them to
 * PlayerControlButton.
 */
package app.ui.library;

public enum PlayerControl {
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
