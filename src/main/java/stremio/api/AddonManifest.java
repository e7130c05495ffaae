/*
 * Value class with public final fields for one add-on manifest as decoded by
 * AddonManifestSerializer. It holds identity strings, the required resources, types and catalogs
 * lists, and optional prefixes, hints, config and display strings. The serializer collects decoded
 * elements and a bit mask of which ones were seen, then calls the constructor. The constructor
 * rejects input lacking a required element and fills defaults for absent optional ones. The static
 * childSerializers table is shared with the serializer, which indexes it by element number for
 * both reading and writing.
 */
package stremio.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;
import java.util.List;

public final class AddonManifest {
   public static final AddonManifestCompanion Companion = new AddonManifestCompanion();
   /**
    * Indexed by element number 0–12. Entries are non-null only for the list elements 4, 5, 6, 7
    * and 9. For the null slots, the serializer uses StringSerializer or BehaviorHintsSerializer
    * directly instead.
    */
   public static final KSerializer[] childSerializers;
   public final BehaviorHints behaviorHints;
   public final String background;
   public final List catalogs;
   public final List config;
   public final String contactEmail;
   public final String description;
   public final String id;
   public final List idPrefixes;
   public final String logo;
   public final String name;
   public final List resources;
   public final List types;
   public final String version;

   static {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Elements 5 (types) and 7 (idPrefixes) are lists of strings, while resources, catalogs and
      // config wrap their own element serializers in list serializers.
      childSerializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer(ResourceDefSerializer.INSTANCE), new ArrayListSerializer(stringSerializer), new ArrayListSerializer(CatalogDescriptorSerializer.INSTANCE), new ArrayListSerializer(stringSerializer), null, new ArrayListSerializer(ConfigItem.INSTANCE), null, null, null};
   }

   // Bit n of seenMask is set when element n was present in the decoded input.
   public AddonManifest(int seenMask, String id, String version, String name, String description, List resources, List types, List catalogs, List idPrefixes, BehaviorHints behaviorHints, List config, String logo, String background, String contactEmail) {
      // 119 is bits 0, 1, 2, 4, 5 and 6, so id, version, name, resources, types and catalogs are
      // required and description is not. For example, input missing only catalogs gives mask 55,
      // and 55 & 119 = 55, so the check fails.
      if ((seenMask & 119) != 119) {
         // If any required bit is missing, throwMissingFieldException is called. throw null then raises
         // NullPointerException should that call return.
         PluginExceptionsKt.throwMissingFieldException(seenMask, 119, AddonManifestSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.id = id;
      this.version = version;
      this.name = name;
      // An absent description becomes the empty string rather than null. This matches the
      // serializer skipping the element when it equals "", so a round trip gives "" back.
      this.description = (seenMask & 8) == 0 ? "" : description;
      this.resources = resources;
      this.types = types;
      this.catalogs = catalogs;
      // Optional elements 7 to 12 default to null when their bit is unset. Each bit is 1 << index;
      // for example, logo at index 10 is 1024.
      if ((seenMask & 128) == 0) {
         this.idPrefixes = null;
      } else {
         this.idPrefixes = idPrefixes;
      }

      if ((seenMask & 256) == 0) {
         this.behaviorHints = null;
      } else {
         this.behaviorHints = behaviorHints;
      }

      if ((seenMask & 512) == 0) {
         this.config = null;
      } else {
         this.config = config;
      }

      if ((seenMask & 1024) == 0) {
         this.logo = null;
      } else {
         this.logo = logo;
      }

      if ((seenMask & 2048) == 0) {
         this.background = null;
      } else {
         this.background = background;
      }

      if ((seenMask & 4096) == 0) {
         this.contactEmail = null;
      } else {
         this.contactEmail = contactEmail;
      }
   }

   /**
    * Compares all thirteen fields in element order with the null-tolerant Intrinsics.areEqual, so
    * two manifests with null optional fields in the same places can still be equal.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddonManifest)) {
         return false;
      } else {
         AddonManifest that = (AddonManifest)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.version, that.version)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.resources, that.resources)) {
            return false;
         } else if (!Intrinsics.areEqual(this.types, that.types)) {
            return false;
         } else if (!Intrinsics.areEqual(this.catalogs, that.catalogs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.idPrefixes, that.idPrefixes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.behaviorHints, that.behaviorHints)) {
            return false;
         } else if (!Intrinsics.areEqual(this.config, that.config)) {
            return false;
         } else if (!Intrinsics.areEqual(this.logo, that.logo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.background, that.background)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.contactEmail, that.contactEmail);
         }
      }
   }

   public final int hashCode() {
      // Starts from id's hash times 31 and folds in version, name and description through
      // HashCombiner with a multiplier of 31. id.hashCode() is called directly, so id must be
      // non-null.
      int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.version), 31, this.name), 31, this.description);
      hash = HashCombiner.combineHash(this.resources, hash, 31);
      hash = HashCombiner.combineHash(this.types, hash, 31);
      hash = HashCombiner.combineHash(this.catalogs, hash, 31);
      List idPrefixes = this.idPrefixes;
      // Each nullable field adds 0 when null, then the total is multiplied by 31 so the next field
      // lands in a new position. The last field, contactEmail, is added without the multiply.
      hash = (hash + (idPrefixes == null ? 0 : idPrefixes.hashCode())) * 31;
      BehaviorHints behaviorHints = this.behaviorHints;
      hash = (hash + (behaviorHints == null ? 0 : behaviorHints.hashCode())) * 31;
      List config = this.config;
      hash = (hash + (config == null ? 0 : config.hashCode())) * 31;
      String logo = this.logo;
      hash = (hash + (logo == null ? 0 : logo.hashCode())) * 31;
      String background = this.background;
      hash = (hash + (background == null ? 0 : background.hashCode())) * 31;
      String contactEmail = this.contactEmail;
      return hash + (contactEmail != null ? contactEmail.hashCode() : 0);
   }

   /**
    * Lists fields in the same order as equals.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("AddonManifest(id=");
      builder.append(this.id);
      builder.append(", version=");
      builder.append(this.version);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", resources=");
      builder.append(this.resources);
      builder.append(", types=");
      builder.append(this.types);
      builder.append(", catalogs=");
      builder.append(this.catalogs);
      builder.append(", idPrefixes=");
      builder.append(this.idPrefixes);
      builder.append(", behaviorHints=");
      builder.append(this.behaviorHints);
      builder.append(", config=");
      builder.append(this.config);
      builder.append(", logo=");
      builder.append(this.logo);
      builder.append(", background=");
      builder.append(this.background);
      builder.append(", contactEmail=");
      // contactEmail and the closing parenthesis are appended through
      // PlayBillingHelpers.appendTwo, whose result is the returned string.
      return PlayBillingHelpers.appendTwo(builder, this.contactEmail, ")");
   }
}
