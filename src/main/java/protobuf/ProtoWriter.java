/*
 * Serializes objects into protobuf wire format on an output stream. writeValue picks the encoding
 * from the value's type. Strings, bytes, numbers, booleans, collections and maps are written
 * directly; registered encoders are looked up by exact class; enums become varints; anything else
 * goes to the fallback encoder. writeNested encodes twice, first into a counting stream to learn
 * the length, and swaps the shared out field while doing so, so one writer must not serve two
 * encodes at once.
 */
package protobuf;

import app.encoders.DefaultObjectEncoder;
import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.encoding.ValueEncoder;
import app.wire.WireEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements ObjectEncoderContext {
    /**
     * The encoder passed to writeNested for every map entry.
     */
    public static final DefaultObjectEncoder DEFAULT_CONTEXT;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Field 1 named key and field 2 named value, matching the layout protobuf uses for map
     * entries.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public final DefaultObjectEncoder fallbackEncoder;
    public final HashMap objectEncoders;
    /**
     * Replaced by a counting stream during the first pass of writeNested and restored afterwards.
     */
    public OutputStream out;
    public final HashMap valueEncoders;
    /**
     * A single instance is reused for every value encoder call, so its fields are reset before
     * each use.
     */
    public final ValueWriter valueWriter;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, new ProtobufConfig(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(hashMap)));
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, new ProtobufConfig(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(hashMap2)));
        DEFAULT_CONTEXT = new DefaultObjectEncoder(1);
    }

    public ProtoWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, DefaultObjectEncoder defaultObjectEncoder) {
        this.valueWriter = new ValueWriter(this);
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = defaultObjectEncoder;
    }

    /**
     * When force is set, zero, empty and false values are omitted. Collection elements and map
     * entries are written with force cleared, so each of them appears even when zero or empty.
     */
    public final void writeValue(FieldDescriptor fieldDescriptor, Object value, boolean force) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence cs = (CharSequence) value;
            if (!force || cs.length() != 0) {
                // The tag is the field number shifted left by 3, combined with wire type 2. Field
                // 3 gives (3<<3)|2 = 26, followed by the UTF-8 byte length and the bytes.
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
                byte[] bytes = cs.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.out.write(bytes);
            }
            return;
        }
        if (value instanceof Collection) {
            // Each element is written as its own field with the same tag; no packed encoding is
            // used.
            Iterator iterator = ((Collection) value).iterator();
            while (iterator.hasNext()) {
                writeValue(fieldDescriptor, iterator.next(), false);
            }
            return;
        }
        if (value instanceof Map) {
            // Each entry becomes a nested message under the same field number.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                writeNested(DEFAULT_CONTEXT, fieldDescriptor, entry, false);
            }
            return;
        }
        if (value instanceof Double) {
            double d = ((Double) value).doubleValue();
            if (!force || d != 0.0d) {
                // Wire type 1, followed by 8 little-endian bytes.
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
            }
            return;
        }
        if (value instanceof Float) {
            float f = ((Float) value).floatValue();
            if (!force || f != 0.0f) {
                // Wire type 5, followed by 4 little-endian bytes.
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            }
            return;
        }
        if (value instanceof Number) {
            // Integral numbers go through longValue, so a negative int is sign-extended and
            // written as a 10-byte varint.
            long j = ((Number) value).longValue();
            if (!force || j != 0) {
                Protobuf protobuf = (Protobuf) ((Annotation) fieldDescriptor.attributes.get(Protobuf.class));
                if (protobuf == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                // Wire type 0 leaves the shifted field number as the whole tag.
                writeVarint32(((ProtobufConfig) protobuf).tag << 3);
                writeVarint64(j);
            }
            return;
        }
        if (value instanceof Boolean) {
            writeTaggedInt(fieldDescriptor, ((Boolean) value).booleanValue() ? 1 : 0, force);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes2 = (byte[]) value;
            if (!force || bytes2.length != 0) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
                writeVarint32(bytes2.length);
                this.out.write(bytes2);
            }
            return;
        }
        // The lookup uses the exact class, so a subclass of a registered type does not match here.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            writeNested(objectEncoder, fieldDescriptor, value, force);
            return;
        }
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            ValueWriter valueWriter = this.valueWriter;
            // Resets the shared writer and points it at this field, passing force on as
            // skipDefault.
            valueWriter.flag = false;
            valueWriter.descriptor = fieldDescriptor;
            valueWriter.skipDefault = force;
            valueEncoder.encode(value, valueWriter);
            return;
        }
        if (value instanceof WireEnum) {
            // WireEnum numbers are written with force set, so a number of 0 is omitted. Plain
            // enums below do the same with their ordinal.
            writeTaggedInt(fieldDescriptor, ((WireEnum) value).number, true);
            return;
        }
        if (!(value instanceof Enum)) {
            writeNested(this.fallbackEncoder, fieldDescriptor, value, force);
        } else {
            writeTaggedInt(fieldDescriptor, ((Enum) value).ordinal(), true);
        }
    }

    /**
     * Writes the value as a base-128 varint, low groups first.
     */
    public final void writeVarint32(int value) throws IOException {
        // Seven bits go into each byte, with the high bit set on every byte except the last, so
        // 300 becomes 0xAC 0x02. The unsigned shift makes a negative int end after 5 bytes.
        while ((value & ~0x7f) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        // A negative long always takes 10 bytes, because the unsigned shift needs ten 7-bit groups
        // to clear it.
        while ((value & (-128)) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }

    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) ((Annotation) fieldDescriptor.attributes.get(Protobuf.class));
        if (protobuf != null) {
            return ((ProtobufConfig) protobuf).tag;
        }
        // A descriptor without a Protobuf attribute cannot be given a tag, so encoding stops here.
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Entry point for encoders. Fields are written with force set, so default values are left
        // out.
        writeValue(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addTaggedLong(FieldDescriptor fieldDescriptor, long value) throws IOException {
        // Zero is always omitted here; there is no force flag to override this.
        if (value == 0) {
            return this;
        }
        Protobuf protobuf = (Protobuf) ((Annotation) fieldDescriptor.attributes.get(Protobuf.class));
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufConfig) protobuf).tag << 3);
        writeVarint64(value);
        return this;
    }

    public final void writeTaggedInt(FieldDescriptor fieldDescriptor, int value, boolean force) throws IOException {
        if (!force || value != 0) {
            Protobuf protobuf = (Protobuf) ((Annotation) fieldDescriptor.attributes.get(Protobuf.class));
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufConfig) protobuf).tag << 3);
            // Uses the 32-bit varint, so a negative value takes 5 bytes.
            writeVarint32(value);
        }
    }

    /**
     * Encodes once into a counting stream to learn the length, then writes the
     * length-delimited field and encodes again into the real stream.
     */
    public final void writeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object value, boolean z) throws IOException {
        LengthCountingStream lengthCountingStream = new LengthCountingStream();
        lengthCountingStream.count = 0L;
        long j;
        try {
            OutputStream outputStream = this.out;
            // Every write the encoder makes in this pass lands only in the counting stream.
            this.out = lengthCountingStream;
            try {
                objectEncoder.encode(value, this);
            } finally {
                // Restored even if the encoder throws, so later writes go to the real stream.
                this.out = outputStream;
            }
            j = lengthCountingStream.count;
        } catch (Throwable th4) {
            try {
                lengthCountingStream.close();
            } catch (Throwable th5) {
                // A failure while closing is attached to the encoder's exception rather than
                // replacing it.
                th4.addSuppressed(th5);
            }
            throw th4;
        }
        lengthCountingStream.close();
        // With z set, an empty nested message produces no bytes at all, not even a tag.
        if (z && j == 0) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(j);
        // The second pass writes the real bytes. The encoder must emit exactly what it produced in
        // the first pass, or the length prefix will not match.
        objectEncoder.encode(value, this);
    }
}
