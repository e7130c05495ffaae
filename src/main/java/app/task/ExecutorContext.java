/*
 * Bundles an Executor and an InputCallback with a lock object; each instance creates its own lock,
 * so synchronizing on one never blocks another.
 */
package app.task;

import app.textinput.InputCallback;

import java.util.concurrent.Executor;

public final class ExecutorContext {
   public final Executor executor;
   public final InputCallback callback;
   public final Object lock = new Object();

   public ExecutorContext(Executor executor, InputCallback callback) {
      this.executor = executor;
      this.callback = callback;
   }
}
