/*
 * Stores paired server credentials, a chosen profile and per-item watch state in one encrypted
 * preferences file. Every key begins with a prefix built from a validated playlist id, so each
 * playlist's entries stay apart. Watch-state keys also contain SHA-256 hashes of the profile and
 * item ids. Credentials and the profile are written with commit and fail loudly. Watch state is
 * written with apply, and reads that cannot be decoded give null.
 */
package app.pairing;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.PlayBillingHelpers;
import kotlin.text.Charsets;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import app.dao.FilterNone;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ServerPreferenceStore {
   public final SharedPreferences preferences;

   /**
    * Opens or creates the encrypted preferences file "surge_server_credentials". The master key
    * uses AES256_GCM, preference names are encrypted with AES256_SIV and values with AES256_GCM. A
    * failure here stops construction.
    */
   public ServerPreferenceStore(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      MasterKey.Builder provider = new MasterKey.Builder(context);
      provider.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
      try {
         this.preferences = EncryptedSharedPreferences.create(context, "surge_server_credentials", provider.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
      } catch (Throwable thrown) {
         // A keystore or file failure is rethrown unchanged, as in buildWatchKey.
         throw sneakyThrow(thrown);
      }
   }

   // Key made of the playlist prefix and the hashed profile and item ids.
   public static String buildWatchKey(String playlistId, String profileId, String itemId) {
      // Each id is UTF-8 encoded, hashed with SHA-256 and written as unpadded URL-safe Base64,
      // which gives 43 characters from the 32-byte digest. The key is the playlist prefix,
      // "item_state_", the profile hash, "_" and the item hash. An invalid playlistId throws here
      // before any key is built.
      try {
         byte[] itemBytes = itemId.getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(itemBytes, "getBytes(...)");
         byte[] itemDigest = MessageDigest.getInstance("SHA-256").digest(itemBytes);
         Intrinsics.checkNotNullExpressionValue(itemDigest, "digest(...)");
         String itemHash = Base64.getUrlEncoder().withoutPadding().encodeToString(itemDigest);
         Intrinsics.checkNotNullExpressionValue(itemHash, "encodeToString(...)");
         byte[] profileBytes = profileId.getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(profileBytes, "getBytes(...)");
         byte[] profileDigest = MessageDigest.getInstance("SHA-256").digest(profileBytes);
         Intrinsics.checkNotNullExpressionValue(profileDigest, "digest(...)");
         String profileHash = Base64.getUrlEncoder().withoutPadding().encodeToString(profileDigest);
         Intrinsics.checkNotNullExpressionValue(profileHash, "encodeToString(...)");
         String prefix = playlistPrefix(playlistId);
         StringBuilder keyStart = new StringBuilder();
         keyStart.append(prefix);
         keyStart.append("item_state_");
         keyStart.append(profileHash);
         keyStart.append("_");
         String start = keyStart.toString();
         StringBuilder key = new StringBuilder();
         key.append(start);
         key.append(itemHash);
         return key.toString();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Accepts only 1 to 128 letters, digits, underscores or hyphens. An empty id or one with spaces
    * or a dot throws IllegalArgumentException. A valid id gets "source_" before it and "_" after
    * it. The pattern is compiled again on every call.
    */
   public static String playlistPrefix(String playlistId) {
      Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{1,128}");
      Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
      Intrinsics.checkNotNullParameter(playlistId, "input");
      if (!pattern.matcher(playlistId).matches()) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else {
         return PlayBillingHelpers.concatThree("source_", playlistId, "_");
      }
   }

   /**
    * The token entry decides whether a credential exists: without it the method returns null even
    * if other entries remain. If the token is present, any missing origin, pin, device or expires
    * entry reads as "".
    */
   public final ServerInfo getCredential(String playlistId) {
      Intrinsics.checkNotNullParameter(playlistId, "playlistId");
      String prefix = playlistPrefix(playlistId);
      String tokenKey = PlayBillingHelpers.concatTwo(prefix, "token");
      SharedPreferences preferences = this.preferences;
      String token = preferences.getString(tokenKey, (String)null);
      if (token == null) {
         return null;
      } else {
         String origin = preferences.getString(prefix + "origin", "");
         Intrinsics.checkNotNull(origin);
         String pin = preferences.getString(prefix + "pin", "");
         Intrinsics.checkNotNull(pin);
         Pair pair = new Pair(new FilterNone(origin), pin);
         String device = preferences.getString(prefix + "device", "");
         Intrinsics.checkNotNull(device);
         String expires = preferences.getString(prefix + "expires", "");
         Intrinsics.checkNotNull(expires);
         return new ServerInfo(pair, device, token, expires);
      }
   }

   /**
    * Returns null when nothing is stored for the key, when the text is not valid JSON, or when any
    * of favorite, position, duration or completed is missing or has the wrong type. Each of these
    * is caught and turned into a failure result rather than thrown.
    */
   public final CachedServerItemState getWatchState(String playlistId, String profileId, String itemId) {
      Intrinsics.checkNotNullParameter(playlistId, "playlistId");
      Intrinsics.checkNotNullParameter(profileId, "profileId");
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      String key = buildWatchKey(playlistId, profileId, itemId);
      String json = this.preferences.getString(key, (String)null);
      CachedServerItemState state = null;
      if (json == null) {
         return null;
      } else {
         Object parsed;
         try {
            parsed = new JSONObject(json);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }

         JSONObject object = (JSONObject)(parsed instanceof Result.Failure ? null : parsed);
         if (object != null) {
            Object decoded;
            try {
               decoded = new CachedServerItemState(object.getBoolean("favorite"), new WatchState(object.getLong("position"), object.getLong("duration"), object.getBoolean("completed")));
            } catch (Throwable e) {
               decoded = ResultKt.createFailure(e);
            }

            state = (CachedServerItemState)(decoded instanceof Result.Failure ? null : decoded);
         }

         return state;
      }
   }

   /**
    * All five entries go into one editor and are written by a single synchronous commit; if commit
    * reports false, an IllegalStateException is thrown.
    */
   public final void saveCredential(String playlistId, ServerInfo value) {
      Intrinsics.checkNotNullParameter(playlistId, "playlistId");
      Intrinsics.checkNotNullParameter(value, "value");
      String prefix = playlistPrefix(playlistId);
      SharedPreferences.Editor editor = this.preferences.edit();
      String originKey = PlayBillingHelpers.concatTwo(prefix, "origin");
      Pair pair = value.adapter;
      String origin = ((FilterNone)pair.getFirst()).value;
      editor.putString(originKey, origin);
      editor.putString(prefix + "pin", (String)pair.getSecond());
      editor.putString(prefix + "device", value.device);
      editor.putString(prefix + "token", value.token);
      editor.putString(prefix + "expires", value.expires);
      if (!editor.commit()) {
         throw new IllegalStateException("Could not save paired credential");
      }
   }

   /**
    * Stores the state as JSON such as
    * {"favorite":true,"position":5000,"duration":90000,"completed":false}. It is written with
    * apply, so the write happens in the background and a disk failure is not reported to the
    * caller.
    */
   public final void saveWatchState(String playlistId, String profileId, String itemId, boolean favorite, WatchState watch) {
      try {
         Intrinsics.checkNotNullParameter(playlistId, "playlistId");
         Intrinsics.checkNotNullParameter(profileId, "profileId");
         Intrinsics.checkNotNullParameter(itemId, "itemId");
         Intrinsics.checkNotNullParameter(watch, "watch");
         String key = buildWatchKey(playlistId, profileId, itemId);
         SharedPreferences.Editor editor = this.preferences.edit();
         String json = (new JSONObject()).put("favorite", favorite).put("position", watch.position).put("duration", watch.duration).put("completed", watch.completed).toString();
         editor.putString(key, json);
         editor.apply();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Writes the profile under the playlist prefix plus "profile" with a synchronous commit, and
    * throws IllegalStateException if the commit reports failure.
    */
   public final void saveProfile(String playlistId, String profile) {
      Intrinsics.checkNotNullParameter(playlistId, "playlistId");
      Intrinsics.checkNotNullParameter(profile, "profile");
      SharedPreferences.Editor editor = this.preferences.edit();
      String key = PlayBillingHelpers.concatTwo(playlistPrefix(playlistId), "profile");
      editor.putString(key, profile);
      if (!editor.commit()) {
         throw new IllegalStateException("Check failed.".toString());
      }
   }

   /**
    * Returns null when no profile was saved for this playlist.
    */
   public final String getProfile(String playlistId) {
      Intrinsics.checkNotNullParameter(playlistId, "playlistId");
      String key = PlayBillingHelpers.concatTwo(playlistPrefix(playlistId), "profile");
      return this.preferences.getString(key, (String)null);
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast checks nothing and the original throwable is thrown as it
      // is; the RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
