/*
 * Immutable snapshot of build, device, memory and decoder details for a diagnostics screen. The
 * defaults describe the not-yet-loaded state: diagnosticsLoading is true, strings and lists are
 * empty, numbers are zero, and exportResult and shareError are null.
 */
package com.syrora.ui.diagnostics

data class DiagnosticsUiState(
    val appVersionName: String = "",
    val appVersionCode: Long = 0L,
    val debugBuild: Boolean = false,
    val deviceManufacturer: String = "",
    val deviceModel: String = "",
    val androidVersion: String = "",
    val apiLevel: Int = 0,
    val databaseVersion: Int = 0,
    val maxMemoryMb: Long = 0L,
    val totalMemoryMb: Long = 0L,
    val freeMemoryMb: Long = 0L,
    val lowMemoryDevice: Boolean = false,
    val decoders: List<String> = emptyList(),
    val fullDiagnosticLog: String = "",
    val diagnosticsLoading: Boolean = true,
    val exportResult: String? = null,
    val shareError: String? = null
)
