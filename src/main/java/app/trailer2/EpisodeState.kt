/*
 * Marker type for a trailer lookup's result; NotFound is its one shown case and carries no data.
 */
package app.trailer2

/** A trailer lookup's outcome: [Found], [Failed], or [NotFound] when nothing usable came back. */
interface EpisodeState

data object NotFound : EpisodeState
