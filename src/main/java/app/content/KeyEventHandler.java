/*
 * Decides, for each key event passed to invoke, whether it comes from a confirm-style key, and
 * turns a matching press into a single onTrigger call. The native KeyEvent is unwrapped and its
 * key is matched against CONFIRM_KEY and CENTER_KEY (variant 0 also accepts ALT_CONFIRM_KEY). Its
 * type is then compared with 2 and with 1. The shared heldState flag carries a press from a type-2
 * event to a later type-1 event: onTrigger runs only if a type-2 event set the flag first, and the
 * flag is cleared before the call. invoke returns a Boolean telling the caller whether the event
 * was consumed.
 */
package app.content;

import app.runtime.MutableState;

import android.view.KeyEvent;

import com.google.android.gms.internal.play_billing.J0_2;

import app.util.HashUtil;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.input.KeyEventWrapper;
import app.input.KeyCodes;
import app.input.CursorUtil;
import android.support.v4.media.session.b_2;

// Confirm-key handler: tracks a held state on key down and fires onTrigger on key up; caseIndex picks the variant.
public final class KeyEventHandler implements OneArgFunction {
   /**
    * Fixed per instance. Values 0 to 5 select distinct branches, although 1 and 2 have identical
    * bodies. Values 4, 6, 7, 8, 9 and any other value all run the same repeat-only logic.
    */
   public final int caseIndex;
   /**
    * Called only from a type-1 event while heldState is true, and only after the flag has been
    * cleared.
    */
   public final Function0 onTrigger;
   /**
    * Unboxed when read, so it must hold a non-null Boolean before the first matching event that
    * reads it.
    */
   public final MutableState heldState;

   public KeyEventHandler(Function0 onTrigger, MutableState heldState, int caseIndex) {
      this.caseIndex = caseIndex;
      this.onTrigger = onTrigger;
      this.heldState = heldState;
   }

   @Override
   public final Object invoke(Object eventArg) {
      switch (this.caseIndex) {
         case 0: {
             // Variant 0 accepts three keys and sets the flag on the first event of a press rather
             // than on repeats. A type-2 event followed by a type-1 event therefore triggers even
             // without any auto-repeat.
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled;
             // If none of the three key checks match, the event is not consumed and heldState is
             // left untouched.
             if (!KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY)
                   && !KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)
                   && !KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.ALT_CONFIRM_KEY)) {
                handled = false;
             } else {
                boolean isKeyDown = b_2.I(CursorUtil.eventType(event), 2);
                if (isKeyDown) {
                   // Only the first, non-repeated event sets the flag; auto-repeats leave it as it
                   // is.
                   if (event.getRepeatCount() == 0) {
                      this.heldState.setValue(true);
                   }
                } else if (b_2.I(CursorUtil.eventType(event), 1)) {
                   // The flag is read and cleared on every type-1 event, so a second type-1 event
                   // without a new type-2 event finds false and does nothing.
                   boolean wasHeld = (Boolean)this.heldState.getValue();
                   this.heldState.setValue(false);
                   if (wasHeld) {
                      this.onTrigger.invoke();
                   }
                }

                // Any matching key is reported as consumed, including types other than 1 and 2 and
                // type-1 events that did not trigger.
                handled = true;
             }

             return handled;
         }
         // Variant 1 sets the flag only on an auto-repeat, so a quick tap (repeat count 0, then
         // type 1) returns FALSE twice and never triggers. Trace: repeat 1 sets the flag and
         // returns TRUE, repeat 2 sees the flag already set and returns FALSE, then type 1 clears
         // it, triggers and returns TRUE.
         case 1: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             Boolean result;
             if (!KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) && !KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                result = Boolean.FALSE;
             } else {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   // The flag check makes only the first repeat return TRUE; later repeats of the
                   // same hold are not consumed.
                   if (event.getRepeatCount() > 0 && !(Boolean)this.heldState.getValue()) {
                      this.heldState.setValue(true);
                      result = Boolean.TRUE;
                   } else {
                      result = Boolean.FALSE;
                   }
                } else if (b_2.I(type, 1)) {
                   if ((Boolean)this.heldState.getValue()) {
                      this.heldState.setValue(false);
                      this.onTrigger.invoke();
                      result = Boolean.TRUE;
                   } else {
                      result = Boolean.FALSE;
                   }
                } else {
                   result = Boolean.FALSE;
                }
             }

             return result;
         }
         // Same steps and results as variant 1.
         case 2: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             Boolean result;
             if (!KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) && !KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                result = Boolean.FALSE;
             } else {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0 && !(Boolean)this.heldState.getValue()) {
                      this.heldState.setValue(true);
                      result = Boolean.TRUE;
                   } else {
                      result = Boolean.FALSE;
                   }
                } else if (b_2.I(type, 1)) {
                   if ((Boolean)this.heldState.getValue()) {
                      this.heldState.setValue(false);
                      this.onTrigger.invoke();
                      result = Boolean.TRUE;
                   } else {
                      result = Boolean.FALSE;
                   }
                } else {
                   result = Boolean.FALSE;
                }
             }

             return result;
         }
         // Variant 3 sets the flag on every repeat and, for type-2 events, returns whatever the
         // flag holds after that.
         case 3: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled;
             if (!KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) && !KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                handled = false;
             } else {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0) {
                      // Unlike variant 1, every repeat rewrites the flag, even when it is already
                      // true.
                      this.heldState.setValue(true);
                   }
                   // The first event of a press (repeat count 0) returns the flag unchanged,
                   // normally false, while every repeat returns true.
                   handled = (Boolean)this.heldState.getValue();
                } else if (b_2.I(type, 1)) {
                   if ((Boolean)this.heldState.getValue()) {
                      this.heldState.setValue(false);
                      this.onTrigger.invoke();
                      handled = true;
                   } else {
                      handled = false;
                   }
                } else {
                   handled = false;
                }
             }

             return handled;
         }
         // Variant 4 consumes only repeats and a type-1 event that follows one. The first event of
         // a press returns false, and a tap with no repeats never triggers.
         case 4: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled = false;
             if (KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   // With a repeat count of 0 nothing is written and handled stays false.
                   if (event.getRepeatCount() > 0) {
                      this.heldState.setValue(true);
                      handled = true;
                   }
                } else if (b_2.I(type, 1) && (Boolean)this.heldState.getValue()) {
                   this.heldState.setValue(false);
                   this.onTrigger.invoke();
                   handled = true;
                }
             }

             return handled;
         }
         // Variant 5 writes the flag only when it is not yet set, but otherwise returns the same
         // results as variant 4.
         case 5: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             Boolean result;
             if (!KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) && !KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                result = Boolean.FALSE;
             } else {
                int type = CursorUtil.eventType(event);
                boolean handled;
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0) {
                      if (!(Boolean)this.heldState.getValue()) {
                         this.heldState.setValue(true);
                      }
                      handled = true;
                   } else {
                      handled = false;
                   }
                } else if (b_2.I(type, 1)) {
                   if ((Boolean)this.heldState.getValue()) {
                      this.heldState.setValue(false);
                      this.onTrigger.invoke();
                      handled = true;
                   } else {
                      handled = false;
                   }
                } else {
                   handled = false;
                }

                result = handled;
             }

             return result;
         }
         // Same as variant 4; variants 7, 8, 9 and the default branch repeat this body.
         case 6: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled = false;
             if (KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0) {
                      this.heldState.setValue(true);
                      handled = true;
                   }
                } else if (b_2.I(type, 1) && (Boolean)this.heldState.getValue()) {
                   this.heldState.setValue(false);
                   this.onTrigger.invoke();
                   handled = true;
                }
             }

             return handled;
         }
         case 7: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled = false;
             if (KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0) {
                      this.heldState.setValue(true);
                      handled = true;
                   }
                } else if (b_2.I(type, 1) && (Boolean)this.heldState.getValue()) {
                   this.heldState.setValue(false);
                   this.onTrigger.invoke();
                   handled = true;
                }
             }

             return handled;
         }
         case 8: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled = false;
             if (KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0) {
                      this.heldState.setValue(true);
                      handled = true;
                   }
                } else if (b_2.I(type, 1) && (Boolean)this.heldState.getValue()) {
                   this.heldState.setValue(false);
                   this.onTrigger.invoke();
                   handled = true;
                }
             }

             return handled;
         }
         case 9: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled = false;
             if (KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0) {
                      this.heldState.setValue(true);
                      handled = true;
                   }
                } else if (b_2.I(type, 1) && (Boolean)this.heldState.getValue()) {
                   this.heldState.setValue(false);
                   this.onTrigger.invoke();
                   handled = true;
                }
             }

             return handled;
         }
         // Any caseIndex outside 0 to 9 lands here and behaves like variant 4.
         default: {
             KeyEvent event = ((KeyEventWrapper)eventArg).nativeKeyEvent;
             boolean handled = false;
             if (KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.CONFIRM_KEY) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER_KEY)) {
                int type = CursorUtil.eventType(event);
                if (b_2.I(type, 2)) {
                   if (event.getRepeatCount() > 0) {
                      this.heldState.setValue(true);
                      handled = true;
                   }
                } else if (b_2.I(type, 1) && (Boolean)this.heldState.getValue()) {
                   this.heldState.setValue(false);
                   this.onTrigger.invoke();
                   handled = true;
                }
             }

             return handled;
         }
      }
   }
}
