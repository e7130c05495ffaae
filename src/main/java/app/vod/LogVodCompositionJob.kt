/*
 * Logs how many VOD titles are shown, with the active tab and category, one frame after
 * composition. Nothing is logged while loading.
 */
package app.vod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.diagnostics.PerfTracer
import com.syrora.data.db.entity.VodItemEntity

private suspend fun logVodComposition(
    loading: MutableState<Boolean>,
    titles: MutableState<List<VodItemEntity>>,
    filter: MutableState<FilterSnapshot>,
) {
    if (loading.value) return
    // Wait for the next frame so the log reflects the composed list.
    withFrameNanos { }
    // Read after the frame wait, so the values may differ from those seen at entry.
    val entities = titles.value
    val snapshot = filter.value
    // A null selected category is reported as All.
    PerfTracer.log("VOD titles composed ${entities.size} (tab=${snapshot.contentTab}, category=${snapshot.selectedCategory ?: "All"})")
}
