/*
 * Holds provider tokens, an optional expiry and string metadata, plus a loggable form that always
 * masks both tokens.
 */
package com.syrora.core

data class AuthSession(
    val accessToken: String?,
    val refreshToken: String?,
    val expiresAt: Long?,
    val metadata: Map<String, String>? = null
) {
    fun toSafeString(): String =
        "AuthSession(accessToken=***, refreshToken=***, expiresAt=$expiresAt, metadata=${if (metadata == null) "null" else "${metadata.size} keys"})"
}
