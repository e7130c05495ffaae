/*
 * Holds recording storage usage against a 5 GB default cap, plus a deleting flag.
 */
package com.syrora.ui.recordings

data class RecordingsUiState(
        val totalBytes: Long = 0L,
        val maxBytes: Long = 5L * 1024L * 1024L * 1024L, // 5 GB
        val isDeleting: Boolean = false
)
