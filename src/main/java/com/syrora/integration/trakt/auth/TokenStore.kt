/*
 * Suspending storage contract for the access and refresh tokens, read back as nullable strings.
 */
package com.syrora.integration.trakt.auth

interface TokenStore {
    suspend fun saveTokens(accessToken: String, refreshToken: String)
    suspend fun getAccessToken(): String?
    suspend fun getRefreshToken(): String?
    suspend fun clear()
}
