/*
 * Turns a stored action into a one-argument callback whose steps are picked by kind. Kinds 0 and 1
 * set an F0.a_2 on the F0.i_2 receiver under key F0.h_2.c, and that F0.a_2 wraps an ActionWrapper
 * around the action. Kind 2 runs the action only when the focus state's b() is true, and every
 * other kind runs it whatever Boolean arrives.
 */
package app.search;

import kotlin.Unit;

public final class ActionCallback implements X4.c_2 {
    public final X4.a_2 action;
    public final int kind;

    public ActionCallback(int i, X4.a_2 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                F0.i_2 receiver = (F0.i_2) obj;
                Y4.k_2.f("$this$semantics", receiver);
                ActionWrapper actionWrapper = new ActionWrapper(1, this.action);
                e5.e_2[] properties = F0.s_2.a;
                receiver.h(F0.h_2.c, new F0.a_2(null, actionWrapper));
                return Unit.INSTANCE;
            case 1:
                F0.i_2 receiver2 = (F0.i_2) obj;
                Y4.k_2.f("$this$semantics", receiver2);
                // Kind 1 builds its ActionWrapper with kind 0, and kind 0 builds its with kind 1;
                // nothing else differs between the two branches.
                ActionWrapper actionWrapper2 = new ActionWrapper(0, this.action);
                e5.e_2[] properties2 = F0.s_2.a;
                receiver2.h(F0.h_2.c, new F0.a_2(null, actionWrapper2));
                return Unit.INSTANCE;
            case 2:
                e0.s_2 focusState = (e0.s_2) obj;
                Y4.k_2.f("it", focusState);
                if (focusState.b()) {
                    this.action.a();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                this.action.a();
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                this.action.a();
                return Unit.INSTANCE;
        }
    }
}
