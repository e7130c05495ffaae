/*
 * Four constants for focus areas; ResetStateAction mode 0 writes TITLE.
 */
package app.vod;

public enum FocusArea {
    RAIL,
    CATEGORY,
    TITLE,
    DETAILS
}
