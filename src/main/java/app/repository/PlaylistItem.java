/*
 * Marker interface with no methods, implemented here by LiveItem and VodItem.
 */
package app.repository;

public interface PlaylistItem {
}
