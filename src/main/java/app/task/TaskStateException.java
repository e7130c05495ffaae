/*
 * Unchecked IllegalStateException subtype offering a message-only constructor and a
 * message-with-cause constructor.
 */
package app.task;

public final class TaskStateException extends IllegalStateException {
   public static final int CODE = 0;

   public TaskStateException(String message) {
      super(message);
   }

   public TaskStateException(String message, Throwable cause) {
      super(message, cause);
   }
}
