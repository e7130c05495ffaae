/*
 * Holds one stream entry from an addon: a url, an info hash, a file index, a name, a description,
 * a subtitle list and nested StreamBehaviorHints. All seven fields are optional. The constructor
 * keeps an argument only when its bit in the seen mask is set, with bits 0 to 6 following field
 * order, and otherwise stores null. StreamInfoSerializer reads childSerializers, and equals,
 * hashCode and toString cover every field in the same order.
 */
package stremio.api;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class StreamInfo {
    public static final StreamInfoCompanion Companion = new StreamInfoCompanion();
    /**
     * Only position 5 is filled: the subtitle list is decoded as a list through
     * SubtitleInfoSerializer. The other fields use built-in serializers or
     * StreamBehaviorHintsSerializer directly, so their slots stay null.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, new ArrayListSerializer(SubtitleInfoSerializer.INSTANCE), null};
    public final String url;
    public final String infoHash;
    public final Integer fileIdx;
    public final String name;
    public final String description;
    public final List subtitles;
    public final StreamBehaviorHints behaviorHints;

    /**
     * Example: seen 33 is mask values 1 and 32, so url and subtitles are kept and the other five
     * fields are null.
     */
    public StreamInfo(int seen, String url, String infoHash, Integer fileIdx, String name, String description, List subtitles, StreamBehaviorHints behaviorHints) {
        if ((seen & 1) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 2) == 0) {
            this.infoHash = null;
        } else {
            this.infoHash = infoHash;
        }
        if ((seen & 4) == 0) {
            this.fileIdx = null;
        } else {
            this.fileIdx = fileIdx;
        }
        if ((seen & 8) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 16) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 32) == 0) {
            this.subtitles = null;
        } else {
            this.subtitles = subtitles;
        }
        // When absent, behaviorHints stays null rather than holding an empty StreamBehaviorHints,
        // so callers must check it before reading hints.
        if ((seen & 64) == 0) {
            this.behaviorHints = null;
        } else {
            this.behaviorHints = behaviorHints;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamInfo)) {
            return false;
        }
        StreamInfo that = (StreamInfo) other;
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.infoHash, that.infoHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileIdx, that.fileIdx)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitles, that.subtitles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.behaviorHints, that.behaviorHints)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting with url's hash, each field's hash, or 0 when null, is added and the sum is
        // multiplied by 31. The last field is added unmultiplied, and behaviorHints contributes
        // its own StreamBehaviorHints.hashCode.
        String url = this.url;
        int urlHash = (url == null ? 0 : url.hashCode()) * 31;
        String infoHash = this.infoHash;
        int infoHashHash = (urlHash + (infoHash == null ? 0 : infoHash.hashCode())) * 31;
        Integer fileIdx = this.fileIdx;
        int fileIdxHash = (infoHashHash + (fileIdx == null ? 0 : fileIdx.hashCode())) * 31;
        String name = this.name;
        int nameHash = (fileIdxHash + (name == null ? 0 : name.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (nameHash + (description == null ? 0 : description.hashCode())) * 31;
        List subtitles = this.subtitles;
        int subtitlesHash = (descriptionHash + (subtitles == null ? 0 : subtitles.hashCode())) * 31;
        StreamBehaviorHints behaviorHints = this.behaviorHints;
        return subtitlesHash + (behaviorHints != null ? behaviorHints.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StreamInfo(url=" + this.url + ", infoHash=" + this.infoHash + ", fileIdx=" + this.fileIdx + ", name=" + this.name + ", description=" + this.description + ", subtitles=" + this.subtitles + ", behaviorHints=" + this.behaviorHints + ")";
    }
}
