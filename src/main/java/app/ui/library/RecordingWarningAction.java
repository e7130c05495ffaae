/*
 * Handles the choice made on a recording warning. Given whether future warnings should be hidden,
 * it optionally saves that preference and dismisses the warning. It then calls
 * PlaybackHelpers.stopRecording with all captured state and the pending error code, and clears
 * that code afterwards.
 */
package app.ui.library;

import android.content.Context;

import app.coroutines.CoroutineScope;
import app.functions.OneArgFunction;
import app.lang.Unit;
import android.support.v4.media.session.PlaybackHelpers;
import com.syrora.data.prefs.AppPreferences;
import app.recording2.RecordingManager;
import app.repository.PlaylistRepository;
import app.runtime.MutableState;
import app.storage.HashUtil;

public final class RecordingWarningAction implements OneArgFunction {
    public final AppPreferences settings;
    public final MutableState dismissedState;
    public final MutableState errorState;
    public final boolean recording;
    public final Long playlistId;
    public final RecordingManager repository;
    public final CoroutineScope scope;
    public final MutableState pinState;
    public final MutableState urlState;
    public final MutableState credentialsState;
    public final PlaylistRepository client;
    public final Context context;
    public final MutableState loadingState;

    public RecordingWarningAction(AppPreferences preferences, MutableState dismissedState, MutableState errorState, boolean recording, Long playlistId, RecordingManager repository, CoroutineScope scope, MutableState pinState, MutableState urlState, MutableState credentialsState, PlaylistRepository client, Context context, MutableState loadingState) {
        this.settings = preferences;
        this.dismissedState = dismissedState;
        this.errorState = errorState;
        this.recording = recording;
        this.playlistId = playlistId;
        this.repository = repository;
        this.scope = scope;
        this.pinState = pinState;
        this.urlState = urlState;
        this.credentialsState = credentialsState;
        this.client = client;
        this.context = context;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object hideFutureWarnings) {
        // Only a true argument writes the preference; false leaves any earlier saved value
        // unchanged, and a null argument throws on unboxing.
        if (((Boolean) hideFutureWarnings).booleanValue()) {
            HashUtil.putBoolean(settings.prefs, "hide_recording_connection_warning", true);
        }
        MutableState dismissedState = this.dismissedState;
        // Dismissal is set before stopRecording runs, so the helper receives a dismissed state
        // that already reads false.
        dismissedState.setValue(Boolean.FALSE);
        MutableState errorState = this.errorState;
        // The code is captured before errorState is cleared at the end, so the helper receives the
        // value that was pending, which may be null.
        Integer code = (Integer)errorState.getValue();
        RecordingManager repository = this.repository;
        MutableState pinState = this.pinState;
        MutableState urlState = this.urlState;
        PlaylistRepository client = this.client;
        Context context = this.context;
        MutableState loadingState = this.loadingState;
        // The final true and the captured code are passed along with every other captured value,
        // including errorState and dismissedState themselves.
        PlaybackHelpers.stopRecording(recording, playlistId, repository, settings, scope, pinState, urlState, credentialsState, errorState, dismissedState, client, context, loadingState, code, true);
        // Cleared only after the call, so the pending code is read once and then discarded.
        errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
