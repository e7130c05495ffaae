/*
 * An adapter that forwards its argument to another one-argument function. Kind 0 passes a VOD item
 * through unchanged. Any other kind passes a focus state's hasFocus boolean instead of the state
 * itself.
 */
package app.vod;

import app.functions.OneArgFunction;
import kotlin.jvm.internal.Intrinsics;
import com.syrora.data.db.entity.VodItemEntity;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;

public final class StateForwardingHandler implements OneArgFunction {
    public final int kind;
    public final OneArgFunction delegate;

    public StateForwardingHandler(int n, OneArgFunction oneArgFunction) {
        this.kind = n;
        this.delegate = oneArgFunction;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        if (n != 0) {
            // Kind 1 and the other non-zero kinds differ only in the parameter name the null check
            // reports.
            if (n != 1) {
                FocusState focusState = (FocusState)object;
                Intrinsics.checkNotNullParameter(focusState, "state");
                this.delegate.invoke(focusState.getHasFocus());
            } else {
                FocusState focusState = (FocusState)object;
                Intrinsics.checkNotNullParameter(focusState, "it");
                this.delegate.invoke(focusState.getHasFocus());
            }
        } else {
            VodItemEntity vodItemEntity = (VodItemEntity)object;
            Intrinsics.checkNotNullParameter(vodItemEntity, "item");
            // The item reaches the delegate only after passing the null check.
            this.delegate.invoke(vodItemEntity);
        }
        return Unit.INSTANCE;
    }
}
