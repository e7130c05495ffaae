/*
 * Holds the recordings screen state: a MutableStateFlow of RecordingsUiState, exposed again as
 * uiState, and a StateFlow of all recordings from the database DAO, shared in the view model's
 * scope.
 */
package app.content;

import app.repository.PlaylistRepository;
import app.recording2.RecordingManager;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import app.coroutines.CoroutineBuilders;

import app.flow.StateFlow;
import app.flow.FlowsKt;
import app.flow.SharingStrategy;
import app.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class RecordingsViewModel extends ViewModel {
   public final RecordingManager repository;
   public final MutableStateFlow mutableUiState;
   public final MutableStateFlow uiState;
   public final StateFlow recordings;

   public RecordingsViewModel(PlaylistRepository playlistRepository, RecordingManager repository, String label) {
      this.repository = repository;
      // Initial state: nothing used, 5 GiB limit, not deleting.
      this.mutableUiState = FlowsKt.mutableStateFlow(new RecordingsUiState(0L, 5368709120L, false));
      // uiState is the same object as mutableUiState, not a read-only copy.
      this.uiState = this.mutableUiState;
      // Shared in the view model's scope, starting from an empty list.
      this.recordings = FlowsKt.stateIn(playlistRepository.database.recordingDao().observeAll(), Q_2.i(this), SharingStrategy.whileSubscribed(2, 5000L), CollectionsKt.emptyList());
      // Launched last, after every field is assigned, because the job receives this view model.
      CoroutineBuilders.launch(Q_2.i(this), null, null, new StateUpdateJob(this, null), 3);
   }
}
