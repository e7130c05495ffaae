/*
 * Bundles many disposal actions into one DisposableResult. The constructor stores a target, a
 * payload and a variant number. dispose switches on that variant to undo something: dropping a
 * listener from a list, unregistering component callbacks, restoring a window's soft-input mode,
 * or cancelling a press that is still in progress. The target and payload are cast only when
 * dispose runs, so their types must match the chosen variant or dispose throws ClassCastException.
 * Variants 0 to 15 have their own branches, and any other value, including a negative one, falls
 * to the default branch.
 */
package app.ui.library;

import android.content.Context;
import android.view.View;
import android.view.Window;

import app.compose.DisposableResult;
import app.compose.ReadableState;
import app.compose.StateHolder;
import app.insets.WindowInsetsHolder;
import app.interaction.InteractionSink;
import app.interaction.PressCancelEvent;
import app.interaction.PressEvent;
import app.layout.LayoutHolder;
import app.layout.LayoutListener;
import app.layout.SlotHolder;
import app.layout.TransitionEntry;
import app.layout.TransitionNode;
import app.layout.TransitionSlot;
import app.lifecycle2.LifecycleWatcher;
import app.nav.NavEntry;
import app.nav.state.EntryListener;
import app.nav.state.NavigatorHost;
import app.player.PlayerManager;
import app.saveable.PendingRegistry;
import app.settings2.SettingsLifecycleObserver;
import app.textinput2.ConfigurationCallbacks;
import app.textinput2.LowMemoryCallbacks;
import app.view.ViewCompatHelper;
import app.view.ViewInsetsHelper;
import app.view.ViewLifecycleObserver;

import java.lang.reflect.Field;
import java.util.List;

public final class CleanupEffect implements DisposableResult {
    /**
     * Selects the branch in dispose; it is fixed at construction, so one instance always performs
     * the same cleanup.
     */
    public final int variant;
    public final Object target;
    public final Object payload;

    public CleanupEffect(Object target, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void dispose() {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.variant) {
            // Variants 0, 2 and 10 and the default branch share one shape: the target's lifecycle
            // receives the payload through c, and only the observer type the payload is cast to
            // differs.
            case 0:
                ((androidx.lifecycle.x_2) obj2).getLifecycle().c((PlayerLifecycleObserver) obj);
                return;
            case 1: {
                StateHolder pressState = (StateHolder) obj2;
                PressEvent pressEvent = (PressEvent) pressState.getValue();
                // A press still held in the state is cancelled. A PressCancelEvent wrapping it is
                // emitted only when a sink was given, and the state is cleared even without a
                // sink, so the same press cannot be cancelled twice.
                if (pressEvent != null) {
                    PressCancelEvent cancelEvent = new PressCancelEvent(pressEvent);
                    InteractionSink interactionSink = (InteractionSink) obj;
                    if (interactionSink != null) {
                        interactionSink.tryEmit(cancelEvent);
                    }
                    pressState.setValue(null);
                }
                return;
            }
            case 2:
                ((androidx.lifecycle.x_2) obj2).getLifecycle().c((SettingsLifecycleObserver) obj);
                return;
            case 3:
                ((LayoutHolder) obj2).listeners.remove((LayoutListener) obj);
                return;
            case 4:
                ((TransitionNode) obj2).children.remove((TransitionNode) obj);
                return;
            case 5: {
                TransitionNode transitionNode = (TransitionNode) obj2;
                // The slot is read from the holder when dispose runs, not when the effect was
                // built, so the entry removed is whichever one the slot holds then; an empty slot
                // removes nothing.
                TransitionSlot transitionSlot = (TransitionSlot) ((SlotHolder) obj).slotState.getValue();
                if (transitionSlot != null) {
                    TransitionEntry entry = transitionSlot.entry;
                    transitionNode.entries.remove(entry);
                }
                return;
            }
            case 6:
                ((TransitionNode) obj2).entries.remove((TransitionEntry) obj);
                return;
            case 7: {
                // Restores a saved soft-input mode, but only when both the saved Integer and the
                // window are non-null.
                Integer num = (Integer) obj2;
                if (num != null) {
                    int intValue = num.intValue();
                    Window window = (Window) obj;
                    if (window != null) {
                        window.setSoftInputMode(intValue);
                    }
                }
                return;
            }
            case 8: {
                // The holder's accessCount is shared by every effect built on it and each dispose
                // decrements it. Going from 2 to 1 leaves the view untouched, while going from 1
                // to 0 clears the insets listener and the animation callback and drops the attach
                // listener.
                WindowInsetsHolder insetsHolder = (WindowInsetsHolder) obj2;
                // The listeners are removed only when the last user is gone.
                if (--insetsHolder.accessCount == 0) {
                    Field field = ViewCompatHelper.tagField;
                    View view = (View) obj;
                    ViewInsetsHelper.setInsetsListener(view, null);
                    ViewCompatHelper.setAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(insetsHolder.attachListener);
                }
                return;
            }
            case 9:
                // Slot 0 is detached only when the state holds false; true leaves it attached.
                // PlayerViewUpdater's default variant builds this effect with kind 9, the manager
                // as target and its state as payload.
                if (!(Boolean) ((StateHolder) obj).getValue()) {
                    ((PlayerManager) obj2).detachSlot(0);
                }
                return;
            case 10:
                ((androidx.lifecycle.x_2) obj2).getLifecycle().c((ViewLifecycleObserver) obj);
                return;
            case 11:
                ((PendingRegistry) obj2).pending.add(obj);
                return;
            case 12:
                ((NavEntry) obj2).observers.remove((EntryListener) obj);
                return;
            case 13:
                // Each entry in the state's current list is passed, in list order, to complete on
                // the host's state; an empty list does nothing.
                for (NavEntry navEntry : (List<NavEntry>) ((ReadableState) obj2).getValue()) {
                    ((NavigatorHost) obj).state().complete(navEntry);
                }
                return;
            // Both callback kinds are unregistered from the application context obtained from the
            // given context, not from that context itself.
            case 14:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) obj);
                return;
            case 15:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((LowMemoryCallbacks) obj);
                return;
            // Any variant outside 0 to 15 reaches this branch and hands the payload, cast to
            // LifecycleWatcher, to the target's lifecycle.
            default:
                ((androidx.lifecycle.x_2) obj2).getLifecycle().c((LifecycleWatcher) obj);
                return;
        }
    }
}
