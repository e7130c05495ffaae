/*
 * The four panes of the channel browser, in declared order.
 */
package app.ui.channels;

public enum BrowserPane {
    RAIL,
    CATEGORIES,
    CHANNELS,
    PREVIEW
}
