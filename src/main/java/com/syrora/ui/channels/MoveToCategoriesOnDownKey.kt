/*
 * Key handler that runs the category-move callback on a DirectionDown key press and returns true
 * to mark the event consumed.
 */
package com.syrora.ui.channels

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class MoveToCategoriesOnDownKey(
    val onMoveToCategories: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Only KeyDown counts, so the KeyUp of the same press returns false and does not run the
        // callback again.
        return if (
            keyEvent.key == Key.DirectionDown &&
            keyEvent.type == KeyEventType.KeyDown
        ) {
            onMoveToCategories()
            true
        } else {
            false
        }
    }
}
