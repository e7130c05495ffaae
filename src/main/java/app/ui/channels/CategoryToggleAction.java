/*
 * Click handler for a category bucket. If the bucket key is the single selected id it calls
 * onSwitch. Otherwise it moves the key between the selected and unselected sets by passing newly
 * built sets to the two setter callbacks. It works on the sets captured at construction, which is
 * why CategoryItem2 rebuilds it whenever those sets change.
 */
package app.ui.channels;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryToggleAction implements Function0 {
    public final CategoryBucket $bucket;
    public final String $selectedId;
    public final Function0 $onSwitch;
    public final Set $selectedIds;
    public final Function1 $setUnselectedIds;
    public final Set $unselectedIds;
    public final Function1 $setSelectedIds;

    public CategoryToggleAction(CategoryBucket categoryBucket, String str, Function0 function0, Set set, Function1 oneArgFunction, Set set2, Function1 oneArgFunction2) {
        this.$bucket = categoryBucket;
        this.$selectedId = str;
        this.$onSwitch = function0;
        this.$selectedIds = set;
        this.$setUnselectedIds = oneArgFunction;
        this.$unselectedIds = set2;
        this.$setSelectedIds = oneArgFunction2;
    }

    @Override
    public final Object invoke() {
        String strInvoke = this.$bucket.key;
        // A null selected id never matches, so in that case only the toggling branch runs.
        if (strInvoke.equals(this.$selectedId)) {
            this.$onSwitch.invoke();
        } else {
            Set set = this.$selectedIds;
            boolean zContains = set.contains(strInvoke);
            Function1 oneArgFunction = this.$setUnselectedIds;
            Set set2 = this.$unselectedIds;
            Function1 oneArgFunction2 = this.$setSelectedIds;
            // For example, selected {a, b}, unselected {} and key a give unselected {a} and
            // selected {b}. The unselected setter is always called before the selected one.
            if (zContains) {
                oneArgFunction.invoke(SetsKt.plus(set2, strInvoke));
                oneArgFunction2.invoke(SetsKt.minus(set, strInvoke));
            } else {
                oneArgFunction.invoke(SetsKt.minus(set2, strInvoke));
                oneArgFunction2.invoke(SetsKt.plus(set, strInvoke));
            }
        }
        return Unit.INSTANCE;
    }
}
