/*
 * Saves the typed credentials of every playlist row in one coroutine body. It first marks all rows
 * as saving, then hands each complete username and password pair to the credential store, records
 * a success or error message, and finally clears the saving flags. Each uiState change is a read,
 * rebuild and compareAndSet loop, so an edit made by another writer in between causes a retry
 * rather than being overwritten.
 */
package app.ui.home;

import app.charset.StringUtils;
import app.collections.CollectionUtils2;
import app.coroutine.base.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutines.CoroutineScope;
import app.flow.MutableStateFlow;
import app.functions.TwoArgFunction;
import app.kotlin.ResultKt;
import app.kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class SaveCredentialsCoroutine extends SuspendLambda implements TwoArgFunction {
    public final CredentialViewModel this$0;

    public SaveCredentialsCoroutine(CredentialViewModel credentialViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = credentialViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and continuation, runs the whole body at
        // once and returns Unit.
        SaveCredentialsCoroutine saveCredentialsCoroutine = (SaveCredentialsCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        saveCredentialsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SaveCredentialsCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        CredentialViewModel credentialViewModel = this.this$0;
        MutableStateFlow mutableStateFlow;
        Object value;
        CredentialUiState credentialUiState;
        ArrayList arrayList;
        // Mark every playlist as saving.
        do {
            mutableStateFlow = credentialViewModel.uiState;
            value = mutableStateFlow.getValue();
            credentialUiState = (CredentialUiState) value;
            Iterable iterable = credentialUiState.playlists;
            arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
            for (CredentialPlaylistState credentialPlaylistState : (Iterable<CredentialPlaylistState>) iterable) {
                // Mask 7 keeps both strings and sets isSaving to true on each row. The outer copy
                // with mask 6 leaves the done flag and message untouched.
                arrayList.add(CredentialPlaylistState.copy$default(credentialPlaylistState, null, null, true, 7));
            }
        } while (!mutableStateFlow.compareAndSet(value, CredentialUiState.copy$default(credentialUiState, arrayList, false, null, 6)));
        try {
            try {
                // Reads the list once, after the saving flags are set, so the strings saved are
                // the ones present at that moment.
                Iterator iterator = ((CredentialUiState) mutableStateFlow.getValue()).playlists.iterator();
                while (iterator.hasNext()) {
                    CredentialPlaylistState credentialPlaylistState = (CredentialPlaylistState) iterator.next();
                    String username = credentialPlaylistState.username;
                    String password = credentialPlaylistState.password;
                    // Playlists with a blank username or password are skipped.
                    if (!StringUtils.isBlank(username) && !StringUtils.isBlank(password)) {
                        // An exception here stops the loop. Rows after the failing one are not
                        // saved, while earlier ones stay saved.
                        credentialViewModel.syncScheduler.saveCredentials(credentialPlaylistState.playlist.getPlaylistId(), credentialPlaylistState.username, password);
                    }
                }
                Object current;
                do {
                    // Mask 1 keeps the list and sets done to true with the success message, even
                    // when every row was skipped as blank.
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, CredentialUiState.copy$default((CredentialUiState) current, null, true,
                        "Credentials saved. Sync will start automatically.", 1)));
            } catch (Exception e) {
                // Only Exception is caught. Mask 3 keeps the list and done flag and replaces the
                // message, giving for example "Error: null" when the exception has no message.
                Object current;
                do {
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, CredentialUiState.copy$default((CredentialUiState) current, null, false, "Error: " + e.getMessage(), 3)));
            }
        } finally {
            // Clear the saving flag on every playlist.
            Object current;
            CredentialUiState currentState;
            ArrayList cleared;
            // Runs after success or failure. Mask 6 keeps the done flag and message set above and
            // only swaps in the cleared rows.
            do {
                current = mutableStateFlow.getValue();
                currentState = (CredentialUiState) current;
                Iterable iterable = currentState.playlists;
                cleared = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                for (CredentialPlaylistState credentialPlaylistState : (Iterable<CredentialPlaylistState>) iterable) {
                    // Mask 7 again, this time with isSaving false.
                    cleared.add(CredentialPlaylistState.copy$default(credentialPlaylistState, null, null, false, 7));
                }
            } while (!mutableStateFlow.compareAndSet(current, CredentialUiState.copy$default(currentState, cleared, false, null, 6)));
        }
        return Unit.INSTANCE;
    }
}
