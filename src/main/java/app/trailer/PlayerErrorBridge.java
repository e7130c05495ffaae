package app.trailer;

import kotlin.jvm.functions.Function1;

import android.webkit.JavascriptInterface;

/**
 * Receives playback errors from the embedded YouTube player page and forwards
 * the error code.
 */
public final class PlayerErrorBridge {
    public final Function1<Integer, ?> onError;

    public PlayerErrorBridge(Function1<Integer, ?> onError) {
        this.onError = onError;
    }

    // Called by the page script as window.SurgeTrailer.onPlayerError.
    @JavascriptInterface
    public final void onPlayerError(int errorCode) {
        // JavascriptInterface calls arrive on a WebView background thread, so onError must not
        // touch views directly.
        onError.invoke(errorCode);
    }
}
