/*
 * Common base for home entries; each subclass supplies its own title.
 */
package app.home;

public abstract class HomeItem {
    public abstract String getTitle();
}
