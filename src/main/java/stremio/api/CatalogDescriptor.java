/*
 * Value class for one catalog entry in which type and id are required, and name and extra are
 * optional and become null when absent. CatalogDescriptorSerializer decodes the elements, tracks
 * them in seenMask and calls the constructor, which throws for a missing required element. The
 * childSerializers table supplies that serializer with the list serializer for extra, element 3.
 */
package stremio.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.settings.HashCombiner;
import java.util.List;

public final class CatalogDescriptor {
   public static final CatalogDescriptorCompanion Companion = new CatalogDescriptorCompanion();
   /**
    * Only index 3 has an entry; the serializer uses StringSerializer directly for type, id and
    * name.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, new ArrayListSerializer(CatalogExtra.INSTANCE)};
   public final List extra;
   public final String id;
   public final String name;
   public final String type;

   // Bit n of seenMask is set when element n was present in the decoded input.
   public CatalogDescriptor(int seenMask, String type, String id, String name, List extra) {
      // Mask 3 covers type (bit 0) and id (bit 1). Input with only type gives 1 & 3 = 1, so
      // throwMissingFieldException runs.
      if ((seenMask & 3) != 3) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, CatalogDescriptorSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.type = type;
      this.id = id;
      if ((seenMask & 4) == 0) {
         this.name = null;
      } else {
         this.name = name;
      }

      if ((seenMask & 8) == 0) {
         this.extra = null;
      } else {
         this.extra = extra;
      }
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CatalogDescriptor)) {
         return false;
      } else {
         CatalogDescriptor that = (CatalogDescriptor)other;
         if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.extra, that.extra);
         }
      }
   }

   public final int hashCode() {
      // type.hashCode() is called directly, so type must be non-null. name and extra each add 0
      // when null.
      int hash = HashCombiner.combine(this.type.hashCode() * 31, 31, this.id);
      String name = this.name;
      hash = (hash + (name == null ? 0 : name.hashCode())) * 31;
      List extra = this.extra;
      return hash + (extra != null ? extra.hashCode() : 0);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("CatalogDescriptor(type=");
      builder.append(this.type);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", extra=");
      builder.append(this.extra);
      builder.append(")");
      return builder.toString();
   }
}
