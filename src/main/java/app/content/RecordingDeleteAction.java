package app.content;

import com.syrora.data.db.entity.RecordingEntity;
import com.syrora.ui.recordings.RecordingsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 deletes the recording through the view model (isDeleting while it runs), kind 1 stops it,
 * and every other kind cancels its schedule and deletes it.
 */
public final class RecordingDeleteAction implements Function0<Unit> {
    public final int kind;
    public final RecordingsViewModel viewModel;
    public final RecordingEntity recording;

    public RecordingDeleteAction(RecordingsViewModel recordingsViewModel, RecordingEntity recordingEntity, int kind) {
        this.kind = kind;
        this.viewModel = recordingsViewModel;
        this.recording = recordingEntity;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.deleteRecording(this.recording.getId());
                break;
            case 1:
                this.viewModel.getRecordingManager().stopRecording(this.recording.getId());
                break;
            default:
                // The delete runs in the manager's own scope, not the one kind 0 launches in.
                this.viewModel.cancelSchedule(this.recording.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
