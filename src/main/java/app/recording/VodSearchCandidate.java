/*
 * Value object holding a playlist id, a VOD id and a name, each passed through Checks.notNull in
 * the constructor. Its equality, hash and string form are all based on those three fields.
 */
package app.recording;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;
import checks.Checks;

public final class VodSearchCandidate {
    public final String playlistId;
    public final String vodId;
    public final String name;

    public VodSearchCandidate(String playlistId, String vodId, String name) {
        Checks.notNull("playlistId", playlistId);
        Checks.notNull("vodId", vodId);
        Checks.notNull("name", name);
        this.playlistId = playlistId;
        this.vodId = vodId;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VodSearchCandidate)) {
            return false;
        } else {
            VodSearchCandidate candidate = (VodSearchCandidate) other;
            if (!Checks.areEqual(this.playlistId, candidate.playlistId)) {
                return false;
            } else if (!Checks.areEqual(this.vodId, candidate.vodId)) {
                return false;
            } else {
                return Checks.areEqual(this.name, candidate.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares; a field added to or dropped from
        // one method has to change in the other too.
        return HashCombiner.combine(this.playlistId.hashCode() * 31, 31, this.vodId) + this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("VodSearchCandidate(playlistId=")).append(this.playlistId).append(", vodId=").append(this.vodId).append(", name=");
        // The builder already holds everything up to name=, and appendTwo receives the name and
        // the closing parenthesis.
        return PlayBillingHelpers.appendTwo(builder, this.name, ")");
    }
}
