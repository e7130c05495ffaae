/*
 * Holds one immutable snapshot of the add-playlist form: the chosen source type, M3U and EPG
 * inputs, server login, Jellyfin and Plex discovery, Plex linking and Surge pairing inputs, plus
 * in-progress flags, the test and save outcome and an error message. A new snapshot comes from the
 * constructor or from copy$default, which takes each field either from a supplied value or from an
 * existing snapshot according to two bit masks. equals and hashCode both walk all 33 fields in
 * declaration order, and toString prints them in that same order.
 */
package app.connection2;

import java.util.List;

import app.database.PlaylistSourceType;
import hash.HashUtil;
import helpers.ListHashing;
import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

/**
 * All fields are public and final; the getters below cover 14 of the 33 fields, and the rest are
 * reachable only through the public fields.
 */
public final class AddPlaylistUiState {
   /**
    * copy$default always carries this from the source snapshot, so only the constructor can set a
    * different editing id.
    */
   public final String editingPlaylistId;
   public final boolean isLoadingSource;
   /**
    * hashCode calls sourceType.hashCode() with no null check, so a snapshot needs a non-null
    * sourceType to be hashed; equals compares it by reference.
    */
   public final PlaylistSourceType sourceType;
   public final String displayName;
   public final String m3uUrl;
   public final String m3uLocalFilePath;
   public final String m3uLocalFileName;
   public final boolean isImportingM3uFile;
   public final String epgUrl;
   public final String serverUrl;
   public final String username;
   public final String password;
   public final String quickConnectCode;
   public final boolean isQuickConnecting;
   /**
    * Raw lists are stored exactly as passed; equals uses Intrinsics.areEqual, so two snapshots
    * holding distinct but equal lists still compare equal.
    */
   public final List discoveredJellyfinServers;
   public final boolean isDiscoveringJellyfin;
   public final List discoveredPlexServers;
   public final boolean isDiscoveringPlex;
   public final String plexLinkCode;
   public final boolean isPlexLinking;
   public final String plexToken;
   public final List plexConnectionUrls;
   public final String surgeFingerprint;
   public final String surgePairingCode;
   public final List surgeProfiles;
   public final String surgeSelectedProfileId;
   public final boolean isSurgePairing;
   public final String testResult;
   public final boolean isTesting;
   public final boolean isSaving;
   /**
    * saved and savedPlaylistId are the last int-mask fields in copy$default, using bits 1073741824
    * and Integer.MIN_VALUE.
    */
   public final boolean saved;
   public final String savedPlaylistId;
   /**
    * This is the last field in the constructor, toString, equals and hashCode, and it is the only
    * field read from mask2 in copy$default.
    */
   public final String error;


   /**
    * Assigns each argument straight to its field with no validation, and lists are not copied, so
    * a later change to a mutable list that was passed in shows up in this snapshot too.
    */
   public AddPlaylistUiState(String editingPlaylistId, boolean isLoadingSource, PlaylistSourceType sourceType, String displayName, String m3uUrl, String m3uLocalFilePath, String m3uLocalFileName, boolean isImportingM3uFile, String epgUrl, String serverUrl, String username, String password, String quickConnectCode, boolean isQuickConnecting, List discoveredJellyfinServers, boolean isDiscoveringJellyfin, List discoveredPlexServers, boolean isDiscoveringPlex, String plexLinkCode, boolean isPlexLinking, String plexToken, List plexConnectionUrls, String surgeFingerprint, String surgePairingCode, List surgeProfiles, String surgeSelectedProfileId, boolean isSurgePairing, String testResult, boolean isTesting, boolean isSaving, boolean saved, String savedPlaylistId, String error) {
      super();
      this.editingPlaylistId = editingPlaylistId;
      this.isLoadingSource = isLoadingSource;
      this.sourceType = sourceType;
      this.displayName = displayName;
      this.m3uUrl = m3uUrl;
      this.m3uLocalFilePath = m3uLocalFilePath;
      this.m3uLocalFileName = m3uLocalFileName;
      this.isImportingM3uFile = isImportingM3uFile;
      this.epgUrl = epgUrl;
      this.serverUrl = serverUrl;
      this.username = username;
      this.password = password;
      this.quickConnectCode = quickConnectCode;
      this.isQuickConnecting = isQuickConnecting;
      this.discoveredJellyfinServers = discoveredJellyfinServers;
      this.isDiscoveringJellyfin = isDiscoveringJellyfin;
      this.discoveredPlexServers = discoveredPlexServers;
      this.isDiscoveringPlex = isDiscoveringPlex;
      this.plexLinkCode = plexLinkCode;
      this.isPlexLinking = isPlexLinking;
      this.plexToken = plexToken;
      this.plexConnectionUrls = plexConnectionUrls;
      this.surgeFingerprint = surgeFingerprint;
      this.surgePairingCode = surgePairingCode;
      this.surgeProfiles = surgeProfiles;
      this.surgeSelectedProfileId = surgeSelectedProfileId;
      this.isSurgePairing = isSurgePairing;
      this.testResult = testResult;
      this.isTesting = isTesting;
      this.isSaving = isSaving;
      this.saved = saved;
      this.savedPlaylistId = savedPlaylistId;
      this.error = error;
   }

   public final String getEditingPlaylistId() {
      return this.editingPlaylistId;
   }

   public final PlaylistSourceType getSourceType() {
      return this.sourceType;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final String getM3uUrl() {
      return this.m3uUrl;
   }

   public final List getDiscoveredJellyfinServers() {
      return this.discoveredJellyfinServers;
   }

   public final List getDiscoveredPlexServers() {
      return this.discoveredPlexServers;
   }

   public final String getPlexLinkCode() {
      return this.plexLinkCode;
   }

   public final String getEpgUrl() {
      return this.epgUrl;
   }

   public final String getQuickConnectCode() {
      return this.quickConnectCode;
   }

   public final String getSurgeFingerprint() {
      return this.surgeFingerprint;
   }

   public final List getSurgeProfiles() {
      return this.surgeProfiles;
   }

   public final String getSurgeSelectedProfileId() {
      return this.surgeSelectedProfileId;
   }

   public final String getSavedPlaylistId() {
      return this.savedPlaylistId;
   }

   public final String getError() {
      return this.error;
   }

   // A set bit in mask (or bit 0 of mask2 for error) keeps the field of state instead of the argument.
   // editingPlaylistId is always kept; isLoadingSource becomes false unless its bit is set.
   public static AddPlaylistUiState copy$default(AddPlaylistUiState state, PlaylistSourceType sourceType, String displayName, String m3uUrl, String m3uLocalFilePath, String m3uLocalFileName, boolean isImportingM3uFile, String epgUrl, String serverUrl, String username, String password, String quickConnectCode, boolean isQuickConnecting, List discoveredJellyfinServers, boolean isDiscoveringJellyfin, List discoveredPlexServers, boolean isDiscoveringPlex, String plexLinkCode, boolean isPlexLinking, String plexToken, List plexConnectionUrls, String surgeFingerprint, String surgePairingCode, List surgeProfiles, String surgeSelectedProfileId, boolean isSurgePairing, String testResult, boolean isTesting, boolean isSaving, boolean saved, String savedPlaylistId, String error, int mask, int mask2) {
      // There is no editingPlaylistId parameter, so bit 1 of mask is never read.
      String editingPlaylistId = state.editingPlaylistId;
      boolean isLoadingSource;
      // Each field's bit is 1 shifted left by its position in the constructor: 2 for
      // isLoadingSource, 4 for sourceType, 8 for displayName, 16 for m3uUrl, and so on, doubling
      // per field.
      if ((mask & 2) != 0) {
         isLoadingSource = state.isLoadingSource;
      } else {
         isLoadingSource = false;
      }

      // From here on, a set bit overwrites the parameter itself, so once the chain ends every
      // parameter holds the value the constructor receives.
      if ((mask & 4) != 0) {
         sourceType = state.sourceType;
      }

      if ((mask & 8) != 0) {
         displayName = state.displayName;
      }

      if ((mask & 16) != 0) {
         m3uUrl = state.m3uUrl;
      }

      if ((mask & 32) != 0) {
         m3uLocalFilePath = state.m3uLocalFilePath;
      }

      if ((mask & 64) != 0) {
         m3uLocalFileName = state.m3uLocalFileName;
      }

      if ((mask & 128) != 0) {
         isImportingM3uFile = state.isImportingM3uFile;
      }

      if ((mask & 256) != 0) {
         epgUrl = state.epgUrl;
      }

      if ((mask & 512) != 0) {
         serverUrl = state.serverUrl;
      }

      if ((mask & 1024) != 0) {
         username = state.username;
      }

      if ((mask & 2048) != 0) {
         password = state.password;
      }

      if ((mask & 4096) != 0) {
         quickConnectCode = state.quickConnectCode;
      }

      if ((mask & 8192) != 0) {
         isQuickConnecting = state.isQuickConnecting;
      }

      if ((mask & 16384) != 0) {
         // A list kept from state is the same list object, not a copy, so the old and new
         // snapshots share it.
         discoveredJellyfinServers = state.discoveredJellyfinServers;
      }

      if ((mask & '耀') != 0) {
         isDiscoveringJellyfin = state.isDiscoveringJellyfin;
      }

      if ((mask & 65536) != 0) {
         discoveredPlexServers = state.discoveredPlexServers;
      }

      if ((mask & 131072) != 0) {
         isDiscoveringPlex = state.isDiscoveringPlex;
      }

      if ((mask & 262144) != 0) {
         plexLinkCode = state.plexLinkCode;
      }

      if ((mask & 524288) != 0) {
         isPlexLinking = state.isPlexLinking;
      }

      if ((mask & 1048576) != 0) {
         plexToken = state.plexToken;
      }

      if ((mask & 2097152) != 0) {
         plexConnectionUrls = state.plexConnectionUrls;
      }

      if ((mask & 4194304) != 0) {
         surgeFingerprint = state.surgeFingerprint;
      }

      if ((mask & 8388608) != 0) {
         surgePairingCode = state.surgePairingCode;
      }

      if ((mask & 16777216) != 0) {
         surgeProfiles = state.surgeProfiles;
      }

      if ((mask & 33554432) != 0) {
         surgeSelectedProfileId = state.surgeSelectedProfileId;
      }

      if ((mask & 67108864) != 0) {
         isSurgePairing = state.isSurgePairing;
      }

      if ((mask & 134217728) != 0) {
         testResult = state.testResult;
      }

      if ((mask & 268435456) != 0) {
         isTesting = state.isTesting;
      }

      if ((mask & 536870912) != 0) {
         isSaving = state.isSaving;
      }

      if ((mask & 1073741824) != 0) {
         saved = state.saved;
      }

      // savedPlaylistId sits on the int sign bit, so any negative mask keeps it; mask = -1 sets
      // every bit and keeps all 32 fields this int covers, including isLoadingSource.
      if ((mask & Integer.MIN_VALUE) != 0) {
         savedPlaylistId = state.savedPlaylistId;
      }

      // error is the 33rd field and does not fit in one int, hence mask2; for example, mask = -1
      // with mask2 = 0 yields a copy equal to state except that error comes from the argument.
      if ((mask2 & 1) != 0) {
         error = state.error;
      }

      // Arguments for fields whose bit was set are discarded, so callers may pass any placeholder
      // value for them.
      return new AddPlaylistUiState(editingPlaylistId, isLoadingSource, sourceType, displayName, m3uUrl, m3uLocalFilePath, m3uLocalFileName, isImportingM3uFile, epgUrl, serverUrl, username, password, quickConnectCode, isQuickConnecting, discoveredJellyfinServers, isDiscoveringJellyfin, discoveredPlexServers, isDiscoveringPlex, plexLinkCode, isPlexLinking, plexToken, plexConnectionUrls, surgeFingerprint, surgePairingCode, surgeProfiles, surgeSelectedProfileId, isSurgePairing, testResult, isTesting, isSaving, saved, savedPlaylistId, error);
   }

   @Override
   public final String toString() {
      // Prints every field as a name=value pair in declaration order; null fields print as null
      // and lists use their own toString.
      StringBuilder builder = new StringBuilder();
      builder.append("AddPlaylistUiState(editingPlaylistId=");
      builder.append(this.editingPlaylistId);
      builder.append(", isLoadingSource=");
      builder.append(this.isLoadingSource);
      builder.append(", sourceType=");
      builder.append(this.sourceType);
      builder.append(", displayName=");
      builder.append(this.displayName);
      builder.append(", m3uUrl=");
      builder.append(this.m3uUrl);
      builder.append(", m3uLocalFilePath=");
      builder.append(this.m3uLocalFilePath);
      builder.append(", m3uLocalFileName=");
      builder.append(this.m3uLocalFileName);
      builder.append(", isImportingM3uFile=");
      builder.append(this.isImportingM3uFile);
      builder.append(", epgUrl=");
      builder.append(this.epgUrl);
      builder.append(", serverUrl=");
      builder.append(this.serverUrl);
      builder.append(", username=");
      builder.append(this.username);
      builder.append(", password=");
      builder.append(this.password);
      builder.append(", quickConnectCode=");
      builder.append(this.quickConnectCode);
      builder.append(", isQuickConnecting=");
      builder.append(this.isQuickConnecting);
      builder.append(", discoveredJellyfinServers=");
      builder.append(this.discoveredJellyfinServers);
      builder.append(", isDiscoveringJellyfin=");
      builder.append(this.isDiscoveringJellyfin);
      builder.append(", discoveredPlexServers=");
      builder.append(this.discoveredPlexServers);
      builder.append(", isDiscoveringPlex=");
      builder.append(this.isDiscoveringPlex);
      builder.append(", plexLinkCode=");
      builder.append(this.plexLinkCode);
      builder.append(", isPlexLinking=");
      builder.append(this.isPlexLinking);
      builder.append(", plexToken=");
      builder.append(this.plexToken);
      builder.append(", plexConnectionUrls=");
      builder.append(this.plexConnectionUrls);
      builder.append(", surgeFingerprint=");
      builder.append(this.surgeFingerprint);
      builder.append(", surgePairingCode=");
      builder.append(this.surgePairingCode);
      builder.append(", surgeProfiles=");
      builder.append(this.surgeProfiles);
      builder.append(", surgeSelectedProfileId=");
      builder.append(this.surgeSelectedProfileId);
      builder.append(", isSurgePairing=");
      builder.append(this.isSurgePairing);
      builder.append(", testResult=");
      builder.append(this.testResult);
      builder.append(", isTesting=");
      builder.append(this.isTesting);
      builder.append(", isSaving=");
      builder.append(this.isSaving);
      builder.append(", saved=");
      builder.append(this.saved);
      builder.append(", savedPlaylistId=");
      builder.append(this.savedPlaylistId);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      String editingPlaylistId = this.editingPlaylistId;
      // Starts from editingPlaylistId's hash, or 0 when it is null, times 31, then passes that
      // with multiplier 31 and isLoadingSource to HashUtil.combineBoolean.
      int hash = HashUtil.combineBoolean((editingPlaylistId == null ? 0 : editingPlaylistId.hashCode()) * 31, 31, this.isLoadingSource);
      // The calls nest innermost-first, so fields are folded in declaration order from sourceType
      // through password; sourceType's hash is added to the running value before the multiply by
      // 31.
      hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashUtil.combineBoolean(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine((this.sourceType.hashCode() + hash) * 31, 31, this.displayName), 31, this.m3uUrl), 31, this.m3uLocalFilePath), 31, this.m3uLocalFileName), 31, this.isImportingM3uFile), 31, this.epgUrl), 31, this.serverUrl), 31, this.username), 31, this.password);
      String quickConnectCode = this.quickConnectCode;
      // Strings hashed inline follow (hash + fieldHash) * 31, with 0 for null; for example, a
      // running hash of 5 with a null quickConnectCode gives 155 before isQuickConnecting is
      // combined.
      hash = HashUtil.combineBoolean((hash + (quickConnectCode == null ? 0 : quickConnectCode.hashCode())) * 31, 31, this.isQuickConnecting);
      // Each list field goes through ListHashing.combineList with the running hash and 31, and
      // then its paired flag goes through combineBoolean.
      hash = HashUtil.combineBoolean(ListHashing.combineList(this.discoveredJellyfinServers, hash, 31), 31, this.isDiscoveringJellyfin);
      hash = HashUtil.combineBoolean(ListHashing.combineList(this.discoveredPlexServers, hash, 31), 31, this.isDiscoveringPlex);
      String plexLinkCode = this.plexLinkCode;
      hash = HashUtil.combineBoolean((hash + (plexLinkCode == null ? 0 : plexLinkCode.hashCode())) * 31, 31, this.isPlexLinking);
      String plexToken = this.plexToken;
      // plexToken has no paired flag, so only the multiply by 31 follows its hash.
      hash = (hash + (plexToken == null ? 0 : plexToken.hashCode())) * 31;
      hash = HashCombiner.combine(HashCombiner.combine(ListHashing.combineList(this.plexConnectionUrls, hash, 31), 31, this.surgeFingerprint), 31, this.surgePairingCode);
      hash = ListHashing.combineList(this.surgeProfiles, hash, 31);
      String surgeSelectedProfileId = this.surgeSelectedProfileId;
      hash = HashUtil.combineBoolean((hash + (surgeSelectedProfileId == null ? 0 : surgeSelectedProfileId.hashCode())) * 31, 31, this.isSurgePairing);
      String testResult = this.testResult;
      hash = HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean((hash + (testResult == null ? 0 : testResult.hashCode())) * 31, 31, this.isTesting), 31, this.isSaving), 31, this.saved);
      String savedPlaylistId = this.savedPlaylistId;
      hash = (hash + (savedPlaylistId == null ? 0 : savedPlaylistId.hashCode())) * 31;
      String error = this.error;
      // error's hash is added last with no final multiply; int overflow anywhere in the chain
      // wraps silently, as with Java int arithmetic.
      return hash + (error != null ? error.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // Returns true on identity, and otherwise rejects anything that is not an
      // AddPlaylistUiState, including null, because instanceof is false for null.
      if (this == other) {
         return true;
      } else if (!(other instanceof AddPlaylistUiState)) {
         return false;
      } else {
         AddPlaylistUiState that = (AddPlaylistUiState)other;
         // Fields are checked in declaration order and the first mismatch returns false; strings
         // and lists use Intrinsics.areEqual, which treats two nulls as equal, and booleans use
         // !=.
         if (!Intrinsics.areEqual(this.editingPlaylistId, that.editingPlaylistId)) {
            return false;
         } else if (this.isLoadingSource != that.isLoadingSource) {
            return false;
         } else if (this.sourceType != that.sourceType) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayName, that.displayName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.m3uUrl, that.m3uUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.m3uLocalFilePath, that.m3uLocalFilePath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.m3uLocalFileName, that.m3uLocalFileName)) {
            return false;
         } else if (this.isImportingM3uFile != that.isImportingM3uFile) {
            return false;
         } else if (!Intrinsics.areEqual(this.epgUrl, that.epgUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.serverUrl, that.serverUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
         } else if (!Intrinsics.areEqual(this.quickConnectCode, that.quickConnectCode)) {
            return false;
         } else if (this.isQuickConnecting != that.isQuickConnecting) {
            return false;
         } else if (!Intrinsics.areEqual(this.discoveredJellyfinServers, that.discoveredJellyfinServers)) {
            return false;
         } else if (this.isDiscoveringJellyfin != that.isDiscoveringJellyfin) {
            return false;
         } else if (!Intrinsics.areEqual(this.discoveredPlexServers, that.discoveredPlexServers)) {
            return false;
         } else if (this.isDiscoveringPlex != that.isDiscoveringPlex) {
            return false;
         } else if (!Intrinsics.areEqual(this.plexLinkCode, that.plexLinkCode)) {
            return false;
         } else if (this.isPlexLinking != that.isPlexLinking) {
            return false;
         } else if (!Intrinsics.areEqual(this.plexToken, that.plexToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.plexConnectionUrls, that.plexConnectionUrls)) {
            return false;
         } else if (!Intrinsics.areEqual(this.surgeFingerprint, that.surgeFingerprint)) {
            return false;
         } else if (!Intrinsics.areEqual(this.surgePairingCode, that.surgePairingCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.surgeProfiles, that.surgeProfiles)) {
            return false;
         } else if (!Intrinsics.areEqual(this.surgeSelectedProfileId, that.surgeSelectedProfileId)) {
            return false;
         } else if (this.isSurgePairing != that.isSurgePairing) {
            return false;
         } else if (!Intrinsics.areEqual(this.testResult, that.testResult)) {
            return false;
         } else if (this.isTesting != that.isTesting) {
            return false;
         } else if (this.isSaving != that.isSaving) {
            return false;
         } else if (this.saved != that.saved) {
            return false;
         } else if (!Intrinsics.areEqual(this.savedPlaylistId, that.savedPlaylistId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
         } else {
            // Reached only when all 33 fields match, which is the same set that hashCode folds in.
            return true;
         }
      }
   }
}
