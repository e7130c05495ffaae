/*
 * Decides whether a tapped program can be replayed as catch-up, and starts it or asks for a PIN.
 * The program must be on a catch-up channel, must have ended by now, and must have started inside
 * the channel's catch-up window. Any program failing a check is ignored silently.
 */
package app.channels.state;

import com.syrora.data.db.entity.ProgramEntity;

import H3.ChannelWithOverrides;

public final class ProgramFilterAction implements X4.c_2 {
    public final EpgRow row;
    public final X4.f_2 playCatchup;
    public final boolean locked;
    public final X4.g_2 requestPin;
    public final long now;

    public ProgramFilterAction(EpgRow epgRow, long j5, boolean z, X4.g_2 fourArgFunction, X4.f_2 threeArgFunction) {
        this.row = epgRow;
        this.now = j5;
        this.locked = z;
        this.requestPin = fourArgFunction;
        this.playCatchup = threeArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        ProgramEntity programEntity = (ProgramEntity) obj;
        Y4.k_2.f("program", programEntity);
        EpgRow epgRow = this.row;
        // Channels without catch-up ignore every program tap here.
        if (epgRow.catchupAvailable) {
            long endTime = programEntity.getEndTime();
            long j5 = this.now;
            // A program ending exactly at now counts as ended; one ending even 1 ms later is
            // ignored.
            if (endTime <= j5) {
                int windowDays = epgRow.catchupDays;
                // A window of zero or fewer days places no lower bound on the start time.
                long j6 = windowDays > 0 ? j5 - windowDays * 86400 * 1000L : 0L;
                // The window is days times 86,400,000 ms back from now. Example: now 1,000,000,000
                // with 7 days gives 1,000,000,000 − 604,800,000 = 395,200,000, so a start of
                // 395,199,999 is refused and a start at or after the cutoff is kept.
                if (programEntity.getStartTime() >= j6) {
                    boolean z = this.locked;
                    ChannelWithOverrides channelWithOverrides = epgRow.channel;
                    // A locked channel sends the program's times along with the ids so that the
                    // request can be resumed after the PIN.
                    if (z) {
                        X4.g_2 fourArgFunction = this.requestPin;
                        String id = channelWithOverrides.entity.getId();
                        String playlistId = channelWithOverrides.entity.getPlaylistId();
                        Long startTime = programEntity.getStartTime();
                        Long endTime2 = programEntity.getEndTime();
                        fourArgFunction.m(id, playlistId, startTime, endTime2);
                    } else {
                        // Unlocked catch-up passes the channel id and both times; the playlist id
                        // is not passed on this path.
                        this.playCatchup.e(channelWithOverrides.entity.getId(), Long.valueOf(programEntity.getStartTime()), Long.valueOf(programEntity.getEndTime()));
                    }
                }
            }
        }
        return K4.A_2.a;
    }
}
