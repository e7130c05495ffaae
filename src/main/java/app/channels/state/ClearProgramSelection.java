package app.channels.state;

import N.b0_2;

import com.syrora.data.db.entity.ProgramEntity;

/**
 * Resolves one pending target in priority order: a pending program wins over a catch-up window,
 * and a catch-up window wins over a live channel.
 */
public final class ClearProgramSelection implements X4.a_2 {
    public final b0_2 pinDialogVisible;
    public final b0_2 pendingProgram;
    public final b0_2 programDialogVisible;
    public final b0_2 pendingStartTime;
    public final b0_2 pendingEndTime;
    public final b0_2 pendingChannelId;
    public final X4.f_2 playCatchup;
    public final b0_2 pendingPlaylistId;
    public final X4.e_2 playLive;

    public ClearProgramSelection(b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, b0_2 mutableState4, b0_2 mutableState5, b0_2 mutableState6, X4.f_2 threeArgFunction, b0_2 mutableState7, X4.e_2 twoArgFunction) {
        this.pinDialogVisible = mutableState;
        this.pendingProgram = mutableState2;
        this.programDialogVisible = mutableState3;
        this.pendingStartTime = mutableState4;
        this.pendingEndTime = mutableState5;
        this.pendingChannelId = mutableState6;
        this.playCatchup = threeArgFunction;
        this.pendingPlaylistId = mutableState7;
        this.playLive = twoArgFunction;
    }

    // Closes the PIN dialog, then opens the pending program, plays catch-up or plays live, and clears the pending target.
    @Override
    public final Object a() {
        this.pinDialogVisible.setValue(Boolean.FALSE);
        b0_2 mutableState = this.pendingProgram;
        b0_2 mutableState2 = this.pendingStartTime;
        b0_2 mutableState3 = this.pendingEndTime;
        b0_2 mutableState4 = this.pendingChannelId;
        b0_2 mutableState5 = this.pendingPlaylistId;
        if (((ProgramEntity) mutableState.getValue()) != null) {
            this.programDialogVisible.setValue(Boolean.TRUE);
        } else {
            Long l = (Long) mutableState2.getValue();
            Long l2 = (Long) mutableState3.getValue();
            // Catch-up needs both times. If either time is null, the target is treated as live,
            // which needs both the channel id and the playlist id.
            if (l == null || l2 == null) {
                String str = (String) mutableState4.getValue();
                if (str != null) {
                    String str2 = (String) mutableState5.getValue();
                    if (str2 != null) {
                        this.playLive.f(str, str2);
                    }
                }
            } else {
                String str3 = (String) mutableState4.getValue();
                if (str3 != null) {
                    // Catch-up is started from the channel id and times alone; the playlist id is
                    // not passed.
                    this.playCatchup.e(str3, l, l2);
                }
            }
        }
        // Ids and times are cleared on every path, even when nothing played, so a later call
        // cannot replay a stale target. pendingProgram is left set, so the program dialog just
        // opened can still read it.
        mutableState4.setValue(null);
        mutableState5.setValue(null);
        mutableState2.setValue(null);
        mutableState3.setValue(null);
        return K4.A_2.a;
    }
}
