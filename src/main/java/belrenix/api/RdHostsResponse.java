/*
 * Holds a response carrying a list of RdHoster entries plus a link and a locale string, each
 * optional and null when absent. RdHostsResponseSerializer decodes it and passes the constructor a
 * bit mask of the elements it saw. The list itself is decoded entry by entry through
 * RdHosterSerializer. Equality and hashing cover the three fields and treat null as equal to null.
 */
package belrenix.api;

import java.util.List;

import app.billing.PlayBillingHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class RdHostsResponse {
    public static final RdHostsResponseCompanion Companion = new RdHostsResponseCompanion();
    /**
     * Slot 0 wraps RdHosterSerializer in a list serializer for hosters; slots 1 and 2 stay null
     * because the serializer uses the string serializer for those elements directly.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(RdHosterSerializer.INSTANCE), null, null};
    public final List hosters;
    public final String link;
    public final String locale;

    // seen holds one bit per element present in the input; missing ones stay null
    public RdHostsResponse(int seen, List hosters, String link, String locale) {
        // Because every default is null, an absent element and one sent as null give the same
        // object.
        if ((seen & 1) == 0) {
            this.hosters = null;
        } else {
            this.hosters = hosters;
        }
        if ((seen & 2) == 0) {
            this.link = null;
        } else {
            this.link = link;
        }
        if ((seen & 4) == 0) {
            this.locale = null;
        } else {
            this.locale = locale;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RdHostsResponse)) {
            return false;
        }
        RdHostsResponse rdHostsResponse = (RdHostsResponse) obj;
        if (!Intrinsics.areEqual(this.hosters, rdHostsResponse.hosters) || !Intrinsics.areEqual(this.link, rdHostsResponse.link) || !Intrinsics.areEqual(this.locale, rdHostsResponse.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.hosters;
        // Null fields hash as 0, and each step multiplies the running hash by 31 before adding the
        // next field.
        int hash = (list == null ? 0 : list.hashCode()) * 31;
        String linkValue = this.link;
        int hashWithLink = (hash + (linkValue == null ? 0 : linkValue.hashCode())) * 31;
        String localeValue = this.locale;
        return hashWithLink + (localeValue != null ? localeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("RdHostsResponse(hosters=").append(this.hosters).append(", link=").append(this.link)
                .append(", locale="), this.locale, ")");
    }
}
