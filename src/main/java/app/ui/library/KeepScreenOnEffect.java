/*
 * On disposal, sets the stored view's keep-screen-on setting to the stored flag; both variant
 * branches do the same.
 */
package app.ui.library;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnEffect implements DisposableEffectResult {
    public final int variant;
    public final View view;
    public final boolean keepScreenOn;

    public KeepScreenOnEffect(View view, int variant, boolean keepScreenOn) {
        this.variant = variant;
        this.view = view;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.view.setKeepScreenOn(this.keepScreenOn);
                return;
            default:
                this.view.setKeepScreenOn(this.keepScreenOn);
                return;
        }
    }
}
