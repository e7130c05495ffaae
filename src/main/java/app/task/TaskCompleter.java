/*
 * Completes a TaskState with a failure at most once. setException records the first exception
 * under the state's lock, then flushes the CategoryDao callback outside the lock. Later calls
 * return without flushing.
 */
package app.task;

import app.account.ipc.Preconditions;
import app.channels.CategoryDao;
import app.taskcore.TaskState;

public final class TaskCompleter {
   public final TaskState state;

   public TaskCompleter() {
      TaskState state = new TaskState();
      state.lock = new Object();
      state.callback = new CategoryDao(2);
      this.state = state;
   }

   public final void setException(Exception exception) {
      TaskState state = this.state;
      // A null exception fails here, before the lock is taken.
      Preconditions.checkNotNull("Exception must not be null", exception);
      Object lock = state.lock;
      synchronized (lock) {
         // Only the first result is recorded.
         if (state.complete) {
            return;
         }
         state.complete = true;
         state.exception = exception;
      }
      ((CategoryDao) state.callback).flush(state);
   }
}
