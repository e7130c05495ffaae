/*
 * Tracks timer runnables and listeners per WorkGenerationalId in two maps guarded by one lock;
 * stopTimer drops both entries for an id.
 */
package work;

import app.work.Logger2;
import app.dao.DatabaseHolder;
import work.model.WorkGenerationalId;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG = Logger2.createTag("WorkTimer");

    public final DatabaseHolder scheduler;
    public final HashMap timers;
    public final HashMap listeners;
    public final Object lock;

    public WorkTimer(DatabaseHolder databaseHolder) {
        this.scheduler = databaseHolder;
        this.timers = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
    }

    public final void stopTimer(WorkGenerationalId workGenerationalId) {
        synchronized (lock) {
            WorkTimerRunnable removed = (WorkTimerRunnable) timers.remove(workGenerationalId);
            // The listener is removed and the stop logged only when a timer was registered; an
            // unknown id leaves listeners untouched.
            if (removed != null) {
                Logger2.get().debug(TAG, "Stopping timer for " + workGenerationalId);
                listeners.remove(workGenerationalId);
            }
        }
    }
}
