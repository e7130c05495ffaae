/*
 * Immutable value pairing a ChannelGuideRow with its current and next ProgramEntity, either of
 * which may be null. equals, hashCode and toString are all derived from these three fields, so two
 * items built from equal parts compare equal.
 */
package app.ui.library;

import com.syrora.data.db.model.ChannelGuideRow;

import com.syrora.data.db.entity.ProgramEntity;

public final class MiniGuideItem {
    public final ChannelGuideRow channel;
    public final ProgramEntity currentProgram;
    public final ProgramEntity nextProgram;

    public MiniGuideItem(ChannelGuideRow channel, ProgramEntity currentProgram, ProgramEntity nextProgram) {
        this.channel = channel;
        this.currentProgram = currentProgram;
        this.nextProgram = nextProgram;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniGuideItem)) {
            return false;
        }
        MiniGuideItem miniGuideItem = (MiniGuideItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two items whose programs are both null
        // compare equal on those fields.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.channel, miniGuideItem.channel) || !kotlin.jvm.internal.Intrinsics.areEqual(this.currentProgram, miniGuideItem.currentProgram) || !kotlin.jvm.internal.Intrinsics.areEqual(this.nextProgram, miniGuideItem.nextProgram)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // channel is dereferenced without a null check, so hashCode needs a non-null channel even
        // though equals accepts null. A null program contributes 0: channel hash 1, current null
        // and next hash 2 give (1*31+0)*31+2 = 963.
        int channelHash = this.channel.hashCode() * 31;
        ProgramEntity current = this.currentProgram;
        int currentHash = (channelHash + (current == null ? 0 : current.hashCode())) * 31;
        ProgramEntity next = this.nextProgram;
        return currentHash + (next != null ? next.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MiniGuideItem(channel=" + this.channel + ", currentProgram=" + this.currentProgram + ", nextProgram=" + this.nextProgram + ")";
    }
}
