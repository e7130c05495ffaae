/*
 * Writes every string it receives into the captured state, and the null check throws on null input
 * before the state is changed; both variants behave the same.
 */
package app.norberex;

import runtime.AccountState;

import java.time.format.DateTimeFormatter;

import app.functions.OneArgFunction;

import Y4.Intrinsics;
import core.Unit;

public final class TextInputCallback implements OneArgFunction {
    public final int variant;
    public final AccountState $state;

    /**
     * Picks the switch branch in invoke; any value other than 0 takes the default branch, which
     * does the same work.
     */
    public TextInputCallback(AccountState accountState, int i) {
        this.variant = i;
        this.$state = accountState;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        String str = (String) obj;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter("it", str);
                DateTimeFormatter dateTimeFormatter = GameScheduleScreensKt.TIME_FORMAT;
                this.$state.setValue(str);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter("it", str);
                DateTimeFormatter dateTimeFormatter2 = GameScheduleScreensKt.TIME_FORMAT;
                this.$state.setValue(str);
                return Unit.INSTANCE;
        }
    }
}
