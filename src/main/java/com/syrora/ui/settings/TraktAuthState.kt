package com.syrora.ui.settings

// Checks whether a device-auth error message describes a transient polling state.
private fun String?.isTransientDeviceAuthPending(): Boolean =
    this?.trim()?.lowercase()?.contains("authorization_pending") == true

/**
 * Same null-safe, case-insensitive substring check as above. A null message gives false.
 */
private fun String?.isTransientDeviceAuthSlowDown(): Boolean =
    this?.trim()?.lowercase()?.contains("slow_down") == true

/**
 * Matches any message containing the digits 400, such as "HTTP 400 Bad Request". A null message
 * gives false.
 */
private fun String?.isTransientDeviceAuthHttp400(): Boolean =
    this?.trim()?.lowercase()?.contains("400") == true
