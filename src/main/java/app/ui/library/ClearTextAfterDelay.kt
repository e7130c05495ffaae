package app.ui.library

suspend fun clearTextAfterDelay(text: N.b0_2<String?>, textFor: N.b0_2<String?>) {
    // If the text is null, nothing happens. Otherwise both values are set to null after two
    // seconds.
    if (!((text.getValue()) == null)) {
        kotlinx.coroutines.delay(2000)
        text.setValue(null)
        textFor.setValue(null)
    }
}
