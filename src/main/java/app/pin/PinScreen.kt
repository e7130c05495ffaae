@file:JvmName("PinScreenKt")

package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.syrora.data.prefs.AppPreferences
import com.syrora.ui.components.PinEntryDialog

/**
 * Shows [content] once the parental PIN is entered, when one is set and enabled; cancelling the
 * PIN leaves through [onBack].
 */
@Composable
fun PinGate(preferences: AppPreferences, onBack: () -> Unit, content: @Composable () -> Unit) {
    val storedHash = preferences.parentalPinHash
    var unlocked by remember { mutableStateOf(!preferences.parentalPinEnabled || storedHash == null) }
    if (unlocked) {
        content()
    } else {
        PinEntryDialog(
            title = "Enter parental PIN",
            onDismiss = onBack,
            onSuccess = { unlocked = true },
            onVerify = { AppPreferences.verifyPinAgainstHash(it, storedHash!!) },
        )
    }
}
