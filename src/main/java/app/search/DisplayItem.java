/*
 * Gives wrapped entities one title accessor. LiveItem, ProgramItem and VodItem implement it.
 */
package app.search;

public interface DisplayItem {
    String getTitle();
}
