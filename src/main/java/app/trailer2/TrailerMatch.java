/*
 * Immutable result of a successful lookup: a video id, a video title and a channel title. It has
 * value equality over all three fields and a readable toString.
 */
package app.trailer2;

import kotlin.jvm.internal.Intrinsics;

public final class TrailerMatch {
    public final String channelTitle;
    public final String title;
    public final String videoId;

    public TrailerMatch(String videoId, String title, String channelTitle) {
        this.videoId = videoId;
        this.title = title;
        this.channelTitle = channelTitle;
    }

    /**
     * Equal only when all three strings match, compared in the order videoId, title, channelTitle.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrailerMatch)) {
            return false;
        }
        TrailerMatch trailerMatch = (TrailerMatch) obj;
        if (!Intrinsics.areEqual(this.videoId, trailerMatch.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, trailerMatch.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.channelTitle, trailerMatch.channelTitle);
    }

    @Override
    public final int hashCode() {
        // Same as ((videoId*31 + title)*31) + channelTitle on the string hashes; every field is
        // dereferenced, so none may be null.
        return this.channelTitle.hashCode() + (this.videoId.hashCode() * 31 + this.title.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrailerMatch(videoId=");
        sb.append(this.videoId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", channelTitle=");
        sb.append(this.channelTitle);
        sb.append(')');
        return sb.toString();
    }
}
