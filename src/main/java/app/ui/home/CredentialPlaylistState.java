/*
 * Immutable value for one playlist's credential row: the playlist, the username and password typed
 * for it, and whether a save is in progress. Changes are made through copy$default, which never
 * replaces the playlist. equals and hashCode use all four fields, so a state flow sees every edit
 * as a new value.
 */
package app.ui.home;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

import com.syrora.data.db.entity.PlaylistEntity;

/**
 * Represents the UI state for a single playlist's credential input
 */

public final class CredentialPlaylistState {
    public final PlaylistEntity playlist;
    public final String username;
    public final String password;
    public final boolean isSaving;
    /**
     * A null for any of the three references throws. Empty or blank strings are accepted here;
     * blank ones are only filtered out when saving.
     */
    public CredentialPlaylistState(PlaylistEntity playlist, String username, String password, boolean isSaving) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.playlist = playlist;
        this.username = username;
        this.password = password;
        this.isSaving = isSaving;
    }

    // Mask bits 2, 4 and 8 keep the current username, password and saving flag.
    public static CredentialPlaylistState copy$default(CredentialPlaylistState credentialPlaylistState, String str, String str2, boolean z, int i) {
        // The playlist is always carried over, and mask bit 1 has no effect. For example, mask 13
        // (8+4+1) takes only the new username, and mask 7 (4+2+1) takes only the new saving flag.
        PlaylistEntity playlistEntity = credentialPlaylistState.playlist;
        if ((i & 2) != 0) {
            str = credentialPlaylistState.username;
        }
        if ((i & 4) != 0) {
            str2 = credentialPlaylistState.password;
        }
        if ((i & 8) != 0) {
            z = credentialPlaylistState.isSaving;
        }
        credentialPlaylistState.getClass();
        // The null checks run after the mask is applied, so a null argument is fine when its keep
        // bit is set but throws when that value is taken.
        Intrinsics.checkNotNullParameter(playlistEntity, "playlist");
        Intrinsics.checkNotNullParameter(str, "username");
        Intrinsics.checkNotNullParameter(str2, "password");
        return new CredentialPlaylistState(playlistEntity, str, str2, z);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CredentialPlaylistState)) {
            return false;
        }
        CredentialPlaylistState credentialPlaylistState = (CredentialPlaylistState) other;
        if (!Intrinsics.areEqual(this.playlist, credentialPlaylistState.playlist)) {
            return false;
        }
        if (Intrinsics.areEqual(this.username, credentialPlaylistState.username)) {
            return Intrinsics.areEqual(this.password, credentialPlaylistState.password) && this.isSaving == credentialPlaylistState.isSaving;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same four fields as equals, with 31 as the multiplier at each step and
        // the boolean hash added last.
        return Boolean.hashCode(this.isSaving) + HashCombiner.combine(HashCombiner.combine(this.playlist.hashCode() * 31, 31, this.username), 31, this.password);
    }

    @Override
    public final String toString() {
        return "CredentialPlaylistState(playlist=" + this.playlist + ", username=" + this.username + ", password=" + this.password + ", isSaving=" + this.isSaving + ")";
    }
}
