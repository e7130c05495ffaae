/*
 * Restart callback for four argument-free composables. Given a composer and an integer, it calls
 * the composable chosen by kind with the stored changed flags. Kind 0 draws
 * BrowserScreenKt.Divider, kind 1 GameScheduleScreensKt.LoadingIndicator, kind 2
 * HomeScreenKt.PlaceholderCards, and any other kind HomeScreenKt.LoadingIndicator.
 */
package app.ui.channels;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.norberex.GameScheduleScreensKt;
import app.ui.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {
    public final int kind;
    public final int $$changed;

    /**
     * Mind the order: the first argument is the changed flags and the second is kind.
     */
    public ComposableDispatch(int i, int i2) {
        this.kind = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComposerImpl composer = (ComposerImpl) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The integer argument is only unboxed or class-checked, so a null throws. Its
                // value is not used.
                num.intValue();
                // Every branch passes $$changed with bit 1 set through updateChangedFlags before
                // calling.
                BrowserScreenKt.Divider(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                GameScheduleScreensKt.LoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                HomeScreenKt.PlaceholderCards(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
            default:
                num.intValue();
                HomeScreenKt.LoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
