/*
 * Reads and writes TraktScrobbleResponse through a seven-element descriptor whose first three
 * elements, id, action and progress, are required. deserialize collects elements in whatever order
 * the decoder reports, records a mask bit per index and lets the model's mask constructor reject
 * missing required fields. serialize writes the three required elements unconditionally. It writes
 * each of movie, episode, show and sharing only when non-null or when the encoder asks for
 * defaults. In both directions, the action and sharing serializers come from the model's shared
 * childSerializers array.
 */
package trakt.api;

import app.kotlin.KotlinChecks;
import app.serialization.Serializer;
import app.serialization.UnknownFieldException;
import app.serialization.builtins.BuiltinSerializers;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.encoding.CompositeDecoder;
import app.serialization.encoding.Decoder;
import app.serialization.internal.ClassSerializer;
import app.serialization.internal.FloatSerializer;
import app.serialization.internal.GeneratedDescriptor;
import app.serialization.internal.LongSerializer;
import app.serialization.json.JsonStreamEncoder;
import java.util.Map;

public final class TraktScrobbleResponseSerializer implements ClassSerializer {
    public static final TraktScrobbleResponseSerializer INSTANCE = new TraktScrobbleResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Declared order sets indexes 0 to 6; the false flags on id, action and progress
        // correspond to the model's required mask 7.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.syrora.integration.trakt.api.TraktScrobbleResponse", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("action", false);
        pluginGeneratedSerialDescriptor.addElement("progress", false);
        pluginGeneratedSerialDescriptor.addElement("movie", true);
        pluginGeneratedSerialDescriptor.addElement("episode", true);
        pluginGeneratedSerialDescriptor.addElement("show", true);
        pluginGeneratedSerialDescriptor.addElement("sharing", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Serializer[] childSerializers() {
        Serializer[] serializers = TraktScrobbleResponse.childSerializers;
        // Reuses the model's action and map serializers at indexes 1 and 6, wrapping only the map
        // as nullable since action is required.
        return new Serializer[]{LongSerializer.INSTANCE, serializers[1], FloatSerializer.INSTANCE, BuiltinSerializers.nullable(MovieRequestSerializer.INSTANCE), BuiltinSerializers.nullable(TraktEpisodeSerializer.INSTANCE), BuiltinSerializers.nullable(TraktShowSerializer.INSTANCE), BuiltinSerializers.nullable(serializers[6])};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Map map = null;
        MovieRequest movieRequest = null;
        TraktEpisode traktEpisode = null;
        ScrobbleAction scrobbleAction = null;
        // Primitive locals default to 0 and 0.0f; these defaults never reach a built object,
        // because an unset id or progress bit makes construction throw.
        long j = 0;
        boolean exitFlag = true;
        TraktShow traktShow = null;
        // Bit mask of decoded indexes; for example, id, action, progress and show give 1 | 2 | 4 |
        // 32 = 39.
        int i = 0;
        float f = 0.0f;
        while (exitFlag) {
            // A value of -1 from decodeElementIndex ends the loop; any other value selects the
            // element to read.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    exitFlag = false;
                    break;
                case 0:
                    j = composite.decodeLongElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    // action is decoded through the enum serializer as a non-nullable element,
                    // unlike the optional elements.
                    scrobbleAction = (ScrobbleAction) composite.decodeSerializableElement(serialDescriptor, 1, TraktScrobbleResponse.childSerializers[1], scrobbleAction);
                    i |= 2;
                    break;
                case 2:
                    f = composite.decodeFloatElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    movieRequest = (MovieRequest) composite.decodeNullableSerializableElement(serialDescriptor, 3, MovieRequestSerializer.INSTANCE, movieRequest);
                    i |= 8;
                    break;
                case 4:
                    traktEpisode = (TraktEpisode) composite.decodeNullableSerializableElement(serialDescriptor, 4, TraktEpisodeSerializer.INSTANCE, traktEpisode);
                    i |= 16;
                    break;
                case 5:
                    traktShow = (TraktShow) composite.decodeNullableSerializableElement(serialDescriptor, 5, TraktShowSerializer.INSTANCE, traktShow);
                    i |= 32;
                    break;
                case 6:
                    map = (Map) composite.decodeNullableSerializableElement(serialDescriptor, 6, TraktScrobbleResponse.childSerializers[6], map);
                    i |= 64;
                    break;
                default:
                    // Indexes beyond 6 abort decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // endStructure has already run, so a missing required field surfaces only after the object
        // is fully read.
        return new TraktScrobbleResponse(i, j, scrobbleAction, f, movieRequest, traktEpisode, traktShow, map);
    }

    @Override
    public void serialize(JsonStreamEncoder encoder, Object obj) {
        TraktScrobbleResponse value = (TraktScrobbleResponse) obj;
        KotlinChecks.checkParameterNotNull("value", value);
        SerialDescriptor serialDescriptor = descriptor;
        JsonStreamEncoder output = encoder.beginStructure(serialDescriptor);
        // id, action and progress are written without any null or default check, in index order 0,
        // 1, 2.
        output.encodeLongElement(serialDescriptor, 0, value.id);
        Serializer[] serializers = TraktScrobbleResponse.childSerializers;
        output.encodeSerializableElement(serialDescriptor, 1, serializers[1], value.action);
        // For the float element, encodeElement first declares index 2, then encodeFloat writes the
        // value.
        output.encodeElement(serialDescriptor, 2);
        output.encodeFloat(value.progress);
        // Each optional element is skipped when null unless shouldEncodeElementDefault returns
        // true, in which case it is passed to encodeNullableSerializableElement even when null.
        boolean encodeMovie = output.shouldEncodeElementDefault(serialDescriptor);
        MovieRequest movieRequest = value.movie;
        if (encodeMovie || movieRequest != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, MovieRequestSerializer.INSTANCE, movieRequest);
        }
        boolean encodeEpisode = output.shouldEncodeElementDefault(serialDescriptor);
        TraktEpisode traktEpisode = value.episode;
        if (encodeEpisode || traktEpisode != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, TraktEpisodeSerializer.INSTANCE, traktEpisode);
        }
        boolean encodeShow = output.shouldEncodeElementDefault(serialDescriptor);
        TraktShow traktShow = value.show;
        if (encodeShow || traktShow != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, TraktShowSerializer.INSTANCE, traktShow);
        }
        boolean encodeSharing = output.shouldEncodeElementDefault(serialDescriptor);
        Map map = value.sharing;
        if (encodeSharing || map != null) {
            // sharing uses the same map serializer as decoding, taken from the model's
            // childSerializers.
            output.encodeNullableSerializableElement(serialDescriptor, 6, serializers[6], map);
        }
        output.endStructure(serialDescriptor);
    }
}
