/*
 * Lists the six features a provider manifest can declare.
 */
package com.syrora.core

enum class ProviderCapability {
    LIVE_CHANNELS,
    EPG,
    MOVIES,
    SERIES,
    CATCHUP,
    SEARCH
}
