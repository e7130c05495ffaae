/*
 * Holds the shared sync state in one MutableStateFlow seeded with an IDLE snapshot, and wraps it
 * in a StateFlow as syncState. Each function reads the current SyncState, builds a copy with
 * copy$default, and loops until compareAndSet accepts it. A change made by another thread in
 * between is therefore rebuilt on, not overwritten.
 */
package app.sync2;

import Y4.Intrinsics;

import flow.StateFlow;
import flow.FlowsKt;
import flow.MutableStateFlow;

public final class SyncStateKt {

    public static final MutableStateFlow _syncState = FlowsKt.createMutable(new SyncState(SyncPhase.IDLE, null, 0, 0, 0, null, 0L, null, null));
    public static final StateFlow syncState = new StateFlow(SyncStateKt._syncState);

    public static final void markComplete() {
        MutableStateFlow previous;
        SyncState syncState;
        Object next;
        do {
            previous = SyncStateKt._syncState;
            next = previous.getValue();
            long lastSyncTime = System.currentTimeMillis();
            // Mask 446 keeps every field except phase and lastSyncTime, so the run's counts and
            // identifiers carry into COMPLETE.
            syncState = SyncState.copy$default((SyncState) next, SyncPhase.COMPLETE, null, 0, 0, 0, null, lastSyncTime, null, null, 446);
        } while (!previous.compareAndSet(next, syncState));
    }

    public static final void markError(String message) {
        MutableStateFlow previous;
        SyncState syncState;
        Object next;
        Intrinsics.checkNotNullParameter("message", message);
        do {
            previous = SyncStateKt._syncState;
            next = previous.getValue();
            // Mask 478 replaces only phase and error; lastSyncTime, the counts and the run
            // identifiers are kept.
            syncState = SyncState.copy$default((SyncState) next, SyncPhase.ERROR, null, 0, 0, 0, message, 0L, null, null, 478);
        } while (!previous.compareAndSet(next, syncState));
    }

    public static final void updateProgress(int current) {
        MutableStateFlow previous;
        SyncState value;
        Object next;
        do {
            previous = SyncStateKt._syncState;
            next = previous.getValue();
            value = SyncState.copy$default((SyncState) next, null, null, 0, 0, current, null, 0L, null, null, 483);
        } while (!previous.compareAndSet(next, value));
    }

    public static final void updatePhase(SyncPhase phase, String playlistName) {
        MutableStateFlow previous;
        SyncState copy;
        Object next;
        do {
            previous = SyncStateKt._syncState;
            next = previous.getValue();
            // Mask 448 resets progress, total and current to 0 and error to null, and keeps
            // lastSyncTime, runId and runSource.
            copy = SyncState.copy$default((SyncState) next, phase, playlistName, 0, 0, 0, null, 0L, null, null, 448);
        } while (!previous.compareAndSet(next, copy));
    }

    public static final void updateCounts(int current, int total) {
        MutableStateFlow previous;
        SyncState value;
        Object next;
        do {
            previous = SyncStateKt._syncState;
            next = previous.getValue();
            // Integer percent: current 30 of total 120 gives 25. A total of 0 gives 0 and avoids
            // dividing by zero. current*100 is int arithmetic and is exact only while current is
            // at most 21474836.
            int progress = total > 0 ? current * 100 / total : 0;
            value = SyncState.copy$default((SyncState) next, null, null, progress, total, current, null, 0L, null, null, 483);
        } while (!previous.compareAndSet(next, value));
    }
}
