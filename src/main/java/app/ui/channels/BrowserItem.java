/*
 * Common contract for browser list entries: each supplies a display name.
 */
package app.ui.channels;

public interface BrowserItem {
    String getName();
}
