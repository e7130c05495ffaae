/*
 * Four constants naming kinds of content section: rail, category, title and details.
 */
package app.vod;

public enum ContentSectionType {
    RAIL,
    CATEGORY,
    TITLE,
    DETAILS
}
