/*
 * Links a section key and label to an item index; visible only within this file.
 */
package com.syrora.ui.home

private data class HomeSectionJump(
    val key: String,
    val label: String,
    val itemIndex: Int,
)
