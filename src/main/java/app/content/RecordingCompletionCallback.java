/*
 * Wraps a recording and a two-argument callback into a no-argument action, and the constructor
 * used to build it decides what that action passes on.
 */
package app.content;

import com.syrora.data.db.entity.RecordingEntity;

import kotlin.Unit;

import app.download.RecordingStatus;

import kotlin.jvm.functions.Function0;
import app.functions.TwoArgFunction;

public final class RecordingCompletionCallback implements Function0 {
    public final int kind;
    public final TwoArgFunction callback;
    public final RecordingEntity recording;

    public RecordingCompletionCallback(RecordingEntity recordingEntity, TwoArgFunction twoArgFunction) {
        this.kind = 0;
        this.recording = recordingEntity;
        this.callback = twoArgFunction;
    }

    /**
     * The swapped argument order selects kind 1; the first constructor sets kind 0.
     */
    public RecordingCompletionCallback(TwoArgFunction twoArgFunction, RecordingEntity recordingEntity) {
        this.kind = 1;
        this.callback = twoArgFunction;
        this.recording = recordingEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 does nothing unless the recording's status is COMPLETED, and then passes
                // its file path and title.
                if (this.recording.getStatus() == RecordingStatus.COMPLETED) {
                    this.callback.invoke2((Object) this.recording.getFilePath(), (Object) this.recording.getTitle());
                }
                break;
            default:
                // Kind 1 always fires and passes the channel id and playlist id.
                this.callback.invoke2((Object) this.recording.getChannelId(), (Object) this.recording.getPlaylistId());
                break;
        }
        return Unit.INSTANCE;
    }
}
