/*
 * Keeps username and password pairs per playlist, plus one pair of rd tokens, in a key-value store
 * that is either passed in or opened by name by the second constructor. Each playlist's pair lives
 * under two keys built from its id. saveCredentials writes both keys through one editor, and
 * getCredentials returns null unless both are present. saveAccessToken reuses the password slot
 * for a token, while saveRdTokens writes fixed keys that are not tied to any playlist.
 */
package app.credentials;

import E1.a_2;
import E1.b_2;
import E1.c_2;

import app.billing.PlayBillingHelpers;
import app.tvmaze.AppUtils;

import Y4.k_2;

import com.syrora.SyroRaApp;

public final class CredentialStore {
    public static volatile CredentialStore instance;
    public static final AppUtils instanceLock = new AppUtils(2);
    public final b_2 prefs;

    public CredentialStore(b_2 prefs) {
        this.prefs = prefs;
    }

    // kind 2 opens the "syrora_rd" store, any other kind the token store
    public CredentialStore(SyroRaApp context, int kind) {
        // Both branches prepare the key with c_2 in the same way (new c_2, i(), c()); they differ
        // only in the store name passed to b_2.a.
        switch (kind) {
            case 2: {
                c_2 keyBuilder = new c_2(context);
                keyBuilder.i();
                this.prefs = b_2.a(context, "syrora_rd", keyBuilder.c());
                return;
            }
            default: {
                c_2 keyBuilder = new c_2(context);
                keyBuilder.i();
                this.prefs = b_2.a(context, "syrora_tokens", keyBuilder.c());
                return;
            }
        }
    }

    /**
     * The username key combines the playlist id with "_user". passKey uses "_pass", so a
     * playlist's two entries never share a key.
     */
    public static String userKey(String str) {
        return PlayBillingHelpers.concatTwo(str, "_user");
    }

    public static String passKey(String str) {
        return PlayBillingHelpers.concatTwo(str, "_pass");
    }

    public Credentials getCredentials(String playlistId) {
        k_2.f("playlistId", playlistId);
        b_2 prefsStore = this.prefs;
        String username = prefsStore.getString(userKey(playlistId), null);
        // A missing username returns null before the password is read, so a pair with only one
        // half written reads as no credentials.
        if (username == null) {
            return null;
        }
        String password = prefsStore.getString(passKey(playlistId), null);
        if (password == null) {
            return null;
        }
        return new Credentials(username, password);
    }

    public void saveCredentials(String playlistId, String username, String password) {
        k_2.f("playlistId", playlistId);
        k_2.f("username", username);
        k_2.f("password", password);
        b_2 prefsStore = this.prefs;
        // Both keys go through the same editor and a single apply, so the username and password
        // are written together.
        a_2 editor = (a_2) prefsStore.edit();
        editor.putString(userKey(playlistId), username);
        editor.putString(passKey(playlistId), password);
        editor.apply();
    }

    public void saveAccessToken(String playlistId, String username, String accessToken) {
        k_2.f("playlistId", playlistId);
        k_2.f("username", username);
        k_2.f("accessToken", accessToken);
        // The access token goes into the password slot, so getCredentials later returns the token
        // as the password.
        saveCredentials(playlistId, username, accessToken);
    }

    public void saveRdTokens(String accessToken, String refreshToken) {
        b_2 prefsStore = this.prefs;
        a_2 editor = (a_2) prefsStore.edit();
        // These keys are fixed strings, so each call replaces the previous token pair whatever
        // playlist is active.
        editor.putString("rd_access_token", accessToken);
        editor.putString("rd_refresh_token", refreshToken);
        editor.apply();
    }
}
