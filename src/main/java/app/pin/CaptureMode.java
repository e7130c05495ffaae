/*
 * Two capture modes, RECORDING and MULTIVIEW, with no extra data.
 */
package app.pin;

public enum CaptureMode {
    RECORDING,
    MULTIVIEW;

    CaptureMode() {}
}
