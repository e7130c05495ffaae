/*
 * Sort orders for VOD title lists, carried by VodQuery and VodUiState.
 */
package app.vod;

public enum VodSort { DEFAULT, POPULARITY }
