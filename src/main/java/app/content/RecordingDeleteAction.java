package app.content;

import androidx.lifecycle.Q_2;

import async.CoroutineBuilders;

import com.syrora.data.db.entity.RecordingEntity;

import core.Unit;

import app.functions.Function0;

import app.recording2.AppRepository;
import recording.DeleteRecordingJob;
import app.recording2.RecordingManager;

/**
 * Kind 0 launches ToggleLoadingJob, kind 1 stops the recording, and every other kind deletes it.
 */
public final class RecordingDeleteAction implements Function0 {
    public final int kind;
    public final RecordingsViewModel viewModel;
    public final RecordingEntity recording;

    public RecordingDeleteAction(RecordingsViewModel recordingsViewModel, RecordingEntity recordingEntity, int kind) {
        this.kind = kind;
        this.viewModel = recordingsViewModel;
        this.recording = recordingEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long id = this.recording.getId();
                RecordingsViewModel recordingsViewModel = this.viewModel;
                CoroutineBuilders.launch(Q_2.i(recordingsViewModel), null, null, new ToggleLoadingJob(recordingsViewModel, id, null), 3);
                break;
            case 1:
                this.viewModel.repository.stopRecording(this.recording.getId());
                break;
            default:
                long id2 = this.recording.getId();
                RecordingManager recordingManager = this.viewModel.repository;
                ((AppRepository) recordingManager.alarmScheduler.getValue()).cancel(id2);
                recordingManager.schedulePrefs.remove(id2);
                DeleteRecordingJob deleteJob = new DeleteRecordingJob(recordingManager, id2, null);
                // The delete runs in the manager's own scope, not the one kind 0 launches in.
                CoroutineBuilders.launch(recordingManager.scope, null, null, deleteJob, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
