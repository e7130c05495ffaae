/*
 * Wraps a category bucket as a browser entry named by the bucket's label. Equality, hashing and
 * the text form all delegate to the wrapped bucket.
 */
package app.ui.channels;

public final class BucketItem implements BrowserItem {
    public final CategoryBucket bucket;

    public BucketItem(CategoryBucket categoryBucket) {
        // A null bucket is rejected here, so getName and hashCode can read the field without null
        // checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryBucket, "bucket");
        this.bucket = categoryBucket;
    }

    @Override
    public final String getName() {
        return this.bucket.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BucketItem)) {
            return false;
        }
        BucketItem bucketItem = (BucketItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bucket, bucketItem.bucket)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bucket.hashCode();
    }

    @Override
    public final String toString() {
        return "Bucket(bucket=" + this.bucket + ")";
    }
}
