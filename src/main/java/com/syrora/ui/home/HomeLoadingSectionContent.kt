/*
 * Draws placeholder content for one Home section while it loads. Most sections get a horizontal
 * row of four placeholder items, but the last section gets three stacked live bars instead when
 * live bars are requested.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun HomeLoadingSectionContent(showLiveBars: Boolean, index: Int, sectionTitles: List<String>) {
    if (showLiveBars && index == sectionTitles.lastIndex) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(3) { HomeLoadingLiveBar() }
        }
    } else {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(4) { HomeLoadingItem() }
        }
    }
}
