/*
 * Text-change callback for one credential row. Each new string is written into the view model's
 * uiState by rebuilding the playlist list and swapping it in with compareAndSet. The row is found
 * again by playlist id on every call, so the update still applies after other updates have rebuilt
 * the list.
 */
package app.ui.home;

import app.collections.CollectionUtils2;
import app.flow.MutableStateFlow;
import app.functions.OneArgFunction;
import Y4.Intrinsics;
import app.kotlin.Unit;

import java.util.ArrayList;

/**
 * Variant 0 sets the username, any other variant the password of the matching playlist.
 */
public final class PlaylistCredentialsUpdater implements OneArgFunction {
    public final int kind;
    /**
     * Only its playlist id is used; the username and password captured with it may be stale and
     * are ignored.
     */
    public final CredentialPlaylistState $state;
    public final CredentialViewModel this$0;

    public PlaylistCredentialsUpdater(CredentialViewModel credentialViewModel, CredentialPlaylistState credentialPlaylistState, int i) {
        this.kind = i;
        this.this$0 = credentialViewModel;
        this.$state = credentialPlaylistState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter("it", str);
                // Read outside the retry loop, since the id does not change between attempts.
                String playlistId = this.$state.playlist.getPlaylistId();
                CredentialViewModel credentialViewModel = this.this$0;
                Intrinsics.checkNotNullParameter("playlistId", playlistId);
                MutableStateFlow mutableStateFlow;
                Object value;
                CredentialUiState credentialUiState;
                ArrayList arrayList;
                // Each attempt rebuilds from the latest value. If another writer changed uiState
                // in between, compareAndSet fails and the loop retries, so no concurrent edit is
                // lost.
                do {
                    mutableStateFlow = credentialViewModel.uiState;
                    value = mutableStateFlow.getValue();
                    credentialUiState = (CredentialUiState) value;
                    Iterable iterable = credentialUiState.playlists;
                    arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                    for (CredentialPlaylistState credentialPlaylistState : (Iterable<CredentialPlaylistState>) iterable) {
                        // Every row with a matching id is updated, not just the first. Rows with
                        // other ids are copied through unchanged.
                        if (Intrinsics.areEqual(credentialPlaylistState.playlist.getPlaylistId(), playlistId)) {
                            // Mask 13 keeps the password, saving flag and playlist, so only the
                            // username changes and the null password argument is ignored.
                            credentialPlaylistState = CredentialPlaylistState.copy$default(credentialPlaylistState, str, null, false, 13);
                        }
                        arrayList.add(credentialPlaylistState);
                    }
                } while (!mutableStateFlow.compareAndSet(value, CredentialUiState.copy$default(credentialUiState, arrayList, false, null, 6)));
                // The list was swapped in with mask 6, so the done flag and message stay as they
                // were.
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter("it", str);
                // Same retry flow as the username branch, but it writes the password.
                String playlistId = this.$state.playlist.getPlaylistId();
                CredentialViewModel credentialViewModel = this.this$0;
                Intrinsics.checkNotNullParameter("playlistId", playlistId);
                MutableStateFlow mutableStateFlow;
                Object value;
                CredentialUiState credentialUiState;
                ArrayList arrayList;
                do {
                    mutableStateFlow = credentialViewModel.uiState;
                    value = mutableStateFlow.getValue();
                    credentialUiState = (CredentialUiState) value;
                    Iterable iterable = credentialUiState.playlists;
                    arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                    for (CredentialPlaylistState credentialPlaylistState : (Iterable<CredentialPlaylistState>) iterable) {
                        if (Intrinsics.areEqual(credentialPlaylistState.playlist.getPlaylistId(), playlistId)) {
                            // Mask 11 (8+2+1) keeps the username and saving flag, so only the
                            // password changes.
                            credentialPlaylistState = CredentialPlaylistState.copy$default(credentialPlaylistState, null, str, false, 11);
                        }
                        arrayList.add(credentialPlaylistState);
                    }
                } while (!mutableStateFlow.compareAndSet(value, CredentialUiState.copy$default(credentialUiState, arrayList, false, null, 6)));
                return Unit.INSTANCE;
            }
        }
    }
}
