/*
 * Immutable server profile (id, display name and a kids flag) with getters and value-based
 * equality, hashing and text output.
 */
package app.pairing;

import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class ServerProfile {
   public final String id;
   public final String name;
   public final boolean kids;

   /**
    * No field is checked for null here, so id or name may be null when constructed.
    */
   public ServerProfile(String id, String name, boolean kids) {
      this.id = id;
      this.name = name;
      this.kids = kids;
   }

   public final String getId() {
      return this.id;
   }

   public final boolean getKids() {
      return this.kids;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Equal when id and name match, with null equal to null, and the kids flags are the same.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ServerProfile)) {
            return false;
         }

         ServerProfile profile = (ServerProfile)other;
         if (!Intrinsics.areEqual(this.id, profile.id)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.name, profile.name)) {
            return false;
         }

         if (this.kids != profile.kids) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Adds the kids hash to id hashed times 31 combined with name. The order differs from
      // equals, but the same three fields are used, so equal profiles still hash the same.
      return Boolean.hashCode(this.kids) + HashCombiner.combine(this.id.hashCode() * 31, 31, this.name);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ServerProfile(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", kids=");
      builder.append(this.kids);
      builder.append(")");
      return builder.toString();
   }
}
