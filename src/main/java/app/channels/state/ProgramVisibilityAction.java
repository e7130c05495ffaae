/*
 * Handles a tap on a program that has not started yet. A program already scheduled goes to
 * onScheduledProgramClick with its internal id. An unscheduled one goes to the locked or unlocked
 * program callback with channel id, playlist id, channel name and the program. Programs starting
 * at or before now are ignored on both paths.
 */
package app.channels.state;

import com.syrora.data.db.entity.ProgramEntity;

public final class ProgramVisibilityAction implements X4.c_2 {
    public final GuideUiState uiState;
    public final long now;
    public final X4.c_2 onScheduledProgramClick;
    public final boolean locked;
    public final X4.g_2 onLockedProgramClick;
    public final EpgRow row;
    public final X4.g_2 onProgramClick;

    public ProgramVisibilityAction(GuideUiState guideUiState, long j5, X4.c_2 oneArgFunction, boolean z, X4.g_2 fourArgFunction, EpgRow epgRow, X4.g_2 fourArgFunction2) {
        this.uiState = guideUiState;
        this.now = j5;
        this.onScheduledProgramClick = oneArgFunction;
        this.locked = z;
        this.onLockedProgramClick = fourArgFunction;
        this.row = epgRow;
        this.onProgramClick = fourArgFunction2;
    }

    @Override
    public final Object invoke(Object obj) {
        ProgramEntity programEntity = (ProgramEntity) obj;
        Y4.k_2.f("program", programEntity);
        // The scheduled check comes first, so a scheduled program never reaches the lock branch
        // even on a locked channel.
        if (this.uiState.scheduledProgramIds.contains(programEntity.getInternalId())) {
            if (programEntity.getStartTime() > this.now) {
                this.onScheduledProgramClick.invoke(programEntity.getInternalId());
            }
        } else if (programEntity.getStartTime() > this.now) {
            boolean z = this.locked;
            EpgRow epgRow = this.row;
            // Both callbacks take the same four arguments; only the lock flag chooses between
            // them.
            if (z) {
                this.onLockedProgramClick.m(epgRow.channel.entity.getId(), epgRow.channel.entity.getPlaylistId(), epgRow.channel.getDisplayName(), programEntity);
            } else {
                this.onProgramClick.m(epgRow.channel.entity.getId(), epgRow.channel.entity.getPlaylistId(), epgRow.channel.getDisplayName(), programEntity);
            }
        }
        return K4.A_2.a;
    }
}
