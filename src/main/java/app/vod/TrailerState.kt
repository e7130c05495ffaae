/*
 * A sealed set of trailer states. TrailerLoading is declared at top level but still implements the
 * interface, so an exhaustive when must cover it as well.
 */
package app.vod

import app.trailer2.TrailerMatch

/** Where a title's trailer request stands; [TrailerLoading] while it resolves. */
sealed interface TrailerState {
    data object Idle : TrailerState

    data class Error(val message: String) : TrailerState

    /** A playable trailer was found; the route opens it on the trailer screen. */
    data class Success(val match: TrailerMatch) : TrailerState
}

data object TrailerLoading : TrailerState
