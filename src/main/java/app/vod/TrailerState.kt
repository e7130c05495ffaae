package app.vod

/** Where a title's trailer request stands; [TrailerLoading] while it resolves. */
sealed interface TrailerState {
    data object Idle : TrailerState

    data class Error(val message: String) : TrailerState
}

data object TrailerLoading : TrailerState
