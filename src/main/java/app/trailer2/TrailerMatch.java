package app.trailer2;

import C.o_2;

import Y4.k_2;

/**
 * Value type for a resolved trailer. The constructor takes videoId, title, channelTitle in that
 * order, which is not the field declaration order.
 */
public final class TrailerMatch {
    public final String channelTitle;
    public final String title;
    public final String videoId;

    public TrailerMatch(String videoId, String title, String channelTitle) {
        this.videoId = videoId;
        this.title = title;
        this.channelTitle = channelTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrailerMatch)) {
            return false;
        }
        TrailerMatch trailerMatch = (TrailerMatch) obj;
        if (!k_2.a(this.videoId, trailerMatch.videoId)) {
            return false;
        }
        if (!k_2.a(this.title, trailerMatch.title)) {
            return false;
        }
        return k_2.a(this.channelTitle, trailerMatch.channelTitle);
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so each must be non-null or hashCode throws.
        return this.channelTitle.hashCode() + o_2.a(this.videoId.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrailerMatch(videoId=");
        sb.append(this.videoId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", channelTitle=");
        return Y0.a_2.q(sb, this.channelTitle, ")");
    }
}
