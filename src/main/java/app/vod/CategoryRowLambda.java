/*
 * Renders one row of a lazily composed list, in one of two layouts chosen by the constructor: a
 * category entry for the video catalogue or a channel entry for the channel browser. invoke
 * receives the item scope, the row index, the composer and the change flags. It skips the row when
 * nothing relevant changed; otherwise it works out selection and focus for the item at that index.
 * Per-row click callbacks are cached in the composer's remembered slots, so the same action
 * objects are reused until their inputs change. They are then handed to CatalogLookup.CategoryItem
 * or BrowserScreenKt.ChannelItem.
 */
package app.vod;

import app.billing.PlayBillingHelpers;
import app.browser.ItemAction;
import app.catalog.CatalogLookup;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.core.Unit;
import app.focus.CacheRef;
import app.functions.FourArgFunction;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import Y4.Intrinsics;
import Y4.LambdaBase;
import app.list.ItemScope;
import app.lists.ListUtils;
import app.runtime.Composer;
import app.runtime.Composers;
import app.runtime.EmptySlot;
import app.ui.channels.BrowserProgramInfo;
import app.ui.channels.BrowserScreenKt;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The same Object fields hold different types depending on variant, so every cast in invoke has to
 * match the constructor that set variant, or it throws ClassCastException.
 */
public final class CategoryRowLambda extends LambdaBase implements FourArgFunction {
    /**
     * Set to 0 by the category-row constructor and to 1 by the channel-row constructor; invoke
     * sends 0 to the category branch and anything else to the channel branch.
     */
    public final int variant;
    /**
     * Read by row index: category name strings in variant 0, ChannelBrowserItem entries in an
     * ArrayList in variant 1.
     */
    public final List items;
    /**
     * Variant 0: the selected category name, compared with each row's name; variant 1: a list
     * whose first element, if any, marks the row that gets the primary focus reference.
     */
    public final Serializable selection;
    /**
     * Variant 0: the focused key, built from the "category:" prefix and a name; variant 1: the
     * highlighted ChannelBrowserItem, matched by group id and possibly null.
     */
    public final Object highlighted;
    /**
     * Variant 0: the current category name, the only row that gets the two CategoryAction
     * callbacks; variant 1: a map from group id to BrowserProgramInfo.
     */
    public final Object current;
    public final OneArgFunction primaryAction;
    public final OneArgFunction secondaryAction;
    public final OneArgFunction tertiaryAction;
    /**
     * Given to the focused category row in variant 0, and to the row matching the first selected
     * item in variant 1.
     */
    public final CacheRef cacheRef;
    /**
     * Variant 0: the ThreeArgFunction captured by each CategoryAction; variant 1: a second focus
     * reference, used for the highlighted row when it is not the first selected one.
     */
    public final Object auxiliary;
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    /**
     * Variant 0: the VodCategoryBucket captured by CategoryAction; variant 1: an extra Function0
     * passed straight to ChannelItem.
     */
    public final Object extra;

    /**
     * Category-row form. Fields are not filled in parameter order: the ThreeArgFunction goes into
     * auxiliary and the bucket into extra, which is where invoke reads them back.
     */
    public CategoryRowLambda(List list, String str, String str2, CacheRef cacheRef, String str3, ThreeArgFunction threeArgFunction, VodCategoryBucket vodCategoryBucket, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, Function0 function0, Function0 function02, OneArgFunction oneArgFunction3) {
        // Four parameters, matching the FourArgFunction invoke contract.
        super(4);
        this.variant = 0;
        this.items = list;
        this.selection = str;
        this.highlighted = str2;
        this.cacheRef = cacheRef;
        this.current = str3;
        this.auxiliary = threeArgFunction;
        this.extra = vodCategoryBucket;
        this.primaryAction = oneArgFunction;
        this.secondaryAction = oneArgFunction2;
        this.leadingAction = function0;
        this.trailingAction = function02;
        this.tertiaryAction = oneArgFunction3;
    }

    /**
     * Channel-row form. invoke binds the three OneArgFunction callbacks to each row's item through
     * ItemAction.
     */
    public CategoryRowLambda(ArrayList arrayList, ArrayList arrayList2, ChannelBrowserItem channelBrowserItem, Map map, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, CacheRef cacheRef, CacheRef cacheRef2, Function0 function0, Function0 function02, Function0 function03) {
        super(4);
        this.variant = 1;
        this.items = arrayList;
        this.selection = arrayList2;
        this.highlighted = channelBrowserItem;
        this.current = map;
        this.primaryAction = oneArgFunction;
        this.secondaryAction = oneArgFunction2;
        this.tertiaryAction = oneArgFunction3;
        this.cacheRef = cacheRef;
        this.auxiliary = cacheRef2;
        this.leadingAction = function0;
        this.trailingAction = function02;
        this.extra = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // Mask 6 covers the item-scope bits. When the caller leaves them unset, the
                // composer is asked, and 4 (changed) or 2 (same) is recorded.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                // Mask 0x30 does the same for the index: 32 if it changed, 16 if not.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Nothing changed since the last composition: keep the previous output
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // List.get throws if the index handed in lies outside 0 to size - 1.
                    String category = (String) this.items.get(index);
                    composer.startReplaceableGroup(-1161489593);
                    boolean selected = Intrinsics.areEqual((String) this.selection, category);
                    String categoryKey = PlayBillingHelpers.concatPair("category:", category);
                    // The row counts as focused when highlighted equals the key concatPair builds
                    // from the "category:" prefix and this row's name.
                    boolean focused = Intrinsics.areEqual((String) this.highlighted, categoryKey);
                    Function0 secondCurrentAction = null;
                    // Only the focused row receives the focus reference; every other row gets
                    // null.
                    CacheRef focusRef = focused ? this.cacheRef : null;
                    // Each conditional remember sits inside its own replaceable group, so the slot
                    // layout stays consistent whether or not the row is current; every
                    // startReplaceableGroup needs its matching endGroup.
                    composer.startReplaceableGroup(-1838562660);
                    String currentCategory = (String) this.current;
                    boolean isCurrent = Intrinsics.areEqual(category, currentCategory);
                    EmptySlot empty = Composers.EMPTY;
                    VodCategoryBucket bucket = (VodCategoryBucket) this.extra;
                    ThreeArgFunction handler = (ThreeArgFunction) this.auxiliary;
                    Function0 firstCurrentAction;
                    // Only the row whose name equals the current category builds a CategoryAction;
                    // for every other row the action stays null.
                    if (isCurrent) {
                        composer.startReplaceableGroup(-1838561400);
                        // The cached action is rebuilt when the handler, the name or the bucket
                        // instance changes, or when the slot still holds EMPTY on first
                        // composition. Using | instead of || makes all three checks run even after
                        // the first one reports a change.
                        boolean invalid = composer.changed(handler) | composer.changed(category) | composer.changedInstance(bucket);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new CategoryAction(handler, category, bucket, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        firstCurrentAction = (Function0) remembered;
                        composer.endGroup(false);
                    } else {
                        firstCurrentAction = null;
                    }
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1838557861);
                    // Repeats the current-category test to build a second CategoryAction (variant
                    // 1) for the same row, so the two actions are either both set or both null.
                    if (Intrinsics.areEqual(category, currentCategory)) {
                        composer.startReplaceableGroup(-1838556601);
                        boolean invalid = composer.changed(handler) | composer.changed(category) | composer.changedInstance(bucket);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new CategoryAction(handler, category, bucket, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        secondCurrentAction = (Function0) remembered;
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1838577805);
                    // The three OneArgFunction callbacks are each bound to this row's name through
                    // CallbackBinding variants 0, 1 and 2. Each binding is kept until its callback
                    // or the name changes.
                    OneArgFunction oneArgFunction = this.primaryAction;
                    boolean invalid = composer.changed(oneArgFunction) | composer.changed(category);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new CallbackBinding(oneArgFunction, category, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function03 = (Function0) remembered;
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1838575434);
                    OneArgFunction oneArgFunction2 = this.secondaryAction;
                    boolean invalid2 = composer.changed(oneArgFunction2) | composer.changed(category);
                    Object remembered2 = composer.rememberedValue();
                    if (invalid2 || remembered2 == empty) {
                        remembered2 = new CallbackBinding(oneArgFunction2, category, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function04 = (Function0) remembered2;
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1838565226);
                    OneArgFunction oneArgFunction3 = this.tertiaryAction;
                    boolean invalid3 = composer.changed(oneArgFunction3) | composer.changed(category);
                    Object remembered3 = composer.rememberedValue();
                    if (invalid3 || remembered3 == empty) {
                        remembered3 = new CallbackBinding(oneArgFunction3, category, 2);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 function05 = (Function0) remembered3;
                    composer.endGroup(false);
                    // The eighth argument is false here, where SeriesRowLambda passes true.
                    CatalogLookup.CategoryItem(category, selected, function03, function04, this.leadingAction, this.trailingAction, focusRef, false, function05, firstCurrentAction, secondCurrentAction, composer, 0, 0, 128);
                    composer.endGroup(false);
                }
                break;
            }
            default: {
                ItemScope itemScope = (ItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Nothing changed since the last composition: keep the previous output
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cast to ArrayList holds because the channel-row constructor only accepts
                    // ArrayList.
                    ChannelBrowserItem item = (ChannelBrowserItem) ((ArrayList) this.items).get(index);
                    composer.startReplaceableGroup(-171063998);
                    // An empty selection list yields null, so no row counts as first selected.
                    ChannelBrowserItem firstSelected = (ChannelBrowserItem) ListUtils.firstOrNull((ArrayList) this.selection);
                    // The row is first selected when the selection's first item exists and its
                    // group id equals this item's group id, compared with ==.
                    boolean isFirstSelected = firstSelected != null && firstSelected.group.getGroupId() == item.group.getGroupId();
                    ChannelBrowserItem highlightedItem = (ChannelBrowserItem) this.highlighted;
                    boolean isHighlighted;
                    // A null highlighted item leaves every row unhighlighted.
                    if (highlightedItem != null && highlightedItem.group.getGroupId() == item.group.getGroupId()) {
                        isHighlighted = true;
                    } else {
                        isHighlighted = false;
                    }
                    Long groupId = item.group.getGroupId();
                    // Group ids missing from the map give null program info, and ChannelItem
                    // receives that null.
                    BrowserProgramInfo browserProgramInfo = (BrowserProgramInfo) ((Map) this.current).get(groupId);
                    composer.startReplaceableGroup(-1529527252);
                    OneArgFunction oneArgFunction4 = this.primaryAction;
                    // ItemAction variants 2, 3 and 4 bind primaryAction, secondaryAction and
                    // tertiaryAction to this item; each is rebuilt only when its callback or the
                    // item changes.
                    boolean invalid = composer.changed(oneArgFunction4) | composer.changed(item);
                    Object remembered = composer.rememberedValue();
                    EmptySlot empty = Composers.EMPTY;
                    if (invalid || remembered == empty) {
                        remembered = new ItemAction(oneArgFunction4, item, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function06 = (Function0) remembered;
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1529525239);
                    OneArgFunction oneArgFunction5 = this.secondaryAction;
                    boolean invalid2 = composer.changed(oneArgFunction5) | composer.changed(item);
                    Object remembered2 = composer.rememberedValue();
                    if (invalid2 || remembered2 == empty) {
                        remembered2 = new ItemAction(oneArgFunction5, item, 3);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function07 = (Function0) remembered2;
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1529523193);
                    OneArgFunction oneArgFunction6 = this.tertiaryAction;
                    boolean invalid3 = composer.changed(oneArgFunction6) | composer.changed(item);
                    Object remembered3 = composer.rememberedValue();
                    if (invalid3 || remembered3 == empty) {
                        remembered3 = new ItemAction(oneArgFunction6, item, 4);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 function08 = (Function0) remembered3;
                    composer.endGroup(false);
                    // First selected wins over highlighted: a row that is both gets cacheRef, a
                    // row that is only highlighted gets auxiliary, and a row that is neither gets
                    // null.
                    CacheRef focusRef = isFirstSelected ? this.cacheRef : isHighlighted ? (CacheRef) this.auxiliary : null;
                    // Builds the row modifier from the companion instance and "channel_row_" plus
                    // the group id; for example, group 42 gives "channel_row_42".
                    Modifier modifier = androidx.compose.ui.platform.a_2.a(ModifierCompanion.instance, "channel_row_" + item.group.getGroupId());
                    Function0 extraAction = (Function0) this.extra;
                    // ChannelItem gets isHighlighted as its flag; whether the row is first
                    // selected shows only through focusRef.
                    BrowserScreenKt.ChannelItem(item, browserProgramInfo, isHighlighted, function06, function07, function08, focusRef, this.leadingAction, this.trailingAction, extraAction, modifier, composer, 0, 0);
                    composer.endGroup(false);
                }
                break;
            }
        }
        // Both branches end here, so invoke returns Unit whichever path ran.
        return Unit.INSTANCE;
    }
}
