package app.download;

/** Video quality tier. */
public enum VideoQuality {
    /**
     * Declared from lowest tier upward, so ordinal() and compareTo follow this order.
     */
    UNKNOWN,
    SD,
    HD,
    FHD,
    UHD
}
