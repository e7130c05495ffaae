/*
 * Implements DisposableEffectResult with an empty dispose, so disposal performs no work.
 */
package app.ui.channels;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
