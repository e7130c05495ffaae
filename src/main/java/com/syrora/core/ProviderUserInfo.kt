/*
 * Holds provider account details; expiry and connection counts may be null.
 */
package com.syrora.core

data class ProviderUserInfo(
    val username: String,
    val status: String,
    val expDate: Long?,
    val activeConnections: Int?,
    val maxConnections: Int?
)
