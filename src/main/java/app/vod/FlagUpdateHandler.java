/*
 * A focus callback that copies whether a component is focused into a mutable state flag. It also
 * runs the given action each time focus is gained. Every kind behaves the same way.
 */
package app.vod;

import kotlin.jvm.functions.Function0;
import app.functions.OneArgFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.runtime.MutableState;

public final class FlagUpdateHandler implements OneArgFunction {

    public final int kind;
    public final Function0 action;
    public final MutableState flagState;

    public FlagUpdateHandler(Function0 action, MutableState flagState, int kind) {
        this.kind = kind;
        this.action = action;
        this.flagState = flagState;
    }

    @Override
    public Object invoke(Object object) {
        switch (kind) {
            // The empty default block falls through into case 0, so any kind outside 1 to 17 acts
            // exactly like kind 0.
            default : {
            }
            case 0 : {
                FocusState focusState = (FocusState)object;
                Intrinsics.checkNotNullParameter(focusState, "it");
                // The flag is written on every focus change, including a loss of focus. It is
                // written before the action runs, so the action sees the flag already set to true.
                this.flagState.setValue(focusState.isFocused());
                if (focusState.isFocused()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1 : 
            case 2 : 
            case 3 : 
            case 4 : 
            case 5 : 
            case 6 : 
            case 7 : 
            case 8 : 
            case 9 : 
            case 10 : 
            case 11 : 
            case 12 : 
            case 13 : 
            case 14 : 
            case 15 : 
            case 16 : 
            case 17 : {
                // Same steps as case 0.
                FocusState state = (FocusState)object;
                Intrinsics.checkNotNullParameter(state, "it");
                MutableState flag = this.flagState;
                boolean result = state.isFocused();
                flag.setValue(result);
                if (state.isFocused()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
