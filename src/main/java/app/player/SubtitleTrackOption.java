package app.player;

import app.billing.PlayBillingHelpers;

import app.settings.HashCombiner;

/**
 * Value type for one subtitle choice; equality covers id, label and language together.
 */
public final class SubtitleTrackOption {
    public final String id;
    public final String label;
    public final String language;

    /**
     * language skips the Y4.k_2.f call that id and label get; a null language is shown in
     * toString.
     */
    public SubtitleTrackOption(String id, String label, String language) {
        Y4.k_2.f("id", id);
        Y4.k_2.f("label", label);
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
        return Y4.k_2.a(this.id, subtitleTrackOption.id) && Y4.k_2.a(this.label, subtitleTrackOption.label) && Y4.k_2.a(this.language, subtitleTrackOption.language);
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals; a null language contributes 0, and id is dereferenced,
        // so it must be non-null.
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
        return PlayBillingHelpers.appendTwo(sb, this.language, ")");
    }
}
