/*
 * Immutable description of one queued media entry, with value equality over all five fields. It
 * holds an id, an optional URL, a title, an item type and optional string metadata.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import com.syrora.core.ItemType;

import app.settings.HashCombiner;

import java.util.Map;

public final class QueuedMediaItem {
    public final String mediaId;
    public final String url;
    public final String title;
    public final ItemType itemType;
    public final Map<String, String> metadata;

    /**
     * Only mediaId and title go through Intrinsics.checkNotNullParameter; url, itemType and metadata are stored as given.
     */
    public QueuedMediaItem(String mediaId, String url, String title, ItemType itemType, Map<String, String> metadata) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.mediaId = mediaId;
        this.url = url;
        this.title = title;
        this.itemType = itemType;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueuedMediaItem)) {
            return false;
        }
        QueuedMediaItem other = (QueuedMediaItem) obj;
        // url and the other fields go through Intrinsics.areEqual, so a null url compares normally.
        return Intrinsics.areEqual(this.mediaId, other.mediaId) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.title, other.title) && this.itemType == other.itemType && Intrinsics.areEqual(this.metadata, other.metadata);
    }

    @Override
    public final int hashCode() {
        // mediaId × 31 is combined with url and then with title through HashCombiner.combine, each
        // call given 31. itemType's hash is added and the sum multiplied by 31, then metadata's
        // hash is added, or 0 when metadata is null.
        int combined = HashCombiner.combine(HashCombiner.combine(this.mediaId.hashCode() * 31, 31, this.url), 31, this.title);
        int result = (this.itemType.hashCode() + combined) * 31;
        Map<String, String> metadata = this.metadata;
        return result + (metadata == null ? 0 : metadata.hashCode());
    }

    @Override
    public final String toString() {
        // A null url, itemType or metadata prints as the text null.
        return "QueuedMediaItem(mediaId=" + this.mediaId + ", url=" + this.url + ", title=" + this.title + ", itemType=" + this.itemType + ", metadata=" + this.metadata
                + ")";
    }
}
