/*
 * Holds only a bucket's key and label and compares and hashes over both, so two descriptors are
 * equal whenever key and label match, whatever categories their buckets hold.
 */
package app.ui.channels;

/**
 * Lightweight bucket descriptor — holds key + label WITHOUT the categories list.
 */
public final class CategoryBucketDescriptor {
   public final String key;
   public final String label;

   public CategoryBucketDescriptor(String key, String label) {
      this.key = key;
      this.label = label;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CategoryBucketDescriptor)) return false;
      CategoryBucketDescriptor descriptor = (CategoryBucketDescriptor) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, descriptor.key)) return false;
      return kotlin.jvm.internal.Intrinsics.areEqual(this.label, descriptor.label);
   }

   @Override
   public final int hashCode() {
      int result = this.key.hashCode();
      // Standard 31-multiplier combination: key "us" (hash 3742) and label "US" (hash 2718) give
      // 3742 * 31 + 2718 = 118720. Both fields must be non-null here.
      return result * 31 + this.label.hashCode();
   }

   @Override
   public final String toString() {
      String key = this.key;
      String label = this.label;
      StringBuilder builder = new StringBuilder("CategoryBucketDescriptor(key=");
      builder.append(key);
      builder.append(", label=");
      builder.append(label);
      return builder.append(")").toString();
   }
}
