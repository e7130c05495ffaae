/*
 * Supplies the inner content for a chip or a text button, chosen by kind. Kind 0 emits a
 * FilterChip labelled "Playable on my sources" and uses target as its click action. Kind 1 writes
 * a label from a MatchedGameChannel's displayName. Any other kind writes a label from a
 * ProfileEntity's display name. Each invocation receives the Composer and the changed flags from
 * its caller.
 */
package app.norberex;

import app.billing.PlayBillingHelpers;
import app.core.Unit;
import app.functions.Function0;
import app.functions.ThreeArgFunction;
import app.graphics.TextComposable;
import Y4.Intrinsics;
import app.layout.ButtonScope;
import app.lazy.LazyItemScope;
import app.runtime.Composer;

import com.syrora.data.db.entity.ProfileEntity;

public final class ButtonLabelContent implements ThreeArgFunction {

    // fields
    public final int kind;
    /**
     * In kind 0 this flag is forwarded to FilterChip as its last argument. In every other kind it
     * picks one of the two label verbs.
     */
    public final boolean blockRemove;
    public final Object target;        // click action, matched channel or profile

    public ButtonLabelContent(int kind, Object target, boolean blockRemove) {
        this.kind = kind;
        this.blockRemove = blockRemove;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedBits = ((Number) changed).intValue();

        switch (kind) {
            case 0: {
                LazyItemScope item = (LazyItemScope) scope;

                Intrinsics.checkNotNullParameter("$this$item", item);
                // The body is skipped only when, of bits 0x11, just bit 0x10 is set and the
                // composer is skipping. For example, 0x10 & 0x11 is 16, so it skips; 0x11 gives
                // 17, so it draws.
                if ((changedBits & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Target is cast to Function0 here, so a kind-0 instance built with any other
                    // target throws ClassCastException on its first draw.
                    GameScheduleScreensKt
                            .FilterChip(6, 8, composer2, (Function0) this.target, null, "Playable on my sources", blockRemove);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ButtonScope row = (ButtonScope) scope;

                Intrinsics.checkNotNullParameter("$this$TextButton", row);
                if ((changedBits & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // For example, blockRemove true gives "Watch now", which
                    // PlayBillingHelpers.concat receives with " on " and the channel's
                    // displayName.
                    String verb = this.blockRemove ? "Watch now" : "Open channel";
                    String displayName = ((MatchedGameChannel) this.target).displayName;

                    TextComposable.text(PlayBillingHelpers.concat(verb, " on ", displayName), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                ButtonScope row = (ButtonScope) scope;

                Intrinsics.checkNotNullParameter("$this$TextButton", row);
                if ((changedBits & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The label's verb depends on blockRemove: true gives "Remove from" and false
                    // gives "Approve for".
                    String verb2 = this.blockRemove ? "Remove from" : "Approve for";
                    String displayName2 = ((ProfileEntity) this.target).getDisplayName();

                    TextComposable.text(PlayBillingHelpers.concat(verb2, " ", displayName2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
