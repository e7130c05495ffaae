/*
 * Turns a sports match and its matched channel into a scheduled program action: mode 0 books an
 * auto-tune that needs a channel, and any other mode books a reminder that accepts a missing
 * channel. Both ask the activity for notification permission first and time the action five
 * minutes before kickoff.
 */
package app.navigation;

import com.syrora.MainActivity;

import app.norberex.TalbeMexMatch;
import app.norberex.MatchedGameChannel;
import com.syrora.data.program.ProgramActionKind;
import com.syrora.data.program.ProgramActionRequest;
import com.syrora.data.program.ProgramActionScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderScheduler implements Function2 {
    public final int mode;
    public final MainActivity activity;
    public final ProgramActionScheduler sink;

    public ReminderScheduler(MainActivity activity, ProgramActionScheduler reminderSink, int i) {
        this.mode = i;
        this.activity = activity;
        this.sink = reminderSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        TalbeMexMatch match = (TalbeMexMatch) obj;
        MatchedGameChannel channel = (MatchedGameChannel) obj2;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(match, "match");
                Intrinsics.checkNotNullParameter(channel, "channel");
                MainActivity.ensureNotificationPermission(this.activity);
                // The request id is the event id's hash code, so the same match always maps to the
                // same id; the trigger time subtracts 300000 ms, so a kickoff of 3,600,000 ms
                // gives 3,300,000 ms.
                this.sink.schedule(new ProgramActionRequest(match.eventId.hashCode(), channel.playlistId, channel.channelId, channel.channelName, match.title, match.kickoffUtcMs - 300000, ProgramActionKind.AUTO_TUNE));
                return Unit.INSTANCE;
            default:
                // Only the match is checked here; channel may be null in this mode.
                Intrinsics.checkNotNullParameter(match, "match");
                MainActivity.ensureNotificationPermission(this.activity);
                // Without a matched channel the reminder carries empty channel details.
                String playlistId = channel != null ? channel.playlistId : null;
                if (playlistId == null) {
                    playlistId = "";
                }
                String channelId = channel != null ? channel.channelId : null;
                if (channelId == null) {
                    channelId = "";
                }
                String displayName = channel != null ? channel.channelName : null;
                if (displayName == null) {
                    displayName = "";
                }
                // Same id and time rule as mode 0 but with the REMINDER kind, so the two modes
                // differ only in that kind and in how a null channel is handled.
                this.sink.schedule(new ProgramActionRequest(match.eventId.hashCode(), playlistId, channelId, displayName, match.title, match.kickoffUtcMs - 300000, ProgramActionKind.REMINDER));
                return Unit.INSTANCE;
        }
    }
}
