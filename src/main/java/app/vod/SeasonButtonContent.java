package app.vod;

import core.UnitValue;
import app.functions.ThreeArgFunction;
import internal.Checks;
import app.graphics.TextComposable;
import runtime.UiComposer;
import scopes.ButtonScope;

/**
 * Label content for a season button. Both kinds draw the same "Season N" text and differ only in
 * the receiver name passed to the null check.
 */
public final class SeasonButtonContent implements ThreeArgFunction {
    // 0: label of a Button, anything else: label of an OutlinedButton
    public final int kind;
    public final int seasonNumber;

    public SeasonButtonContent(int seasonNumber, int kind) {
        this.kind = kind;
        this.seasonNumber = seasonNumber;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                ButtonScope buttonScope = (ButtonScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = ((Number) arg3).intValue();
                Checks.checkNotNullParameter("$this$Button", buttonScope);
                // (changed & 17) equals 16 only when the flags hold 16 without 1. For example, 16
                // may skip if the composer allows it, while 0 and 17 always draw.
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text("Season " + this.seasonNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ButtonScope buttonScope = (ButtonScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int changed = ((Number) arg3).intValue();
                Checks.checkNotNullParameter("$this$OutlinedButton", buttonScope);
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text("Season " + this.seasonNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
