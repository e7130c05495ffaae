/*
 * Immutable screen state: the list of per-playlist credential rows, a done flag that is set after
 * a successful save, and an optional status message. copy$default rebuilds it with chosen fields
 * swapped. Two states are equal only when list, flag and message all match.
 */
package app.ui.home;

import app.billing.PlayBillingHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * UI state for the credential entry screen
 */

public final class CredentialUiState {
    /**
     * Holds CredentialPlaylistState items; the view model and coroutines read them by casting each
     * element.
     */
    public final List playlists;
    public final boolean isDone;
    /**
     * May be null, meaning no message; the initial state uses null.
     */
    public final String message;
    /**
     * The message comes first in this parameter list, unlike the field order.
     */
    public CredentialUiState(String str, List playlists, boolean isDone) {
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        this.playlists = playlists;
        this.isDone = isDone;
        this.message = str;
    }

    // Mask bits 1, 2 and 4 keep the current playlists, done flag and message.
    public static CredentialUiState copy$default(CredentialUiState credentialUiState, ArrayList arrayList, boolean z, String str, int i) {
        // Mask 6 keeps the flag and message and takes the new list. Mask 1 keeps the list and
        // takes both the new flag and the new message.
        List list = arrayList;
        if ((i & 1) != 0) {
            list = credentialUiState.playlists;
        }
        if ((i & 2) != 0) {
            z = credentialUiState.isDone;
        }
        if ((i & 4) != 0) {
            str = credentialUiState.message;
        }
        credentialUiState.getClass();
        Intrinsics.checkNotNullParameter(list, "playlists");
        return new CredentialUiState(str, list, z);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CredentialUiState)) {
            return false;
        }
        CredentialUiState credentialUiState = (CredentialUiState) other;
        if (!Intrinsics.areEqual(this.playlists, credentialUiState.playlists) || this.isDone != credentialUiState.isDone) {
            return false;
        }
        String str = this.message;
        String str2 = credentialUiState.message;
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override
    public final int hashCode() {
        int z = HashUtil.combineBoolean(this.playlists.hashCode() * 31, 31, this.isDone);
        String str = this.message;
        // A null message adds 0, so it hashes the same as having no message at all.
        return z + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("CredentialUiState(playlists=").append(this.playlists).append(", isDone=").append(this.isDone)
                .append(", message="), this.message, ")");
    }
}
