/*
 * One process-wide flow holds the banner. Writers replace the whole BannerState, and isShown is
 * true for any non-null message.
 */
package banner

import kotlinx.coroutines.flow.MutableStateFlow

/** The message the main screen shows in its top banner; null hides the banner. */
data class BannerState(val message: String? = null) {
    fun isShown(): Boolean = message != null
}

/** Holds the banner the main screen shows over every screen but the players. */
object BannerStore {
    @JvmField val state = MutableStateFlow(BannerState())
}
