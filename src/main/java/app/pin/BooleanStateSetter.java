/*
 * Turns a focus-change event into a boolean, stores it in a state holder and then hands the same
 * value to a callback. Because of that order, the state already holds the new value when the
 * callback runs. The mode picks which FocusState flag is read.
 */
package app.pin;

import androidx.compose.runtime.MutableState;

import app.functions.OneArgFunction;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

/**
 * Copies a focus flag into a state holder and passes it on to a callback.
 * Mode 0 reads hasFocus, every other mode reads isFocused.
 */
public final class BooleanStateSetter implements OneArgFunction {
    /**
     * Mode fixed at construction. Values 1 through 4 take branches identical to the default, so
     * every non-zero value gives the same result.
     */
    public final int index;
    public final OneArgFunction callback;
    public final MutableState state;

    public BooleanStateSetter(OneArgFunction callback, MutableState state, int index) {
        this.index = index;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object event) {
        // The event must be a FocusState, otherwise the cast throws ClassCastException. Every
        // branch returns Unit.
        switch (index) {
            case 0: {
                // hasFocus is true when this node or one of its descendants holds focus, so a
                // focused child also stores true.
                Boolean stateValue = Boolean.valueOf(((FocusState) event).getHasFocus());
                state.setValue(stateValue);
                callback.invoke(Boolean.valueOf(((FocusState) event).getHasFocus()));
                return Unit.INSTANCE;
            }
            case 1: {
                // isFocused is true only when this node itself holds focus. A focused child leaves
                // it false.
                Boolean stateValue = Boolean.valueOf(((FocusState) event).isFocused());
                state.setValue(stateValue);
                callback.invoke(Boolean.valueOf(((FocusState) event).isFocused()));
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean stateValue = Boolean.valueOf(((FocusState) event).isFocused());
                state.setValue(stateValue);
                callback.invoke(Boolean.valueOf(((FocusState) event).isFocused()));
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean stateValue = Boolean.valueOf(((FocusState) event).isFocused());
                state.setValue(stateValue);
                callback.invoke(Boolean.valueOf(((FocusState) event).isFocused()));
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean stateValue = Boolean.valueOf(((FocusState) event).isFocused());
                state.setValue(stateValue);
                callback.invoke(Boolean.valueOf(((FocusState) event).isFocused()));
                return Unit.INSTANCE;
            }
            default: {
                Boolean stateValue = Boolean.valueOf(((FocusState) event).isFocused());
                state.setValue(stateValue);
                callback.invoke(Boolean.valueOf(((FocusState) event).isFocused()));
                return Unit.INSTANCE;
            }
        }
    }
}
