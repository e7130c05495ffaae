/*
 * Immutable value holding an id, an optional EPG id and a float confidence, with equality over all
 * three fields and a hash code consistent with it.
 */
package app.recording;

import app.lang.Checks;

public final class EpgIdSnapshot {
    public final String epgId;
    public final float epgConfidence;
    public final String id;

    public EpgIdSnapshot(String string, String string2, float f2) {
        // id is passed to Checks.checkNotNull because hashCode calls id.hashCode() without a null
        // check; epgId may be null.
        Checks.checkNotNull("id", string);
        this.id = string;
        this.epgId = string2;
        this.epgConfidence = f2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EpgIdSnapshot)) {
            return false;
        }
        EpgIdSnapshot other = (EpgIdSnapshot) object;
        if (!Checks.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Checks.areEqual(this.epgId, other.epgId)) {
            return false;
        }
        // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, matching
        // how Float.hashCode behaves.
        return Float.compare(this.epgConfidence, other.epgConfidence) == 0;
    }

    @Override
    public final int hashCode() {
        int n = this.id.hashCode() * 31;
        String string = this.epgId;
        // Example: id "a" (hash 97) with a null epgId gives (97*31 + 0)*31 = 93217, plus
        // Float.hashCode(0.0f) = 0.
        int n2 = (n + (string == null ? 0 : string.hashCode())) * 31;
        return Float.hashCode(this.epgConfidence) + n2;
    }

    @Override
    public final String toString() {
        return "EpgIdSnapshot(id=" + this.id + ", epgId=" + this.epgId + ", epgConfidence=" + this.epgConfidence + ")";
    }
}
