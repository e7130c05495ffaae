/*
 * Handles key events for two screens, chosen by kind at construction. Kind 0 watches select and OK
 * keys for one profile: a repeated event whose action matches 2 arms a flag in the shared pressed
 * state, and a later event whose action matches 1 clears the flag, if armed, and writes the
 * profile into the selected state. Kind 1 drives the multiview screen: it moves focus, changes the
 * focused viewport through compare-and-set loops on the view model's flow, or calls the back
 * callback. The returned Boolean tells the caller whether the event was consumed.
 */
package app.home;

import android.support.v4.media.session.b_2;
import android.view.KeyEvent;

import app.collections.ListUtils;
import app.flow.MutableStateFlow;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.input.CursorUtil;
import app.input.KeyCodes;
import app.input.KeyEventWrapper;
import Y4.Intrinsics;
import app.multiview.MultiViewViewModel;
import app.multiview.UiState;
import app.multiview.ViewportState;
import app.runtime.MutableState;
import app.runtime.State;
import app.util.HashUtil;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ProfileEntity;

import java.util.ArrayList;

public final class KeyEventHandler implements OneArgFunction {
    /**
     * Selects the behaviour: 0 for the profile key handling, 1 for the multiview handling. Only
     * the two constructors set it.
     */
    public final int kind;
    /**
     * Holds the ProfileEntity for kind 0 or the MultiViewViewModel for kind 1; invoke casts it to
     * match.
     */
    public final Object target;
    /**
     * Pressed flag (a Boolean) for kind 0, UiState for kind 1.
     */
    public final MutableState state;
    /**
     * Selected-profile MutableState for kind 0, back callback for kind 1.
     */
    public final Object other;

    public KeyEventHandler(ProfileEntity profile, MutableState pressedState, MutableState selectedState) {
        this.kind = 0;
        this.target = profile;
        this.state = pressedState;
        this.other = selectedState;
    }

    public KeyEventHandler(MultiViewViewModel viewModel, Function0 onBack, MutableState uiState) {
        this.kind = 1;
        this.target = viewModel;
        this.other = onBack;
        this.state = uiState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((KeyEventWrapper) arg).event;
                boolean keyCodeMatched = KeyCodes.matches(HashUtil.keyOf(keyEvent, "event"), KeyCodes.selectKeys);
                boolean consumed = false;
                if (keyCodeMatched || KeyCodes.matches(J0_2.g(keyEvent.getKeyCode()), KeyCodes.okKeys)) {
                    if (b_2.I(CursorUtil.actionOf(keyEvent), 2)) {
                        // Only a repeated event arms the flag. For repeat counts 0, 1, 2 followed
                        // by an action-1 event: the first returns false, the next two set TRUE and
                        // return true, and the action-1 event clears the flag, selects the profile
                        // and returns true.
                        if (keyEvent.getRepeatCount() > 0) {
                            this.state.setValue(Boolean.TRUE);
                            consumed = true;
                        }
                    } else if (b_2.I(CursorUtil.actionOf(keyEvent), 1)) {
                        // An action-1 event with the flag unarmed falls through and is not
                        // consumed.
                        if (((Boolean) this.state.getValue()).booleanValue()) {
                            this.state.setValue(Boolean.FALSE);
                            ProfileEntity profile = (ProfileEntity) this.target;
                            ((MutableState) this.other).setValue(profile);
                            consumed = true;
                        }
                    }
                }
                // consumed is autoboxed to a Boolean, matching the Boolean results of kind 1.
                return consumed;
            default:
                KeyEvent keyEvent2 = ((KeyEventWrapper) arg).event;
                Intrinsics.checkNotNullParameter("event", keyEvent2);
                State animUiState = this.state;
                // While the channel picker is visible, every key is reported as unconsumed.
                if (((UiState) animUiState.getValue()).isChannelPickerVisible) {
                    return Boolean.FALSE;
                }
                // Only events whose action matches 2 are handled; any other action returns false
                // before the key code is read.
                if (!b_2.I(CursorUtil.actionOf(keyEvent2), 2)) {
                    return Boolean.FALSE;
                }
                // The converted key code is computed once and tested against each key set in
                // order; the first match wins.
                long j2 = J0_2.g(keyEvent2.getKeyCode());
                MultiViewViewModel multiViewViewModel = (MultiViewViewModel) this.target;
                // moveFocus gets a step pair: left and right pass -1 or 1 as the first argument,
                // up and down pass them as the second.
                if (KeyCodes.matches(j2, KeyCodes.leftKeys)) {
                    multiViewViewModel.moveFocus(-1, 0);
                } else if (KeyCodes.matches(j2, KeyCodes.rightKeys)) {
                    multiViewViewModel.moveFocus(1, 0);
                } else if (KeyCodes.matches(j2, KeyCodes.upKeys)) {
                    multiViewViewModel.moveFocus(0, -1);
                } else if (KeyCodes.matches(j2, KeyCodes.downKeys)) {
                    multiViewViewModel.moveFocus(0, 1);
                } else if (KeyCodes.matches(j2, KeyCodes.okKeys)) {
                    // OK acts only when the focused viewport has no channel; with a channel it
                    // changes nothing but still returns true. focusedIndex must be a valid index
                    // into viewports.
                    if (((ViewportState) ((UiState) animUiState.getValue()).viewports.get(((UiState) animUiState.getValue()).focusedIndex)).channelId == null) {
                        int focusedIndex = ((UiState) animUiState.getValue()).focusedIndex;
                        MutableStateFlow updateState = multiViewViewModel.uiState;
                        // Retry loop: read the flow's value, build a copy carrying true and the
                        // focused index, then compareAndSet. If another writer changed the value
                        // in between, the set fails and the copy is rebuilt from the fresh value,
                        // so no concurrent update is lost.
                        while (true) {
                            Object currentValue = updateState.getValue();
                            if (updateState.compareAndSet(currentValue, UiState.copy((UiState) currentValue, null, 0, true, focusedIndex, null, null, null, null, null, null, false, false, null, 8179))) {
                                break;
                            }
                        }
                    }
                } else if (KeyCodes.matches(j2, KeyCodes.playKeys)) {
                    // Play on a focused viewport that has a channel clears it; play on an empty
                    // viewport calls the back callback instead.
                    if (((ViewportState) ((UiState) animUiState.getValue()).viewports.get(((UiState) animUiState.getValue()).focusedIndex)).channelId != null) {
                        int focusedIndex2 = ((UiState) animUiState.getValue()).focusedIndex;
                        // The view model's own flow is checked again before anything is touched;
                        // if it shows no channel, nothing changes and the key still counts as
                        // consumed.
                        if (((ViewportState) ((UiState) multiViewViewModel.uiState.getValue()).viewports.get(focusedIndex2)).channelId != null) {
                            // The player for this index is released before the state update below.
                            multiViewViewModel.playerPool.release(focusedIndex2);
                            MutableStateFlow updateState2 = multiViewViewModel.uiState;
                            while (true) {
                                Object currentValue2 = updateState2.getValue();
                                UiState currentState = (UiState) currentValue2;
                                // The list is copied into a fresh mutable list on each attempt, so
                                // a failed compareAndSet never leaves an edited list in the flow.
                                ArrayList currentViewports = ListUtils.toMutableList(currentState.viewports);
                                currentViewports.set(focusedIndex2, new ViewportState(15, null, null, false));
                                if (updateState2.compareAndSet(currentValue2, UiState.copy(currentState, currentViewports, 0, false, 0, null, null, null, null, null, null, false, false, null, 8190))) {
                                    break;
                                }
                            }
                        }
                    } else {
                        ((Function0) this.other).invoke();
                    }
                } else if (KeyCodes.matches(j2, KeyCodes.backKeys)) {
                    ((Function0) this.other).invoke();
                } else {
                    // Keys outside every set are left unconsumed; every handled branch above falls
                    // through to return true.
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
