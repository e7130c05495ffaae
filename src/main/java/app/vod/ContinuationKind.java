/*
 * The three kinds a SeriesContinuation pairs with an episode.
 */
package app.vod;

public enum ContinuationKind {
    RESUME,
    NEXT,
    FIRST
}
