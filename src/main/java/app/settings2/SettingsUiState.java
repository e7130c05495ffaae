/*
 * Holds an immutable snapshot of every value a settings screen shows: display and playback
 * options, home-section toggles and order, integration switches and keys, and the progress of the
 * migration, entitlement and pairing flows. New snapshots come from the constructor or from the
 * static copy. Copy starts from an existing state and, for each field whose mask bit is set, takes
 * the source's value instead of the argument. A caller can therefore change a few values and carry
 * the rest over. Equals and hashCode both cover every field in declaration order, and toString
 * lists every field by name.
 */
package app.settings2;

import app.account.AccountState;
import app.billing.PlayBillingHelpers;
import com.syrora.data.db.entity.Quality;
import com.syrora.data.entitlement.EntitlementState;
import app.hashing.HashUtil;
import app.layout.IntComparator;
import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All fields are public and final, so changing a value means building a new instance, either with
 * the constructor or with copy.
 */
public final class SettingsUiState {
   /**
    * Compared with Float.compare and hashed with Float.hashCode, so NaN equals NaN and 0.0f
    * differs from -0.0f here.
    */
   public final float textScale;
   public final float epgZoom;
   /**
    * syncIntervalHours and timezoneOffsetMinutes are stored as given. No range is enforced, and
    * equals and hashCode use the raw ints.
    */
   public final int syncIntervalHours;
   public final int timezoneOffsetMinutes;
   public final boolean lowRamBufferMode;
   /**
    * Must not be null. Unlike the other reference fields, equals compares it with != (by identity)
    * rather than by equals().
    */
   public final Quality preferredQuality;
   public final boolean showDeadChannels;
   public final boolean showNsfwChannels;
   /**
    * Raw Set compared through its own equals, so the order in which languages were added does not
    * affect equality.
    */
   public final Set preferredSubtitleLanguages;
   /**
    * Nullable. The constructor does not check it, and equals and hashCode treat null as an
    * ordinary value that hashes to 0.
    */
   public final String exportMessage;
   public final boolean needsCredentials;
   public final boolean parentalPinEnabled;
   public final boolean hasPinSet;
   public final boolean showHomeContinueWatching;
   public final boolean showHomeFavoriteMovies;
   public final boolean showHomeFavoriteSeries;
   public final boolean showHomeFavoriteChannels;
   public final boolean showHomeMyLists;
   public final boolean showHomeRecentlyWatched;
   public final boolean showHomeTraktTrending;
   public final boolean showHomeDiscoverSeries;
   public final boolean discoverAvailabilityOnly;
   /**
    * A List, so equality is order-sensitive: the same sections in a different order make a
    * different, unequal state.
    */
   public final List homeSectionOrder;
   public final boolean volumeLevelingEnabled;
   public final boolean matchDisplayRefreshRate;
   public final boolean audioPassthroughEnabled;
   /**
    * A Set, so two states with the same formats in any order are equal.
    */
   public final Set audioPassthroughFormats;
   public final String audioChannelMode;
   /**
    * Plain int with no range check here; any value, negative included, is stored and compared as
    * is.
    */
   public final int audioGainDb;
   public final boolean audioNightMode;
   public final boolean showPlexCollections;
   public final boolean talbeMexEnabled;
   public final String sportsCountry;
   /**
    * Must be non-null. Copy has no parameter for it, so a different key can only come from the
    * constructor.
    */
   public final String sportsDbApiKey;
   public final boolean traktEnabled;
   public final boolean traktScrobblingEnabled;
   public final String traktClientId;
   public final String traktClientSecret;
   /**
    * Both Trakt key flags are independent booleans; nothing here ties them to traktClientId or
    * traktClientSecret being empty or not.
    */
   public final boolean traktKeysConfigured;
   public final boolean traktUsingBundledKeys;
   public final boolean belreNixEnabled;
   public final boolean stremioEnabled;
   /**
    * Ordered List; equality depends on order. Copy accepts an ArrayList for this slot.
    */
   public final List stremioAddonUrls;
   /**
    * Order-independent Set. Nothing here checks that its entries also appear in stremioAddonUrls.
    */
   public final Set stremioDisabledAddonUrls;
   /**
    * Non-null, unlike migrationReceiveCode and migrationQrPayload, which may be null.
    */
   public final String migrationPairingCode;
   public final String migrationReceiveCode;
   public final String migrationQrPayload;
   /**
    * Boxed Long so it can be null. When present it hashes with Long.hashCode, i.e. (int)(v ^ (v
    * >>> 32)); for example, 5L hashes to 5.
    */
   public final Long migrationExpiresAt;
   public final boolean migrationIncludeSourceLogins;
   public final boolean migrationBusy;
   public final String migrationMessage;
   public final boolean entitlementEnabled;
   /**
    * Non-null; compared with its own equals and hashed with its own hashCode, with no null branch.
    */
   public final EntitlementState entitlement;
   /**
    * Ordered List compared through its equals, so device order matters for equality.
    */
   public final List entitlementDevices;
   public final String activationCode;
   public final boolean entitlementBusy;
   public final String entitlementMessage;
   /**
    * Nullable, as is pairingActivateUrl; neither is checked by the constructor or by copy.
    */
   public final String pairingCode;
   public final String pairingActivateUrl;
   public final boolean pairingBusy;
   public final boolean accountConfigured;
   /**
    * Non-null. It is the last field checked by equals and the last one folded into hashCode.
    */
   public final AccountState account;

   /**
    * Checks each non-nullable reference argument before any field is assigned, so a null in one of
    * them throws and no partly built instance is created. The remaining String and Long arguments
    * (exportMessage, the migration receive code, QR payload, expiry and message,
    * entitlementMessage, pairingCode and pairingActivateUrl) may be null.
    */
   public SettingsUiState(float textScale, float epgZoom, int syncIntervalHours, int timezoneOffsetMinutes, boolean lowRamBufferMode, Quality preferredQuality, boolean showDeadChannels, boolean showNsfwChannels, Set preferredSubtitleLanguages, String exportMessage, boolean needsCredentials, boolean parentalPinEnabled, boolean hasPinSet, boolean showHomeContinueWatching, boolean showHomeFavoriteMovies, boolean showHomeFavoriteSeries, boolean showHomeFavoriteChannels, boolean showHomeMyLists, boolean showHomeRecentlyWatched, boolean showHomeTraktTrending, boolean showHomeDiscoverSeries, boolean discoverAvailabilityOnly, List homeSectionOrder, boolean volumeLevelingEnabled, boolean matchDisplayRefreshRate, boolean audioPassthroughEnabled, Set audioPassthroughFormats, String audioChannelMode, int audioGainDb, boolean audioNightMode, boolean showPlexCollections, boolean talbeMexEnabled, String sportsCountry, String sportsDbApiKey, boolean traktEnabled, boolean traktScrobblingEnabled, String traktClientId, String traktClientSecret, boolean traktKeysConfigured, boolean traktUsingBundledKeys, boolean belreNixEnabled, boolean stremioEnabled, List stremioAddonUrls, Set stremioDisabledAddonUrls, String migrationPairingCode, String migrationReceiveCode, String migrationQrPayload, Long migrationExpiresAt, boolean migrationIncludeSourceLogins, boolean migrationBusy, String migrationMessage, boolean entitlementEnabled, EntitlementState entitlement, List entitlementDevices, String activationCode, boolean entitlementBusy, String entitlementMessage, String pairingCode, String pairingActivateUrl, boolean pairingBusy, boolean accountConfigured, AccountState account) {
      Intrinsics.checkNotNullParameter(preferredQuality, "preferredQuality");
      Intrinsics.checkNotNullParameter(preferredSubtitleLanguages, "preferredSubtitleLanguages");
      Intrinsics.checkNotNullParameter(homeSectionOrder, "homeSectionOrder");
      Intrinsics.checkNotNullParameter(audioPassthroughFormats, "audioPassthroughFormats");
      Intrinsics.checkNotNullParameter(audioChannelMode, "audioChannelMode");
      Intrinsics.checkNotNullParameter(sportsCountry, "sportsCountry");
      Intrinsics.checkNotNullParameter(sportsDbApiKey, "sportsDbApiKey");
      Intrinsics.checkNotNullParameter(traktClientId, "traktClientId");
      Intrinsics.checkNotNullParameter(traktClientSecret, "traktClientSecret");
      Intrinsics.checkNotNullParameter(stremioAddonUrls, "stremioAddonUrls");
      Intrinsics.checkNotNullParameter(stremioDisabledAddonUrls, "stremioDisabledAddonUrls");
      Intrinsics.checkNotNullParameter(migrationPairingCode, "migrationPairingCode");
      Intrinsics.checkNotNullParameter(entitlement, "entitlement");
      Intrinsics.checkNotNullParameter(entitlementDevices, "entitlementDevices");
      Intrinsics.checkNotNullParameter(activationCode, "activationCode");
      Intrinsics.checkNotNullParameter(account, "account");
      // Stores each argument directly, collections included, without copying. A caller that later
      // changes a passed mutable list or set changes this state's contents, its equals result and
      // its hashCode.
      this.textScale = textScale;
      this.epgZoom = epgZoom;
      this.syncIntervalHours = syncIntervalHours;
      this.timezoneOffsetMinutes = timezoneOffsetMinutes;
      this.lowRamBufferMode = lowRamBufferMode;
      this.preferredQuality = preferredQuality;
      this.showDeadChannels = showDeadChannels;
      this.showNsfwChannels = showNsfwChannels;
      this.preferredSubtitleLanguages = preferredSubtitleLanguages;
      this.exportMessage = exportMessage;
      this.needsCredentials = needsCredentials;
      this.parentalPinEnabled = parentalPinEnabled;
      this.hasPinSet = hasPinSet;
      this.showHomeContinueWatching = showHomeContinueWatching;
      this.showHomeFavoriteMovies = showHomeFavoriteMovies;
      this.showHomeFavoriteSeries = showHomeFavoriteSeries;
      this.showHomeFavoriteChannels = showHomeFavoriteChannels;
      this.showHomeMyLists = showHomeMyLists;
      this.showHomeRecentlyWatched = showHomeRecentlyWatched;
      this.showHomeTraktTrending = showHomeTraktTrending;
      this.showHomeDiscoverSeries = showHomeDiscoverSeries;
      this.discoverAvailabilityOnly = discoverAvailabilityOnly;
      this.homeSectionOrder = homeSectionOrder;
      this.volumeLevelingEnabled = volumeLevelingEnabled;
      this.matchDisplayRefreshRate = matchDisplayRefreshRate;
      this.audioPassthroughEnabled = audioPassthroughEnabled;
      this.audioPassthroughFormats = audioPassthroughFormats;
      this.audioChannelMode = audioChannelMode;
      this.audioGainDb = audioGainDb;
      this.audioNightMode = audioNightMode;
      this.showPlexCollections = showPlexCollections;
      this.talbeMexEnabled = talbeMexEnabled;
      this.sportsCountry = sportsCountry;
      this.sportsDbApiKey = sportsDbApiKey;
      this.traktEnabled = traktEnabled;
      this.traktScrobblingEnabled = traktScrobblingEnabled;
      this.traktClientId = traktClientId;
      this.traktClientSecret = traktClientSecret;
      this.traktKeysConfigured = traktKeysConfigured;
      this.traktUsingBundledKeys = traktUsingBundledKeys;
      this.belreNixEnabled = belreNixEnabled;
      this.stremioEnabled = stremioEnabled;
      this.stremioAddonUrls = stremioAddonUrls;
      this.stremioDisabledAddonUrls = stremioDisabledAddonUrls;
      this.migrationPairingCode = migrationPairingCode;
      this.migrationReceiveCode = migrationReceiveCode;
      this.migrationQrPayload = migrationQrPayload;
      this.migrationExpiresAt = migrationExpiresAt;
      this.migrationIncludeSourceLogins = migrationIncludeSourceLogins;
      this.migrationBusy = migrationBusy;
      this.migrationMessage = migrationMessage;
      this.entitlementEnabled = entitlementEnabled;
      this.entitlement = entitlement;
      this.entitlementDevices = entitlementDevices;
      this.activationCode = activationCode;
      this.entitlementBusy = entitlementBusy;
      this.entitlementMessage = entitlementMessage;
      this.pairingCode = pairingCode;
      this.pairingActivateUrl = pairingActivateUrl;
      this.pairingBusy = pairingBusy;
      this.accountConfigured = accountConfigured;
      this.account = account;
   }

   // Each set bit in mask (fields textScale..talbeMexEnabled) or mask2 (fields sportsCountry..account)
   // takes that field from source instead of the argument; sportsDbApiKey is always taken from source.
   public static SettingsUiState copy(SettingsUiState source, float textScale, float epgZoom, int syncIntervalHours, int timezoneOffsetMinutes, boolean lowRamBufferMode, Quality preferredQuality, boolean showDeadChannels, boolean showNsfwChannels, Set preferredSubtitleLanguages, String exportMessage, boolean needsCredentials, boolean parentalPinEnabled, boolean hasPinSet, boolean showHomeContinueWatching, boolean showHomeFavoriteMovies, boolean showHomeFavoriteSeries, boolean showHomeFavoriteChannels, boolean showHomeMyLists, boolean showHomeRecentlyWatched, boolean showHomeTraktTrending, boolean showHomeDiscoverSeries, boolean discoverAvailabilityOnly, List homeSectionOrder, boolean volumeLevelingEnabled, boolean matchDisplayRefreshRate, boolean audioPassthroughEnabled, Set audioPassthroughFormats, String audioChannelMode, int audioGainDb, boolean audioNightMode, boolean showPlexCollections, boolean talbeMexEnabled, String sportsCountry, boolean traktEnabled, boolean traktScrobblingEnabled, String traktClientId, String traktClientSecret, boolean traktKeysConfigured, boolean traktUsingBundledKeys, boolean belreNixEnabled, boolean stremioEnabled, ArrayList stremioAddonUrls, Set stremioDisabledAddonUrls, String migrationPairingCode, String migrationReceiveCode, String migrationQrPayload, Long migrationExpiresAt, boolean migrationIncludeSourceLogins, boolean migrationBusy, String migrationMessage, boolean entitlementEnabled, EntitlementState entitlement, List entitlementDevices, String activationCode, boolean entitlementBusy, String entitlementMessage, String pairingCode, String pairingActivateUrl, boolean pairingBusy, boolean accountConfigured, AccountState account, int mask, int mask2) {
      // Example: mask = 0x1 | 0x20 takes textScale and preferredQuality from source and every
      // other first-group field from the arguments. With mask = 0 and mask2 = 0, only
      // sportsDbApiKey comes from source.
      if ((mask & 0x1) != 0) {
         textScale = source.textScale;
      }
      if ((mask & 0x2) != 0) {
         epgZoom = source.epgZoom;
      }
      if ((mask & 0x4) != 0) {
         syncIntervalHours = source.syncIntervalHours;
      }
      if ((mask & 0x8) != 0) {
         timezoneOffsetMinutes = source.timezoneOffsetMinutes;
      }
      if ((mask & 0x10) != 0) {
         lowRamBufferMode = source.lowRamBufferMode;
      }
      if ((mask & 0x20) != 0) {
         preferredQuality = source.preferredQuality;
      }
      if ((mask & 0x40) != 0) {
         showDeadChannels = source.showDeadChannels;
      }
      if ((mask & 0x80) != 0) {
         showNsfwChannels = source.showNsfwChannels;
      }
      if ((mask & 0x100) != 0) {
         // Within mask, bit values double at each field: the field at position n, counting
         // textScale as 0, uses 1 << n. For example, preferredSubtitleLanguages is at position 8
         // and uses 0x100.
         preferredSubtitleLanguages = source.preferredSubtitleLanguages;
      }
      if ((mask & 0x200) != 0) {
         exportMessage = source.exportMessage;
      }
      if ((mask & 0x400) != 0) {
         needsCredentials = source.needsCredentials;
      }
      if ((mask & 0x800) != 0) {
         parentalPinEnabled = source.parentalPinEnabled;
      }
      if ((mask & 0x1000) != 0) {
         hasPinSet = source.hasPinSet;
      }
      if ((mask & 0x2000) != 0) {
         showHomeContinueWatching = source.showHomeContinueWatching;
      }
      if ((mask & 0x4000) != 0) {
         showHomeFavoriteMovies = source.showHomeFavoriteMovies;
      }
      if ((mask & 0x8000) != 0) {
         showHomeFavoriteSeries = source.showHomeFavoriteSeries;
      }
      if ((mask & 0x10000) != 0) {
         showHomeFavoriteChannels = source.showHomeFavoriteChannels;
      }
      if ((mask & 0x20000) != 0) {
         showHomeMyLists = source.showHomeMyLists;
      }
      if ((mask & 0x40000) != 0) {
         showHomeRecentlyWatched = source.showHomeRecentlyWatched;
      }
      if ((mask & 0x80000) != 0) {
         showHomeTraktTrending = source.showHomeTraktTrending;
      }
      if ((mask & 0x100000) != 0) {
         showHomeDiscoverSeries = source.showHomeDiscoverSeries;
      }
      if ((mask & 0x200000) != 0) {
         discoverAvailabilityOnly = source.discoverAvailabilityOnly;
      }
      if ((mask & 0x400000) != 0) {
         homeSectionOrder = source.homeSectionOrder;
      }
      if ((mask & 0x800000) != 0) {
         volumeLevelingEnabled = source.volumeLevelingEnabled;
      }
      if ((mask & 0x1000000) != 0) {
         matchDisplayRefreshRate = source.matchDisplayRefreshRate;
      }
      if ((mask & 0x2000000) != 0) {
         audioPassthroughEnabled = source.audioPassthroughEnabled;
      }
      if ((mask & 0x4000000) != 0) {
         audioPassthroughFormats = source.audioPassthroughFormats;
      }
      if ((mask & 0x8000000) != 0) {
         audioChannelMode = source.audioChannelMode;
      }
      if ((mask & 0x10000000) != 0) {
         audioGainDb = source.audioGainDb;
      }
      if ((mask & 0x20000000) != 0) {
         audioNightMode = source.audioNightMode;
      }
      if ((mask & 0x40000000) != 0) {
         showPlexCollections = source.showPlexCollections;
      }
      // 0x80000000 is the int sign bit, so mask is negative whenever talbeMexEnabled comes from
      // source. mask = -1 takes all 32 first-group fields from source. This group is full, so any
      // further field needs a bit in mask2.
      if ((mask & 0x80000000) != 0) {
         talbeMexEnabled = source.talbeMexEnabled;
      }
      // mask2 restarts at 0x1 with sportsCountry. The next bit tested is 0x4, for traktEnabled.
      if ((mask2 & 0x1) != 0) {
         sportsCountry = source.sportsCountry;
      }
      String sportsDbApiKey = source.sportsDbApiKey;
      if ((mask2 & 0x4) != 0) {
         // In mask2 the bit index equals the field's position counted from sportsCountry as 0 with
         // sportsDbApiKey at 1. For example, stremioEnabled is at position 9 and uses 0x200, and
         // migrationPairingCode is at position 12 and uses 0x1000.
         traktEnabled = source.traktEnabled;
      }
      if ((mask2 & 0x8) != 0) {
         traktScrobblingEnabled = source.traktScrobblingEnabled;
      }
      if ((mask2 & 0x10) != 0) {
         traktClientId = source.traktClientId;
      }
      if ((mask2 & 0x20) != 0) {
         traktClientSecret = source.traktClientSecret;
      }
      if ((mask2 & 0x40) != 0) {
         traktKeysConfigured = source.traktKeysConfigured;
      }
      if ((mask2 & 0x80) != 0) {
         traktUsingBundledKeys = source.traktUsingBundledKeys;
      }
      if ((mask2 & 0x100) != 0) {
         belreNixEnabled = source.belreNixEnabled;
      }
      if ((mask2 & 0x200) != 0) {
         stremioEnabled = source.stremioEnabled;
      }
      // A separate List local is needed because the parameter is typed ArrayList and cannot be
      // assigned source.stremioAddonUrls, which is a plain List.
      List addonUrls;
      if ((mask2 & 0x400) != 0) {
         addonUrls = source.stremioAddonUrls;
      } else {
         addonUrls = stremioAddonUrls;
      }
      if ((mask2 & 0x800) != 0) {
         stremioDisabledAddonUrls = source.stremioDisabledAddonUrls;
      }
      if ((mask2 & 0x1000) != 0) {
         migrationPairingCode = source.migrationPairingCode;
      }
      if ((mask2 & 0x2000) != 0) {
         migrationReceiveCode = source.migrationReceiveCode;
      }
      if ((mask2 & 0x4000) != 0) {
         migrationQrPayload = source.migrationQrPayload;
      }
      if ((mask2 & 0x8000) != 0) {
         // A nullable field such as this one can be cleared through copy by leaving its bit clear
         // and passing null, since no null check follows for it.
         migrationExpiresAt = source.migrationExpiresAt;
      }
      if ((mask2 & 0x10000) != 0) {
         migrationIncludeSourceLogins = source.migrationIncludeSourceLogins;
      }
      if ((mask2 & 0x20000) != 0) {
         migrationBusy = source.migrationBusy;
      }
      if ((mask2 & 0x40000) != 0) {
         migrationMessage = source.migrationMessage;
      }
      if ((mask2 & 0x80000) != 0) {
         entitlementEnabled = source.entitlementEnabled;
      }
      if ((mask2 & 0x100000) != 0) {
         entitlement = source.entitlement;
      }
      if ((mask2 & 0x200000) != 0) {
         entitlementDevices = source.entitlementDevices;
      }
      if ((mask2 & 0x400000) != 0) {
         activationCode = source.activationCode;
      }
      if ((mask2 & 0x800000) != 0) {
         entitlementBusy = source.entitlementBusy;
      }
      if ((mask2 & 0x1000000) != 0) {
         entitlementMessage = source.entitlementMessage;
      }
      if ((mask2 & 0x2000000) != 0) {
         pairingCode = source.pairingCode;
      }
      if ((mask2 & 0x4000000) != 0) {
         pairingActivateUrl = source.pairingActivateUrl;
      }
      if ((mask2 & 0x8000000) != 0) {
         pairingBusy = source.pairingBusy;
      }
      if ((mask2 & 0x10000000) != 0) {
         accountConfigured = source.accountConfigured;
      }
      // account uses 0x20000000 = 1 << 29, the highest mask2 bit tested, so bits 30 and 31 of
      // mask2 have no effect.
      if ((mask2 & 0x20000000) != 0) {
         account = source.account;
      }
      // These checks run after merging, so a null passed for a field whose bit is set does no
      // harm: the source value replaces it first. A null left in place throws here, before the
      // constructor repeats the same checks.
      Intrinsics.checkNotNullParameter(preferredQuality, "preferredQuality");
      Intrinsics.checkNotNullParameter(preferredSubtitleLanguages, "preferredSubtitleLanguages");
      Intrinsics.checkNotNullParameter(homeSectionOrder, "homeSectionOrder");
      Intrinsics.checkNotNullParameter(audioPassthroughFormats, "audioPassthroughFormats");
      Intrinsics.checkNotNullParameter(audioChannelMode, "audioChannelMode");
      Intrinsics.checkNotNullParameter(sportsCountry, "sportsCountry");
      Intrinsics.checkNotNullParameter(sportsDbApiKey, "sportsDbApiKey");
      Intrinsics.checkNotNullParameter(traktClientId, "traktClientId");
      Intrinsics.checkNotNullParameter(traktClientSecret, "traktClientSecret");
      Intrinsics.checkNotNullParameter(addonUrls, "stremioAddonUrls");
      Intrinsics.checkNotNullParameter(stremioDisabledAddonUrls, "stremioDisabledAddonUrls");
      Intrinsics.checkNotNullParameter(migrationPairingCode, "migrationPairingCode");
      Intrinsics.checkNotNullParameter(entitlement, "entitlement");
      Intrinsics.checkNotNullParameter(entitlementDevices, "entitlementDevices");
      Intrinsics.checkNotNullParameter(activationCode, "activationCode");
      Intrinsics.checkNotNullParameter(account, "account");
      // The stremioAddonUrls slot receives the merged addonUrls local, not the ArrayList
      // parameter, so a set 0x400 bit is honoured.
      return new SettingsUiState(textScale, epgZoom, syncIntervalHours, timezoneOffsetMinutes, lowRamBufferMode, preferredQuality, showDeadChannels, showNsfwChannels, preferredSubtitleLanguages, exportMessage, needsCredentials, parentalPinEnabled, hasPinSet, showHomeContinueWatching, showHomeFavoriteMovies, showHomeFavoriteSeries, showHomeFavoriteChannels, showHomeMyLists, showHomeRecentlyWatched, showHomeTraktTrending, showHomeDiscoverSeries, discoverAvailabilityOnly, homeSectionOrder, volumeLevelingEnabled, matchDisplayRefreshRate, audioPassthroughEnabled, audioPassthroughFormats, audioChannelMode, audioGainDb, audioNightMode, showPlexCollections, talbeMexEnabled, sportsCountry, sportsDbApiKey, traktEnabled, traktScrobblingEnabled, traktClientId, traktClientSecret, traktKeysConfigured, traktUsingBundledKeys, belreNixEnabled, stremioEnabled, addonUrls, stremioDisabledAddonUrls, migrationPairingCode, migrationReceiveCode, migrationQrPayload, migrationExpiresAt, migrationIncludeSourceLogins, migrationBusy, migrationMessage, entitlementEnabled, entitlement, entitlementDevices, activationCode, entitlementBusy, entitlementMessage, pairingCode, pairingActivateUrl, pairingBusy, accountConfigured, account);
   }

   /**
    * Accessor for account; the other fields are public and read directly.
    */
   public final AccountState getAccount() {
      return this.account;
   }

   /**
    * Compares fields in declaration order and returns false at the first difference. Primitive
    * fields use ==, floats use Float.compare, and most references use Intrinsics.areEqual, which
    * treats two nulls as equal and otherwise calls equals on the first.
    */
   @Override
   public final boolean equals(Object other) {
      // Identity shortcut: an instance always equals itself, even when a float field holds NaN.
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingsUiState)) {
         return false;
      } else {
         SettingsUiState that = (SettingsUiState)other;
         // Float.compare rather than == keeps equals consistent with hashCode for NaN and for 0.0f
         // versus -0.0f.
         if (Float.compare(this.textScale, that.textScale) != 0) {
            return false;
         } else if (Float.compare(this.epgZoom, that.epgZoom) != 0) {
            return false;
         } else if (this.syncIntervalHours != that.syncIntervalHours) {
            return false;
         } else if (this.timezoneOffsetMinutes != that.timezoneOffsetMinutes) {
            return false;
         } else if (this.lowRamBufferMode != that.lowRamBufferMode) {
            return false;
         } else if (this.preferredQuality != that.preferredQuality) {
            return false;
         } else if (this.showDeadChannels != that.showDeadChannels) {
            return false;
         } else if (this.showNsfwChannels != that.showNsfwChannels) {
            return false;
         } else if (!Intrinsics.areEqual(this.preferredSubtitleLanguages, that.preferredSubtitleLanguages)) {
            return false;
         } else if (!Intrinsics.areEqual(this.exportMessage, that.exportMessage)) {
            return false;
         } else if (this.needsCredentials != that.needsCredentials) {
            return false;
         } else if (this.parentalPinEnabled != that.parentalPinEnabled) {
            return false;
         } else if (this.hasPinSet != that.hasPinSet) {
            return false;
         } else if (this.showHomeContinueWatching != that.showHomeContinueWatching) {
            return false;
         } else if (this.showHomeFavoriteMovies != that.showHomeFavoriteMovies) {
            return false;
         } else if (this.showHomeFavoriteSeries != that.showHomeFavoriteSeries) {
            return false;
         } else if (this.showHomeFavoriteChannels != that.showHomeFavoriteChannels) {
            return false;
         } else if (this.showHomeMyLists != that.showHomeMyLists) {
            return false;
         } else if (this.showHomeRecentlyWatched != that.showHomeRecentlyWatched) {
            return false;
         } else if (this.showHomeTraktTrending != that.showHomeTraktTrending) {
            return false;
         } else if (this.showHomeDiscoverSeries != that.showHomeDiscoverSeries) {
            return false;
         } else if (this.discoverAvailabilityOnly != that.discoverAvailabilityOnly) {
            return false;
         } else if (!Intrinsics.areEqual(this.homeSectionOrder, that.homeSectionOrder)) {
            return false;
         } else if (this.volumeLevelingEnabled != that.volumeLevelingEnabled) {
            return false;
         } else if (this.matchDisplayRefreshRate != that.matchDisplayRefreshRate) {
            return false;
         } else if (this.audioPassthroughEnabled != that.audioPassthroughEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.audioPassthroughFormats, that.audioPassthroughFormats)) {
            return false;
         } else if (!Intrinsics.areEqual(this.audioChannelMode, that.audioChannelMode)) {
            return false;
         } else if (this.audioGainDb != that.audioGainDb) {
            return false;
         } else if (this.audioNightMode != that.audioNightMode) {
            return false;
         } else if (this.showPlexCollections != that.showPlexCollections) {
            return false;
         } else if (this.talbeMexEnabled != that.talbeMexEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.sportsCountry, that.sportsCountry)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sportsDbApiKey, that.sportsDbApiKey)) {
            return false;
         } else if (this.traktEnabled != that.traktEnabled) {
            return false;
         } else if (this.traktScrobblingEnabled != that.traktScrobblingEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.traktClientId, that.traktClientId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.traktClientSecret, that.traktClientSecret)) {
            return false;
         } else if (this.traktKeysConfigured != that.traktKeysConfigured) {
            return false;
         } else if (this.traktUsingBundledKeys != that.traktUsingBundledKeys) {
            return false;
         } else if (this.belreNixEnabled != that.belreNixEnabled) {
            return false;
         } else if (this.stremioEnabled != that.stremioEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.stremioAddonUrls, that.stremioAddonUrls)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stremioDisabledAddonUrls, that.stremioDisabledAddonUrls)) {
            return false;
         } else if (!Intrinsics.areEqual(this.migrationPairingCode, that.migrationPairingCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.migrationReceiveCode, that.migrationReceiveCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.migrationQrPayload, that.migrationQrPayload)) {
            return false;
         } else if (!Intrinsics.areEqual(this.migrationExpiresAt, that.migrationExpiresAt)) {
            return false;
         } else if (this.migrationIncludeSourceLogins != that.migrationIncludeSourceLogins) {
            return false;
         } else if (this.migrationBusy != that.migrationBusy) {
            return false;
         } else if (!Intrinsics.areEqual(this.migrationMessage, that.migrationMessage)) {
            return false;
         } else if (this.entitlementEnabled != that.entitlementEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.entitlement, that.entitlement)) {
            return false;
         } else if (!Intrinsics.areEqual(this.entitlementDevices, that.entitlementDevices)) {
            return false;
         } else if (!Intrinsics.areEqual(this.activationCode, that.activationCode)) {
            return false;
         } else if (this.entitlementBusy != that.entitlementBusy) {
            return false;
         } else if (!Intrinsics.areEqual(this.entitlementMessage, that.entitlementMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pairingCode, that.pairingCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pairingActivateUrl, that.pairingActivateUrl)) {
            return false;
         } else if (this.pairingBusy != that.pairingBusy) {
            return false;
         } else if (this.accountConfigured != that.accountConfigured) {
            return false;
         } else {
            // Reaching this check means every earlier field matched, so the account comparison
            // alone decides the result.
            if (!Intrinsics.areEqual(this.account, that.account)) {
               return false;
            }
            return true;
         }
      }
   }

   /**
    * Folds the fields in declaration order into a running int. Each step adds a field's hash to
    * the result and multiplies by 31, so the position of a field's value affects the outcome. Any
    * field added to equals needs a matching step here, or equal states could hash differently.
    */
   @Override
   public final int hashCode() {
      // Seeds the result with textScale's hash times 31. Float.hashCode agrees with Float.equals,
      // matching the Float.compare test in equals.
      int result = Float.hashCode(this.textScale) * 31;
      result = HashUtil.hashFloat(this.epgZoom, result, 31);
      result = IntComparator.combineInt(this.syncIntervalHours, result, 31);
      result = IntComparator.combineInt(this.timezoneOffsetMinutes, result, 31);
      result = HashUtil.hashBoolean(result, 31, this.lowRamBufferMode);
      // part holds a single field's hash before it is added into result; it is reused for each
      // inline step below.
      int part = this.preferredQuality.hashCode();
      // The inner (result + part) * 31 folds preferredQuality inline; the helper then continues
      // with showDeadChannels.
      result = HashUtil.hashBoolean((result + part) * 31, 31, this.showDeadChannels);
      result = HashUtil.hashBoolean(result, 31, this.showNsfwChannels);
      result = HashCombiner.combineHash(this.preferredSubtitleLanguages, result, 31);
      String exportMessage = this.exportMessage;
      // A null string hashes as 0, matching equals, where two nulls are equal. Example: with
      // result 5 and a null exportMessage, (5 + 0) * 31 = 155 before the needsCredentials step.
      if (exportMessage == null) {
         part = 0;
      } else {
         part = exportMessage.hashCode();
      }

      result = HashUtil.hashBoolean((result + part) * 31, 31, this.needsCredentials);
      result = HashUtil.hashBoolean(result, 31, this.parentalPinEnabled);
      result = HashUtil.hashBoolean(result, 31, this.hasPinSet);
      result = HashUtil.hashBoolean(result, 31, this.showHomeContinueWatching);
      result = HashUtil.hashBoolean(result, 31, this.showHomeFavoriteMovies);
      result = HashUtil.hashBoolean(result, 31, this.showHomeFavoriteSeries);
      result = HashUtil.hashBoolean(result, 31, this.showHomeFavoriteChannels);
      result = HashUtil.hashBoolean(result, 31, this.showHomeMyLists);
      result = HashUtil.hashBoolean(result, 31, this.showHomeRecentlyWatched);
      result = HashUtil.hashBoolean(result, 31, this.showHomeTraktTrending);
      result = HashUtil.hashBoolean(result, 31, this.showHomeDiscoverSeries);
      result = HashUtil.hashBoolean(result, 31, this.discoverAvailabilityOnly);
      result = PlayBillingHelpers.hashList(this.homeSectionOrder, result, 31);
      result = HashUtil.hashBoolean(result, 31, this.volumeLevelingEnabled);
      result = HashUtil.hashBoolean(result, 31, this.matchDisplayRefreshRate);
      result = HashUtil.hashBoolean(result, 31, this.audioPassthroughEnabled);
      result = HashCombiner.combineHash(this.audioPassthroughFormats, result, 31);
      result = HashCombiner.combine(result, 31, this.audioChannelMode);
      result = IntComparator.combineInt(this.audioGainDb, result, 31);
      result = HashUtil.hashBoolean(result, 31, this.audioNightMode);
      result = HashUtil.hashBoolean(result, 31, this.showPlexCollections);
      result = HashUtil.hashBoolean(result, 31, this.talbeMexEnabled);
      result = HashCombiner.combine(result, 31, this.sportsCountry);
      result = HashCombiner.combine(result, 31, this.sportsDbApiKey);
      result = HashUtil.hashBoolean(result, 31, this.traktEnabled);
      result = HashUtil.hashBoolean(result, 31, this.traktScrobblingEnabled);
      result = HashCombiner.combine(result, 31, this.traktClientId);
      result = HashCombiner.combine(result, 31, this.traktClientSecret);
      result = HashUtil.hashBoolean(result, 31, this.traktKeysConfigured);
      result = HashUtil.hashBoolean(result, 31, this.traktUsingBundledKeys);
      result = HashUtil.hashBoolean(result, 31, this.belreNixEnabled);
      result = HashUtil.hashBoolean(result, 31, this.stremioEnabled);
      result = PlayBillingHelpers.hashList(this.stremioAddonUrls, result, 31);
      result = HashCombiner.combineHash(this.stremioDisabledAddonUrls, result, 31);
      result = HashCombiner.combine(result, 31, this.migrationPairingCode);
      // The nullable migration values are folded one at a time with the same inline pattern: 0 for
      // null, otherwise the value's own hashCode, then added and multiplied by 31.
      String migrationReceiveCode = this.migrationReceiveCode;
      if (migrationReceiveCode == null) {
         part = 0;
      } else {
         part = migrationReceiveCode.hashCode();
      }

      result = (result + part) * 31;
      String migrationQrPayload = this.migrationQrPayload;
      if (migrationQrPayload == null) {
         part = 0;
      } else {
         part = migrationQrPayload.hashCode();
      }

      result = (result + part) * 31;
      Long migrationExpiresAt = this.migrationExpiresAt;
      if (migrationExpiresAt == null) {
         part = 0;
      } else {
         part = migrationExpiresAt.hashCode();
      }

      // migrationExpiresAt's part is added here, in the same expression that then folds
      // migrationIncludeSourceLogins.
      result = HashUtil.hashBoolean((result + part) * 31, 31, this.migrationIncludeSourceLogins);
      result = HashUtil.hashBoolean(result, 31, this.migrationBusy);
      String migrationMessage = this.migrationMessage;
      if (migrationMessage == null) {
         part = 0;
      } else {
         part = migrationMessage.hashCode();
      }

      result = (result + part) * 31;
      result = HashUtil.hashBoolean(result, 31, this.entitlementEnabled);
      // entitlement is non-null by construction, so its hash is taken without a null branch.
      part = this.entitlement.hashCode();
      result = (result + part) * 31;
      result = PlayBillingHelpers.hashList(this.entitlementDevices, result, 31);
      result = HashCombiner.combine(result, 31, this.activationCode);
      result = HashUtil.hashBoolean(result, 31, this.entitlementBusy);
      String entitlementMessage = this.entitlementMessage;
      if (entitlementMessage == null) {
         part = 0;
      } else {
         part = entitlementMessage.hashCode();
      }

      // entitlementMessage, pairingCode and pairingActivateUrl follow the same null-as-zero inline
      // step, in declaration order.
      result = (result + part) * 31;
      String pairingCode = this.pairingCode;
      if (pairingCode == null) {
         part = 0;
      } else {
         part = pairingCode.hashCode();
      }

      result = (result + part) * 31;
      String pairingActivateUrl = this.pairingActivateUrl;
      if (pairingActivateUrl == null) {
         part = 0;
      } else {
         part = pairingActivateUrl.hashCode();
      }

      result = (result + part) * 31;
      result = HashUtil.hashBoolean(result, 31, this.pairingBusy);
      result = HashUtil.hashBoolean(result, 31, this.accountConfigured);
      // The last field is added without a final multiply by 31. All arithmetic here is int and
      // wraps on overflow rather than failing.
      return result + this.account.hashCode();
   }

   /**
    * Builds one string listing every field as name=value in declaration order. Null fields print
    * as null, and collections print through their own toString.
    */
   @Override
   public final String toString() {
      return "SettingsUiState(textScale=" + this.textScale + ", epgZoom=" + this.epgZoom + ", syncIntervalHours=" + this.syncIntervalHours + ", timezoneOffsetMinutes=" + this.timezoneOffsetMinutes + ", lowRamBufferMode=" + this.lowRamBufferMode + ", preferredQuality=" + this.preferredQuality + ", showDeadChannels=" + this.showDeadChannels + ", showNsfwChannels=" + this.showNsfwChannels + ", preferredSubtitleLanguages=" + this.preferredSubtitleLanguages + ", exportMessage=" + this.exportMessage + ", needsCredentials=" + this.needsCredentials + ", parentalPinEnabled=" + this.parentalPinEnabled + ", hasPinSet=" + this.hasPinSet + ", showHomeContinueWatching=" + this.showHomeContinueWatching + ", showHomeFavoriteMovies=" + this.showHomeFavoriteMovies + ", showHomeFavoriteSeries=" + this.showHomeFavoriteSeries + ", showHomeFavoriteChannels=" + this.showHomeFavoriteChannels + ", showHomeMyLists=" + this.showHomeMyLists + ", showHomeRecentlyWatched=" + this.showHomeRecentlyWatched + ", showHomeTraktTrending=" + this.showHomeTraktTrending + ", showHomeDiscoverSeries=" + this.showHomeDiscoverSeries + ", discoverAvailabilityOnly=" + this.discoverAvailabilityOnly + ", homeSectionOrder=" + this.homeSectionOrder + ", volumeLevelingEnabled=" + this.volumeLevelingEnabled + ", matchDisplayRefreshRate=" + this.matchDisplayRefreshRate + ", audioPassthroughEnabled=" + this.audioPassthroughEnabled + ", audioPassthroughFormats=" + this.audioPassthroughFormats + ", audioChannelMode=" + this.audioChannelMode + ", audioGainDb=" + this.audioGainDb + ", audioNightMode=" + this.audioNightMode + ", showPlexCollections=" + this.showPlexCollections + ", talbeMexEnabled=" + this.talbeMexEnabled + ", sportsCountry=" + this.sportsCountry + ", sportsDbApiKey=" + this.sportsDbApiKey + ", traktEnabled=" + this.traktEnabled + ", traktScrobblingEnabled=" + this.traktScrobblingEnabled + ", traktClientId=" + this.traktClientId + ", traktClientSecret=" + this.traktClientSecret + ", traktKeysConfigured=" + this.traktKeysConfigured + ", traktUsingBundledKeys=" + this.traktUsingBundledKeys + ", belreNixEnabled=" + this.belreNixEnabled + ", stremioEnabled=" + this.stremioEnabled + ", stremioAddonUrls=" + this.stremioAddonUrls + ", stremioDisabledAddonUrls=" + this.stremioDisabledAddonUrls + ", migrationPairingCode=" + this.migrationPairingCode + ", migrationReceiveCode=" + this.migrationReceiveCode + ", migrationQrPayload=" + this.migrationQrPayload + ", migrationExpiresAt=" + this.migrationExpiresAt + ", migrationIncludeSourceLogins=" + this.migrationIncludeSourceLogins + ", migrationBusy=" + this.migrationBusy + ", migrationMessage=" + this.migrationMessage + ", entitlementEnabled=" + this.entitlementEnabled + ", entitlement=" + this.entitlement + ", entitlementDevices=" + this.entitlementDevices + ", activationCode=" + this.activationCode + ", entitlementBusy=" + this.entitlementBusy + ", entitlementMessage=" + this.entitlementMessage + ", pairingCode=" + this.pairingCode + ", pairingActivateUrl=" + this.pairingActivateUrl + ", pairingBusy=" + this.pairingBusy + ", accountConfigured=" + this.accountConfigured + ", account=" + this.account + ")";
   }
}
