/*
 * Consumes only the confirm key and returns whether each event was handled. Two shared boolean
 * states carry information from key down to the matching key up: whether a press began, and
 * whether the key repeated. The states live outside this handler, so their values persist between
 * events. On a qualifying release the captured filter state, content, account states and category
 * are forwarded to selectGame.
 */
package app.norberex;

import runtime.AccountState;
import runtime.MutableState;

import android.view.KeyEvent;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import input.KeyCodes;
import input.KeyEventTypes;
import input.KeyEventWrapper;
import keyevents.KeyEvents;

public final class KeyEventHandler implements OneArgFunction {
    public final MatchedGameChannel $location;
    public final TalbeMexMatch $match;
    public final Function0 $onBack;
    public final MutableState $popSpecificWindow;
    public final MutableState $returnToMain;
    public final GameFilterState $navController$delegate;
    public final TwoArgFunction $content$delegate;
    public final AccountState $descriptionState;
    public final AccountState $subtitleState;
    public final AccountState $userChannels$delegate;
    public final MutableState $selectedCategory$delegate;

    public KeyEventHandler(MatchedGameChannel matchedGameChannel, TalbeMexMatch talbeMexMatch, Function0 function0, MutableState mutableState, MutableState mutableState2, GameFilterState gameFilterState, TwoArgFunction twoArgFunction, AccountState accountState, AccountState accountState2, AccountState accountState3, MutableState mutableState3) {
        this.$location = matchedGameChannel;
        this.$match = talbeMexMatch;
        this.$onBack = function0;
        this.$popSpecificWindow = mutableState;
        this.$returnToMain = mutableState2;
        this.$navController$delegate = gameFilterState;
        this.$content$delegate = twoArgFunction;
        this.$descriptionState = accountState;
        this.$subtitleState = accountState2;
        this.$userChannels$delegate = accountState3;
        this.$selectedCategory$delegate = mutableState3;
    }

    // Key down marks the key as pressed (a repeat marks a long press); key up then
    // selects the game on a long press or goes back on a short one.
    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
        Boolean handled;
        // Any other key returns false and is left unhandled.
        if (!KeyCodes.matches(KeyEvents.keyOf(keyEvent, "event"), KeyCodes.CONFIRM)) {
            handled = Boolean.FALSE;
        } else {
            int eventType = KeyEventTypes.typeOf(keyEvent);
            boolean isKeyDown = android.support.v4.media.session.b_2.I(eventType, 2);
            MutableState mutableState2 = this.$returnToMain;
            MutableState mutableState = this.$popSpecificWindow;
            // Stays true for down and up events; only event types that are neither down nor up
            // reach the branch that clears it.
            boolean consumed = true;
            if (isKeyDown) {
                Boolean pressed = Boolean.TRUE;
                mutableState.setValue(pressed);
                // A repeat count above zero means the key is being held and auto-repeating.
                if (keyEvent.getRepeatCount() > 0) {
                    mutableState2.setValue(pressed);
                }
            } else if (android.support.v4.media.session.b_2.I(eventType, 1)) {
                // A release with no recorded press is consumed without selecting or going back.
                if (!(Boolean) mutableState.getValue()) {
                    return Boolean.TRUE;
                }
                Boolean released = Boolean.FALSE;
                mutableState.setValue(released);
                MatchedGameChannel matchedGameChannel;
                // Selection needs the long-press flag, a non-null location and a non-null match. A
                // long press with a null location goes back instead, while a non-null location
                // with a null match does nothing.
                if ((Boolean) mutableState2.getValue() && (matchedGameChannel = this.$location) != null) {
                    TalbeMexMatch talbeMexMatch = this.$match;
                    if (talbeMexMatch != null) {
                        MutableState mutableState5 = this.$selectedCategory$delegate;
                        GameFilterState gameFilterState = this.$navController$delegate;
                        AccountState accountState2 = this.$subtitleState;
                        GameScheduleScreensKt.selectGame(gameFilterState, this.$content$delegate, this.$descriptionState, accountState2, this.$userChannels$delegate, mutableState5, talbeMexMatch, matchedGameChannel);
                    }
                } else {
                    this.$onBack.invoke();
                }
                // The long-press flag is cleared after each handled release, so the next press
                // starts out short.
                mutableState2.setValue(released);
            } else {
                consumed = false;
            }
            handled = consumed;
        }
        return handled;
    }
}
