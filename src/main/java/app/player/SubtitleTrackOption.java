/*
 * Immutable subtitle track choice with an id, a label and an optional language, compared by all
 * three fields.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import app.settings.HashCombiner;

public final class SubtitleTrackOption {
    public final String id;
    public final String label;
    public final String language;

    /**
     * language skips the Intrinsics.checkNotNullParameter call that id and label get; a null language is shown in
     * toString.
     */
    public SubtitleTrackOption(String id, String label, String language) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.language = language;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitleTrackOption)) {
            return false;
        }
        SubtitleTrackOption subtitleTrackOption = (SubtitleTrackOption) obj;
        // Two options that both have a null language are equal when id and label match. A null
        // language never equals a set one.
        return Intrinsics.areEqual(this.id, subtitleTrackOption.id) && Intrinsics.areEqual(this.label, subtitleTrackOption.label) && Intrinsics.areEqual(this.language, subtitleTrackOption.language);
    }

    @Override
    public final int hashCode() {
        // id × 31 is combined with label through HashCombiner.combine with 31 passed. Language's
        // hash is then added, or 0 when language is null.
        int combined = HashCombiner.combine(this.id.hashCode() * 31, 31, this.label);
        String language = this.language;
        return combined + (language == null ? 0 : language.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubtitleTrackOption(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(")");
        return sb.toString();
    }
}
