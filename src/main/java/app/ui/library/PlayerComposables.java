/*
 * Builds two shared composable lambdas once, at class load. Each wraps one OverlayTextContent
 * instance under its own fixed numeric key, with false as the third argument.
 */
package app.ui.library;

import app.collections.persistent.ComposableLambda;

public abstract class PlayerComposables {
    public static final ComposableLambda recordingOverlay;
    public static final ComposableLambda loadingOverlay;

    static {
        OverlayTextContent recording = OverlayTextContent.RECORDING;
        recordingOverlay = new ComposableLambda(1746814180, recording, false);
        OverlayTextContent loading = OverlayTextContent.LOADING;
        loadingOverlay = new ComposableLambda(-907217973, loading, false);
    }
}
