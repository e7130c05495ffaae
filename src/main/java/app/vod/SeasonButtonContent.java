/*
 * Draws the "Season N" label inside a season button. ListItemContent creates it with kind 1 for
 * the outlined button of an unselected season and kind 0 for the filled button of the selected
 * one. Both branches draw the same text and differ only in the receiver name given to the null
 * check.
 */
package app.vod;

import kotlin.Unit;
import app.functions.ThreeArgFunction;
import kotlin.jvm.internal.Intrinsics;
import app.graphics.Texts;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;

public final class SeasonButtonContent implements ThreeArgFunction {
    // 0: label of a Button, anything else: label of an OutlinedButton
    public final int kind;
    public final int seasonNumber;

    /**
     * Takes the season first and the kind second, the reverse of the field order, so calls read
     * (season, kind).
     */
    public SeasonButtonContent(int seasonNumber, int kind) {
        this.kind = kind;
        this.seasonNumber = seasonNumber;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                RowScope buttonScope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping:
                // changed 16 gives 16 and may skip, while 17 or 0 always draws.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // The text is rebuilt from the number on each draw, so season 3 shows "Season
                    // 3".
                    Texts.Text("Season " + this.seasonNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope buttonScope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                // Same rule as the kind 0 branch; a maintainer changing the label must change both
                // branches to keep the two button styles in step.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Texts.Text("Season " + this.seasonNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
