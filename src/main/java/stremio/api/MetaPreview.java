/*
 * Holds the short form of a catalogue item: three required strings (id, type, name) and nine
 * optional fields. Its constructor takes a presence mask in which bit i stands for descriptor
 * index i, and a clear bit stores null whatever value was passed. equals, hashCode and toString
 * use the same twelve fields in the same order. The bit layout matches MetaDetail up to
 * popularity, but here behaviorHints sits at index 11 (bit 2048), where MetaDetail has genres.
 */
package stremio.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.settings.HashCombiner;

public final class MetaPreview {

    public static final MetaPreviewCompanion Companion = new MetaPreviewCompanion();
    /**
     * Required. The constructor checks only the mask bits, so null values are not rejected here,
     * though hashCode dereferences id.
     */
    public final String id;
    public final String type;
    public final String name;
    public final String poster;
    public final String posterShape;
    public final String background;
    public final String logo;
    public final String description;
    public final String releaseInfo;
    public final String imdbRating;
    /**
     * Boxed so that absence can be null; compared and hashed through Float.equals and
     * Float.hashCode.
     */
    public final Float popularity;
    /**
     * Index 11, so bit 2048 governs it; null when the element was absent.
     */
    public final ChannelSummary behaviorHints;

    /**
     * Example: a mask of 2055 (2048 + 4 + 2 + 1) keeps id, type, name and behaviorHints and stores
     * null in poster through popularity.
     */
    public MetaPreview(int seen, String id, String type, String name, String poster, String posterShape, String background, String logo,
                       String description, String releaseInfo, String imdbRating, Float popularity, ChannelSummary behaviorHints) {
        // id, type and name are required
        if (7 != (seen & 7)) {
            // seen & 7 must equal 7. A mask of 3 (name missing) fails and raises a
            // MissingFieldException built from the MetaPreview descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, MetaPreviewSerializer.INSTANCE.getDescriptor());
            // Ends the branch for Java's definite-assignment rules, since the final fields are
            // left unassigned on this path.
            throw null;
        }

        this.id = id;
        this.type = type;
        this.name = name;

        // Each optional field keeps its argument only when its bit (1 << index) is set; otherwise
        // it is stored as null.
        if ((seen & 8) == 0) {
            this.poster = null;
        } else {
            this.poster = poster;
        }

        if ((seen & 16) == 0) {
            this.posterShape = null;
        } else {
            this.posterShape = posterShape;
        }

        if ((seen & 32) == 0) {
            this.background = null;
        } else {
            this.background = background;
        }

        if ((seen & 64) == 0) {
            this.logo = null;
        } else {
            this.logo = logo;
        }

        if ((seen & 128) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }

        if ((seen & 256) == 0) {
            this.releaseInfo = null;
        } else {
            this.releaseInfo = releaseInfo;
        }

        if ((seen & 512) == 0) {
            this.imdbRating = null;
        } else {
            this.imdbRating = imdbRating;
        }

        if ((seen & 1024) == 0) {
            this.popularity = null;
        } else {
            this.popularity = popularity;
        }

        // The same bit value means a different field in the two classes (genres in MetaDetail), so
        // masks are not interchangeable between MetaPreview and MetaDetail.
        if ((seen & 2048) == 0) {
            this.behaviorHints = null;
        } else {
            this.behaviorHints = behaviorHints;
        }
    }

    /**
     * Compares the twelve fields in order with null-safe Intrinsics.areEqual and returns false at
     * the first difference. The final class guarantees both sides have the same fields.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MetaPreview)) {
            return false;
        }

        MetaPreview that = (MetaPreview) other;

        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.poster, that.poster)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.posterShape, that.posterShape)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.background, that.background)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.logo, that.logo)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.releaseInfo, that.releaseInfo)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.imdbRating, that.imdbRating)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.popularity, that.popularity)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.behaviorHints, that.behaviorHints)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // Same scheme as MetaDetail: id's hash times 31 combined with type and name through
        // HashCombiner.combine. Each later field's hash (0 for null) is then added and the sum
        // multiplied by 31. A null id throws here.
        int result = HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.type), 31, this.name);
        String posterValue = this.poster;
        int h = (result + (posterValue == null ? 0 : posterValue.hashCode())) * 31;
        String posterShapeValue = this.posterShape;
        int h2 = (h + (posterShapeValue == null ? 0 : posterShapeValue.hashCode())) * 31;
        String backgroundValue = this.background;
        int h3 = (h2 + (backgroundValue == null ? 0 : backgroundValue.hashCode())) * 31;
        String logoValue = this.logo;
        int h4 = (h3 + (logoValue == null ? 0 : logoValue.hashCode())) * 31;
        String descriptionValue = this.description;
        int h5 = (h4 + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31;
        String releaseInfoValue = this.releaseInfo;
        int h6 = (h5 + (releaseInfoValue == null ? 0 : releaseInfoValue.hashCode())) * 31;
        String imdbRatingValue = this.imdbRating;
        int h7 = (h6 + (imdbRatingValue == null ? 0 : imdbRatingValue.hashCode())) * 31;
        Float popularityValue = this.popularity;
        int h8 = (h7 + (popularityValue == null ? 0 : popularityValue.hashCode())) * 31;
        ChannelSummary behaviorHintsValue = this.behaviorHints;
        // The last field is added without a trailing multiply.
        return h8 + (behaviorHintsValue == null ? 0 : behaviorHintsValue.hashCode());
    }

    /**
     * Prints the twelve fields in equals order; absent fields show as null.
     */
    public final String toString() {
        return "MetaPreview(id=" + this.id + ", type=" + this.type + ", name=" + this.name + ", poster=" + this.poster + ", posterShape=" + this.posterShape + ", background=" + this.background + ", logo=" + this.logo + ", description=" + this.description + ", releaseInfo=" + this.releaseInfo + ", imdbRating=" + this.imdbRating + ", popularity=" + this.popularity + ", behaviorHints=" + this.behaviorHints + ")";
    }
}
