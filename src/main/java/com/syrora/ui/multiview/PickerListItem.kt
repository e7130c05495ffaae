/*
 * Sealed base for picker rows, which are section headers with a title and channel entries.
 */
package com.syrora.ui.multiview

sealed class PickerListItem
data class SectionHeader(val title: String) : PickerListItem()
