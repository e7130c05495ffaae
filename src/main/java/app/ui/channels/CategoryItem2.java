/*
 * Composable item body for one category bucket row in a lazy list. It reads the bucket's label,
 * category count and key, checks whether the key is in the selected set and whether it equals the
 * single selected id, and then renders BrowserScreenKt.ChannelPanel. The four handlers it hands to
 * the panel are cached in the composer's remembered slots and rebuilt only when a captured input
 * changes. A CategoryToggleAction does the toggling, an ActionRunner wraps the bucket action, and
 * two CategorySortAction instances send -1 and 1 to the sort callback.
 */
package app.ui.channels;

import java.util.Set;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.focus.FocusRequester;
import app.search.ActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem2 implements Function3 {
    public final CategoryBucket $bucket;
    /**
     * $selectedIds is the multi-selection of bucket keys, and $selectedId is the one key that also
     * receives focus.
     */
    public final Set $selectedIds$inlined;
    public final String $selectedId$inlined;
    public final Function0 $onSwitch$inlined;
    public final Function1 $setUnselectedIds$inlined;
    public final Set $unselectedIds$inlined;
    public final Function1 $setSelectedIds$inlined;
    public final Function1 $onBucketAction$inlined;
    public final FocusRequester $focusRequester$inlined;
    public final Function2 $sortAction$inlined;
    public final Function0 $onLongPress$inlined;
    public final Function0 $onEmpty$inlined;

    public CategoryItem2(CategoryBucket categoryBucket, Set set, String str, Function0 function0, Function1 oneArgFunction, Set set2, Function1 oneArgFunction2, Function1 oneArgFunction3, FocusRequester focusRequester, Function2 twoArgFunction, Function0 function02, Function0 function03) {
        this.$bucket = categoryBucket;
        this.$selectedIds$inlined = set;
        this.$selectedId$inlined = str;
        this.$onSwitch$inlined = function0;
        this.$setUnselectedIds$inlined = oneArgFunction;
        this.$unselectedIds$inlined = set2;
        this.$setSelectedIds$inlined = oneArgFunction2;
        this.$onBucketAction$inlined = oneArgFunction3;
        this.$focusRequester$inlined = focusRequester;
        this.$sortAction$inlined = twoArgFunction;
        this.$onLongPress$inlined = function02;
        this.$onEmpty$inlined = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        // The third argument is the changed-flags integer supplied by the lazy list.
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The body runs unless the masked flags equal 16 and the composer allows skipping.
        // Otherwise skipToGroupEnd keeps the previous output.
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            CategoryBucket categoryBucket = this.$bucket;
            String str = categoryBucket.label;
            int size = categoryBucket.categories.size();
            String str2 = categoryBucket.key;
            Set set = this.$selectedIds$inlined;
            boolean zContains = set.contains(str2);
            String str3 = this.$selectedId$inlined;
            // The bucket key must be non-null because it is dereferenced. A null $selectedId just
            // gives false.
            boolean zEquals = str2.equals(str3);
            composer.startReplaceGroup(491493493);
            // Bitwise | is used so that every changed call runs and records its slot comparison. A
            // change in the bucket, the selected id, onSwitch, the selected set, either setter or
            // the unselected set invalidates the cached toggle handler.
            boolean zChanged = composer.changedInstance(categoryBucket) | composer.changed(str3) | composer.changed(this.$onSwitch$inlined);
            boolean zChangedAll = composer.changedInstance(set) | zChanged | composer.changed(this.$setUnselectedIds$inlined) | composer.changedInstance(this.$unselectedIds$inlined) | composer.changed(this.$setSelectedIds$inlined);
            Object objRememberedValue = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // The empty marker means the slot was never written, so the first composition always
            // builds the handler.
            if (zChangedAll || objRememberedValue == composerEmpty) {
                CategoryToggleAction categoryToggleAction = new CategoryToggleAction(categoryBucket, this.$selectedId$inlined, this.$onSwitch$inlined, this.$selectedIds$inlined, this.$setUnselectedIds$inlined, this.$unselectedIds$inlined, this.$setSelectedIds$inlined);
                composer.updateRememberedValue(categoryToggleAction);
                objRememberedValue = categoryToggleAction;
            }
            Function0 function02 = (Function0) objRememberedValue;
            // Each startReplaceGroup is closed by end(false) before the next group opens, which
            // keeps the remembered slots aligned across recompositions.
            composer.end(false);
            composer.startReplaceGroup(491514952);
            Function1 oneArgFunction2 = this.$onBucketAction$inlined;
            boolean zChanged2 = composer.changed(oneArgFunction2) | composer.changedInstance(categoryBucket);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == composerEmpty) {
                objRememberedValue2 = new ActionRunner(oneArgFunction2, 17, categoryBucket);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 function03 = (Function0) objRememberedValue2;
            composer.end(false);
            // Only the bucket whose key equals the selected id gets the focus requester; every
            // other bucket gets null.
            FocusRequester focusRequester = zEquals ? this.$focusRequester$inlined : null;
            composer.startReplaceGroup(491520885);
            Function2 twoArgFunction = this.$sortAction$inlined;
            boolean zChanged3 = composer.changed(twoArgFunction) | composer.changedInstance(categoryBucket);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == composerEmpty) {
                // Kind 0 makes this handler send the bucket key with -1 to the sort callback.
                objRememberedValue3 = new CategorySortAction(twoArgFunction, categoryBucket, 0);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function0 function04 = (Function0) objRememberedValue3;
            composer.end(false);
            composer.startReplaceGroup(491523476);
            boolean zChanged4 = composer.changed(twoArgFunction) | composer.changedInstance(categoryBucket);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue4 == composerEmpty) {
                // Kind 1 sends the bucket key with 1. It has the same change checks as the -1
                // handler but sits in its own group, so it keeps its own slot.
                objRememberedValue4 = new CategorySortAction(twoArgFunction, categoryBucket, 1);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function0 function05 = (Function0) objRememberedValue4;
            composer.end(false);
            // This is the panel's string key. For example, bucket key news gives cat_bucket_news.
            String str4 = "cat_bucket_".concat(str2);
            Function0 function06 = this.$onLongPress$inlined;
            Function0 function07 = this.$onEmpty$inlined;
            // onLongPress and onEmpty are passed straight through without being remembered.
            BrowserScreenKt.ChannelPanel(str, size, zContains, zEquals, function02, function03, focusRequester, function04, function05, function06, function07, str4, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
