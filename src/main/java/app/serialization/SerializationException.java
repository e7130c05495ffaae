package app.serialization;

/**
 * An exception that is thrown when serialization or deserialization has encountered an error.
 */
public class SerializationException extends IllegalArgumentException {

    /**
     * Extends IllegalArgumentException, so handlers catching that also catch these.
     */
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
