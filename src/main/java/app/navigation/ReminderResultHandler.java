/*
 * Handles a program picked from program search: it closes the search, schedules a reminder or an
 * auto-tune for the program and reports the outcome in a toast. kind 0 schedules a REMINDER and
 * any other value an AUTO_TUNE. Both branches copy the result's program id, playlist id, playable
 * channel id, channel name, title and start time into a ProgramActionRequest.
 */
package app.navigation;

import android.widget.Toast;

import com.syrora.MainActivity;

import com.syrora.data.db.model.ProgramSearchResult;
import kotlin.Result;
import kotlin.Unit;
import com.syrora.data.program.ProgramActionKind;
import com.syrora.data.program.ProgramActionRequest;
import com.syrora.data.program.ProgramActionScheduler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderResultHandler implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final ProgramActionScheduler reminderScheduler;
    public final MainActivity hostActivity;

    public ReminderResultHandler(MainActivity activity, ProgramActionScheduler reminderScheduler, MainActivity hostActivity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.reminderScheduler = reminderScheduler;
        this.hostActivity = hostActivity;
    }

    @Override
    public final Object invoke(Object p10) {
        String string;
        switch (this.kind) {
            case 0:
                ProgramSearchResult programSearchResult = (ProgramSearchResult) p10;
                Intrinsics.checkNotNullParameter(programSearchResult, "result");
                // The search is dismissed before scheduling, so it closes even when scheduling
                // then fails.
                MainActivity.dismissProgramSearch(this.activity);
                Object result = this.reminderScheduler.schedule(new ProgramActionRequest(programSearchResult.programId, programSearchResult.playlistId, programSearchResult.playableChannelId, programSearchResult.channelName, programSearchResult.title, programSearchResult.startTime, ProgramActionKind.REMINDER));
                // schedule returns a Kotlin Result as a plain Object. Only a Result.Failure
                // instance counts as failure, and any other value counts as success.
                string = !(result instanceof Result.Failure) ? "Reminder set" : "Could not set reminder";
                // The message uses hostActivity as its context, while dismissal used the activity
                // field. The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.hostActivity, string, 0).show();
                return Unit.INSTANCE;
            default:
                ProgramSearchResult programSearchResult2 = (ProgramSearchResult) p10;
                Intrinsics.checkNotNullParameter(programSearchResult2, "result");
                MainActivity.dismissProgramSearch(this.activity);
                Object result2 = this.reminderScheduler.schedule(new ProgramActionRequest(programSearchResult2.programId, programSearchResult2.playlistId, programSearchResult2.playableChannelId, programSearchResult2.channelName, programSearchResult2.title, programSearchResult2.startTime, ProgramActionKind.AUTO_TUNE));
                string = !(result2 instanceof Result.Failure) ? "Auto-tune set" : "Could not set auto-tune";
                // Same reporting as the reminder branch, with auto-tune wording for success and
                // failure.
                Toast.makeText(this.hostActivity, string, 0).show();
                return Unit.INSTANCE;
        }
    }
}
