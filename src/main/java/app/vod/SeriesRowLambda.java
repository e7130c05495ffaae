/*
 * Renders one category row of a lazily composed list, much like variant 0 of CategoryRowLambda but
 * with its own click routing. For the row at the given index it works out selection and focus, and
 * builds CategoryAction callbacks only for the current category. It also caches a SelectionAction
 * that runs onReselect when the row is the current category and onSelect otherwise. All callbacks
 * are kept in composer remembered slots and passed to CatalogLookup.CategoryItem with its eighth
 * argument set to true.
 */
package app.vod;

import app.billing.PlayBillingHelpers;
import app.catalog.CatalogLookup;
import app.core.Unit;
import app.focus.CacheRef;
import app.functions.FourArgFunction;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import Y4.Intrinsics;
import Y4.LambdaBase;
import app.list.ItemScope;
import app.runtime.Composer;
import app.runtime.Composers;
import app.runtime.EmptySlot;
import java.util.List;

public final class SeriesRowLambda extends LambdaBase implements FourArgFunction {
    public final List categories;
    /**
     * Compared with each row's name to set the selected flag.
     */
    public final String selectedCategory;
    /**
     * Matched against the "category:" key of each row; the match gets cacheRef.
     */
    public final String focusedKey;
    public final CacheRef cacheRef;
    /**
     * The row whose name equals this gets both CategoryAction callbacks, and a click on it runs
     * onReselect instead of onSelect.
     */
    public final String currentCategory;
    public final ThreeArgFunction categoryHandler;
    public final VodCategoryBucket bucket;
    /**
     * Run when the current category's row is clicked.
     */
    public final Function0 onReselect;
    /**
     * Receives the clicked name when it is not the current category.
     */
    public final OneArgFunction onSelect;
    public final OneArgFunction secondaryAction;
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final OneArgFunction tertiaryAction;

    public SeriesRowLambda(List list, String str, String str2, CacheRef cacheRef, String str3, ThreeArgFunction threeArgFunction, VodCategoryBucket vodCategoryBucket, Function0 function0, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, Function0 function02, Function0 function03, OneArgFunction oneArgFunction3) {
        super(4);
        this.categories = list;
        this.selectedCategory = str;
        this.focusedKey = str2;
        this.cacheRef = cacheRef;
        this.currentCategory = str3;
        this.categoryHandler = threeArgFunction;
        this.bucket = vodCategoryBucket;
        this.onReselect = function0;
        this.onSelect = oneArgFunction;
        this.secondaryAction = oneArgFunction2;
        this.leadingAction = function02;
        this.trailingAction = function03;
        this.tertiaryAction = oneArgFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Mask 6 holds the scope bits: 4 if the scope changed, 2 if not, asked only when the
        // caller left them unset.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        // Mask 0x30 holds the index bits: 32 if the index changed, 16 if not.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Nothing changed since the last composition: keep the previous output
        if ((changed & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // List.get throws if the index lies outside 0 to size - 1.
            String category = (String) this.categories.get(index);
            composer.startReplaceableGroup(-1159078599);
            boolean selected = Intrinsics.areEqual(this.selectedCategory, category);
            String categoryKey = PlayBillingHelpers.concatPair("category:", category);
            boolean focused = Intrinsics.areEqual(this.focusedKey, categoryKey);
            Function0 secondCurrentAction = null;
            // Only the row whose key matches focusedKey gets the focus reference; all other rows
            // get null.
            CacheRef focusRef = focused ? this.cacheRef : null;
            // Each conditional remember has its own replaceable group so the slot layout is the
            // same for current and other rows; starts and endGroup calls must stay paired.
            composer.startReplaceableGroup(-1838478500);
            String current = this.currentCategory;
            boolean isCurrent = Intrinsics.areEqual(category, current);
            EmptySlot empty = Composers.EMPTY;
            VodCategoryBucket bucket = this.bucket;
            ThreeArgFunction handler = this.categoryHandler;
            Function0 firstCurrentAction;
            // CategoryAction variants 2 and 3 are built only for the current category's row and
            // are null for every other row.
            if (isCurrent) {
                composer.startReplaceableGroup(-1838477240);
                // Rebuilt when the handler, the name or the bucket instance changes, or when the
                // slot is still EMPTY; | makes all three checks run.
                boolean invalid = composer.changed(handler) | composer.changed(category) | composer.changedInstance(bucket);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new CategoryAction(handler, category, bucket, 2);
                    composer.updateRememberedValue(remembered);
                }
                firstCurrentAction = (Function0) remembered;
                composer.endGroup(false);
            } else {
                firstCurrentAction = null;
            }
            composer.endGroup(false);
            composer.startReplaceableGroup(-1838473701);
            if (Intrinsics.areEqual(category, current)) {
                composer.startReplaceableGroup(-1838472441);
                boolean invalid = composer.changed(handler) | composer.changed(category) | composer.changedInstance(bucket);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new CategoryAction(handler, category, bucket, 3);
                    composer.updateRememberedValue(remembered);
                }
                secondCurrentAction = (Function0) remembered;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.startReplaceableGroup(-1838500202);
            // The SelectionAction captures category and current, so it is rebuilt when either
            // changes, as well as when onReselect or onSelect changes; otherwise a kept action
            // would compare against an outdated current category.
            boolean invalid = composer.changed(category) | composer.changed(current);
            Function0 function0 = this.onReselect;
            boolean invalid1 = invalid | composer.changed(function0);
            OneArgFunction oneArgFunction = this.onSelect;
            boolean invalid2 = invalid1 | composer.changed(oneArgFunction);
            Object remembered = composer.rememberedValue();
            if (invalid2 || remembered == empty) {
                SelectionAction selectionAction = new SelectionAction(category, current, function0, oneArgFunction, 0);
                composer.updateRememberedValue(selectionAction);
                remembered = selectionAction;
            }
            Function0 function03 = (Function0) remembered;
            composer.endGroup(false);
            composer.startReplaceableGroup(-1838492778);
            // CallbackBinding variants 3 and 4 bind secondaryAction and tertiaryAction to this
            // row's name, each kept until its callback or the name changes.
            OneArgFunction oneArgFunction2 = this.secondaryAction;
            boolean invalid3 = composer.changed(oneArgFunction2) | composer.changed(category);
            Object remembered2 = composer.rememberedValue();
            if (invalid3 || remembered2 == empty) {
                remembered2 = new CallbackBinding(oneArgFunction2, category, 3);
                composer.updateRememberedValue(remembered2);
            }
            Function0 function04 = (Function0) remembered2;
            composer.endGroup(false);
            composer.startReplaceableGroup(-1838481066);
            OneArgFunction oneArgFunction3 = this.tertiaryAction;
            boolean invalid4 = composer.changed(oneArgFunction3) | composer.changed(category);
            Object remembered3 = composer.rememberedValue();
            if (invalid4 || remembered3 == empty) {
                remembered3 = new CallbackBinding(oneArgFunction3, category, 4);
                composer.updateRememberedValue(remembered3);
            }
            Function0 function05 = (Function0) remembered3;
            composer.endGroup(false);
            // Passes true as the eighth argument, where CategoryRowLambda passes false, and passes
            // 12582912 where that class passes 0.
            CatalogLookup.CategoryItem(category, selected, function03, function04, this.leadingAction, this.trailingAction, focusRef, true, function05, firstCurrentAction, secondCurrentAction, composer, 12582912, 0, 0);
            // Closes the group opened right after the row's name was read.
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
