/*
 * Reads and writes TraktScrobbleRequest through a six-element descriptor in which only progress is
 * required. deserialize walks element indexes from the decoder, stores each value in a local and
 * sets the matching mask bit. It then passes everything to the model's mask constructor, which
 * throws when progress was absent. serialize writes progress unconditionally and writes each
 * nullable field only when it is non-null or the encoder asks for default values. With defaults
 * off, a request holding just a movie and progress therefore produces two keys.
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
import app.serialization.internal.StringSerializer;
import app.serialization.json.JsonStreamEncoder;

public final class TraktScrobbleRequestSerializer implements ClassSerializer {
    public static final TraktScrobbleRequestSerializer INSTANCE = new TraktScrobbleRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indexes 0 to 5 come from this order and must match the switch cases, the encode
        // indexes and the model's mask bits.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.syrora.integration.trakt.api.TraktScrobbleRequest", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("movie", true);
        pluginGeneratedSerialDescriptor.addElement("episode", true);
        pluginGeneratedSerialDescriptor.addElement("show", true);
        pluginGeneratedSerialDescriptor.addElement("progress", false);
        pluginGeneratedSerialDescriptor.addElement("app_version", true);
        pluginGeneratedSerialDescriptor.addElement("app_date", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Serializer[] childSerializers() {
        // Every element except the float progress is nullable, matching the fields the model may
        // leave null.
        return new Serializer[]{BuiltinSerializers.nullable(MovieRequestSerializer.INSTANCE), BuiltinSerializers.nullable(TraktEpisodeSerializer.INSTANCE), BuiltinSerializers.nullable(TraktShowSerializer.INSTANCE), FloatSerializer.INSTANCE, BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        MovieRequest movieRequest = null;
        TraktEpisode traktEpisode = null;
        TraktShow traktShow = null;
        String str = null;
        String str2 = null;
        // Locals start at null or 0.0f; an absent element keeps that value, and the constructor
        // uses it only where the mask bit is set.
        float f = 0.0f;
        boolean exitFlag = true;
        // Mask of elements seen, one bit per descriptor index (1 << index).
        int i = 0;
        while (exitFlag) {
            // Each element's current local value is passed back to the decoder as the previous
            // value, so a key seen twice hands over the earlier result, and the later return
            // replaces it.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    exitFlag = false;
                    break;
                case 0:
                    movieRequest = (MovieRequest) composite.decodeNullableSerializableElement(serialDescriptor, 0, MovieRequestSerializer.INSTANCE, movieRequest);
                    i |= 1;
                    break;
                case 1:
                    traktEpisode = (TraktEpisode) composite.decodeNullableSerializableElement(serialDescriptor, 1, TraktEpisodeSerializer.INSTANCE, traktEpisode);
                    i |= 2;
                    break;
                case 2:
                    traktShow = (TraktShow) composite.decodeNullableSerializableElement(serialDescriptor, 2, TraktShowSerializer.INSTANCE, traktShow);
                    i |= 4;
                    break;
                case 3:
                    // progress is decoded as a primitive float, not through a nullable wrapper, so
                    // it can never be null in a decoded request.
                    f = composite.decodeFloatElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str);
                    i |= 16;
                    break;
                case 5:
                    str2 = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str2);
                    i |= 32;
                    break;
                default:
                    // An index outside 0 to 5, other than the -1 end marker, aborts with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // Construction happens after endStructure, so the missing-progress check fires only once
        // the whole object is consumed.
        return new TraktScrobbleRequest(i, movieRequest, traktEpisode, traktShow, f, str, str2);
    }

    @Override
    public void serialize(JsonStreamEncoder encoder, Object obj) {
        TraktScrobbleRequest value = (TraktScrobbleRequest) obj;
        KotlinChecks.checkParameterNotNull("value", value);
        SerialDescriptor serialDescriptor = descriptor;
        JsonStreamEncoder output = encoder.beginStructure(serialDescriptor);
        // Each optional element follows the same pattern: write it when defaults are requested or
        // the value is non-null, otherwise skip the key.
        boolean encodeMovie = output.shouldEncodeElementDefault(serialDescriptor);
        MovieRequest movieRequest = value.movie;
        if (encodeMovie || movieRequest != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, MovieRequestSerializer.INSTANCE, movieRequest);
        }
        boolean encodeEpisode = output.shouldEncodeElementDefault(serialDescriptor);
        TraktEpisode traktEpisode = value.episode;
        if (encodeEpisode || traktEpisode != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, TraktEpisodeSerializer.INSTANCE, traktEpisode);
        }
        boolean encodeShow = output.shouldEncodeElementDefault(serialDescriptor);
        TraktShow traktShow = value.show;
        if (encodeShow || traktShow != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, TraktShowSerializer.INSTANCE, traktShow);
        }
        // progress is always written: encodeElement announces index 3 and encodeFloat then writes
        // the value, so 0.0f still appears in the output.
        output.encodeElement(serialDescriptor, 3);
        output.encodeFloat(value.progress);
        boolean encodeAppVersion = output.shouldEncodeElementDefault(serialDescriptor);
        String appVersion = value.appVersion;
        if (encodeAppVersion || appVersion != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, appVersion);
        }
        boolean encodeAppDate = output.shouldEncodeElementDefault(serialDescriptor);
        String appDate = value.appDate;
        if (encodeAppDate || appDate != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, appDate);
        }
        output.endStructure(serialDescriptor);
    }
}
