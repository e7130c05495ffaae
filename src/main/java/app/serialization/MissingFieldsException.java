package app.serialization;

import Y4.Intrinsics;

import java.util.ArrayList;

/**
 * Serialization exception indicating that several fields were missing in the input for a composite.
 */
public final class MissingFieldsException extends SerializationException {
    public final ArrayList missingFields;

    /**
     * missingFields must be non-null. The list is stored as passed, so later changes to it show
     * through.
     */
    public MissingFieldsException(ArrayList missingFields, String message, MissingFieldsException cause) {
        super(message, cause);
        Intrinsics.checkParameter("missingFields", missingFields);
        this.missingFields = missingFields;
    }
}
