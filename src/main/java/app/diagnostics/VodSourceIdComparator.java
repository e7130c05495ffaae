/*
 * Orders VodItemEntity objects by getSourceStreamId using compareValues, which places null ids
 * before non-null ones; any other element type fails the cast.
 */
package app.diagnostics;

import com.syrora.data.db.entity.VodItemEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class VodSourceIdComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((VodItemEntity) obj).getSourceStreamId(), ((VodItemEntity) obj2).getSourceStreamId());
    }
}
