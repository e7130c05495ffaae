package app.vod;

import app.functions.OneArgFunction;
import checks.NullChecks;
import com.syrora.data.db.entity.VodItemEntity;
import core.NoResult;
import focus.FocusInfo;

/**
 * Kind 0 forwards the item unchanged. Every other kind forwards only the focus flag taken from
 * FocusInfo.
 */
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
            // Kind 1 and the remaining kinds behave alike; they differ only in the parameter name
            // reported on a null argument.
            if (n != 1) {
                FocusInfo focusState = (FocusInfo)object;
                NullChecks.requireParameter("state", focusState);
                this.delegate.invoke(focusState.hasFocus());
            } else {
                FocusInfo focusState = (FocusInfo)object;
                NullChecks.requireParameter("it", focusState);
                this.delegate.invoke(focusState.hasFocus());
            }
        } else {
            VodItemEntity vodItemEntity = (VodItemEntity)object;
            NullChecks.requireParameter("item", vodItemEntity);
            this.delegate.invoke(vodItemEntity);
        }
        return NoResult.INSTANCE;
    }
}
