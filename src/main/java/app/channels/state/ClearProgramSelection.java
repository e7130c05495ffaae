/*
 * Runs after a PIN is accepted. It hides the PIN dialog, then resumes whatever the user was trying
 * to open, using pending values held in shared mutable states. A pending program wins and reopens
 * the program dialog. Otherwise a complete start and end time pair starts catch-up, and failing
 * that a channel and playlist id pair starts live playback. The four pending channel, playlist and
 * time states are cleared at the end whichever branch ran; pendingProgram is not cleared here.
 */
package app.channels.state;

import androidx.compose.runtime.MutableState;

import com.syrora.data.db.entity.ProgramEntity;

public final class ClearProgramSelection implements kotlin.jvm.functions.Function0 {
    public final MutableState pinDialogVisible;
    public final MutableState pendingProgram;
    public final MutableState programDialogVisible;
    public final MutableState pendingStartTime;
    public final MutableState pendingEndTime;
    public final MutableState pendingChannelId;
    public final kotlin.jvm.functions.Function3 playCatchup;
    public final MutableState pendingPlaylistId;
    public final kotlin.jvm.functions.Function2 playLive;

    public ClearProgramSelection(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, kotlin.jvm.functions.Function3 threeArgFunction, MutableState mutableState7, kotlin.jvm.functions.Function2 twoArgFunction) {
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
    public final Object invoke() {
        this.pinDialogVisible.setValue(Boolean.FALSE);
        MutableState mutableState = this.pendingProgram;
        MutableState mutableState2 = this.pendingStartTime;
        MutableState mutableState3 = this.pendingEndTime;
        MutableState mutableState4 = this.pendingChannelId;
        MutableState mutableState5 = this.pendingPlaylistId;
        // A pending program takes precedence, so any stored times or ids are ignored on this path
        // apart from being cleared below.
        if (((ProgramEntity) mutableState.getValue()) != null) {
            this.programDialogVisible.setValue(Boolean.TRUE);
        } else {
            Long l = (Long) mutableState2.getValue();
            Long l2 = (Long) mutableState3.getValue();
            // Catch-up needs both times; if only one is set, the request falls through to live
            // playback instead. Example: start 1000 and end null leads to playLive when both ids
            // are present.
            if (l == null || l2 == null) {
                String str = (String) mutableState4.getValue();
                if (str != null) {
                    String str2 = (String) mutableState5.getValue();
                    // Live playback needs both ids; with either missing nothing is played, but the
                    // states are still cleared.
                    if (str2 != null) {
                        this.playLive.invoke(str, str2);
                    }
                }
            } else {
                // Catch-up uses only the channel id and the two times; a missing playlist id does
                // not block it. Example: channel "c", start 1000, end 2000 gives playCatchup("c",
                // 1000, 2000).
                String str3 = (String) mutableState4.getValue();
                if (str3 != null) {
                    this.playCatchup.invoke(str3, l, l2);
                }
            }
        }
        // Clearing happens after the branch has read these values, so moving it earlier would
        // always leave nothing to play.
        mutableState4.setValue(null);
        mutableState5.setValue(null);
        mutableState2.setValue(null);
        mutableState3.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
