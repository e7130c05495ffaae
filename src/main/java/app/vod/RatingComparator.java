/*
 * Orders ItemHolder entries that wrap VodItemEntity items by rating, counting a missing rating as
 * negative infinity.
 */
package app.vod;

import app.indexing.ItemHolder;
import app.io.closeable.FlowUtils;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.Comparator;

public final class RatingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Double d = ((VodItemEntity) ((ItemHolder) obj2).item).getRating();
        double dDoubleValue = d != null ? d.doubleValue() : Double.NEGATIVE_INFINITY;
        Double d2 = ((VodItemEntity) ((ItemHolder) obj).item).getRating();
        // The ratings go in swapped order, second argument first, which reverses the order
        // compareDoubles would give for (obj, obj2).
        return FlowUtils.compareDoubles(Double.valueOf(dDoubleValue), d2 != null ? d2.doubleValue() : Double.NEGATIVE_INFINITY);
    }
}
