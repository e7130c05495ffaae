/*
 * Through @JvmStatic, Java callers get one static call that writes closed, empty URL and no error
 * into the three given states.
 */
package app.settings2

import androidx.compose.runtime.MutableState

/** Helpers of the settings screens that their Java pieces call. */
object Defaults {
    /** Closes the add-addon dialog and clears its URL and error. */
    @JvmStatic
    fun resetAddonDialog(open: MutableState<Boolean>, url: MutableState<String>, error: MutableState<String?>) {
        open.value = false
        url.value = ""
        error.value = null
    }
}
