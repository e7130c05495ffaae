/*
 * Immutable value holding a required show plus optional notes and user rating, built either
 * directly or from a decoder's field mask. TraktRecommendedShowSerializer calls the mask
 * constructor after decoding. That constructor rejects input lacking the show and sets to null any
 * optional field whose bit is clear. Equality, hashing and text form cover all three fields.
 */
package trakt.api;

import app.kotlin.KotlinChecks;
import app.serialization.Serializer;
import app.serialization.internal.ArrayListSerializer;
import app.serialization.internal.MissingFields;
import app.serialization.internal.StringSerializer;
import java.util.List;

public final class TraktRecommendedShow {
    public static final TraktRecommendedShowCompanion Companion = new TraktRecommendedShowCompanion();
    /**
     * Per-field serializers indexed like the descriptor; only index 1 (the string list for notes)
     * is filled, and the serializer reads it both when decoding and when encoding notes.
     */
    public static final Serializer[] childSerializers = {null, new ArrayListSerializer(StringSerializer.INSTANCE), null};
    public final TraktShow show;
    public final List notes;
    public final Integer userRating;

    public TraktRecommendedShow(TraktShow show) {
        KotlinChecks.checkParameterNotNull("show", show);
        this.show = show;
        this.notes = null;
        this.userRating = null;
    }

    public TraktRecommendedShow(int i, TraktShow traktShow, List list, Integer num) {
        // Bit 0 ("show") is required
        if (1 != (i & 1)) {
            MissingFields.throwMissingFieldException(i, 1, TraktRecommendedShowSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.show = traktShow;
        // Bit 1 marks notes as present and bit 2 marks userRating; for example, mask 5 keeps the
        // rating but leaves notes null.
        if ((i & 2) == 0) {
            this.notes = null;
        } else {
            this.notes = list;
        }
        if ((i & 4) == 0) {
            this.userRating = null;
        } else {
            this.userRating = num;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TraktRecommendedShow) && KotlinChecks.areEqual(this.show, ((TraktRecommendedShow) obj).show) && KotlinChecks.areEqual(this.notes, ((TraktRecommendedShow) obj).notes) && KotlinChecks.areEqual(this.userRating, ((TraktRecommendedShow) obj).userRating);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash; a null notes or rating contributes 0, so a show with
        // neither hashes to show.hashCode() * 961.
        int iHashCode = this.show.hashCode() * 31;
        List list = this.notes;
        int iHashCode2 = (iHashCode + (list == null ? 0 : list.hashCode())) * 31;
        Integer num = this.userRating;
        return iHashCode2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TraktRecommendedShow(show=");
        sb.append(this.show);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", userRating=");
        sb.append(this.userRating);
        sb.append(')');
        return sb.toString();
    }
}
