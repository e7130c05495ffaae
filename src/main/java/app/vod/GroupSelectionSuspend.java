/*
 * Coroutine body: when the UI state has a selected category, it finds the first grouped bucket
 * that lists that category and adds the bucket's key to the set held in selectedIds. invoke builds
 * a fresh instance through create and runs invokeSuspend at once. There is no suspension point, so
 * all the work finishes within that call.
 */
package app.vod;

import java.util.List;
import java.util.Set;

public final class GroupSelectionSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List groups;
    public final androidx.compose.runtime.MutableState queryState;
    public final androidx.compose.runtime.MutableState selectedIds;

    public GroupSelectionSuspend(List groups, androidx.compose.runtime.MutableState selectedProvider, androidx.compose.runtime.MutableState selectedCategory, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.groups = groups;
        // Despite the parameter name, this state must hold a VodUiState, because invokeSuspend
        // casts its value to that type.
        this.queryState = selectedProvider;
        this.selectedIds = selectedCategory;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GroupSelectionSuspend) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        return new GroupSelectionSuspend(groups, queryState, selectedIds, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        String selectedCategory = ((VodUiState) queryState.getValue()).selectedCategory;
        if (selectedCategory == null) {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            return unit;
        } else {
            // First grouped bucket that contains the selected category
            Iterable $this$firstOrNull$iv = groups;
            VodCategoryBucket it = null;
            for (Object element$iv : $this$firstOrNull$iv) {
                VodCategoryBucket candidate = (VodCategoryBucket) element$iv;
                // Ungrouped buckets are skipped even when they list the category; e.g. with
                // [ungrouped U holding "news", grouped G holding "news"] the loop picks G. With no
                // match nothing changes.
                if (!candidate.isUngrouped && candidate.categories.contains(selectedCategory)) {
                    it = candidate;
                    break;
                }
            }
            if (it != null) {
                androidx.compose.runtime.MutableState mutableState2 = selectedIds;
                // SetsKt.plus returns a new set instead of changing the held one, so the state
                // receives a new value; a key that is already present leaves the contents as they
                // were.
                mutableState2.setValue(kotlin.collections.SetsKt.plus((Set) mutableState2.getValue(), it.key));
                return kotlin.Unit.INSTANCE;
            } else {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
