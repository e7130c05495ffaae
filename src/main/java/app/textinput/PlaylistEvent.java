/*
 * Flow collectors whose emit reacts to each collected value according to kind, with owner as the
 * object it acts on. The cases update a view model's MutableStateFlow, insert program rows through
 * a repository, attach insets handling to an input session, store a value and throw, or set a text
 * scale. Most return Unit; the insert case can pass back the suspension marker instead.
 */
package app.textinput;

import app.account.Account2;
import app.collections.CollectionUtils2;
import app.collections.ListUtils;
import app.channels.state.GuideUiState;
import app.channels.state.GuideViewModel;
import app.chain.ProgramRow;
import app.coroutine.base.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.download.RecordingStatus;
import app.flow.SuspendSignal;
import app.norberex.TalbeMexUiState;
import app.norberex.TalbeMexViewModel;
import app.kotlin.Unit;
import app.repository.PlaylistRepository;
import app.settings2.AccountViewModel;
import app.settings2.SettingsUiState;
import app.stateflow.CollectorScope;
import app.stateflow.MutableStateFlow;
import app.support.ResultHolder;
import app.textinput2.TextScaleController;

import android.os.Build;
import android.view.View;

import com.syrora.data.db.entity.ProgramEntity;
import com.syrora.data.db.entity.RecordingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Flow collectors; kind selects which collector runs.
public final class PlaylistEvent implements CollectorScope {
    public final int kind;
    public final Object owner;

    public PlaylistEvent(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public Object emit(Object p1, Continuation p2) {
        switch (this.kind) {
            case 0: { Unit unit = (Unit) p1;
            InputSession session = (InputSession) owner;
                    // On API 34 and later the input method manager and view are attached to
                    // InsetsHelper; earlier versions skip it and only return Unit.
                    if (Build.VERSION.SDK_INT >= 34) {
                        InsetsHelper.INSTANCE.attach(session.inputMethodManager(), (View) session.view);
                    }
            return Unit.INSTANCE; }
            case 1: { Account2 account = (Account2) p1;
        AccountViewModel viewModel = (AccountViewModel) owner;
                    MutableStateFlow stateFlow = viewModel.uiState;
            Object oldValue;
            // Compare-and-set loop: if another writer changes uiState between getValue and
            // compareAndSet, the copy is rebuilt from the newer value and retried.
            do {
                oldValue = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(oldValue, SettingsUiState.copy$default((SettingsUiState) oldValue, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, null, null, 0, false, false, false, null, false, false, null, null, false, false, false, false, null, null, null, null, null, null, false, false, null, false, null, null, null, false, null, null, null, false, false, account, -1, 536870911)));
            return Unit.INSTANCE; }
            case 2: { Iterable rows = (List) p1;
        // The repository comes from the view field of the InputSession owner.
        PlaylistRepository repository = (PlaylistRepository) ((InputSession) owner).view;
                    ArrayList<ProgramEntity> entities = new ArrayList<>(CollectionUtils2.sizeHint(rows, 10));
            for (ProgramRow row : (Iterable<ProgramRow>) rows) {
                // Each row becomes one ProgramEntity with id 0L, copying title, times,
                // description, category and rating.
                entities.add(new ProgramEntity(0L, row.title, row.startTime, row.endTime, row.description, row.category, row.rating, 1, null));
            }
            // p2 is passed through so insertAll can suspend; the COROUTINE_SUSPENDED marker is
            // returned unchanged so the caller knows this emit has suspended, otherwise Unit is
            // returned.
            Object result = repository.database.programDao().insertAll(entities, p2);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            // Kind 3 never returns normally: it records p1 in the holder and throws a
            // SuspendSignal carrying this collector.
            case 3: ((ResultHolder) owner).value = p1;
            throw new SuspendSignal(this);
            // Builds two sets from the recordings: program ids of SCHEDULED entries, skipping null
            // ids, and channel ids of RECORDING entries. Example: A SCHEDULED with program 5, B
            // SCHEDULED with no program, C and D both RECORDING on channel 2 give {5} and {2}.
            case 4: { Iterable list = (List) p1;
        ArrayList scheduled = new ArrayList<>();
            for (Object element : list) {
                        if (((RecordingEntity) element).getStatus() == RecordingStatus.SCHEDULED) {
                            scheduled.add(element);
                        }
                    }
            ArrayList programIds = new ArrayList<>();
            for (RecordingEntity entity : (ArrayList<RecordingEntity>) scheduled) {
                Long programId = entity.getProgramId();
                if (programId != null) {
                            programIds.add(programId);
                        }
                    }
                    Set scheduledProgramIds = ListUtils.toSet(programIds);
            ArrayList recording = new ArrayList<>();
            for (Object element : list) {
                        if (((RecordingEntity) element).getStatus() == RecordingStatus.RECORDING) {
                            recording.add(element);
                        }
                    }
            ArrayList channelIds = new ArrayList<>(CollectionUtils2.sizeHint(recording, 10));
            for (RecordingEntity entity : (ArrayList<RecordingEntity>) recording) {
                channelIds.add(entity.getChannelId());
                    }
                    Set activeChannelIds = ListUtils.toSet(channelIds);
            MutableStateFlow stateFlow = ((GuideViewModel) owner).uiState;
            Object oldValue;
            do {
                oldValue = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(oldValue, GuideUiState.copy$default((GuideUiState) oldValue, null, 0L, 0L, false, null, false, scheduledProgramIds, activeChannelIds, null, 0, false, false, false, 32383)));
            return Unit.INSTANCE; }
            // The emitted string is not used; any emission resets the state.
            case 5: { String str = (String) p1;
            TalbeMexViewModel viewModel = (TalbeMexViewModel) owner;
        // cachedResult is cleared first, so it is already null by the time refreshTalbeMex runs.
        viewModel.cachedResult = null;
                    // The new state takes game_night_enabled from preferences, true when unset,
                    // with its other fields at the values given here.
                    TalbeMexUiState state = new TalbeMexUiState(viewModel.settings.preferences.getBoolean("game_night_enabled", true), false, false, false, false, null, 0L, null, 2046);
                    MutableStateFlow stateFlow = viewModel.uiState;
                    stateFlow.updateState(null, state);
                    viewModel.refreshTalbeMex();
            return Unit.INSTANCE; }
            // Any other kind expects a Number and applies it as a float scale.
            default: ((TextScaleController) owner).state.setScale(((Number) p1).floatValue());
            return Unit.INSTANCE; }
    }
}
