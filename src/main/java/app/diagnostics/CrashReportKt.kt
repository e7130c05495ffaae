/*
 * Shows as a Dialog every navigation back stack entry that has started, and finishes its
 * transition once it is gone. DialogDestinationHost seeds a snapshot list from the back stack,
 * ObserveLifecycles keeps that list in step through lifecycle observers, and each Dialog queues
 * its entry on disposal for a keyed effect to mark complete. The two sheet hosts only forward
 * their parameters to LazyColumn and LazyRow, and indexOfKey searches a sorted interval vector.
 */
package app.diagnostics

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider

@Composable
fun DialogDestinationHost(registry: DialogNavigator) {
    // Passed to each entry's owner provider so that saveable state is kept per entry.
    val imageLoader = rememberSaveableStateHolder()
    val suppressAnimateAsState by registry.state.backStack.collectAsState()
    val animationsDisabled = LocalInspectionMode.current
    // Rebuilt whenever the back stack list changes. It is seeded with the entries at STARTED or
    // above, or with all of them in inspection mode.
    val previousVisibility = remember(suppressAnimateAsState) {
        mutableStateListOf<NavBackStackEntry>().apply {
            addAll(suppressAnimateAsState.filter {
                animationsDisabled || it.lifecycle.currentState >= Lifecycle.State.STARTED
            })
        }
    }
    ObserveLifecycles(previousVisibility, suppressAnimateAsState)

    val dialogEntries by registry.state.transitionsInProgress.collectAsState()
    // Entries whose Dialog has left composition and that still wait to be marked complete.
    val completedEntries = remember { mutableStateListOf<NavBackStackEntry>() }

    previousVisibility.forEach { provideParentState ->
        val router = provideParentState.destination as DialogNavigator.Destination
        // Dismissing the dialog pops this entry with saveState false.
        Dialog(
            onDismissRequest = { registry.popBackStack(provideParentState, false) },
            properties = router.dialogProperties,
        ) {
            // Runs onDispose when this Dialog leaves composition, for example after ON_STOP
            // removes its entry from the list.
            DisposableEffect(provideParentState) {
                onDispose { completedEntries.add(provideParentState) }
            }
            provideParentState.LocalOwnersProvider(imageLoader) {
                router.content(provideParentState)
            }
        }
    }

    // Runs again each time transitionsInProgress emits a new list.
    LaunchedEffect(dialogEntries, completedEntries) {
        // Finish the transition of every dismissed dialog that is no longer animating
        completedEntries.forEach { entry ->
            if (!dialogEntries.contains(entry)) {
                registry.state.markTransitionComplete(entry)
            }
        }
        // Cleared after every pass, which also drops the entries skipped above because they were
        // still in progress.
        completedEntries.clear()
    }
}

@Composable
fun ModalBottomSheetHost(
    modifier: Modifier = Modifier,
    sheetState: LazyListState = rememberLazyListState(),
    insets: PaddingValues = PaddingValues(0.dp),
    visible: Boolean = false,
    shape: Arrangement.Vertical = Arrangement.Top,
    alignment: Alignment.Horizontal = Alignment.Start,
    tonalElevation: FlingBehavior = ScrollableDefaults.flingBehavior(),
    enabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // visible becomes reverseLayout, shape becomes the vertical arrangement and tonalElevation
    // becomes the fling behavior; nothing else is added.
    LazyColumn(
        modifier = modifier,
        state = sheetState,
        contentPadding = insets,
        reverseLayout = visible,
        verticalArrangement = shape,
        horizontalAlignment = alignment,
        flingBehavior = tonalElevation,
        userScrollEnabled = enabled,
        content = content,
    )
}

@Composable
fun ModalSideSheetHost(
    modifier: Modifier = Modifier,
    sheetState: LazyListState = rememberLazyListState(),
    insets: PaddingValues = PaddingValues(0.dp),
    visible: Boolean = false,
    width: Arrangement.Horizontal,
    height: Alignment.Vertical = Alignment.Top,
    tonalElevation: FlingBehavior = ScrollableDefaults.flingBehavior(),
    enabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // width has no default, so callers must always pass a horizontal arrangement.
    LazyRow(
        modifier = modifier,
        state = sheetState,
        contentPadding = insets,
        reverseLayout = visible,
        horizontalArrangement = width,
        verticalAlignment = height,
        flingBehavior = tonalElevation,
        userScrollEnabled = enabled,
        content = content,
    )
}

@Composable
fun ObserveLifecycles(
    entries: SnapshotStateList<NavBackStackEntry>,
    backStack: List<NavBackStackEntry>,
) {
    val inspectionMode = LocalInspectionMode.current
    // Keyed on each lifecycle, so an observer is removed once its entry leaves backStack.
    backStack.forEach { currentEntry ->
        DisposableEffect(currentEntry.lifecycle) {
            // Keep the visible list in step with the entry's started state
            val observer = LifecycleEventObserver { _, event ->
                if (inspectionMode && !entries.contains(currentEntry)) {
                    // In inspection mode any event adds the entry, whether it has started or not.
                    entries.add(currentEntry)
                }
                if (event == Lifecycle.Event.ON_START && !entries.contains(currentEntry)) {
                    entries.add(currentEntry)
                }
                if (event == Lifecycle.Event.ON_STOP) {
                    // ON_STOP removes the entry, so its Dialog drops out on the next
                    // recomposition.
                    entries.remove(currentEntry)
                }
            }
            // An observer added late receives the events up to the lifecycle's current state, so
            // an entry that has already started gets ON_START here and is added.
            currentEntry.lifecycle.addObserver(observer)
            onDispose { currentEntry.lifecycle.removeObserver(observer) }
        }
    }
}

// Binary search for the interval whose start index is the last one not above key
fun indexOfKey(
    key: Int,
    array: MutableVector<IntervalList.Interval<*>>
): Int {
    // Intervals must be sorted by ascending startIndex. An empty vector, or a key below the first
    // start, returns 0.
    var low = 0
    var high = array.size - 1
    while (low < high) {
        // The midpoint is taken as an offset from low, so low + high cannot overflow.
        val i = ((high - low) / 2) + low
        val keyAt = array[i].startIndex
        if (keyAt == key) {
            return i
        }
        else if (keyAt < key) {
            low = i + 1
            // i is below high, so low stays in range. With starts 0, 10, 20, 30 and key 25: i=1
            // moves low to 2, then i=2 moves low to 3, and 25 < 30 returns 2.
            if (key < array[low].startIndex) {
                return i
            }
        }
        else {
            high = i - 1
        }
    }
    return low
}
