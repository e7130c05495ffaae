/*
 * Pairs a current and a next program entry, either of which may be null. Equality, hashing and
 * text all handle nulls without throwing.
 */
package app.home;

import com.syrora.data.db.entity.ProgramEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current and the next program.
 */
public final class HomeProgramInfo {
    public final ProgramEntity current;
    public final ProgramEntity next;

    public HomeProgramInfo(ProgramEntity current, ProgramEntity next) {
        this.current = current;
        this.next = next;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeProgramInfo)) {
            return false;
        }
        HomeProgramInfo info = (HomeProgramInfo) other;
        // Intrinsics.areEqual treats two nulls as equal, so two pairs that both lack a current
        // program can still match.
        if (!Intrinsics.areEqual(this.current, info.current)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.next, info.next)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ProgramEntity programEntity = this.current;
        int hashCode = 0;
        // A null program counts as 0, so the hash is 31 * hash(current) + hash(next); with current
        // null and a next hash of 5 the result is 5.
        int hashCode2 = (programEntity == null ? 0 : programEntity.hashCode()) * 31;
        ProgramEntity programEntity2 = this.next;
        if (programEntity2 != null) {
            hashCode = programEntity2.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return "HomeProgramInfo(current=" + this.current + ", next=" + this.next + ")";
    }
}
