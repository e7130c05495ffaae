/*
 * Bundles many unrelated one-argument callbacks into one class. The constructor stores a receiver,
 * a kind code and an argument, and invoke casts both stored objects as that kind's branch
 * requires. Several kinds turn a list index into a call on a per-item lambda. Others build grid
 * line constraints, place measured items, or set navigation pop-up options. The rest act as
 * disposable-effect setup or completion handlers that register or unregister lifecycle observers,
 * component callbacks, frame callbacks and input connections. Each kind must be constructed with a
 * receiver and argument of the types its branch casts to, or invoke throws ClassCastException.
 */
package app.norberex;

import android.content.Context;
import android.view.Choreographer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.GridSpanLayoutProvider;

import app.collections.persistent.ComposableLambda;
import app.core.Pair;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.density.DensityUtils;
import app.effects.CapturingLambda;
import app.effects.EffectDisposable;
import app.functions.OneArgFunction;
import app.grid.GridItemSpan;
import app.grid.MeasuredItem;
import app.grid.SpanConstraintsProvider;
import app.home.HomeItemLambda;
import app.inputconnection.TrackedInputConnection;
import Y4.Intrinsics;
import Y4.LambdaBase;
import app.lines.LineConfiguration;
import app.navigation.NavBackStackEntry;
import app.navigation.NavController;
import app.navigation.NavDestination;
import app.navigation.NavDestinations;
import app.navigation.NavGraph;
import app.navigation.NavLambdas;
import app.navigation.NavOptionsBuilder;
import app.navigation.NavOptionsData;
import app.observers.NavLifecycleObserver;
import app.pin.ListItemLambda;
import app.pinning.PinnedItems;
import app.placement.Placeable;
import app.placement.PlacementScope;
import app.runtime.ChoreographerClock;
import app.runtime.DisposableEffectScope;
import app.runtime.FrameAwaiter;
import app.runtime.MutableStateValue;
import app.runtime.ObservedState;
import app.saveable.SaveableRegistry;
import app.sequences.Sequences;
import app.textinput.InputConnectionHandle;
import app.textinput.InputMethodRequest;
import app.textinput2.ConfigurationObserver;
import app.textinput2.FrameScheduler;
import app.textinput2.InputSession;
import app.textinput2.ResourcesObserver;
import app.textinput2.TextInputHost;
import app.textinput2.ViewTreeOwners;
import app.textinput2.WrappedComposition;
import app.textinput2.WrappedCompositionContent;
import app.ui.channels.StateUpdater;
import app.ui.library.CleanupEffect;
import app.ui.library.SwitchLambda;
import app.unit.Constraints;
import app.unit.IntOffsets;
import app.vector.MutableVector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CallbackLambda extends LambdaBase implements OneArgFunction {

    /**
     * Set once at construction. Any value outside 0 through 22, including negatives, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind. It may be a per-item lambda, a grid layout provider, a list of
     * measured items, a NavDestination, a NavController, a Context, an input session, a scheduler,
     * a clock or a composition holder.
     */
    public final Object receiver;

    /**
     * Its type also depends on kind. It is usually the list being indexed, or the second party of
     * a register or unregister step.
     */
    public final Object argument;

    public CallbackLambda(Object receiver, int kind, Object argument) {
        super(1);
        this.kind = kind;

        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0) {
        int position;
        switch (kind) {
            case 0: {
                // This is the index-lookup pattern that kinds 1, 5 to 12 and 16 repeat with other
                // lambda types. p0 must be a Number inside the list's bounds, or List.get throws
                // IndexOutOfBoundsException.
                List mList0 = (List) this.argument;
                position = ((Number) p0).intValue();
                return ((ListItemLambda) receiver).invoke(mList0.get(position));
            }
            case 1: {
                List mList = (List) this.argument;
                position = ((Number) p0).intValue();
                return ((ListItemLambda) receiver).invoke(mList.get(position));
            }
            case 2: {
                position = ((Number) p0).intValue();
                // The provider describes grid line number position: the spans of its items and the
                // index of its first item.
                final LineConfiguration rangedItem = ((GridSpanLayoutProvider) this.receiver).lineConfiguration(position);
                final List items = (List) rangedItem.spans;
                final int firstIndex = rangedItem.firstItemIndex;
                final List localList = new ArrayList(items.size());
                final int listSize = items.size();

                int localLine = firstIndex;
                int globalOffset = 0;
                // Each span in the line yields one pair of an item index and its Constraints.
                // localLine counts item indexes up from firstItemIndex, and localOffset sums the
                // spans already used. For example, spans [1, 2] with firstItemIndex 5 give (5,
                // childConstraints(0, 1)) and then (6, childConstraints(1, 2)).
                for (int localOffset = 0; globalOffset < listSize; ++globalOffset) {
                    // The int cast keeps only the low 32 bits of packedValue, and those bits serve
                    // as the item's span.
                    int globalLine = (int) ((GridItemSpan) items.get(globalOffset)).packedValue;
                    Integer lineIndex = localLine;
                    long range = ((SpanConstraintsProvider) this.argument).childConstraints(localOffset, globalLine);
                    localList.add(new Pair(lineIndex, new Constraints(range)));
                    localLine++;

                    localOffset += globalLine;
                }

                return localList;
            }
            case 3: {
                PlacementScope gridItemSpan = (PlacementScope) p0;
                // Receiver holds the MeasuredItem list in placement order. Items are placed one by
                // one, so a failure partway leaves the earlier items already placed.
                ArrayList pinnedItems = (ArrayList) this.receiver;
                int pinnedItemListSize = pinnedItems.size();
                for (int i = 0; i < pinnedItemListSize; ++i) {
                    MeasuredItem keyedItemInfo = (MeasuredItem) pinnedItems.get(i);
                    // A mainAxisLayoutSize still equal to Integer.MIN_VALUE marks an item that was
                    // never positioned. Placement stops there with an IllegalArgumentException.
                    if (keyedItemInfo.mainAxisLayoutSize == Integer.MIN_VALUE) {
                        throw new IllegalArgumentException("position() should be called first");
                    }
                    List groupsAsList = keyedItemInfo.placeables;
                    int groupsAsListSize = groupsAsList.size();
                    for (int j = 0; j < groupsAsListSize; ++j) {
                        Placeable gridItemInfo = (Placeable) groupsAsList.get(j);
                        int span = gridItemInfo.height;
                        // The offset packs x into the high 32 bits and y into the low 32 bits, as
                        // the shifts below read it.
                        long itemOffset = keyedItemInfo.offset;
                        Object itemKey = keyedItemInfo.key;
                        // The animator is told about placeable j and the item key before that
                        // placeable is placed.
                        keyedItemInfo.animator.animation(j, itemKey);
                        // In reverse layout, y is mirrored inside mainAxisLayoutSize and x is
                        // kept. For example, size 1000, y 100 and height 50 move the placeable to
                        // y 850.
                        if (keyedItemInfo.reverseLayout) {
                            itemOffset = DensityUtils.intOffset(
                                    (int) (itemOffset >> 32),
                                    keyedItemInfo.mainAxisLayoutSize - (int) (itemOffset & 0xFFFFFFFFL) - gridItemInfo.height
                            );
                        }
                        // visualOffset is added on top of the possibly mirrored offset at the
                        // moment of placement.
                        PlacementScope.place(gridItemSpan, gridItemInfo, IntOffsets.plus(itemOffset, keyedItemInfo.visualOffset));
                    }
                }
                ((ObservedState) this.argument).getValue();
                return Unit.INSTANCE;
            }
            case 4: {
                final NavOptionsBuilder navOptions = (NavOptionsBuilder) p0;
                Intrinsics.checkNotNullParameter("$this$navOptions", navOptions);
                final NavOptionsData navBuilder = navOptions.builder;
                // Both animations are zeroed before any pop logic runs, so they apply even when
                // the target is not a NavGraph.
                navBuilder.enterAnim = 0;
                navBuilder.exitAnim = 0;
                NavDestination target = (NavDestination) this.receiver;

                // Pops up to the graph's start destination unless the target's hierarchy
                // contains the parent of the current destination.
                if (target instanceof NavGraph) {
                    int companionValue = NavDestination.companionValue;
                    final Iterator it = NavDestinations.hierarchy(target).iterator();
                    NavDestination entry;
                    NavDestination argParent;
                    // The loop stops at the first hierarchy entry that equals the parent of the
                    // current back stack entry's destination. With no current entry, the
                    // comparison is against null. A match exits the loop with popUpTo left unset.
                    do {
                        boolean hasNext = it.hasNext();
                        final NavController argGraph = (NavController) this.argument;
                        if (!hasNext) {
                            int startValue = NavGraph.companionValue;
                            // The start destination is the last element of the sequence that
                            // starts at the controller's graph and follows
                            // NavLambdas.startDestinationStep. An empty sequence throws
                            // NoSuchElementException.
                            final Iterator startIt = Sequences.generate(argGraph.getGraph(), NavLambdas.startDestinationStep).iterator();
                            if (!startIt.hasNext()) {
                                throw new NoSuchElementException("Sequence is empty.");
                            }
                            Object startDest = startIt.next();
                            while (startIt.hasNext()) {
                                startDest = startIt.next();
                            }
                            navOptions.popUpToId = ((NavDestination) startDest).id;
                            navOptions.inclusive = false;
                            navOptions.saveState = true;
                            break;
                        }

                        entry = (NavDestination) it.next();
                        NavBackStackEntry argParentEntry = argGraph.getCurrentBackStackEntry();
                        if (argParentEntry != null) {
                            argParent = argParentEntry.destination;
                        } else {
                            argParent = null;
                        }
                    } while (!Intrinsics.areEqual(entry, argParent != null ? argParent.parent : null));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                position = ((Number) p0).intValue();
                return ((ListItemLambda) receiver).invoke(((ArrayList) this.argument).get(position));
            }
            case 6: {
                position = ((Number) p0).intValue();
                return ((ListItemLambda) receiver).invoke(((ArrayList) this.argument).get(position));
            }
            case 7: {
                position = ((Number) p0).intValue();
                return ((ListItemLambda) receiver).invoke(((ArrayList) this.argument).get(position));
            }
            case 8: {
                position = ((Number) p0).intValue();
                return ((SwitchLambda) receiver).invoke(((List) this.argument).get(position));
            }
            case 9: {
                position = ((Number) p0).intValue();
                return ((ListItemLambda) receiver).invoke(((ArrayList) this.argument).get(position));
            }
            case 10: {
                position = ((Number) p0).intValue();
                return ((ListItemLambda) receiver).invoke(((ArrayList) this.argument).get(position));
            }
            case 11: {
                position = ((Number) p0).intValue();
                return ((SwitchLambda) receiver).invoke(((ArrayList) this.argument).get(position));
            }
            case 12: {
                position = ((Number) p0).intValue();
                return ((HomeItemLambda) receiver).invoke(((ArrayList) this.argument).get(position));
            }
            case 13: {
                final DisposableEffectScope scope = (DisposableEffectScope) p0;
                final PinnedItems context = (PinnedItems) this.receiver;
                // The item leaves the pinned set as soon as the effect starts. The returned
                // CleanupEffect holds the same PinnedItems and item for disposal.
                context.items.remove(this.argument);
                return new CleanupEffect(context, 11, this.argument);
            }
            case 14: {
                final DisposableEffectScope scope = (DisposableEffectScope) p0;
                final NavController paramGraph = (NavController) this.receiver;
                paramGraph.getClass();
                LifecycleOwner owner = (LifecycleOwner) this.argument;
                Intrinsics.checkNotNullParameter("owner", owner);
                // Only a different owner causes a move. The shared observer is removed from the
                // previous owner's lifecycle, if there is one, and then added to the new owner's
                // lifecycle. Repeated calls with the same owner therefore add nothing.
                if (!owner.equals(paramGraph.lifecycleOwner)) {
                    LifecycleOwner previousOwner = paramGraph.lifecycleOwner;
                    final NavLifecycleObserver dataChannelListener = paramGraph.lifecycleObserver;
                    if (previousOwner != null) {
                        final Lifecycle lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(dataChannelListener);
                        }
                    }

                    paramGraph.lifecycleOwner = owner;
                    owner.getLifecycle().addObserver(dataChannelListener);
                }
                // This disposable is returned whether or not the owner changed.
                return new EffectDisposable(1);
            }
            case 15: {
                final DisposableEffectScope scope = (DisposableEffectScope) p0;
                final MutableStateValue state = (MutableStateValue) this.receiver;
                final SaveableRegistry registry = (SaveableRegistry) this.argument;
                // Nothing is registered on start. The branch only hands back a CleanupEffect
                // holding the state and the registry.
                return new CleanupEffect(state, 13, registry);
            }
            case 16: {
                return ((StateUpdater) receiver).invoke(((List) argument).get(((Number) p0).intValue()));
            }
            case 17: {
                final DisposableEffectScope scope = (DisposableEffectScope) p0;
                final Context context = (Context) receiver;
                final ConfigurationObserver callbacks = (ConfigurationObserver) this.argument;
                // The callbacks are registered on the application context, not on the passed
                // context. The returned CleanupEffect holds the same context and callbacks.
                context.getApplicationContext().registerComponentCallbacks(callbacks);
                return new CleanupEffect(context, 14, callbacks);
            }
            case 18: {
                final DisposableEffectScope scope = (DisposableEffectScope) p0;
                final Context context = (Context) receiver;
                final ResourcesObserver callbacks = (ResourcesObserver) this.argument;

                context.getApplicationContext().registerComponentCallbacks(callbacks);
                return new CleanupEffect(context, 15, callbacks);
            }
            case 19: {
                CoroutineScope scope = (CoroutineScope) p0;
                final TextInputHost remeasurement = (TextInputHost) argument;

                // The host is wrapped in a CapturingLambda, which the new InputSession receives
                // together with the request held in receiver. The coroutine scope is not used.
                final CapturingLambda influencingContext = new CapturingLambda(19, remeasurement);

                InputMethodRequest inner = (InputMethodRequest) this.receiver;
                return new InputSession(inner, influencingContext);
            }
            case 20: {
                final Throwable throwable = (Throwable) p0;
                final InputSession influenceSet = (InputSession) this.receiver;
                // Every change to the session happens under its lock. First disposed is set. Then
                // each weakly held connection that is still reachable and still has a delegate
                // disposes that delegate and drops the reference. Cleared weak references are
                // skipped, and the list is emptied last.
                synchronized (influenceSet.lock) {
                    influenceSet.disposed = true;
                    final MutableVector connections = influenceSet.connections;
                    final int n = connections.size;
                    // The do-while body always runs at least once, so this check stops it from
                    // reading content[0] when the list is empty.
                    if (n > 0) {
                        Object[] content = connections.content;
                        int j = 0;
                        do {
                            final TrackedInputConnection connection = (TrackedInputConnection) ((WeakReference) content[j]).get();
                            if (connection != null) {
                                final InputConnectionHandle handle = connection.delegate;
                                if (handle != null) {
                                    connection.disposeDelegate(handle);
                                    connection.delegate = null;
                                }
                            }
                            ++j;
                        } while (j < n);
                    }
                    influenceSet.connections.clear();
                }
                ((TextInputHost) this.argument).session.service.stopInput();
                return Unit.INSTANCE;
            }
            case 21: {
                final Throwable throwable = (Throwable) p0;
                final FrameScheduler recomposer = (FrameScheduler) receiver;
                final FrameAwaiter withFrameNanos = (FrameAwaiter) this.argument;
                synchronized (recomposer.lock) {
                    // The awaiter is removed while holding the scheduler's lock.
                    recomposer.awaiters.remove(withFrameNanos);
                }
                return Unit.INSTANCE;
            }
            case 22: {

                final Throwable throwable = (Throwable) p0;
                final ChoreographerClock withFrameNanos = (ChoreographerClock) receiver;
                final Choreographer choreographer = (Choreographer) withFrameNanos.choreographer;
                // The awaiter is unregistered as a frame callback from the clock's Choreographer.
                choreographer.removeFrameCallback((FrameAwaiter) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                final ViewTreeOwners update = (ViewTreeOwners) p0;
                final WrappedComposition holder = (WrappedComposition) receiver;
                // Once the holder is disposed, owner updates are ignored entirely.
                if (!holder.disposed) {
                    final Lifecycle lifecycle = update.lifecycleOwner.getLifecycle();
                    // lastContent is stored on every update that passes the disposed check, even
                    // when setContent is not called below.
                    final ComposableLambda content = holder.lastContent = (ComposableLambda) this.argument;
                    // On the first update the holder only records the lifecycle and starts
                    // observing it; content is not set in that call. On later updates content is
                    // set only while the lifecycle state is CREATED, STARTED or RESUMED.
                    if (holder.addedToLifecycle == null) {
                        holder.addedToLifecycle = lifecycle;
                        lifecycle.addObserver(holder);
                    } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        final WrappedCompositionContent wrappedContent = new WrappedCompositionContent(holder, content, 1);

                        final ComposableLambda composableLambda = new ComposableLambda(-2000640158, wrappedContent, true);
                        holder.original.setContent(composableLambda);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
