/*
 * Immutable id and label pair for one audio track choice, with value equality over both fields.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackOption {
    public final String id;
    public final String label;

    public AudioTrackOption(String id, String label) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrackOption)) {
            return false;
        }
        AudioTrackOption audioTrackOption = (AudioTrackOption) obj;
        return Intrinsics.areEqual(this.id, audioTrackOption.id) && Intrinsics.areEqual(this.label, audioTrackOption.label);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × id hash + label hash, so an id hashing to 1 with a label hashing to 2
        // gives 33. Both fields are non-null once the constructor checks pass.
        return this.label.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AudioTrackOption(id=" + this.id + ", label=" + this.label + ")";
    }
}
