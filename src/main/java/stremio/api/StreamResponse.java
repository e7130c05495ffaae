/*
 * Wraps the list of stream entries an addon returns, using an empty list as the default when the
 * input has no streams element. StreamResponseSerializer decodes each entry with the list
 * serializer kept in childSerializers and passes its seen flag to the constructor.
 */
package stremio.api;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class StreamResponse {
    public static final StreamResponseCompanion Companion = new StreamResponseCompanion();
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(StreamInfoSerializer.INSTANCE)};
    public final List streams;

    public StreamResponse(int seen, List streams) {
        if ((seen & 1) == 0) {
            // With the bit clear, streams is the shared empty list rather than null, so hashCode
            // and toString can use it directly.
            this.streams = EmptyList.INSTANCE;
        } else {
            this.streams = streams;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamResponse)) {
            return false;
        }
        StreamResponse streamResponse = (StreamResponse) o;
        if (!Intrinsics.areEqual(this.streams, streamResponse.streams)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.streams.hashCode();
    }

    @Override
    public final String toString() {
        return "StreamResponse(streams=" + this.streams + ")";
    }
}
