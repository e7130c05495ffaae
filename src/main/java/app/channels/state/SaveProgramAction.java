/*
 * A callback taking start and end times that saves the selected program through a captured
 * six-argument action. It reads title, channel and date from three MutableState holders. Only when
 * all three are non-null does it call EpgComposablesKt.clearSelection on all five holders and then
 * invoke the save action; otherwise it changes nothing.
 */
package app.channels.state;

import androidx.compose.runtime.MutableState;
import com.syrora.data.db.entity.ProgramEntity;
import ui.epg.EpgComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class SaveProgramAction implements Function2 {
    /**
     * Receives the title, channel, date, program, start and end, in that order.
     */
    public final Function6 $saveAction;
    public final ProgramEntity $program;
    public final MutableState $titleState;
    public final MutableState $channelState;
    public final MutableState $dateState;
    public final MutableState $startTimeState;
    public final MutableState $endTimeState;

    public SaveProgramAction(Function6 saveAction, ProgramEntity program, MutableState titleState, MutableState channelState, MutableState dateState, MutableState startTimeState, MutableState endTimeState) {
        this.$saveAction = saveAction;
        this.$program = program;
        this.$titleState = titleState;
        this.$channelState = channelState;
        this.$dateState = dateState;
        this.$startTimeState = startTimeState;
        this.$endTimeState = endTimeState;
    }

    @Override
    public final Object invoke(Object startArg, Object endArg) {
        // Both arguments are unboxed to long, so a null or non-Long argument throws before any
        // state is read.
        long startTime = (Long) startArg;
        long endTime = (Long) endArg;
        // The casts assume the states hold Strings or null; any other value throws
        // ClassCastException.
        String title = (String) this.$titleState.getValue();
        String channel = (String) this.$channelState.getValue();
        String date = (String) this.$dateState.getValue();
        if (title != null && channel != null && date != null) {
            // The three values are already held in locals, so clearing before saving does not
            // change what the save action receives. The start and end time states are cleared but
            // never read; the saved times come from the arguments.
            EpgComposablesKt.clearSelection(
                    this.$titleState,
                    this.$channelState,
                    this.$dateState,
                    this.$startTimeState,
                    this.$endTimeState);
            this.$saveAction.invoke(title, channel, date, this.$program, startTime, endTime);
        }
        return Unit.INSTANCE;
    }
}
