/*
 * Pairs a current and a next program entry, either of which may be null. Equality and hashing
 * treat the pair as a value.
 */
package app.ui.channels;

import com.syrora.data.db.entity.ProgramEntity;

public final class BrowserProgramInfo {
    public final ProgramEntity current;
    public final ProgramEntity next;

    public BrowserProgramInfo(ProgramEntity current, ProgramEntity next) {
        this.current = current;
        this.next = next;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserProgramInfo)) {
            return false;
        }
        BrowserProgramInfo browserProgramInfo = (BrowserProgramInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.current, browserProgramInfo.current) || !kotlin.jvm.internal.Intrinsics.areEqual(this.next, browserProgramInfo.next)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ProgramEntity programEntity = this.current;
        // Only current is multiplied by 31, so order matters. Example: current null and next
        // hashing to 7 gives 0*31+7 = 7, while swapping them gives 7*31 = 217.
        int hash = (programEntity == null ? 0 : programEntity.hashCode()) * 31;
        ProgramEntity programEntity2 = this.next;
        return hash + (programEntity2 != null ? programEntity2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BrowserProgramInfo(current=" + this.current + ", next=" + this.next + ")";
    }
}
