package app.serialization;

import app.decoding.AudioTrackItem;
import app.descriptors.SerialDescriptor;
import app.encoding.Encoder;

/**
 * A strategy to serialize/deserialize values.
 */
public interface Serializer {
    /**
     * Descriptor of the type that this serializer is provided for.
     */
    public SerialDescriptor descriptor();

    /**
     * Serializes [value].
     */
    public void serialize(Encoder encoder, Object value);

    /**
     * Deserializes a [value].
     */
    public Object deserialize(AudioTrackItem decoder);
}
