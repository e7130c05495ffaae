/*
 * Records a performance trace entry with the title count, tab and category, but only when titles
 * are not loading.
 */
package com.syrora.ui.vod

import androidx.compose.runtime.withFrameNanos

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.diagnostics.PerformanceTrace

private suspend fun recordVodTitlesComposed(
    titlesLoading: androidx.compose.runtime.State<Boolean>,
    vodItems: androidx.compose.runtime.State<List<VodItemEntity>>,
    uiState: androidx.compose.runtime.State<VodUiState>
) {
    if (titlesLoading.value) return
    // Suspends until the next frame, so the count, tab and category are read after that frame.
    withFrameNanos { }
    val itemCount = vodItems.value.size
    val tab = uiState.value.selectedTab
    // A null category is logged as the literal All.
    val category = uiState.value.selectedCategory ?: "All"
    PerformanceTrace.record("VOD titles composed $itemCount (tab=$tab, category=$category)")
}
