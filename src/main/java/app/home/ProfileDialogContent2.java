/*
 * Supplies twenty-two fixed composable bodies for profile, list and catalog dialogs, chosen by the
 * index given at construction. invoke2 treats its first argument as the UiComposer and its second
 * as an integer flag set, then switches on index. Sixteen cases emit one Text label and four emit
 * nothing. Case 20 builds an icon-and-label row, and the default case builds a loading placeholder
 * from a row node, a nested column node and four spacers. Every case first tests the flags
 * together with the composer's skipping state, and every case returns UnitResult.INSTANCE.
 */
package app.home;

import android.support.v4.media.session.PlaybackHelpers;
import app.auth2.BrowserTheme;
import app.checks.Checks;
import app.compose.CompositionHelpers;
import app.draw.Clips;
import app.functions.TwoArgFunction;
import app.geometry.OutlineShape;
import app.graphics.IconComposable;
import app.graphics.TextComposable;
import app.graphics2.DefaultShapes;
import app.lang.UnitResult;
import app.layout.ArrangementScope;
import app.layout.ColumnPolicies;
import app.layout.ColumnPolicy;
import app.layout.LayoutArrangements;
import app.layout.RowPolicies;
import app.layout.RowPolicy;
import app.layout.SpacedArrangement;
import app.layout.Spacers;
import app.layout.Weights;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.runtime.LocalMap;
import app.runtime.NodeUpdates;
import app.runtime.UiComposer;
import app.shape.RoundedShapes;
import app.text.FontWeights;
import app.ui.Alignments;
import app.ui.ComposedModifiers;
import app.ui.EmptyModifier;
import app.ui.UiModifier;
import app.ui.VerticalAlign;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ProfileDialogContent2 implements TwoArgFunction {
    /**
     * One shared instance per index from 0 to 21. PAGE_21 has no case of its own and reaches the
     * default placeholder branch.
     */
    public static final ProfileDialogContent2 PAGE_0 = new ProfileDialogContent2(0);
    public static final ProfileDialogContent2 PAGE_1 = new ProfileDialogContent2(1);
    public static final ProfileDialogContent2 PAGE_2 = new ProfileDialogContent2(2);
    public static final ProfileDialogContent2 PAGE_3 = new ProfileDialogContent2(3);
    public static final ProfileDialogContent2 PAGE_4 = new ProfileDialogContent2(4);
    public static final ProfileDialogContent2 PAGE_5 = new ProfileDialogContent2(5);
    public static final ProfileDialogContent2 PAGE_6 = new ProfileDialogContent2(6);
    public static final ProfileDialogContent2 PAGE_7 = new ProfileDialogContent2(7);
    public static final ProfileDialogContent2 PAGE_8 = new ProfileDialogContent2(8);
    public static final ProfileDialogContent2 PAGE_9 = new ProfileDialogContent2(9);
    public static final ProfileDialogContent2 PAGE_10 = new ProfileDialogContent2(10);
    public static final ProfileDialogContent2 PAGE_11 = new ProfileDialogContent2(11);
    public static final ProfileDialogContent2 PAGE_12 = new ProfileDialogContent2(12);
    public static final ProfileDialogContent2 PAGE_13 = new ProfileDialogContent2(13);
    public static final ProfileDialogContent2 PAGE_14 = new ProfileDialogContent2(14);
    public static final ProfileDialogContent2 PAGE_15 = new ProfileDialogContent2(15);
    public static final ProfileDialogContent2 PAGE_16 = new ProfileDialogContent2(16);
    public static final ProfileDialogContent2 PAGE_17 = new ProfileDialogContent2(17);
    public static final ProfileDialogContent2 PAGE_18 = new ProfileDialogContent2(18);
    public static final ProfileDialogContent2 PAGE_19 = new ProfileDialogContent2(19);
    public static final ProfileDialogContent2 PAGE_20 = new ProfileDialogContent2(20);
    public static final ProfileDialogContent2 PAGE_21 = new ProfileDialogContent2(21);
    /**
     * Read only by the switch in invoke2. It is final, so an instance always renders the same
     * body.
     */
    public final int index;

    public ProfileDialogContent2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // Both layout cases build every modifier chain from this shared empty modifier, so no
        // modifier from the caller reaches these bodies.
        EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
        // Returned unchanged by every case, including the skip paths and the empty cases.
        UnitResult result = UnitResult.INSTANCE;
        // Indexes 0 to 20 have explicit cases. Everything else, including 21, negatives and larger
        // values from the public constructor, falls to the default placeholder.
        switch (this.index) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                // Only the low two bits of the flags matter. With flags 6, 6 & 3 is 2, so a
                // skipping composer jumps to the group end and emits nothing. With flags 7 or 4
                // the result is 3 or 0, and the label is emitted even when the composer is
                // skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // The label string is the only argument that changes between the plain label
                    // cases. The nulls, zeros and trailing integers are the same in all sixteen of
                    // them.
                    TextComposable.Text$default("Add profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    // In the label cases exactly one of Text or skipToGroupEnd runs per call.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // Same text as case 4. The two strings are separate literals, so editing one
                    // leaves the other unchanged.
                    TextComposable.Text$default("Profile name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                // Case 2 emits nothing. When the skip test fails, the method returns without
                // emitting anything, which gives an empty body. Cases 14, 16 and 18 follow the
                // same pattern.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Edit profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Profile name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // This long label and the one in case 10 use the same null and zero arguments
                    // as the short labels, so this code sets nothing different for long text.
                    TextComposable.Text$default("This removes this profile's VOD favorites, lists, and Continue Watching history.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 6: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // Like case 17, this case only shows the question text. No buttons or
                    // callbacks are built here.
                    TextComposable.Text$default("Clear approved catalog?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 7: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Add to My List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 8: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("New custom list", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 9: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Add a source?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 10: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Your profile is ready. Connect a personal media server, authorized network playlist, or compatible media service to build its library.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 11: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Switch Profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 12: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Manage List", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 13: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("List name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 14: {
                UiComposer composer = (UiComposer) obj;
                // Empty body, the same as case 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 15: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Approve for Kids", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 16: {
                UiComposer composer = (UiComposer) obj;
                // Empty body, the same as case 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 17: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Copy approved catalog", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 18: {
                UiComposer composer = (UiComposer) obj;
                // Empty body, the same as case 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 19: {
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    TextComposable.Text$default("Not available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 20: {
                UiComposer composer = (UiComposer) obj;
                // The same two-bit skip test as the label cases. When it skips, no node for the
                // row is started at all.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // Row with a leading icon and the "Add profile" label.
                    UiModifier padded = PaddingKt.padding(modifierRoot, 24, 16);
                    VerticalAlign centerVertically = Alignments.centerVertically;
                    ArrangementScope arrangement = LayoutArrangements.INSTANCE;
                    // Row children are centered vertically and separated by the 10 passed to
                    // SpacedArrangement. The padding is 24 horizontal and 16 vertical.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10), centerVertically, composer, 54);
                    // The key hash, local map and materialized modifier are captured before
                    // startNode and written onto the node after it is created or reused.
                    int keyHash = composer.compoundKeyHash;
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = ComposedModifiers.materialize(composer, padded);
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    // When the composer is inserting, a new node is built with the shared
                    // constructor factory. Otherwise useNode is called. The setters below run on
                    // both paths.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local map and modifier are set through NodeUpdates.set
                    // on both the create path and the reuse path.
                    NodeUpdates.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                    NodeUpdates.set(composer, NodeSetters.setLocalMap, localMap);
                    NodeSetter setKeyHash = NodeSetters.setCompoundKeyHash;
                    // The key hash is rewritten only on insert or when the remembered value
                    // differs from keyHash. If the remembered value and the current hash are both
                    // 17, the update is skipped.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositionHelpers.updateCompoundKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdates.set(composer, NodeSetters.setModifier, materialized);
                    // The icon is emitted before the label, so it comes first in the row's child
                    // order.
                    IconComposable.icon(PlaybackHelpers.addIcon(), null, null, 0L, composer, 48, 12);
                    // Unlike the plain "Add profile" label in case 0, this one passes
                    // FontWeights.emphasized, and its trailing integers differ from the
                    // plain-label values.
                    TextComposable.Text$default("Add profile", null, 0L, 0L, null, FontWeights.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    // Closes the node opened by startNode. The icon and text emitted before this
                    // call become the row's children.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Reached by index 21 and by any index outside 0 to 20.
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // Loading placeholder: a row with two stacked bars, a divider and a button-sized block.
                    float horizontalPadding = 14;
                    // rowSpacing (12) is reused as the row's vertical padding, as the gap between
                    // row children and as the second bar's height. horizontalPadding (14) is also
                    // the block's corner radius. Changing either value therefore changes several
                    // shapes at once.
                    float rowSpacing = 12;
                    UiModifier padded = PaddingKt.padding(modifierRoot, horizontalPadding, rowSpacing);
                    VerticalAlign centerVertically = Alignments.centerVertically;
                    ArrangementScope arrangement = LayoutArrangements.INSTANCE;
                    // The row gets three children: the bar column, the divider and the block. With
                    // a gap of 12 between neighbours, that adds 24 of spacing in total.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(rowSpacing), centerVertically, composer, 54);
                    // The row's key hash, local map and modifier are captured before its node
                    // starts. The column captures its own set later, after the row's setters have
                    // run.
                    int rowKeyHash = composer.compoundKeyHash;
                    LocalMap rowLocalMap = composer.currentLocalMap();
                    UiModifier rowModifier = ComposedModifiers.materialize(composer, padded);
                    // The same factory builds both the row node and the column node.
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Setters are held in locals so the column node below reuses the same ones.
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdates.set(composer, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeUpdates.set(composer, setLocalMap, rowLocalMap);
                    NodeSetter setKeyHash = NodeSetters.setCompoundKeyHash;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        CompositionHelpers.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdates.set(composer, setModifier, rowModifier);
                    // The column is fixed at 200 wide, wider than both its 150 and 180 bars, and
                    // stacks them aligned to the start.
                    UiModifier columnWidth = SizeKt.width(modifierRoot, 200);
                    float columnSpacing = 8;
                    // columnSpacing (8) is both the vertical gap between the two bars and the
                    // first bar's corner radius.
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(columnSpacing), Alignments.start, composer, 6);
                    int columnKeyHash = composer.compoundKeyHash;
                    LocalMap columnLocalMap = composer.currentLocalMap();
                    UiModifier columnModifier = ComposedModifiers.materialize(composer, columnWidth);
                    // Nested startNode: the column opens while the row is still open, so the
                    // column becomes the row's first child.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
                    NodeUpdates.set(composer, setLocalMap, columnLocalMap);
                    // Same insert-or-changed rule as the row, using the column's own hash with the
                    // shared key-hash setter.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        CompositionHelpers.updateCompoundKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    NodeUpdates.set(composer, setModifier, columnModifier);
                    // First bar: 150 by 16, with corners rounded by columnSpacing (8).
                    UiModifier firstBar = Clips.clip(SizeKt.height(SizeKt.width(modifierRoot, 150), 16), RoundedShapes.rounded(columnSpacing));
                    // The surface color and shape are reused by three of the four spacers. Only
                    // the divider swaps in BrowserTheme.outline.
                    long surface = BrowserTheme.surface;
                    OutlineShape shape = DefaultShapes.shape;
                    Spacers.spacer(BackgroundKt.background(firstBar, surface, shape), composer, 0);
                    // Second bar: 180 by 12 with a radius of 6, filled like the first.
                    Spacers.spacer(BackgroundKt.background(Clips.clip(SizeKt.height(SizeKt.width(modifierRoot, 180), rowSpacing), RoundedShapes.rounded(6)), surface, shape), composer, 0);
                    // Closes the column. The next two spacers are emitted after this call, so they
                    // belong to the row. Moving this call later would stack the divider and block
                    // under the bars.
                    composer.end(true);
                    // Divider: 4 high with radius 2. It is the only child sized by Weights.weight
                    // rather than a fixed width.
                    Spacers.spacer(BackgroundKt.background(Clips.clip(SizeKt.height(Weights.weight(modifierRoot, 1.0F), 4), RoundedShapes.rounded(2)), BrowserTheme.outline, shape), composer, 0);
                    // Button-sized block: 90 by 28, with corner radius horizontalPadding (14).
                    Spacers.spacer(BackgroundKt.background(Clips.clip(SizeKt.height(SizeKt.width(modifierRoot, 90), 28), RoundedShapes.rounded(horizontalPadding)), surface, shape), composer, 0);
                    // Closes the row. This branch has two startNode and two end(true) calls, and
                    // they must stay paired.
                    composer.end(true);
                } else {
                    // Skipping here bypasses both nodes and all four spacers.
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
