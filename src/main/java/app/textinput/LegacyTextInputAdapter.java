/*
 * Connects the platform text input calls to the currently attached TextInputNode and to the live
 * connection state held in adapter. Start and stop both go through dispatch, which launches a
 * session coroutine in the node's scope when the node is enabled and keeps its Job for dispose.
 * Layout, state and cursor updates are written into adapter and forwarded to the input method
 * manager of its host. Focus requests go to the focus manager read from the node. The update and
 * focus methods do nothing while the adapter or node they need is null.
 */
package app.textinput;

import app.buffer.BufferOverflow;
import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineStart;
import app.coroutine.Job;
import app.coroutine.Job2;
import app.debug.DebugFlags;
import app.geometry.FloatRect;
import app.input.ImeOptions;
import app.input.InputConfig;
import app.input.KeyEventRecord;
import app.input.PlatformTextInput;
import app.io.closeable.FlowUtils;
import app.modifier.ModifierLocals;
import app.settings.ConnectRequest;
import app.settings.ImeConfig;
import app.settings.ImeRequest;
import app.settings.LayoutTransform;
import app.stateflow.FlowsKt;
import app.stateflow.SharedFlowBase;
import app.stateflow.SharedFlowImpl;
import Y4.Intrinsics;
import app.textinput2.CompositionLocals;
import app.textinput2.FocusManager;
import app.textinput2.FocusOwner;
import app.ui.density.DensityUtils;
import app.util.LongUtils;
import app.util.TextLayoutResult;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import java.lang.ref.WeakReference;

// Bridges the platform text input service to the attached text input node.
public final class LegacyTextInputAdapter implements PlatformTextInput {
    /**
     * Session coroutine from the last dispatch; null when the node was disabled, and cancelled and
     * cleared by dispose.
     */
    public Job2 job;
    /**
     * Live connection state; while it is null, the layout, state and cursor updates are ignored.
     */
    public InputAdapterState adapter;
    /**
     * Debug event flow, created lazily by getOrCreateChannel.
     */
    public SharedFlowImpl eventChannel;
    public TextInputNode node;

    /**
     * A null request, as sent by stopInput, still launches a session when the node is enabled; the
     * new job replaces the stored one.
     */
    public final void dispatch(ConnectRequest request) {
        TextInputNode node = this.node;
        if (node == null) {
            return;
        }
        SessionBlock block = new SessionBlock(request, this, node, null);
        this.job = node.enabled ? CoroutineBuilders.launch(node.coroutineScope(), null, CoroutineStart.UNDISPATCHED, new SessionBlock2(node, block, null), 1) : null;
    }
    public final void detachNode(TextInputNode node) {
        // Compared by identity, so only the node currently attached can detach itself; any other
        // node makes this throw.
        if (this.node != node) {
            throw new IllegalStateException("Expected textInputModifierNode to be " + node + " but was " + this.node);
        }
        this.node = null;
    }
    @Override
    public void updateTextLayoutResult(KeyEventRecord value, InputConfig config, TextLayoutResult layout, LayoutTransform transform, FloatRect innerBounds, FloatRect decorationBounds) {
        InputAdapterState adapter = this.adapter;
        if (adapter != null) {
            PendingInputs pending = adapter.pending;
            // All five fields are written under pending.lock, so a reader taking the same lock
            // sees them from one call.
            synchronized (pending.lock) {
                pending.value = value;
                pending.config = config;
                pending.layout = layout;
                pending.cursorRect = innerBounds;
                pending.bounds = decorationBounds;
                // Pushed at once only when monitoring or an immediate update was requested;
                // otherwise the values wait for a later update.
                if (pending.monitorEnabled || pending.immediateUpdate) {
                    pending.update();
                }
            }
        }
    }
    @Override
    public void startInput(KeyEventRecord value, ImeOptions imeOptions, ImeConfig imeConfig, ImeRequest imeLifecycle) {
        dispatch(new ConnectRequest(value, this, imeOptions, imeConfig, imeLifecycle));
    }
    @Override
    public void stopInput() {
        dispatch(null);
    }
    @Override
    public void updateState(KeyEventRecord oldValue, KeyEventRecord newValue) {
        InputAdapterState adapter = this.adapter;
        if (adapter != null) {
            // Computed before state is replaced on the next line, since it compares the previous
            // connection state with newValue.
            boolean selectionChanged = !(LongUtils.equal(adapter.state.selection, newValue.selection) && Intrinsics.areEqual(adapter.state.composition, newValue.composition));
            adapter.state = newValue;
            // Listeners are held weakly; entries already collected return null and are skipped.
            int size = adapter.listeners.size();
            for (int i = 0; i < size; i++) {
                InputListener listener = (InputListener) ((WeakReference) adapter.listeners.get(i)).get();
                if (listener != null) {
                    listener.state = newValue;
                }
            }
            PendingInputs pending = adapter.pending;
            // Clears the pending layout data, which described the text before this change.
            synchronized (pending.lock) {
                pending.value = null;
                pending.config = null;
                pending.layout = null;
                pending.cursorRect = null;
                pending.bounds = null;
            }
            // Three cases: an equal value only reports a selection change; a text change, or a
            // composition change with the selection unchanged, restarts input; anything else, such
            // as a moved cursor in unchanged text, pushes the state to each active listener. A
            // null oldValue never equals the non-null newValue and lands in the last case.
            if (Intrinsics.areEqual(oldValue, newValue)) {
                if (selectionChanged) {
                    InputSession host = adapter.host;
                    int selectionStart = LongUtils.start(newValue.selection);
                    int selectionEnd = LongUtils.end(newValue.selection);
                    LongUtils composition = adapter.state.composition;
                    // Both composition ends are -1 when there is no composition.
                    int compositionStart = composition != null ? LongUtils.start(composition.packed) : -1;
                    int compositionEnd = composition != null ? LongUtils.end(composition.packed) : -1;
                    host.inputMethodManager().updateSelection((View) host.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
                }
            }
            else if (oldValue != null && (!Intrinsics.areEqual(oldValue.text.value, newValue.text.value) || LongUtils.equal(oldValue.selection, newValue.selection) && !Intrinsics.areEqual(oldValue.composition, newValue.composition))) {
                InputSession host = adapter.host;
                host.inputMethodManager().restartInput((View) host.view);
            }
            else {
                int count = adapter.listeners.size();
                for (int i = 0; i < count; i++) {
                    InputListener listener = (InputListener) ((WeakReference) adapter.listeners.get(i)).get();
                    if (listener != null) {
                        KeyEventRecord state = adapter.state;
                        InputSession host = adapter.host;
                        // Inactive listeners are skipped entirely and keep their previous state.
                        if (listener.active) {
                            listener.state = state;
                            // Extracted text goes only to listeners that asked to monitor it,
                            // tagged with that listener's token.
                            if (listener.monitorExtractedText) {
                                int token = listener.token;
                                ExtractedText extractedText = FlowUtils.toExtractedText(state);
                                host.inputMethodManager().updateExtractedText((View) host.view, token, extractedText);
                            }
                            LongUtils composition = state.composition;
                            int compositionStart = composition != null ? LongUtils.start(composition.packed) : -1;
                            int compositionEnd = composition != null ? LongUtils.end(composition.packed) : -1;
                            long selection = state.selection;
                            int selectionStart = LongUtils.start(selection);
                            int selectionEnd = LongUtils.end(selection);
                            host.inputMethodManager().updateSelection((View) host.view, selectionStart, selectionEnd, compositionStart, compositionEnd);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void notifyCursorRect(FloatRect cursorRect) {
        InputAdapterState textFieldKeyInput = this.adapter;
        if (textFieldKeyInput != null) {
            // Each float edge is rounded with DensityUtils.roundToInt and the result is stored for
            // later use.
            textFieldKeyInput.cursorRect = new Rect(DensityUtils.roundToInt(cursorRect.left), DensityUtils.roundToInt(cursorRect.top), DensityUtils.roundToInt(cursorRect.right), DensityUtils.roundToInt(cursorRect.bottom));
            // With no listeners the view itself is asked to bring the cursor rectangle on screen;
            // a copy is passed rather than the stored Rect.
            if (textFieldKeyInput.listeners.isEmpty()) {
                Rect bounds = textFieldKeyInput.cursorRect;
                if (bounds != null) {
                    Rect rect = new Rect(bounds);
                    textFieldKeyInput.view.requestRectangleOnScreen(rect);
                }
            }
        }
    }
    @Override
    public void takeFocus() {
        TextInputNode node = this.node;
        if (node != null) {
            // The focus manager is read from the node's composition locals; without one the
            // request is dropped.
            FocusManager focusManager = (FocusManager) ModifierLocals.read(node, CompositionLocals.FOCUS_MANAGER);
            if (focusManager != null) {
                ((FocusOwner) focusManager).takeFocus();
            }
        }
    }
    @Override
    public void clearFocus() {
        TextInputNode node = this.node;
        if (node != null) {
            FocusManager focusManager = (FocusManager) ModifierLocals.read(node, CompositionLocals.FOCUS_MANAGER);
            if (focusManager != null) {
                ((FocusOwner) focusManager).clearFocus();
            }
        }
    }
    @Override
    public void dispose() {
        // Cancels the session first, then resets the debug flow's buffer positions.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
        // This can create the flow right here when DebugFlags.enabled is set and none exists yet.
        SharedFlowBase orCreateChannel = getOrCreateChannel();
        if (orCreateChannel != null) {
            SharedFlowImpl stateFlow = (SharedFlowImpl) orCreateChannel;
            synchronized (stateFlow) {
                // The first and third positions both become totalEmitted plus replay and the last
                // adds extraCapacity on top, all under the flow's own lock.
                stateFlow.updateBuffer(stateFlow.totalEmitted() + stateFlow.replay, stateFlow.queueSize, stateFlow.totalEmitted() + stateFlow.replay, stateFlow.totalEmitted() + stateFlow.replay + stateFlow.extraCapacity);
            }
        }
    }

    /**
     * Returns the cached flow, or null when none exists and debug flags are off, so callers must
     * handle null; otherwise creates one with arguments 1, 0, DROP_LATEST and 2 and caches it.
     */
    public final SharedFlowBase getOrCreateChannel() {
        SharedFlowImpl mutableSharedFlow = this.eventChannel;
        if (mutableSharedFlow != null) {
            return mutableSharedFlow;
        }
        if (!DebugFlags.enabled) {
            return null;
        }
        SharedFlowImpl stateFlow = FlowsKt.createSharedFlow(1, 0, BufferOverflow.DROP_LATEST, 2);
        this.eventChannel = stateFlow;
        return stateFlow;
    }
}
