/*
 * Lists the three reasons a SeriesContinuation gives for its chosen episode.
 */
package com.syrora.ui.vod

enum class SeriesContinuationKind {
    RESUME,

    NEXT,

    FIRST,
}
