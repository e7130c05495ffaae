/*
 * Executor that forwards each task to one target fixed at construction, casting the target at run
 * time according to kind. The no-argument constructor picks kind 0 with a MainThreadHandler built
 * on the main looper.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import app.concurrent.RunnableWrapper;
import app.executor.TaskExecutor;
import app.mainthread.MainThreadHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchExecutor implements Executor {
   /**
    * Must match the target's type; a mismatch surfaces as a ClassCastException in execute, not at
    * construction.
    */
   public final int kind;
   public final Object target;

   public DispatchExecutor(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public DispatchExecutor() {
      this.kind = 0;
      MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper());
      Looper.getMainLooper();
      this.target = handler;
   }

   // kind selects how the target runs the task: 0 main-thread handler, 1 task executor's handler,
   // 2 plain handler, otherwise an executor service.
   @Override
   public final void execute(Runnable runnable) {
      switch (this.kind) {
         case 0:
            ((MainThreadHandler)this.target).post(runnable);
            return;
         case 1:
            ((TaskExecutor)this.target).handler.post(runnable);
            return;
         case 2:
            // Throws NullPointerException for a null runnable before anything is posted.
            runnable.getClass();
            Handler handler = (Handler)this.target;
            // Handler.post returns false when its looper is quitting; that case is turned into a
            // RejectedExecutionException, as the Executor contract expects.
            if (handler.post(runnable)) {
               return;
            }

            throw new RejectedExecutionException(handler + " is shutting down");
         default:
            RunnableWrapper wrapper = new RunnableWrapper(8, runnable);
            ((ExecutorService)this.target).execute(wrapper);
      }
   }
}
