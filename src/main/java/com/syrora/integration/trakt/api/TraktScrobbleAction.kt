/*
 * Scrobble actions, written on the wire in lower case, so PAUSE is sent as "pause".
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TraktScrobbleAction {
    @SerialName("start") START,
    @SerialName("pause") PAUSE,
    @SerialName("stop") STOP,
    @SerialName("scrobble") SCROBBLE,
}
