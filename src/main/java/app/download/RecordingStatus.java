package app.download;

/** Status of a recording job. */
public enum RecordingStatus {
    /**
     * Declaration order fixes ordinal() and compareTo results. Reordering changes them.
     */
    SCHEDULED,
    RECORDING,
    COMPLETED,
    FAILED
}
