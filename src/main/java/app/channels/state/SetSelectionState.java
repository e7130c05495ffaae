/*
 * Records a pending target in five mutable states and then marks a dialog visible, in one
 * four-argument call. Variant 0 stores a channel id, a playlist id and two times, where either
 * time may be null. Other variants store the ids, a channel name and a program. The states are
 * written before the visible flag, so anything reacting to visibility already sees the new values.
 */
package app.channels.state;

import androidx.compose.runtime.MutableState;

import com.syrora.data.db.entity.ProgramEntity;

public final class SetSelectionState implements kotlin.jvm.functions.Function4 {
    public final int variant;
    public final MutableState channelIdState;
    public final MutableState playlistIdState;
    /**
     * These two states hold different types per variant: Long times for variant 0, a channel name
     * and a program otherwise. Callers must give each variant states whose readers expect those
     * types.
     */
    public final MutableState startOrNameState;
    public final MutableState endOrProgramState;
    public final MutableState visibleState;

    public SetSelectionState(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int i) {
        this.variant = i;
        this.channelIdState = mutableState;
        this.playlistIdState = mutableState2;
        this.startOrNameState = mutableState3;
        this.endOrProgramState = mutableState4;
        this.visibleState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        MutableState mutableState = this.playlistIdState;
        MutableState mutableState2 = this.channelIdState;
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (i) {
            case 0:
                Long l = (Long) obj3;
                Long l2 = (Long) obj4;
                // Null channel or playlist ids throw here before any state changes; the two times
                // are not checked.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "channelId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "playlistId");
                mutableState2.setValue(str);
                mutableState.setValue(str2);
                // A null time is stored as is, for example channel "c", playlist "p", start null
                // and end null stores no times at all.
                this.startOrNameState.setValue(l);
                this.endOrProgramState.setValue(l2);
                this.visibleState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Here the third and fourth arguments must be a non-null channel name and program, and
            // all four checks run before any write.
            case 1:
                String str3 = (String) obj3;
                ProgramEntity programEntity = (ProgramEntity) obj4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "channelId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "playlistId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "channelName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(programEntity, "program");
                mutableState2.setValue(str);
                mutableState.setValue(str2);
                this.startOrNameState.setValue(str3);
                this.endOrProgramState.setValue(programEntity);
                this.visibleState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // This branch performs the same checks and writes as variant 1, so any variant other
            // than 0 and 1 behaves like variant 1.
            default:
                String str4 = (String) obj3;
                ProgramEntity programEntity2 = (ProgramEntity) obj4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "channelId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "playlistId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "channelName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(programEntity2, "program");
                mutableState2.setValue(str);
                mutableState.setValue(str2);
                this.startOrNameState.setValue(str4);
                this.endOrProgramState.setValue(programEntity2);
                this.visibleState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
