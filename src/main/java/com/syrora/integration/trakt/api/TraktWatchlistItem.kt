package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

/** One entry of a sync list; nothing reads its fields yet. */
@Serializable
class TraktWatchlistItem
