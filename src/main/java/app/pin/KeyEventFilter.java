/*
 * A single stateless predicate over wrapped key events, shared through one static instance.
 */
package app.pin;

import android.support.v4.media.session.PlaybackHelpers;

import android.view.KeyEvent;

import com.google.android.gms.internal.play_billing.ScreenHelpers;

import app.input.CursorUtil;

import app.input.KeyCodes;

import app.input.KeyEventWrapper;

import app.functions.OneArgFunction;

/**
 * Returns true for a key-down event of KeyCodes.SELECT_KEY.
 */
public final class KeyEventFilter implements OneArgFunction {
  public static final KeyEventFilter instance = new KeyEventFilter();

  @Override
  public final Object invoke(Object event) {
      KeyEvent keyEvent = ((KeyEventWrapper) event).event;
      // Both the event type check and the key match must hold, otherwise the result is false. An
      // argument that is not a KeyEventWrapper fails the cast.
      return PlaybackHelpers.intsEqual(CursorUtil.getType(keyEvent), 2) && KeyCodes.matches(ScreenHelpers.keyOf(keyEvent.getKeyCode()), KeyCodes.SELECT_KEY);
  }
}
