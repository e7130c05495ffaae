/*
 * Value object pairing a bucket key and label with the list of categories it groups. Equality and
 * hashing cover all three fields. The list reference is kept as passed, so later changes to that
 * list change both results.
 */
package app.ui.channels;

import app.settings.HashCombiner;

import java.util.List;

/** A labelled bucket grouping categories under a key. */
public final class CategoryBucket {
   public final String key;
   public final String label;
   public final List categories;

   /**
    * No null checks are done here, yet hashCode calls methods on key and categories, so those two
    * must be non-null wherever a bucket is hashed.
    */
   public CategoryBucket(String key, String label, List categories) {
      this.key = key;
      this.label = label;
      this.categories = categories;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CategoryBucket)) return false;
      CategoryBucket bucket = (CategoryBucket) other;
      // Intrinsics.areEqual is null-safe, so equals tolerates null fields that hashCode would not.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, bucket.key)) return false;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, bucket.label)) return false;
      return kotlin.jvm.internal.Intrinsics.areEqual(this.categories, bucket.categories);
   }

   @Override
   public final int hashCode() {
      int result = this.key.hashCode();
      result = HashCombiner.combine(result * 31, 31, this.label);
      return result + this.categories.hashCode();
   }

   @Override
   public final String toString() {
      String key = this.key;
      String label = this.label;
      List categories = this.categories;
      StringBuilder builder = new StringBuilder("CategoryBucket(key=");
      builder.append(key);
      builder.append(", label=");
      builder.append(label);
      builder.append(", categories=");
      builder.append(categories);
      return builder.append(")").toString();
   }
}
