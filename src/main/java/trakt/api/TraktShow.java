/*
 * Immutable show record with a required title and an optional year, ids and images. The mask
 * constructor serves TraktShowSerializer and throws when the title bit is missing. The
 * three-argument constructor builds a show in code, checks the title for null and always leaves
 * images null. equals, hashCode and toString cover all four fields.
 */
package trakt.api;

import app.kotlin.KotlinChecks;
import app.serialization.internal.MissingFields;

public final class TraktShow {
    public static final TraktShowCompanion Companion = new TraktShowCompanion();
    public final String title;
    public final Integer year;
    public final TraktIds ids;
    public final TraktMediaImages images;

    /**
     * Bits: 1 title, 2 year, 4 ids, 8 images. A decoded show with title and ids has mask 5, so
     * year and images become null even if arguments were passed.
     */
    public TraktShow(int i, String str, Integer num, TraktIds traktIds, TraktMediaImages traktMediaImages) {
        // Bit 0 ("title") is required
        if (1 != (i & 1)) {
            MissingFields.throwMissingFieldException(i, 1, TraktShowSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = str;
        if ((i & 2) == 0) {
            this.year = null;
        } else {
            this.year = num;
        }
        if ((i & 4) == 0) {
            this.ids = null;
        } else {
            this.ids = traktIds;
        }
        if ((i & 8) == 0) {
            this.images = null;
        } else {
            this.images = traktMediaImages;
        }
    }

    public TraktShow(String str, Integer num, TraktIds traktIds) {
        KotlinChecks.checkParameterNotNull("title", str);
        this.title = str;
        this.year = num;
        this.ids = traktIds;
        this.images = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TraktShow) && KotlinChecks.areEqual(this.title, ((TraktShow) obj).title) && KotlinChecks.areEqual(this.year, ((TraktShow) obj).year) && KotlinChecks.areEqual(this.ids, ((TraktShow) obj).ids) && KotlinChecks.areEqual(this.images, ((TraktShow) obj).images);
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly, and the other fields add 0 when null, so a title-only
        // show hashes to title.hashCode() * 29791.
        int iHashCode = this.title.hashCode() * 31;
        Integer num = this.year;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        TraktIds traktIds = this.ids;
        int iHashCode3 = (iHashCode2 + (traktIds == null ? 0 : traktIds.hashCode())) * 31;
        TraktMediaImages traktMediaImages = this.images;
        return iHashCode3 + (traktMediaImages != null ? traktMediaImages.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TraktShow(title=");
        sb.append(this.title);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", ids=");
        sb.append(this.ids);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(')');
        return sb.toString();
    }
}
