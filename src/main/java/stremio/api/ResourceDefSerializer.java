/*
 * Converts ResourceDef to and from JSON with a lenient reader and a writer that writes only the
 * name. deserialize reads the whole element at once and accepts a bare string, an object, or
 * anything else; the last case falls back to an empty name. From an object it pulls the name and
 * calls getStringList for each list key. serialize opens a structure on the shared static
 * descriptor, which lists name as required and the two lists as optional; getDescriptor returns
 * that same descriptor.
 */
package stremio.api;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ResourceDefSerializer implements KSerializer {
    public static final ResourceDefSerializer INSTANCE = new ResourceDefSerializer();
    public static final SerialDescriptorImpl descriptor;

    static {
        // There are no type parameters, so the descriptor's type parameter list ends up empty.
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        if (StringsKt.isBlank("ResourceDef")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        ClassSerialDescriptorBuilder serialDescriptorBuilder = new ClassSerialDescriptorBuilder("ResourceDef");
        EmptyList annotations = EmptyList.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        SerialDescriptor stringDescriptor = stringSerializer.getDescriptor();
        serialDescriptorBuilder.element("name", stringDescriptor, annotations, false);
        ArrayListClassDesc typesDescriptor = new ArrayListClassDesc(stringDescriptor);
        serialDescriptorBuilder.element("types", typesDescriptor, annotations, true);
        serialDescriptorBuilder.element("idPrefixes", new ArrayListClassDesc(stringDescriptor), annotations, true);
        // The element count passed here is the number of names added to the builder, which is
        // three.
        descriptor = new SerialDescriptorImpl("ResourceDef", StructureKind.CLASS.INSTANCE, serialDescriptorBuilder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), serialDescriptorBuilder);
    }

    // Non-empty string contents of a JSON array under the key, or null when there are none
    public static ArrayList getStringList(JsonObject jsonObject, String key) {
        JsonElement element = (JsonElement) jsonObject.get(key);
        if (element == null) {
            return null;
        }
        // A key holding anything other than an array, such as a string or an object, gives null,
        // just like a missing key.
        JsonArray elements = element instanceof JsonArray ? (JsonArray) element : null;
        if (elements != null) {
            ArrayList stringList = new ArrayList();
            for (JsonElement jsonElement : elements) {
                // getContentOrNull yields null for a JSON null item, which is then skipped.
                // getJsonPrimitive throws if an item is itself an array or an object.
                String v = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(jsonElement));
                if (v != null) {
                    stringList.add(v);
                }
            }
            // Empty strings are dropped in a second pass. For ["movie", "", null], the first pass
            // gives ["movie", ""] and this pass leaves ["movie"].
            ArrayList filtered = new ArrayList();
            for (Object item : stringList) {
                if (((String) item).length() > 0) {
                    filtered.add(item);
                }
            }
            // An array that is empty, or holds only empty or null items, returns null, so callers
            // never get an empty list.
            if (!filtered.isEmpty()) {
                return filtered;
            }
        }
        return null;
    }

    // Accepts either a plain string (the resource name) or an object with name, types and idPrefixes
    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Stays empty when the object has no name key or maps it to JSON null.
        String nameValue = "";
        // Only a JSON decoder can supply a whole element; any other decoder gets a ResourceDef
        // with an empty name and no lists.
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        JsonElement elementOrNull;
        if (jsonDecoder != null && (elementOrNull = jsonDecoder.decodeJsonElement()) != null) {
            if (elementOrNull instanceof JsonPrimitive) {
                // A bare string such as "stream" becomes the name, with both lists null; a number
                // or boolean becomes its text.
                return new ResourceDef(((JsonPrimitive) elementOrNull).getContent(), null, null);
            }
            if (!(elementOrNull instanceof JsonObject)) {
                // Only a JSON array reaches this branch.
                return new ResourceDef("", null, null);
            }
            JsonObject jsonObject = (JsonObject) elementOrNull;
            JsonElement nameElement = (JsonElement) jsonObject.get("name");
            String nameContent = nameElement != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(nameElement)) : null;
            if (nameContent != null) {
                nameValue = nameContent;
            }
            return new ResourceDef(nameValue, getStringList(jsonObject, "types"), getStringList(jsonObject, "idPrefixes"));
        }
        return new ResourceDef("", null, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        ResourceDef resourceDef = (ResourceDef) value;
        Intrinsics.checkNotNullParameter(resourceDef, "value");
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        // The name is written at element index 0; types and idPrefixes are not part of the output.
        compositeOutput.encodeStringElement(descriptor, 0, resourceDef.name);
        compositeOutput.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
