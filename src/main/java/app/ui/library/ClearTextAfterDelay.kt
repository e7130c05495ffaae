/*
 * If text holds a value, waits two seconds, then sets both text and textFor to null.
 */
package app.ui.library

suspend fun clearTextAfterDelay(text: androidx.compose.runtime.MutableState<String?>, textFor: androidx.compose.runtime.MutableState<String?>) {
    if (!(text.value == null)) {
        kotlinx.coroutines.delay(2000)
        text.value = null
        textFor.value = null
    }
}
