/*
 * An abstract base that adds nothing to the Serializer contract.
 */
package app.serialization;

public abstract class AbstractSerializer implements Serializer {
}
