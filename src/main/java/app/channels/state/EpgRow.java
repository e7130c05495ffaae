/*
 * An immutable value object that pairs a channel with its program list, five boolean flags and a
 * catch-up day count, with field-by-field equals, hashCode and toString.
 */
package app.channels.state;

import com.syrora.data.db.entity.ProgramEntity;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.syrora.data.db.model.ChannelWithOverrides;

public final class EpgRow {
    /**
     * The list reference is stored exactly as passed in, so later changes to that list also change
     * this row's equality and hash.
     */
    public final List<ProgramEntity> programs;
    public final ChannelWithOverrides channel;
    public final boolean hasCatchup;
    /**
     * There is no range check, so any int, including a negative one, is stored.
     */
    public final int catchupDays;
    public final boolean canBuildCatchup;
    public final boolean isNsfw;
    public final boolean hasGuideData;
    public final boolean needsGuideAttention;

    /**
     * The constructor parameter order differs from the field declaration order: channel comes
     * before programs here.
     */
    public EpgRow(
            ChannelWithOverrides channel,
            List<ProgramEntity> programs,
            boolean hasCatchup,
            int catchupDays,
            boolean canBuildCatchup,
            boolean isNsfw,
            boolean hasGuideData,
            boolean needsGuideAttention) {
        this.channel = channel;
        this.programs = programs;
        this.hasCatchup = hasCatchup;
        this.catchupDays = catchupDays;
        this.canBuildCatchup = canBuildCatchup;
        this.isNsfw = isNsfw;
        this.hasGuideData = hasGuideData;
        this.needsGuideAttention = needsGuideAttention;
    }

    @Override
    public final boolean equals(Object other) {
        // A same-reference shortcut comes first, then the type check. The class is final, so no
        // subclass can take part in equality.
        if (this == other) return true;
        if (!(other instanceof EpgRow)) return false;
        EpgRow o = (EpgRow) other;
        // Intrinsics.areEqual accepts null on either side. The programs lists compare element by
        // element, in order.
        if (!Intrinsics.areEqual(channel, o.channel)) return false;
        if (!Intrinsics.areEqual(programs, o.programs)) return false;
        if (hasCatchup != o.hasCatchup) return false;
        if (catchupDays != o.catchupDays) return false;
        if (canBuildCatchup != o.canBuildCatchup) return false;
        if (isNsfw != o.isNsfw) return false;
        if (hasGuideData != o.hasGuideData) return false;
        if (needsGuideAttention != o.needsGuideAttention) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on channel and programs, so hashCode requires both to be
        // non-null even though equals accepts nulls. Each boolean contributes 1231 for true or
        // 1237 for false. catchupDays is followed by four more multiplications by 31, so raising
        // it by 1 raises the hash by 31^4 = 923521, with int overflow wrapping.
        int hash = channel.hashCode();
        hash = hash * 31 + programs.hashCode();
        hash = hash * 31 + Boolean.hashCode(hasCatchup);
        hash = hash * 31 + catchupDays;
        hash = hash * 31 + Boolean.hashCode(canBuildCatchup);
        hash = hash * 31 + Boolean.hashCode(isNsfw);
        hash = hash * 31 + Boolean.hashCode(hasGuideData);
        hash = hash * 31 + Boolean.hashCode(needsGuideAttention);
        return hash;
    }

    @Override
    public final String toString() {
        // Uses plain concatenation, so null fields print as "null" and the programs part uses the
        // list's own toString.
        return "EpgRow(channel=" + channel + ", programs=" + programs +
                ", hasCatchup=" + hasCatchup + ", catchupDays=" + catchupDays +
                ", canBuildCatchup=" + canBuildCatchup + ", isNsfw=" + isNsfw +
                ", hasGuideData=" + hasGuideData + ", needsGuideAttention=" + needsGuideAttention + ")";
    }
}
