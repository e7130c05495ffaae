/*
 * Orders values for the category screens. Kind 1 compares CategoryBucket objects by the
 * categoryRank of their key. Every other kind lower-cases two strings with Locale.ROOT and
 * compares them, so letter case never changes the order. CategoryUtils uses kind 0 for name lists,
 * kind 2 for the names inside a bucket and kind 1 for the buckets themselves.
 */
package app.dralafen;

import I5.ComparisonsKt__ComparisonsKt;

import Y4.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class CategoryComparator implements Comparator {
    public final int kind;

    public CategoryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps lower-casing independent of the device language. 'News' and
                // 'NEWS' compare as 0, so a stable sort keeps them in their input order.
                String firstLower = ((String) first).toLowerCase(locale);
                Intrinsics.e("toLowerCase(...)", firstLower);
                String secondLower = ((String) second).toLowerCase(locale);
                Intrinsics.e("toLowerCase(...)", secondLower);
                return ComparisonsKt__ComparisonsKt.compareValues(firstLower, secondLower);
            }
            case 1:
                return ComparisonsKt__ComparisonsKt.compareValues(CategoryUtils.categoryRank(((CategoryBucket) first).key), CategoryUtils.categoryRank(((CategoryBucket) second).key));
            default: {
                Locale locale = Locale.ROOT;
                String firstLower = ((String) first).toLowerCase(locale);
                Intrinsics.e("toLowerCase(...)", firstLower);
                String secondLower = ((String) second).toLowerCase(locale);
                Intrinsics.e("toLowerCase(...)", secondLower);
                return ComparisonsKt__ComparisonsKt.compareValues(firstLower, secondLower);
            }
        }
    }
}
