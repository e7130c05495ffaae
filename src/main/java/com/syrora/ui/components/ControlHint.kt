/*
 * Pairs a control's label with the action it performs, as strings.
 */
package com.syrora.ui.components

internal data class ControlHint(
    val control: String,
    val action: String,
)
