/*
 * Immutable search entry for one VOD item in one playlist, holding two name forms beside the ids;
 * all four strings take part in equals, hashCode and toString.
 */
package app.repository;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;

public final class IndexedVodSearchCandidate {
    public final String compactName;
    public final String normalizedName;
    public final String playlistId;
    public final String vodId;

    public IndexedVodSearchCandidate(String playlistId, String vodId, String normalizedName, String compactName) {
        this.playlistId = playlistId;
        this.vodId = vodId;
        this.normalizedName = normalizedName;
        this.compactName = compactName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedVodSearchCandidate)) {
            return false;
        }
        IndexedVodSearchCandidate candidate = (IndexedVodSearchCandidate) other;
        // The && chain stops at the first field pair for which Y4.k_2.a returns false, checking
        // playlistId, vodId, normalizedName and compactName in that order.
        return Y4.k_2.a(this.playlistId, candidate.playlistId) && Y4.k_2.a(this.vodId, candidate.vodId) && Y4.k_2.a(this.normalizedName, candidate.normalizedName) && Y4.k_2.a(this.compactName, candidate.compactName);
    }

    @Override
    public final int hashCode() {
        // playlistId and compactName are dereferenced with hashCode(), so a null in either throws,
        // while vodId and normalizedName go to HashCombiner.combine as objects. The result starts
        // from playlistId's hash times 31 and adds compactName's hash last.
        return this.compactName.hashCode() + HashCombiner.combine(HashCombiner.combine(this.playlistId.hashCode() * 31, 31, this.vodId), 31, this.normalizedName);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("IndexedVodSearchCandidate(playlistId=");
        stringBuilder.append(this.playlistId);
        stringBuilder.append(", vodId=");
        stringBuilder.append(this.vodId);
        stringBuilder.append(", normalizedName=");
        stringBuilder.append(this.normalizedName);
        stringBuilder.append(", compactName=");
        return PlayBillingHelpers.appendAndBuild(stringBuilder, this.compactName, ")");
    }
}
