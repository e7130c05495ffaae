package app.settings2

import com.syrora.data.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Stores the hashed PIN, turns the PIN on, then finishes on the main thread. */
class SaveDeviceName(
    private val viewModel: AccountViewModel,
    private val pin: String,
) {
    suspend operator fun invoke() {
        // The hash is stored before the PIN is turned on.
        viewModel.settings.parentalPinHash = AppPreferences.createPinHash(pin)
        viewModel.settings.parentalPinEnabled = true
        // The state update runs on the main dispatcher. Immediate runs it at once if already
        // there.
        withContext(Dispatchers.Main.immediate) {
            viewModel.uiState.update { it.copy(hasPinSet = true, parentalPinEnabled = true) }
        }
    }
}
