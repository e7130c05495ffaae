/*
 * Seven main-screen sections; their ordinal values follow this declaration order.
 */
package app.pin;

public enum Section {
  HOME,
  LIVE,
  MOVIES,
  SERIES,
  SEARCH,
  RECORDINGS,
  SETTINGS;

  Section() {
  }
}
