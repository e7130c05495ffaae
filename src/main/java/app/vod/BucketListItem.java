/*
 * Renders one bucket row of a lazy list as a CatalogLookup.ListItem. The title is built from an
 * expand arrow, the bucket label and its category count. The row also records whether the bucket's
 * categories contain the filter key, and it gets the highlight only when its selection key
 * matches. Callback objects for stepping, the handler, moving and toggling are cached in the
 * composer's remembered slots and rebuilt only when one of their inputs changes. The step
 * callbacks exist only for the current bucket.
 */
package app.vod;

import java.util.List;
import catalog.CatalogLookup;
import collections.ListUtils;
import core.Unit;
import focus.CacheRef;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import jvm.Checks;
import lazy.ItemScope;
import app.lineup.ActionHandler;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.EmptyMarker;

public final class BucketListItem implements ThreeArgFunction {
    public final boolean isExpanded;
    public final VodCategoryBucket bucket;
    /**
     * Passed with the bucket's categories to ListUtils.containsKeyOf; the result becomes the row's
     * second argument.
     */
    public final String filter;
    /**
     * Compared with "bucket:" plus the bucket key, never with the bare key.
     */
    public final String selectedKey;
    public final CacheRef highlight;
    /**
     * Compared with the bare bucket key to decide whether the step callbacks are built.
     */
    public final String currentKey;
    public final TwoArgFunction onClick;
    public final Function0 onLongClick;
    public final OneArgFunction onRename;
    public final OneArgFunction onMove;
    public final Function0 onDelete;
    public final Function0 onCopy;
    public final OneArgFunction onToggle;

    public BucketListItem(boolean isExpanded, VodCategoryBucket vodCategoryBucket, String filter, String selectedKey, CacheRef cacheRef, String currentKey, TwoArgFunction twoArgFunction, Function0 function0, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, Function0 function02, Function0 function03, OneArgFunction oneArgFunction3) {
        this.isExpanded = isExpanded;
        this.bucket = vodCategoryBucket;
        this.filter = filter;
        this.selectedKey = selectedKey;
        this.highlight = cacheRef;
        this.currentKey = currentKey;
        this.onClick = twoArgFunction;
        this.onLongClick = function0;
        this.onRename = oneArgFunction;
        this.onMove = oneArgFunction2;
        this.onDelete = function02;
        this.onCopy = function03;
        this.onToggle = oneArgFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope item = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        Checks.checkNotNullParameter("$this$item", item);
        // When bit 4 is set and bit 0 is clear in the flags, and the composer reports it may skip,
        // the previous output is kept and nothing below runs.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String arrow = this.isExpanded ? "▾" : "▸";
            VodCategoryBucket vodCategoryBucket = this.bucket;
            List categories = vodCategoryBucket.categories;
            int size = categories.size();
            // Example: an expanded bucket labelled Movies with 3 categories gives "▾ Movies  3"; a
            // collapsed one starts with ▸. Two spaces precede the count.
            String title = arrow + " " + vodCategoryBucket.label + "  " + size;
            boolean containsFilter = ListUtils.containsKeyOf(categories, this.filter);
            String bucketKey = vodCategoryBucket.key;
            String selectionKey = "bucket:" + bucketKey;
            // Only the row whose "bucket:"-prefixed key equals selectedKey receives the highlight;
            // every other row gets null.
            CacheRef cacheRefHighlight = Checks.areEqual(this.selectedKey, selectionKey) ? this.highlight : null;
            // Each conditional remember sits inside its own replaceable group, so slot positions
            // stay the same whether or not the branch runs.
            composer.startReplaceableGroup(-1838519704);
            String currentKey = this.currentKey;
            boolean isCurrent = Checks.areEqual(bucketKey, currentKey);
            EmptyMarker empty = ComposerCompanion.Empty;
            TwoArgFunction twoArgFunction = this.onClick;
            Function0 stepBackAction;
            if (isCurrent) {
                composer.startReplaceableGroup(-1838518475);
                // The non-short-circuit | makes every changed call run, and each one reads a slot;
                // skipping one would shift the slots read afterward.
                boolean changed = composer.changed(twoArgFunction) | composer.changedInstance(vodCategoryBucket);
                Object rememberedValue = composer.rememberedValue();
                // A stored value equal to the Empty marker means nothing was remembered yet, so
                // the callback is built on first composition as well as on a change.
                if (changed || rememberedValue == empty) {
                    // Mode 0 steps by -1; the forward branch below uses mode 1 for +1.
                    rememberedValue = new BucketStepAction(twoArgFunction, vodCategoryBucket, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                stepBackAction = (Function0) rememberedValue;
                composer.end(false);
            } else {
                stepBackAction = null;
            }
            composer.end(false);
            composer.startReplaceableGroup(-1838515673);
            Function0 stepForwardAction;
            // Same key test as above, repeated in a separate group for the forward callback.
            if (Checks.areEqual(bucketKey, currentKey)) {
                composer.startReplaceableGroup(-1838514444);
                boolean changed = composer.changed(twoArgFunction) | composer.changedInstance(vodCategoryBucket);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new BucketStepAction(twoArgFunction, vodCategoryBucket, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                stepForwardAction = (Function0) rememberedValue;
                composer.end(false);
            } else {
                stepForwardAction = null;
            }
            composer.end(false);
            composer.startReplaceableGroup(-1838539149);
            // The handler is rebuilt if the bucket, currentKey, onLongClick or onRename changed,
            // and all four are passed into it.
            boolean handlerChanged = composer.changedInstance(vodCategoryBucket) | composer.changed(currentKey);
            Function0 onLongClick = this.onLongClick;
            boolean handlerChanged2 = handlerChanged | composer.changed(onLongClick);
            OneArgFunction onRename = this.onRename;
            boolean handlerChanged3 = handlerChanged2 | composer.changed(onRename);
            Object rememberedValue = composer.rememberedValue();
            if (handlerChanged3 || rememberedValue == empty) {
                rememberedValue = new ActionHandler(vodCategoryBucket, currentKey, onLongClick, onRename, 5);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onRemove = (Function0) rememberedValue;
            composer.end(false);
            composer.startReplaceableGroup(-1838531944);
            OneArgFunction onMove = this.onMove;
            boolean moveChanged = composer.changed(onMove) | composer.changedInstance(vodCategoryBucket);
            Object rememberedValue2 = composer.rememberedValue();
            if (moveChanged || rememberedValue2 == empty) {
                // Mode 0 hands onMove the "bucket:"-prefixed key, while the toggle below uses mode
                // 1 and the bare key.
                rememberedValue2 = new BucketSelectAction(onMove, vodCategoryBucket, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 moveAction = (Function0) rememberedValue2;
            composer.end(false);
            composer.startReplaceableGroup(-1838522122);
            OneArgFunction onToggle = this.onToggle;
            boolean toggleChanged = composer.changed(onToggle) | composer.changedInstance(vodCategoryBucket);
            Object rememberedValue3 = composer.rememberedValue();
            if (toggleChanged || rememberedValue3 == empty) {
                rememberedValue3 = new BucketSelectAction(onToggle, vodCategoryBucket, 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 toggleAction = (Function0) rememberedValue3;
            composer.end(false);
            // onDelete and onCopy reach the row unchanged and are not remembered; both step
            // callbacks are null on any row that is not current.
            CatalogLookup.ListItem(title, containsFilter, onRemove, moveAction, this.onDelete, this.onCopy, cacheRefHighlight, false, toggleAction, stepBackAction, stepForwardAction, composer, 0, 0, 128);
        }
        return Unit.INSTANCE;
    }
}
