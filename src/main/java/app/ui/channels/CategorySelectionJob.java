/*
 * Coroutine body that finds the selected category in entries and reads its group from the display
 * name. If that group is neither seen nor excluded, onSelect receives a new set built from seen
 * plus the group. f obtains a fresh job through n and then runs p on it with a unit value, so
 * every call works on its own copy holding the same list, sets and callback.
 */
package app.ui.channels;

import com.syrora.data.db.entity.LogicalCategoryEntity;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CategorySelectionJob extends Q4.i_2 implements X4.e_2 {
    public final List entries;
    public final Set seen;
    public final Set excluded;
    public final X4.c_2 onSelect;
    public final Long selectedId;

    public CategorySelectionJob(List entries, Set seen, Set excluded, X4.c_2 onSelect, Long selectedId, O4.d_2 continuation) {
        super(2, continuation);
        this.entries = entries;
        this.seen = seen;
        this.excluded = excluded;
        this.onSelect = onSelect;
        this.selectedId = selectedId;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 coroutineScope = (j5.z_2) obj;
        CategorySelectionJob job = (CategorySelectionJob) n((O4.d_2) obj2, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        X4.c_2 onSelect = this.onSelect;
        Long l = this.selectedId;
        return new CategorySelectionJob(this.entries, this.seen, this.excluded, onSelect, l, continuation);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        // Linear search for the first entry whose id equals selectedId. A null selectedId matches
        // nothing, and so does a missing id; either way next ends as null and nothing happens.
        Iterator it = this.entries.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            long id = ((LogicalCategoryEntity) next).getId();
            Long l = this.selectedId;
            if (l != null && id == l.longValue()) {
                break;
            }
        }
        LogicalCategoryEntity logicalCategoryEntity = (LogicalCategoryEntity) next;
        if (logicalCategoryEntity != null) {
            String groupName = CategoryNameParser.extractGroup(logicalCategoryEntity.getDisplayName());
            // A display name with no group, a group already in seen, and an excluded group all
            // leave onSelect uncalled. Repeated runs with an unchanged seen set therefore offer
            // each new group once.
            if (groupName != null && !this.seen.contains(groupName) && !this.excluded.contains(groupName)) {
                LinkedHashSet set = L4.I.i0(this.seen, groupName);
                this.onSelect.invoke(set);
            }
        }
        return K4.A_2.a;
    }
}
