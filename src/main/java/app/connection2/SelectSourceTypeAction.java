/*
 * No-argument click action that drives LibraryConnectionViewModel according to the type code fixed
 * at construction. Type 0 asks the view model to load library options. Types 1 to 5 select M3U,
 * XTREAM, JELLYFIN, EMBY or PLEX respectively. Any other value selects SURGE_SERVER. Every branch
 * returns Unit.
 */
package app.connection2;

import app.database.PlaylistSourceType;
import app.functions.Function0;
import app.lang.Unit;

public final class SelectSourceTypeAction implements Function0 {
    /**
     * Fixed per instance, so one instance always triggers the same view model call.
     */
    public final int type;
    public final LibraryConnectionViewModel viewModel;

    public SelectSourceTypeAction(LibraryConnectionViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            // This is the only case that leaves the source type unchanged; it calls
            // loadLibraryOptions instead.
            case 0:
                viewModel.loadLibraryOptions();
                return Unit.INSTANCE;
            case 1: {
                PlaylistSourceType sourceType = PlaylistSourceType.M3U;
                viewModel.setSourceType(sourceType);
                return Unit.INSTANCE;
            }
            case 2: {
                PlaylistSourceType sourceType = PlaylistSourceType.XTREAM;
                viewModel.setSourceType(sourceType);
                return Unit.INSTANCE;
            }
            case 3: {
                PlaylistSourceType sourceType = PlaylistSourceType.JELLYFIN;
                viewModel.setSourceType(sourceType);
                return Unit.INSTANCE;
            }
            case 4: {
                PlaylistSourceType sourceType = PlaylistSourceType.EMBY;
                viewModel.setSourceType(sourceType);
                return Unit.INSTANCE;
            }
            case 5: {
                PlaylistSourceType sourceType = PlaylistSourceType.PLEX;
                viewModel.setSourceType(sourceType);
                return Unit.INSTANCE;
            }
            // Any type above 5, and any negative type, selects SURGE_SERVER.
            default: {
                PlaylistSourceType sourceType = PlaylistSourceType.SURGE_SERVER;
                viewModel.setSourceType(sourceType);
                return Unit.INSTANCE;
            }
        }
    }
}
