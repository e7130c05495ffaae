/*
 * Holds one detailed catalogue item as immutable fields that a kotlinx.serialization serializer
 * fills in by element index. The constructor takes a presence mask in which bit i (value 1 << i)
 * marks that the element at descriptor index i was read. Bits 0 to 2 (id, type, name) must all be
 * set. Every other field keeps its argument only when its bit is set and is stored as null
 * otherwise. equals, hashCode and toString cover the same 21 instance fields in the same order, so
 * instances built from the same decoded values compare equal and hash alike.
 */
package stremio.api;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import app.settings.HashCombiner;

public final class MetaDetail {

    /**
     * Created once when the class is initialised and shared by all instances; it is the static
     * entry point for this type's serializer.
     */
    public static final MetaDetailCompanion Companion = new MetaDetailCompanion();
    // Element serializers by field index; null where the field needs none of its own
    public static final KSerializer[] typeSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, new ArrayListSerializer(MetaVideoSerializer.INSTANCE), null};
    /**
     * The typeSerializers array above has 21 slots in descriptor order. Slots 11 to 14 (genres,
     * cast, director, writer) hold string-list serializers, and slot 19 (videos) holds a list of
     * MetaVideo elements; these match the bit positions the constructor tests for those fields.
     * Any of these lists is null when its element was absent from the input.
     */
    public final List genres;
    public final List cast;
    public final List director;
    public final List writer;
    /**
     * Optional text fields, each null when its bit in the constructor mask was clear; runtime is
     * bit 15 (32768) and website bit 18 (262144).
     */
    public final String runtime;
    public final String country;
    public final String awards;
    public final String website;
    public final List videos;
    /**
     * Bit 20 (1048576), the last element; null when absent.
     */
    public final ChannelSummary behaviorHints;
    /**
     * Required fields. The constructor checks only that their mask bits are set, not that the
     * values are non-null, and hashCode dereferences id directly.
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
     * Boxed so that an absent popularity is null rather than 0. Equality goes through
     * Float.equals, so NaN equals NaN and 0.0f differs from -0.0f.
     */
    public final Float popularity;

    /**
     * seen is the presence mask built while decoding. Example: a mask of 15 (1 + 2 + 4 + 8) keeps
     * id, type, name and poster and stores null in every other field, even if non-null values were
     * passed for them.
     */
    public MetaDetail(int seen, String id, String type, String name, String poster, String posterShape, String background, String logo, String description, String releaseInfo, String imdbRating, Float popularity, List genres, List cast, List director, List writer, String runtime, String country, String awards, String website, List videos, ChannelSummary behaviorHints) {
        // id, type and name are required
        if (7 != (seen & 7)) {
            // seen & 7 isolates bits 0 to 2. For a mask of 5 (type missing) the test gives 5, not
            // 7, so the library raises a MissingFieldException that names the absent fields using
            // this class's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, MetaDetailSerializer.INSTANCE.getDescriptor());
            // Ends this branch for Java's definite-assignment rules, since the final fields below
            // are not assigned on this path; it is only reached if the call above returned.
            throw null;
        }

        this.id = id;
        this.type = type;
        this.name = name;

        // Each optional field follows the same pattern: the bit 1 << index chooses between the
        // passed value and null, so the argument is ignored whenever its bit is clear.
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

        // Bit 11 (2048) is genres; bits 11 to 14 belong to the four string lists that have their
        // own serializers in typeSerializers.
        if ((seen & 2048) == 0) {
            this.genres = null;
        } else {
            this.genres = genres;
        }

        if ((seen & 4096) == 0) {
            this.cast = null;
        } else {
            this.cast = cast;
        }

        if ((seen & 8192) == 0) {
            this.director = null;
        } else {
            this.director = director;
        }

        if ((seen & 16384) == 0) {
            this.writer = null;
        } else {
            this.writer = writer;
        }

        if ((seen & 32768) == 0) {
            this.runtime = null;
        } else {
            this.runtime = runtime;
        }

        // 65536 is bit 16, country's index. This is the same test as the others with the operands
        // swapped.
        if ((65536 & seen) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }

        if ((131072 & seen) == 0) {
            this.awards = null;
        } else {
            this.awards = awards;
        }

        if ((262144 & seen) == 0) {
            this.website = null;
        } else {
            this.website = website;
        }

        // Bit 19 (524288) marks videos, the slot that typeSerializers fills with a list of
        // MetaVideo elements.
        if ((524288 & seen) == 0) {
            this.videos = null;
        } else {
            this.videos = videos;
        }

        // behaviorHints is the highest element; mask bits above 20 have no effect in this
        // constructor.
        if ((seen & 1048576) == 0) {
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

        // instanceof also rejects null. The class is final, so no subclass can make the comparison
        // asymmetric.
        if (!(other instanceof MetaDetail)) {
            return false;
        }

        MetaDetail that = (MetaDetail) other;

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

        if (!Intrinsics.areEqual(this.genres, that.genres)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.cast, that.cast)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.director, that.director)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.writer, that.writer)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.runtime, that.runtime)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.country, that.country)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.awards, that.awards)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.website, that.website)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.videos, that.videos)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.behaviorHints, that.behaviorHints)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31 and passes type, then name, through HashCombiner.combine
        // with 31 as the middle argument. id is dereferenced directly, so a null id throws
        // NullPointerException here.
        int result = HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.type), 31, this.name);
        String posterValue = this.poster;
        // Worked step: with result = 10 and a null poster, h = (10 + 0) * 31 = 310. int overflow
        // in later steps wraps around modulo 2^32.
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
        // Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently, in line
        // with Float.equals.
        int h8 = (h7 + (popularityValue == null ? 0 : popularityValue.hashCode())) * 31;
        List genresValue = this.genres;
        int h9 = (h8 + (genresValue == null ? 0 : genresValue.hashCode())) * 31;
        List castValue = this.cast;
        int h10 = (h9 + (castValue == null ? 0 : castValue.hashCode())) * 31;
        List directorValue = this.director;
        int h11 = (h10 + (directorValue == null ? 0 : directorValue.hashCode())) * 31;
        List writerValue = this.writer;
        int h12 = (h11 + (writerValue == null ? 0 : writerValue.hashCode())) * 31;
        String runtimeValue = this.runtime;
        int h13 = (h12 + (runtimeValue == null ? 0 : runtimeValue.hashCode())) * 31;
        String countryValue = this.country;
        int h14 = (h13 + (countryValue == null ? 0 : countryValue.hashCode())) * 31;
        String awardsValue = this.awards;
        int h15 = (h14 + (awardsValue == null ? 0 : awardsValue.hashCode())) * 31;
        String websiteValue = this.website;
        int h16 = (h15 + (websiteValue == null ? 0 : websiteValue.hashCode())) * 31;
        List videosValue = this.videos;
        int h17 = (h16 + (videosValue == null ? 0 : videosValue.hashCode())) * 31;
        ChannelSummary behaviorHintsValue = this.behaviorHints;
        // The last term is added with no trailing multiply by 31.
        return h17 + (behaviorHintsValue == null ? 0 : behaviorHintsValue.hashCode());
    }

    /**
     * Prints all 21 fields in the same order as equals; string concatenation renders absent fields
     * as the text null.
     */
    public final String toString() {
        return "MetaDetail(id=" + this.id + ", type=" + this.type + ", name=" + this.name + ", poster=" + this.poster + ", posterShape=" + this.posterShape + ", background=" + this.background + ", logo=" + this.logo + ", description=" + this.description + ", releaseInfo=" + this.releaseInfo + ", imdbRating=" + this.imdbRating + ", popularity=" + this.popularity + ", genres=" + this.genres + ", cast=" + this.cast + ", director=" + this.director + ", writer=" + this.writer + ", runtime=" + this.runtime + ", country=" + this.country + ", awards=" + this.awards + ", website=" + this.website + ", videos=" + this.videos + ", behaviorHints=" + this.behaviorHints + ")";
    }
}
