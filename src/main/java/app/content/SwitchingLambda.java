/*
 * Bundles many unrelated one-argument callbacks into one class: kind picks the branch, and owner
 * and extra hold the two captured values that each branch casts to its own types. The branches map
 * list indices through a mapper, handle key events for selection and focus, and build a text
 * selection menu. Others clip and draw outlines and indicators, remove waiters under their locks,
 * shut down a recomposer, describe edit commands as text and wire up cancellation. Every cast is
 * unchecked, so a kind must be paired with owner, extra and argument types that match its branch.
 * Case 20 is the only place that builds another instance, using kind 19.
 */
package app.content;

import android.content.ClipDescription;
import android.os.CancellationSignal;
import android.view.InputDevice;
import android.view.KeyEvent;

import async.Job2;
import async.PendingContinuation;

import cache.CacheDrawScope;

import canvas.HashUtil;

import app.charset.MatchGroups;

import collection.ReadObserver;

import app.dao.DatabaseHolder;
import common.DrawContext;

import context.ContextHolder;

import core.ResultKt;
import core.Unit;

import drawing.CanvasScope;
import drawing.DrawScope;
import drawing.FillStyle;
import drawing.StrokeStyle;

import flow.MutableStateFlow;

import focus.FocusController;
import focus.FocusControllerImpl;

import app.functions.OneArgFunction;

import futures.PendingFuture;

import geometry.Size;

import gesture.SelectionAdjustment;

import input.CursorUtil;
import input.KeyEventWrapper;

import interaction.InteractionSource;

import Y4.LambdaBase;
import internal.Reflection;
import Y4.ResultCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import layout.Paddings;

import material.ColorSource;
import material.IndicatorDefaults;
import material.OutlineDefaults;
import material.OutlineWhenMappings;

import menu.MenuBuilder;
import menu.MenuState;

import modifier.Modifier;

import node.LayoutNode;
import node.NodeDrawScope;

import outline.LabelSize;

import app.graphics2.Color;
import paint.Outline;
import paint.OutlineDrawing;
import paint.Shape;

import platform.AndroidClipboard;
import platform.Clipboard;
import app.textinput2.FocusManager;
import platform.FocusManagerImpl;

import pointer.PointerChange;

import popup.PopupDisposable;
import popup.PopupLayout;
import popup.PositionProvider;

import ranges.LongUtils;

import runtime.AnimatedValue;
import runtime.AwaiterList;
import runtime.Composition;
import runtime.FrameAwaiter;
import runtime.FrameClock;
import runtime.MutableState;
import runtime.MutableValue;
import runtime.Recomposer;
import runtime.RecomposerState;

import app.search.SwitchedCallback;

import selection.MenuAction;
import selection.SelectionManager;

import strings.StringFormat;

import textfield.DrawCallback;
import textfield.FieldState;
import textfield.HandleState;
import app.settings.HashCombiner;
import textfield.KeyMatcher;
import textfield.MenuItem;

import textinput.DeleteAllCommand;
import textinput.DeleteSurroundingCodePointsCommand;
import textinput.DeleteSurroundingCommand;
import textinput.EditCommand;
import textinput.FinishComposingCommand;
import textinput.PasswordVisualTransformation;
import textinput.SetComposingCommand;
import textinput.SetComposingRegionCommand;
import textinput.SetSelectionCommand;
import textinput.TextInput;

import tokens.SizeTokens;

import app.ui.library.CleanupEffect;
import app.ui.library.ValueMapper;

import unit.FloatEquality;
import unit.LayoutDirection;

import util.CatalogLookup;

import work.WorkRunner;

import workrunner.StopException;

/**
 * super(1) records an arity of one with LambdaBase.
 */
public final class SwitchingLambda extends LambdaBase implements OneArgFunction {
    /**
     * Values 0 to 28 have cases, and any other value reaches the default cancel branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * owner and extra are typed Object and read differently per kind; extra may be null only where
     * a branch handles that, as kinds 23 and 24 do.
     */
    public final Object extra;

    public SwitchingLambda(Object owner, int kind, Object extra) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean handled;
        switch (this.kind) {
            case 0:
                // Kinds 0, 4 to 9 and 14 to 16 treat p0 as an index into the captured list and
                // pass the element to the mapper unchanged; an index outside the list throws from
                // List.get.
                int intValue = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue));
            case 1:
                KeyEvent keyEvent = ((KeyEventWrapper) p0).nativeEvent;
                // The event counts as handled only when the field is in the Selection handle state
                // and the key code is 4; any other key or state returns false.
                if (((FieldState) this.owner).getHandleState() == HandleState.Selection && keyEvent.getKeyCode() == 4) {
                    int eventType = CursorUtil.eventType(keyEvent);
                    // The selection is cleared only for events whose type passes the check against
                    // 1, and other event types for the same key also return false.
                    if (android.support.v4.media.session.b_2.I(eventType, 1)) {
                        ((SelectionManager) this.extra).deselect(null);
                        handled = true;
                        return Boolean.valueOf(handled);
                    }
                }
                handled = false;
                return Boolean.valueOf(handled);
            case 2:
                KeyEvent keyEvent2 = ((KeyEventWrapper) p0).nativeEvent;
                InputDevice device = keyEvent2.getDevice();
                boolean handledKey = false;
                // All five conditions must hold: a device exists, it supports source 513, it is
                // not virtual, the event type passes the check against 2, and the event source is
                // not 257. Otherwise the key is reported as unhandled.
                boolean eligible = device != null && device.supportsSource(513) && !device.isVirtual() && android.support.v4.media.session.b_2.I(CursorUtil.eventType(keyEvent2), 2) && keyEvent2.getSource() != 257;
                if (eligible) {
                    // Key codes 19 to 22 map to focus directions 5, 6, 3 and 4 in that order, and
                    // the result is whatever moveFocus returns.
                    boolean isUp = KeyMatcher.isKey(19, keyEvent2);
                    FocusController focusController = (FocusController) this.owner;
                    if (isUp) {
                        handledKey = ((FocusControllerImpl) focusController).moveFocus(5);
                    } else if (KeyMatcher.isKey(20, keyEvent2)) {
                        handledKey = ((FocusControllerImpl) focusController).moveFocus(6);
                    } else if (KeyMatcher.isKey(21, keyEvent2)) {
                        handledKey = ((FocusControllerImpl) focusController).moveFocus(3);
                    } else if (KeyMatcher.isKey(22, keyEvent2)) {
                        handledKey = ((FocusControllerImpl) focusController).moveFocus(4);
                    } else if (KeyMatcher.isKey(23, keyEvent2)) {
                        FocusManager focusManager = ((FieldState) this.extra).focusManager;
                        if (focusManager != null) {
                            ((FocusManagerImpl) focusManager).hide();
                        }
                        handledKey = true;
                    }
                }
                return Boolean.valueOf(handledKey);
            case 3:
                // Builds a new effect object on every call, passing the captured state, 1 and the
                // interaction source.
                return new CleanupEffect((MutableState) this.owner, 1, (InteractionSource) this.extra);
            case 4:
                int intValue2 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue2));
            case 5:
                int intValue3 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue3));
            case 6:
                int intValue4 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue4));
            case 7:
                int intValue5 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue5));
            case 8:
                int intValue6 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue6));
            case 9:
                int intValue7 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue7));
            case 10:
                int intValue8 = ((Number) p0).intValue();
                // Does the same indexed lookup as the mapper branches, but delivers the element to
                // a SwitchedCallback.
                return ((SwitchedCallback) this.owner).invoke(((List) this.extra).get(intValue8));
            case 11:
                MatchGroups matchGroups = (MatchGroups) p0;
                ResultCounter resultCounter = (ResultCounter) this.owner;
                // -1 marks the start as unset, so owner keeps the first match's start while extra
                // is overwritten with one past each later match's end. Matches at 2..4 and 7..9
                // leave owner at 2 and extra at 10. Every match yields an empty string.
                if (resultCounter.value == -1) {
                    resultCounter.value = matchGroups.range().first;
                }
                ((ResultCounter) this.extra).value = matchGroups.range().last + 1;
                return "";
            case 12:
                PointerChange pointerChange = (PointerChange) p0;
                long position = pointerChange.position;
                SelectionAdjustment adjustment = (SelectionAdjustment) this.extra;
                DatabaseHolder databaseHolder = (DatabaseHolder) this.owner;
                SelectionManager textManager = (SelectionManager) databaseHolder.target;
                boolean consumed = false;
                // The selection follows the pointer only when the manager has focus, its text is
                // non-empty and the field has a layout result; the pointer change is consumed only
                // in that case and is left unconsumed otherwise.
                boolean hasText = textManager.hasFocus() && textManager.getValue().annotatedString.text.length() != 0;
                FieldState fieldState = textManager.state;
                boolean hasLayout = hasText && fieldState != null && fieldState.getLayoutResult() != null;
                if (hasLayout) {
                    databaseHolder.updateSelection(textManager.getValue(), position, false, adjustment);
                    consumed = true;
                }
                if (consumed) {
                    pointerChange.consume();
                }
                return Unit.INSTANCE;
            case 13:
                MenuBuilder menuBuilder = (MenuBuilder) p0;
                SelectionManager selectionManager = (SelectionManager) this.owner;
                // A password visual transformation disables items 1 and 2 whatever the selection
                // is.
                boolean isPassword = selectionManager.visualTransformation instanceof PasswordVisualTransformation;
                boolean collapsed = LongUtils.isCollapsed(selectionManager.getValue().selection);
                MutableValue editable = selectionManager.editable;
                // Item 1 needs a non-collapsed selection, an editable field and no password
                // transformation; item 2 drops the editable requirement.
                boolean canCut = !collapsed && ((Boolean) editable.getValue()).booleanValue() && !isPassword;
                MenuState menuState = (MenuState) this.extra;
                MenuBuilder.addItem(menuBuilder, new MenuItem(1), canCut, new MenuAction(menuState, selectionManager, 0));
                MenuBuilder.addItem(menuBuilder, new MenuItem(2), !collapsed && !isPassword, new MenuAction(menuState, selectionManager, 1));
                boolean canPaste = false;
                if (((Boolean) editable.getValue()).booleanValue()) {
                    Clipboard clipboard = selectionManager.clipboard;
                    if (clipboard != null) {
                        ClipDescription clipDescription = ((AndroidClipboard) clipboard).manager.getPrimaryClipDescription();
                        canPaste = clipDescription != null ? clipDescription.hasMimeType("text/*") : false;
                    }
                }
                MenuBuilder.addItem(menuBuilder, new MenuItem(3), canPaste, new MenuAction(menuState, selectionManager, 2));
                // Item 4 is disabled once the selection's larger end already sits at the text
                // length; for example, selection 0..5 on a five-character text disables it.
                int selectionMax = LongUtils.getMax(selectionManager.getValue().selection);
                MenuBuilder.addItem(menuBuilder, new MenuItem(4), selectionMax != selectionManager.getValue().annotatedString.text.length(), new MenuAction(menuState, selectionManager, 3));
                return Unit.INSTANCE;
            case 14:
                int intValue9 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue9));
            case 15:
                int intValue10 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue10));
            case 16:
                int intValue11 = ((Number) p0).intValue();
                return ((ValueMapper) this.owner).invoke(((List) this.extra).get(intValue11));
            case 17:
                NodeDrawScope nodeScope = (NodeDrawScope) p0;
                long labelSize = ((Size) ((LabelSize) this.owner).get()).packed;
                float labelWidth = Size.getWidth(labelSize);
                // A label of zero width needs no gap, so the else branch draws the content without
                // clipping.
                if (labelWidth > 0.0f) {
                    float labelPadding = nodeScope.toPx(OutlineDefaults.labelPadding);
                    LayoutDirection layoutDirection = nodeScope.getLayoutDirection();
                    // start is the start padding in px minus one label padding, and right adds the
                    // label width and a padding on both sides. With padding 4, start padding 16
                    // and width 40, start is 12 and right is 60.
                    float start = nodeScope.toPx(((Paddings) this.extra).start(layoutDirection)) - labelPadding;
                    float two = 2;
                    float right = labelPadding * two + (labelWidth + start);
                    // Mirror the cut-out gap for the mapped layout direction
                    int[] directionMap = OutlineWhenMappings.layoutDirectionMap;
                    // Both switches read the same mapping. For mapped case 1 on a 200 px canvas,
                    // left becomes 200 - 60 = 140 and right becomes 200 - 12 = 188. Otherwise left
                    // is start clamped to at least 0 and right stays 60.
                    int directionCase = directionMap[nodeScope.getLayoutDirection().ordinal()];
                    CanvasScope canvasScope = nodeScope.canvasScope;
                    float left;
                    switch (directionCase) {
                        case 1:
                            left = Size.getWidth(canvasScope.getSize()) - right;
                            break;
                        default:
                            left = CatalogLookup.coerceAtLeast(start, 0.0f);
                            break;
                    }
                    switch (directionMap[nodeScope.getLayoutDirection().ordinal()]) {
                        case 1:
                            right = Size.getWidth(canvasScope.getSize()) - CatalogLookup.coerceAtLeast(start, 0.0f);
                            break;
                        default:
                            break;
                    }
                    float labelHeight = Size.getHeight(labelSize);
                    // The clip band is centered on the top edge, running half the label height
                    // above and below y = 0.
                    float top = -labelHeight / two;
                    float bottom = labelHeight / two;
                    DrawContext drawContext = canvasScope.drawContext;
                    long savedSize = drawContext.getSize();
                    // The canvas is saved before clipping, and the finally block passes the saved
                    // size to HashUtil.restore even when drawContent throws.
                    drawContext.getCanvas().save();
                    try {
                        ((DrawContext) ((ContextHolder) drawContext.owner).context).getCanvas().clipRect(left, top, right, bottom, 0);
                        nodeScope.drawContent();
                    } finally {
                        HashUtil.restore(drawContext, savedSize);
                    }
                } else {
                    nodeScope.drawContent();
                }
                return Unit.INSTANCE;
            case 18:
                DrawScope drawScope = (DrawScope) p0;
                // The ring's radius is half the icon size minus half the stroke, so the centered
                // stroke's outer edge meets the icon bounds; at density 1 with icon size 20 and
                // stroke 2, the ring radius is 9 px.
                float strokeWidth = drawScope.toPx(IndicatorDefaults.strokeWidth);
                AnimatedValue colorState = (AnimatedValue) this.owner;
                long color = ((Color) colorState.getValue()).value;
                float iconSize = SizeTokens.iconSize;
                float divisor = 2;
                float radius = drawScope.toPx(iconSize / divisor);
                float halfStroke = strokeWidth / divisor;
                DrawScope.drawCircle(drawScope, color, radius - halfStroke, 0L, new StrokeStyle(0, 0, strokeWidth, 0.0f, 30), 108);
                AnimatedValue dotState = (AnimatedValue) this.extra;
                // The filled dot is drawn only while the animated dot size is above 0, and the
                // same half stroke is taken off its radius.
                if (Float.compare(((FloatEquality) dotState.getValue()).value, 0) > 0) {
                    DrawScope.drawCircle(drawScope, ((Color) colorState.getValue()).value, drawScope.toPx(((FloatEquality) dotState.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            case 19:
                DrawScope drawScope2 = (DrawScope) p0;
                long outlineColor = ((ColorSource) this.extra).getColor();
                OutlineDrawing.drawOutline(drawScope2, (Outline) this.owner, outlineColor);
                return Unit.INSTANCE;
            case 20:
                CacheDrawScope cacheScope = (CacheDrawScope) p0;
                long cacheSize = cacheScope.params.getSize();
                LayoutDirection cacheDirection = cacheScope.params.getLayoutDirection();
                // The outline is built from the cache scope's size and layout direction. A kind 19
                // instance wrapped in DrawCallback 18 then draws it behind the content, reading
                // the color from extra on each draw.
                Outline outline = ((Shape) this.owner).createOutline(cacheSize, cacheDirection, cacheScope);
                SwitchingLambda outlineLambda = new SwitchingLambda(outline, 19, (ColorSource) this.extra);
                return cacheScope.onDrawBehind(new DrawCallback(18, outlineLambda));
            case 21:
                FrameClock frameClock = (FrameClock) this.owner;
                Object clockLock = frameClock.lock;
                FrameAwaiter awaiter = (FrameAwaiter) this.extra;
                // The removal and the emptiness check share the clock lock, so the count is reset
                // to 0 only when no awaiter remains at that moment.
                synchronized (clockLock) {
                    frameClock.awaiters.remove(awaiter);
                    if (frameClock.awaiters.isEmpty()) {
                        frameClock.awaiterCount.set(0);
                    }
                }
                return Unit.INSTANCE;
            case 22:
                AwaiterList awaiterList = (AwaiterList) this.owner;
                Object listLock = awaiterList.lock;
                PendingContinuation continuation = (PendingContinuation) this.extra;
                // Removes the continuation under the list's lock; if the entry is absent,
                // ArrayList.remove leaves the list unchanged.
                synchronized (listLock) {
                    ((ArrayList) awaiterList.waiting).remove(continuation);
                }
                return Unit.INSTANCE;
            case 23:
                Throwable cause = (Throwable) p0;
                Recomposer recomposer = (Recomposer) this.owner;
                Object stateLock = recomposer.stateLock;
                Object extraCause = this.extra;
                // Under the state lock, a non-null extra becomes the close cause. A completion
                // cause is added to it as suppressed unless it is a CancellationException. The
                // state is then set to ShutDown whatever the causes are.
                synchronized (stateLock) {
                    Throwable closeCause = (Throwable) extraCause;
                    if (closeCause == null) {
                        closeCause = null;
                    }
                    if (closeCause != null && cause != null) {
                        if (cause instanceof CancellationException) {
                            cause = null;
                        }
                        if (cause != null) {
                            ResultKt.addSuppressed(closeCause, cause);
                        }
                    }
                    // A null extra leaves closeCause null even when a completion cause is given.
                    recomposer.closeCause = closeCause;
                    MutableStateFlow recomposerState = recomposer.state;
                    recomposerState.updateState(null, RecomposerState.ShutDown);
                }
                return Unit.INSTANCE;
            // Each read is recorded in the composition first and then forwarded to the observer,
            // if there is one.
            case 24:
                ((Composition) this.owner).recordRead(p0);
                ReadObserver observer = (ReadObserver) this.extra;
                if (observer != null) {
                    observer.onRead(p0);
                }
                return Unit.INSTANCE;
            case 25:
                EditCommand command = (EditCommand) p0;
                // The command identical to owner (reference equality) is prefixed with " > ", and
                // every other command is indented three spaces, so that one stands out in a list
                // of lines.
                StringBuilder line = HashCombiner.builderOf((EditCommand) this.owner == command ? " > " : "   ");
                String description;
                if (command instanceof TextInput) {
                    // Commands that carry text report only their text length and cursor position,
                    // never the text itself.
                    StringBuilder commitText = new StringBuilder("CommitTextCommand(text.length=");
                    TextInput textInput = (TextInput) command;
                    description = StringFormat.appendAndClose(commitText.append(textInput.annotated.text.length()).append(", newCursorPosition="), textInput.newCursorPosition, ')');
                } else if (command instanceof SetComposingCommand) {
                    StringBuilder composingText = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingCommand composing = (SetComposingCommand) command;
                    description = StringFormat.appendAndClose(composingText.append(composing.annotated.text.length()).append(", newCursorPosition="), composing.newCursorPosition, ')');
                } else if (command instanceof SetSelectionCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteSurroundingCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteSurroundingCodePointsCommand) {
                    description = command.toString();
                } else if (command instanceof SetComposingRegionCommand) {
                    description = command.toString();
                } else if (command instanceof FinishComposingCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // An unrecognized command class is named by its simple class name, with a
                    // fixed placeholder when that name is null.
                    String simpleName = Reflection.classOf(command.getClass()).simpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                line.append(description);
                return line.toString();
            case 26:
                Throwable failure = (Throwable) p0;
                // compareAndSet from -256 records only the first stop reason, and later failures
                // leave it untouched; the future is cancelled with false for every failure,
                // StopException or not.
                if (failure instanceof StopException) {
                    int reason = ((StopException) failure).reason;
                    ((WorkRunner) this.owner).stopReason.compareAndSet(-256, reason);
                }
                ((PendingFuture) this.extra).cancel(false);
                return Unit.INSTANCE;
            // p0 comes first in the modifier chain, and extra is appended after it.
            case 27:
                ((LayoutNode) this.owner).setModifier((Modifier) ((Modifier) p0).then((Modifier) this.extra));
                return Unit.INSTANCE;
            case 28:
                PopupLayout popupLayout = (PopupLayout) this.owner;
                // Each call returns a new PopupDisposable after updating the provider and
                // refreshing.
                popupLayout.setPositionProvider((PositionProvider) this.extra);
                popupLayout.refresh();
                return new PopupDisposable();
            // Any unlisted kind cancels the signal and then the job, passing no cause.
            default:
                ((CancellationSignal) this.owner).cancel();
                ((Job2) this.extra).cancel(null);
                return Unit.INSTANCE;
        }
    }
}
