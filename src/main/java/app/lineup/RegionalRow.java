/*
 * Immutable value that pairs one service with its candidate channels, the chosen channel if any,
 * and a missingSelection flag. It has value-based equality, hashing and text form.
 */
package app.lineup;

import app.regional.RegionalChannel;
import app.regional.RegionalService;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegionalRow {

    public final RegionalService service;

    public final List<RegionalChannel> candidates;
    /**
     * Null means no channel is chosen for this service.
     */
    public final RegionalChannel selected;

    /**
     * When true, selectFirstCandidate refuses to pick a candidate for this row; selectChannel
     * always rebuilds a row with false.
     */
    public final boolean missingSelection;

    /**
     * Only service is null-checked; candidates and selected are stored exactly as given.
     */
    public RegionalRow(RegionalService regionalService, List list, RegionalChannel regionalChannel, boolean z) {
        Intrinsics.checkNotNullParameter(regionalService, "service");
        this.service = regionalService;
        this.candidates = list;
        this.selected = regionalChannel;
        this.missingSelection = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionalRow)) {
            return false;
        }
        RegionalRow regionalRow = (RegionalRow) obj;
        return Intrinsics.areEqual(this.service, regionalRow.service) && Intrinsics.areEqual(this.candidates, regionalRow.candidates) && Intrinsics.areEqual(this.selected, regionalRow.selected) && this.missingSelection == regionalRow.missingSelection;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with the usual 31 multiplier, in the same order equals compares
        // them. A null selected contributes 0.
        int hashCode = ((this.service.hashCode() * 31) + this.candidates.hashCode()) * 31;
        RegionalChannel regionalChannel = this.selected;
        return ((hashCode + (regionalChannel == null ? 0 : regionalChannel.hashCode())) * 31) + Boolean.hashCode(this.missingSelection);
    }

    @Override
    public final String toString() {
        return "RegionalRow(service=" + this.service + ", candidates=" + this.candidates + ", selected=" + this.selected + ", missingSelection=" + this.missingSelection + ')';
    }
}
