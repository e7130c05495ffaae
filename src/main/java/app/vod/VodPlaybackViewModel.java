package app.vod;

import androidx.lifecycle.ViewModel;

import app.repository.PlaylistRepository;

/**
 * Holds the repository that WatchProgressSaver uses for the progress upsert.
 */
public final class VodPlaybackViewModel extends ViewModel {
    public final PlaylistRepository repository;

    public VodPlaybackViewModel(PlaylistRepository repository) {
        this.repository = repository;
    }
}
