/*
 * Holds optional playback hints for a stream: country allow and deny lists, a not-web-ready flag
 * and a binge group. The constructor takes a bit mask from StreamBehaviorHintsSerializer in which
 * bits 0 to 3 follow field order. A clear bit sets the default instead of the passed value: null,
 * or false for the flag. childSerializers is shared with the serializer, so reading and writing
 * handle the two lists the same way.
 */
package stremio.api;

import app.util.HashUtil;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class StreamBehaviorHints {
    public static final StreamBehaviorHintsCompanion Companion = new StreamBehaviorHintsCompanion();
    public static final KSerializer[] childSerializers;
    public final List countryWhitelist;
    public final List countryBlacklist;
    public final boolean notWebReady;
    public final String bingeGroup;

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions 0 and 1 hold list-of-string serializers for the two country lists. Positions 2
        // and 3 are null because the serializer handles the flag and the binge group with built-in
        // serializers directly.
        childSerializers = new KSerializer[]{new ArrayListSerializer(stringSerializer), new ArrayListSerializer(stringSerializer), null, null};
    }

    /**
     * Example: seen 12 (mask values 4 and 8) keeps notWebReady and bingeGroup and leaves both
     * country lists null, even if lists were passed.
     */
    public StreamBehaviorHints(int seen, List countryWhitelist, List countryBlacklist, boolean notWebReady, String bingeGroup) {
        if ((seen & 1) == 0) {
            this.countryWhitelist = null;
        } else {
            this.countryWhitelist = countryWhitelist;
        }
        if ((seen & 2) == 0) {
            this.countryBlacklist = null;
        } else {
            this.countryBlacklist = countryBlacklist;
        }
        if ((seen & 4) == 0) {
            this.notWebReady = false;
        } else {
            this.notWebReady = notWebReady;
        }
        if ((seen & 8) == 0) {
            this.bingeGroup = null;
        } else {
            this.bingeGroup = bingeGroup;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamBehaviorHints)) {
            return false;
        }
        StreamBehaviorHints that = (StreamBehaviorHints) other;
        if (!Intrinsics.areEqual(this.countryWhitelist, that.countryWhitelist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryBlacklist, that.countryBlacklist)) {
            return false;
        }
        if (this.notWebReady != that.notWebReady) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bingeGroup, that.bingeGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List countryWhitelist = this.countryWhitelist;
        int whitelistHash = (countryWhitelist == null ? 0 : countryWhitelist.hashCode()) * 31;
        List countryBlacklist = this.countryBlacklist;
        int blacklistHash = (whitelistHash + (countryBlacklist == null ? 0 : countryBlacklist.hashCode())) * 31;
        String bingeGroup = this.bingeGroup;
        // The two list hashes are chained by multiplying by 31, HashUtil.combineBoolean folds in
        // the flag, and the binge group's hash, 0 when null, is added last.
        return HashUtil.combineBoolean(blacklistHash, 31, this.notWebReady) + (bingeGroup != null ? bingeGroup.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StreamBehaviorHints(countryWhitelist=" + this.countryWhitelist + ", countryBlacklist=" + this.countryBlacklist + ", notWebReady=" + this.notWebReady + ", bingeGroup=" + this.bingeGroup + ")";
    }
}
