/*
 * Orders LogicalCategoryEntity objects by ascending display order through Kotlin's compareValues,
 * which places null before any value.
 */
package app.ui.channels;

import com.syrora.data.db.entity.LogicalCategoryEntity;

import java.util.Comparator;

public final class DisplayOrderComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((LogicalCategoryEntity) a).getDisplayOrder(), (Comparable) ((LogicalCategoryEntity) b).getDisplayOrder());
    }
}
