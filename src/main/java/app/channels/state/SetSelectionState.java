package app.channels.state;

import N.b0_2;

import com.syrora.data.db.entity.ProgramEntity;

/**
 * Stores a pending selection and makes it visible. Variant 0 writes start and end times into the
 * last two slots, and either time may be null. Any other variant writes the channel name and a
 * program there instead. The same fields therefore hold different types depending on the variant,
 * and readers must know which variant wrote them.
 */
public final class SetSelectionState implements X4.g_2 {
    public final int variant;
    public final b0_2 channelIdState;
    public final b0_2 playlistIdState;
    public final b0_2 startOrNameState;
    public final b0_2 endOrProgramState;
    public final b0_2 visibleState;

    public SetSelectionState(b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, b0_2 mutableState4, b0_2 mutableState5, int i) {
        this.variant = i;
        this.channelIdState = mutableState;
        this.playlistIdState = mutableState2;
        this.startOrNameState = mutableState3;
        this.endOrProgramState = mutableState4;
        this.visibleState = mutableState5;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        b0_2 mutableState = this.playlistIdState;
        b0_2 mutableState2 = this.channelIdState;
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (i) {
            case 0:
                Long l = (Long) obj3;
                Long l2 = (Long) obj4;
                Y4.k_2.f("channelId", str);
                Y4.k_2.f("playlistId", str2);
                mutableState2.setValue(str);
                mutableState.setValue(str2);
                this.startOrNameState.setValue(l);
                this.endOrProgramState.setValue(l2);
                // Visibility is set only after every pending value has been written.
                this.visibleState.setValue(Boolean.TRUE);
                return K4.A_2.a;
            case 1:
                String str3 = (String) obj3;
                ProgramEntity programEntity = (ProgramEntity) obj4;
                Y4.k_2.f("channelId", str);
                Y4.k_2.f("playlistId", str2);
                Y4.k_2.f("channelName", str3);
                Y4.k_2.f("program", programEntity);
                mutableState2.setValue(str);
                mutableState.setValue(str2);
                this.startOrNameState.setValue(str3);
                this.endOrProgramState.setValue(programEntity);
                this.visibleState.setValue(Boolean.TRUE);
                return K4.A_2.a;
            // This branch behaves exactly like case 1.
            default:
                String str4 = (String) obj3;
                ProgramEntity programEntity2 = (ProgramEntity) obj4;
                Y4.k_2.f("channelId", str);
                Y4.k_2.f("playlistId", str2);
                Y4.k_2.f("channelName", str4);
                Y4.k_2.f("program", programEntity2);
                mutableState2.setValue(str);
                mutableState.setValue(str2);
                this.startOrNameState.setValue(str4);
                this.endOrProgramState.setValue(programEntity2);
                this.visibleState.setValue(Boolean.TRUE);
                return K4.A_2.a;
        }
    }
}
