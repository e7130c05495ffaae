/*
 * Renders one sidebar row per LogicalCategoryEntity, as a four-argument function taking an item
 * scope, a row index, a composer and an int flag set. The entity at the index supplies the label
 * and id, and the row is selected when selectedId equals that id. Select and focus callbacks each
 * capture the entity, and an expand action captures expanded. Each is kept across calls until its
 * tracked inputs change, then passed with onLongPress and trailingIcon to
 * BrowserScreenKt.ChannelSidebar. kind picks between two variants that differ in key prefix,
 * action modes and list access.
 */
package app.ui.channels;

import com.syrora.data.db.entity.LogicalCategoryEntity;

import K4.Unit;
import X4.Function0;
import X4.Function1;
import X4.Function4;
import Y4.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CategoryListItem extends Lambda implements Function4 {
    public final int kind;
    public final List entities;
    public final Function0 onExpand;
    /**
     * A one-argument function, unlike the other row types; it is wrapped together with the row's
     * entity in a CategoryClickAction rather than passed directly.
     */
    public final Function1 onFocus;
    public final Function0 onLongPress;
    public final Function1 onSelect;
    public final Long selectedId;
    public final e0.p_2 selectedIcon;
    /**
     * A Function0, passed as the ninth ChannelSidebar argument. The other row types pass
     * onLongPress in that slot, while this type passes onLongPress seventh.
     */
    public final Function0 trailingIcon;
    public final boolean expanded;

    /**
     * Parameter order maps function02 to onLongPress and function03 to trailingIcon, with kind
     * last.
     */
    public CategoryListItem(List list, Long l, Function1 oneArgFunction, Function1 oneArgFunction2, e0.p_2 cacheRef, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        super(4);
        this.kind = i;
        this.entities = list;
        this.selectedId = l;
        this.onSelect = oneArgFunction;
        this.onFocus = oneArgFunction2;
        this.selectedIcon = cacheRef;
        this.expanded = z;
        this.onExpand = function0;
        this.onLongPress = function02;
        this.trailingIcon = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                w.c_2 itemScope = (w.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                N.p_2 composer = (N.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // The bits from itemScope and the index are added only when the caller left the
                // masks 6 and 48 unset. The combined value is then tested against 147 together
                // with B to choose between O and the full body.
                if ((intValue2 & 6) == 0) {
                    intValue2 = (composer.f(itemScope) ? 4 : 2) | intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                if ((intValue2 & 147) == 146 && composer.B()) {
                    composer.O();
                } else {
                    // get throws IndexOutOfBoundsException for an index outside entities. This
                    // branch also needs entities to be an ArrayList, or the cast throws
                    // ClassCastException.
                    LogicalCategoryEntity logicalCategoryEntity = (LogicalCategoryEntity) ((ArrayList) this.entities).get(intValue);
                    composer.T(1008360254);
                    String displayName = logicalCategoryEntity.getDisplayName();
                    long id = logicalCategoryEntity.getId();
                    Long l = this.selectedId;
                    // For example, selectedId 12 with an entity of id 12 selects this row, and a
                    // null selectedId selects none.
                    boolean z = l != null && l.longValue() == id;
                    composer.T(-1075845679);
                    Function1 oneArgFunction = this.onSelect;
                    // The non-short-circuit | checks both the callback and the entity, so a true
                    // result for either one rebuilds the CategoryClickAction.
                    boolean z2 = composer.f(oneArgFunction) | composer.f(logicalCategoryEntity);
                    Object obj5 = composer.K();
                    N.V_2 composerEmpty = N.l_2.a;
                    if (z2 || obj5 == composerEmpty) {
                        obj5 = new CategoryClickAction(oneArgFunction, logicalCategoryEntity, 2);
                        composer.d0(obj5);
                    }
                    Function0 function0 = (Function0) obj5;
                    composer.p(false);
                    composer.T(-1075843091);
                    Function1 oneArgFunction2 = this.onFocus;
                    boolean z3 = composer.f(oneArgFunction2) | composer.f(logicalCategoryEntity);
                    Object obj6 = composer.K();
                    if (z3 || obj6 == composerEmpty) {
                        obj6 = new CategoryClickAction(oneArgFunction2, logicalCategoryEntity, 3);
                        composer.d0(obj6);
                    }
                    Function0 function02 = (Function0) obj6;
                    composer.p(false);
                    // Repeats the id test behind z, so selectedIcon reaches only the selected row.
                    e0.p_2 cacheRef = (l == null || l.longValue() != logicalCategoryEntity.getId()) ? null : this.selectedIcon;
                    composer.T(-1075836711);
                    boolean z4 = this.expanded;
                    boolean changed = composer.g(z4);
                    Function0 function03 = this.onExpand;
                    boolean changed2 = composer.f(function03) | changed;
                    Object obj7 = composer.K();
                    if (changed2 || obj7 == composerEmpty) {
                        obj7 = new ConditionalAction(z4, function03, 1);
                        composer.d0(obj7);
                    }
                    Function0 function04 = (Function0) obj7;
                    composer.p(false);
                    // The key joins the "collection_cat_" prefix with the entity id; the default
                    // branch passes "cat_" with the same id instead.
                    String m = o.I.i("collection_cat_", logicalCategoryEntity.getId());
                    Function0 function05 = this.onLongPress;
                    Function0 function06 = this.trailingIcon;
                    // Here onLongPress fills the seventh slot and trailingIcon the ninth, with the
                    // focus wrapper fourth.
                    BrowserScreenKt.ChannelSidebar(displayName, z, function0, function02, cacheRef, function04, function05, null, function06, m, composer, 12582912, 0);
                    // Each of the four T calls in this branch is followed later by one p(false);
                    // this one matches the T call made right after the entity is read.
                    composer.p(false);
                }
                return Unit.INSTANCE;
            // Same flow as case 0, except that it reads entities through List.get without the
            // ArrayList cast. It also uses CategoryClickAction modes 0 and 1, ConditionalAction
            // mode 0 and the "cat_" key prefix.
            default:
                w.c_2 itemScope2 = (w.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                N.p_2 composer2 = (N.p_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 = (composer2.f(itemScope2) ? 4 : 2) | intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if ((intValue4 & 147) == 146 && composer2.B()) {
                    composer2.O();
                } else {
                    LogicalCategoryEntity logicalCategoryEntity2 = (LogicalCategoryEntity) this.entities.get(intValue3);
                    composer2.T(-1942134358);
                    String displayName2 = logicalCategoryEntity2.getDisplayName();
                    long id2 = logicalCategoryEntity2.getId();
                    Long l2 = this.selectedId;
                    // A null selectedId or a different id leaves this row unselected and sends
                    // null in place of selectedIcon below.
                    boolean z5 = l2 != null && l2.longValue() == id2;
                    composer2.T(491545072);
                    Function1 oneArgFunction3 = this.onSelect;
                    boolean z6 = composer2.f(oneArgFunction3) | composer2.f(logicalCategoryEntity2);
                    Object obj8 = composer2.K();
                    N.V_2 composerEmpty2 = N.l_2.a;
                    if (z6 || obj8 == composerEmpty2) {
                        obj8 = new CategoryClickAction(oneArgFunction3, logicalCategoryEntity2, 0);
                        composer2.d0(obj8);
                    }
                    Function0 function07 = (Function0) obj8;
                    composer2.p(false);
                    composer2.T(491547660);
                    Function1 oneArgFunction4 = this.onFocus;
                    boolean z7 = composer2.f(oneArgFunction4) | composer2.f(logicalCategoryEntity2);
                    Object obj9 = composer2.K();
                    if (z7 || obj9 == composerEmpty2) {
                        obj9 = new CategoryClickAction(oneArgFunction4, logicalCategoryEntity2, 1);
                        composer2.d0(obj9);
                    }
                    Function0 function08 = (Function0) obj9;
                    composer2.p(false);
                    e0.p_2 cacheRef2 = (l2 == null || l2.longValue() != logicalCategoryEntity2.getId()) ? null : this.selectedIcon;
                    composer2.T(491554040);
                    boolean z8 = this.expanded;
                    boolean changed3 = composer2.g(z8);
                    Function0 function09 = this.onExpand;
                    boolean changed4 = composer2.f(function09) | changed3;
                    Object obj10 = composer2.K();
                    if (changed4 || obj10 == composerEmpty2) {
                        obj10 = new ConditionalAction(z8, function09, 0);
                        composer2.d0(obj10);
                    }
                    Function0 function010 = (Function0) obj10;
                    composer2.p(false);
                    String m2 = o.I.i("cat_", logicalCategoryEntity2.getId());
                    Function0 function011 = this.onLongPress;
                    Function0 function012 = this.trailingIcon;
                    BrowserScreenKt.ChannelSidebar(displayName2, z5, function07, function08, cacheRef2, function010, function011, null, function012, m2, composer2, 12582912, 0);
                    composer2.p(false);
                }
                return Unit.INSTANCE;
        }
    }
}
