/*
 * Immutable record of one device: a string id, optional label, platform and version, and Long
 * times.
 */
package com.syrora.data.entitlement

data class EntitledDevice(
    val id: String,
    val label: String?,
    val platform: String?,
    val appVersion: String?,
    val createdAt: Long,
    val lastSeenAt: Long,
    val revokedAt: Long?
)
