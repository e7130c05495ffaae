/*
 * Holds two string constants, a Trakt client ID and client secret.
 */
package com.syrora.data

object TraktConfig {
    val CLIENT_ID: String = "YOUR_TRAKT_CLIENT_ID"
    val CLIENT_SECRET: String = "YOUR_TRAKT_CLIENT_SECRET"
}
