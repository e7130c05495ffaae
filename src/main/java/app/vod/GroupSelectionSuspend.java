package app.vod;

import java.util.List;
import java.util.Set;

public final class GroupSelectionSuspend extends Q4.i_2 implements X4.e_2 {
    public final List groups;
    public final N.b0_2 queryState;
    public final N.b0_2 selectedIds;

    /**
     * selectedProvider is stored as queryState and selectedCategory as selectedIds. p reads the
     * category from the first and writes a Set to the second.
     */
    public GroupSelectionSuspend(List groups, N.b0_2 selectedProvider, N.b0_2 selectedCategory, O4.d_2 continuation) {
        super(2, continuation);
        this.groups = groups;
        this.queryState = selectedProvider;
        this.selectedIds = selectedCategory;
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((GroupSelectionSuspend) n((O4.d_2) continuation, (j5.z_2) coroutineScope)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object coroutineScope) {
        N.b0_2 mutableState2 = queryState;
        N.b0_2 mutableState3 = selectedIds;
        GroupSelectionSuspend suspend = new GroupSelectionSuspend(groups, mutableState2, mutableState3, continuation);
        return suspend;
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        String selectedCategory = ((VodUiState) queryState.getValue()).selectedCategory;
        // With no selected category, the set of keys is left unchanged.
        if (selectedCategory == null) {
            K4.A_2 unit = K4.A_2.a;
            return unit;
        } else {
            // First grouped bucket that contains the selected category
            Iterable $this$firstOrNull$iv = groups;
            VodCategoryBucket it = null;
            for (Object element$iv : $this$firstOrNull$iv) {
                VodCategoryBucket candidate = (VodCategoryBucket) element$iv;
                // Ungrouped buckets never match, and only the first match is used. With buckets
                // [ungrouped{A}, g1{A,B}, g2{B}], category B picks g1, and category A also picks
                // g1.
                if (!candidate.isUngrouped && candidate.categories.contains(selectedCategory)) {
                    it = candidate;
                    break;
                }
            }
            if (it != null) {
                N.b0_2 mutableState2 = selectedIds;
                mutableState2.setValue(L4.I.i0((Set) mutableState2.getValue(), it.key));
                return K4.A_2.a;
            } else {
                return K4.A_2.a;
            }
        }
    }
}
