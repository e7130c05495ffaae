/*
 * Holds one hoster entry as read from a serialized payload: a name, a domain, an int status, an
 * optional maximum file size and an optional list of ints. RdHosterSerializer decodes the
 * elements, records which ones it saw in a bit mask and passes both to the constructor, which
 * fills in defaults for the rest. The same serializer writes instances back out and reads slot 4
 * of the shared childSerializers array for the list. Instances are immutable, and equality and
 * hashing cover all five fields.
 */
package belrenix.api;

import java.util.List;

import app.layout.IntComparator;
import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class RdHoster {
    public static final RdHosterCompanion Companion = new RdHosterCompanion();
    /**
     * Only slot 4 is filled, with a list-of-int serializer for supported; the serializer uses only
     * that index, and the other elements go through built-in serializers directly.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, new ArrayListSerializer(IntSerializer.INSTANCE)};
    public final String name;
    public final String domain;
    public final int status;
    public final Long maxFileSize;
    public final List supported;

    // seen holds one bit per element present in the input; missing ones get their defaults
    public RdHoster(int seen, String name, String domain, int status, Long maxFileSize, List supported) {
        // For an input carrying only name and status, seen is 1|4 = 5, so domain becomes "", while
        // maxFileSize and supported become null.
        if ((seen & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.domain = "";
        } else {
            this.domain = domain;
        }
        if ((seen & 4) == 0) {
            this.status = 0;
        } else {
            this.status = status;
        }
        // An element that is present but null still sets bit 8, so it ends up null just like an
        // absent one.
        if ((seen & 8) == 0) {
            this.maxFileSize = null;
        } else {
            this.maxFileSize = maxFileSize;
        }
        if ((seen & 16) == 0) {
            this.supported = null;
        } else {
            this.supported = supported;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RdHoster)) {
            return false;
        }
        RdHoster rdHoster = (RdHoster) obj;
        if (!Intrinsics.areEqual(this.name, rdHoster.name) || !Intrinsics.areEqual(this.domain, rdHoster.domain) || this.status != rdHoster.status || !Intrinsics.areEqual(this.maxFileSize, rdHoster.maxFileSize) || !Intrinsics.areEqual(this.supported, rdHoster.supported)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCombiner.combine(this.name.hashCode() * 31, 31, this.domain);
        int hashWithStatus = IntComparator.combineInt(this.status, hash, 31);
        Long l = this.maxFileSize;
        int hashWithSize = (hashWithStatus + (l == null ? 0 : l.hashCode())) * 31;
        List list = this.supported;
        return hashWithSize + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RdHoster(name=" + this.name + ", domain=" + this.domain + ", status=" + this.status + ", max_file_size=" + this.maxFileSize + ", supported=" + this.supported + ")";
    }
}
