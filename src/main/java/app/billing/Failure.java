/*
 * Wraps a Throwable as a failure value; passing null makes the constructor throw
 * NullPointerException before the field is set.
 */
package app.billing;

public final class Failure {
    public final Throwable exception;

    static {
        new Failure(new FailureException("Failure occurred while trying to finish a future.", 0));
    }

    public Failure(Throwable exception) {
        boolean generateCauses = AbstractFuture.GENERATE_CANCELLATION_CAUSES;
        // null check
        exception.getClass();
        this.exception = exception;
    }
}
