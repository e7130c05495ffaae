package app.serialization;

import app.billing.PlayBillingHelpers;

/**
 * Serialization exception indicating that given input contains a set field that does not correspond
 * to any field of given object.
 */
public class UnknownFieldException extends SerializationException {

    /**
     * Builds the message from the index and a fixed prefix text.
     */
    public UnknownFieldException(int index) {
        super(PlayBillingHelpers.concatIntString(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
