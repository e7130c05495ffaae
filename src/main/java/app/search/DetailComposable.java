/*
 * Draws one of several detail and option panels for the search, home, account and VOD screens, all
 * through a single two-argument composable function object. The int kind picks the panel, and the
 * slots p0 to p4 carry that panel's inputs, which each branch casts to the types it needs. The
 * dedicated constructors fix kinds 1, 3 and 5 and put their arguments into the slots those
 * branches read. invoke receives the composer and the changed bit mask; each branch then either
 * skips its group or emits layout nodes, text and buttons, and caches the click actions in the
 * composer's remembered slots. Every start of a node or replace group is paired with an end call
 * in matching order, which keeps the composer's group bookkeeping balanced.
 */
package app.search;

import app.settings2.AccountViewModel;
import app.settings2.Defaults;
import app.settings2.SettingsComposables;

import app.vod.VodViewModel;
import app.vod.PlayerComposableCache;
import app.vod.WatchButtonLambda;

import app.graphics.ButtonComponent;
import app.graphics.TextComposable;
import app.graphics.AppTheme;
import app.graphics.LocalStyleKey;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;

import app.graphics2.Color;
import app.graphics2.Shapes;

import app.drawing.ColorKt;
import app.drawing.ContentColor;

import app.functions.NoArgFunction;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import app.collections.persistent.ComposeUtils;
import app.collections.persistent.ComposableLambda;

import app.repository.UserListPreview;

import app.billing.PlayBillingHelpers;
import app.charset.StringUtils;
import app.startup.VodUiHelpers;
import app.ui.image.LabeledText;
import app.pin.TextFieldKt;

import app.home.ComposableSingletons;
import app.home.ClearSelectionAction;
import app.home.FavoriteButtonContent;
import app.home.SetSelectedAction;
import app.home.HomeItem;
import app.home.ProgressItem;
import app.home.ChannelItem;
import app.home.VodItem;
import app.home.HomeViewModel;
import app.home.HomeUiState;

import app.lineup.ScreenContent;
import app.lineup.HomeScreenCallback;
import app.lineup.ActionHandler;
import app.lineup.ContentLambda;

import app.ui.library.DispatchTask;
import app.ui.channels.StateUpdater;

import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.MutableState;
import app.runtime.State;

import app.ui.Alignment;
import app.ui.BoxKt;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.VerticalAlignment;

import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.ComposeNodeSetter;
import app.node.LayoutNodeFactory;

import app.layout.Arrangement;
import app.layout.ArrangementCompanion;
import app.layout.BoxLayout;
import app.layout.ButtonScope;
import app.layout.ColumnArrangement;
import app.layout.ColumnMeasurePolicy;
import app.layout.MeasurePolicy;
import app.layout.SpacedArrangement;

import app.text.ColorConstants;
import app.theme.BrowserTheme;
import app.shape.CornerShapes;
import app.errors.UnmatchedBranchException;
import app.util.Equality;
import app.lang.UnitValue;
import app.modal.ModalSheetSearch;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.UserListEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance stands for one panel. kind and the five slots are final and set once in a
 * constructor, so the panel an instance draws never changes; only the composer and the changed
 * mask vary between calls. To show different data, the caller creates a new instance.
 */
public final class DetailComposable implements TwoArgFunction {
    /**
     * Selects the branch in invoke. Values 0 to 6 and 8 have their own cases, 7 goes to
     * renderOptions, and any other value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * p0 to p4 are untyped input slots whose meaning depends on kind. Each branch casts them to
     * its own types, so a slot holding the wrong type for the chosen kind fails with
     * ClassCastException at the cast inside invoke, not here in the constructor.
     */
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;

    /**
     * General constructor for the kinds without a dedicated one (0, 2, 4, 6, 7, 8 and the
     * default). The arguments land in p0 to p4 in order and the trailing int becomes kind. Nothing
     * checks that the slot contents match what that kind's branch will cast them to.
     */
    public DetailComposable(Object p0, Object p1, Object p2, Object p3, Object p4, int i) {
        this.kind = i;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    /**
     * Series-details constructor that fixes kind 5. The slots are not filled in parameter order:
     * the Double goes to p4, while the third and fourth strings go to p2 and p3. This matches the
     * casts in case 5, where p0 and p1 feed the poster, p1 also feeds the title, p2 the muted
     * second text line and p3 the description.
     */
    public DetailComposable(String str, String str2, Double d, String str3, String str4) {
        this.kind = 5;
        this.p0 = str;
        this.p1 = str2;
        this.p4 = d;
        this.p2 = str3;
        this.p3 = str4;
    }

    /**
     * Add-to-list constructor that fixes kind 3. The item goes to p1, the list of user lists to
     * p2, and the string to p0, which case 3 shows as the current text of the name field. The
     * first callback, in p3, receives that field's edits, and the second, in p4, is wrapped into
     * each list's button action.
     */
    public DetailComposable(VodItemEntity VodItemEntity, List list, String str, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2) {
        this.kind = 3;
        this.p1 = VodItemEntity;
        this.p2 = list;
        this.p0 = str;
        this.p3 = oneArgFunction;
        this.p4 = oneArgFunction2;
    }

    /**
     * Search-result action constructor that fixes kind 1. The item goes to p0, the view model to
     * p1, the first two callbacks to p2 and p3, and the MutableState to p4. Case 1 casts the item
     * and picks its button set by the item's runtime type.
     */
    public DetailComposable(DisplayItem DisplayItem, SearchViewModel SearchViewModel, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, MutableState mutableState) {
        this.kind = 1;
        this.p0 = DisplayItem;
        this.p1 = SearchViewModel;
        this.p2 = oneArgFunction;
        this.p3 = oneArgFunction2;
        this.p4 = mutableState;
    }

    // Options sheet for a home item; the kids action appears only when at least one profile is a kids profile.
    private final Object renderOptions(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // This is the same skip test as in every branch of invoke. The body is skipped only when
        // the low two bits of changed equal 2 and the composer allows skipping. For example,
        // changed 6 gives 6 & 3 = 2 and may skip, while changed 3 or 0 always runs the body.
        if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.companion;
            // The measure policy, compound key hash, local map and materialized modifier are all
            // captured before startReusableNode, because the setters applied to the node right
            // after it need these values.
            MeasurePolicy columnPolicy = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionContext localMap = composer.currentLocalMap();
            Modifier materialized = BoxKt.materialize(composer, companion);
            ComposeNodeCompanion.Companion.getClass();
            LayoutNodeFactory constructor = ComposeNodeFunctionsKt.constructor;
            // A reusable node is started and then either created, when the composer is inserting
            // new content, or taken over from the existing tree. The composer.end(true) at the end
            // of this method closes it, so the two must stay paired.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, columnPolicy);
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setLocalMap, localMap);
            ComposeNodeSetter setKeyHash = ComposeNodeFunctionsKt.setKeyHash;
            // The key hash is written to the node only when inserting or when the remembered value
            // differs from it, so unchanged recompositions do not rewrite it.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
            // p0 must be a ProgressItem, ChannelItem or VodItem. Any other HomeItem reaches the
            // throw below, so a new HomeItem subtype needs its own heading here and its own case
            // in kind 6.
            HomeItem homeItem = (HomeItem) p0;
            boolean isProgress = homeItem instanceof ProgressItem;
            String str;
            if (isProgress) {
                str = "Continue watching options";
            } else if (homeItem instanceof ChannelItem) {
                str = "Channel options";
            } else {
                if (!(homeItem instanceof VodItem)) {
                    throw new UnmatchedBranchException(0, 0);
                }
                str = "Title options";
            }
            TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // This replace group wraps everything after the heading, including the labeled block.
            // A break out of the profiles block jumps to the first end(false) after it, so that
            // call still runs and the group stays balanced on every path.
            composer.startReplaceGroup(-775059765);
            profiles: {
                // Continue-watching items get only the heading. Channel and title items also get
                // the selection button and, depending on the profiles, the kids button.
                if (!isProgress) {
                    composer.startReplaceGroup(-775057458);
                    // The SetSelectedAction is rebuilt only when the item changes or the slot is
                    // still empty. p1 and p2 are captured but are not keys, so while the item
                    // stays the same, the cached action keeps the state objects it was built with.
                    boolean stackChanged = composer.changed(homeItem);
                    Object value = composer.rememberedValue();
                    MutableState selectionState = (MutableState) p2;
                    if (stackChanged || value == ComposerCompanion.empty) {
                        value = new SetSelectedAction(homeItem, (MutableState) p1, selectionState, 0);
                        composer.updateRememberedValue(value);
                    }
                    NoArgFunction onClick = (NoArgFunction) value;
                    composer.end(false);
                    ButtonComponent.textButton(onClick, null, false, null, null, null, null, null, null, ComposableSingletons.lambda10, composer, 805306368, 510);
                    // p3 holds the HomeUiState, and its profiles list decides whether the kids
                    // button appears. The value is read fresh on each run of this method.
                    List list = ((HomeUiState) ((MutableState) p3).getValue()).profiles;
                    // The loop stops at the first kids profile. If the iterator runs out first,
                    // the labeled break skips the kids button, and an empty list skips the block
                    // entirely. For example, profiles [adult, kids] stop on the second entry and
                    // show the button, while [adult, adult] break out and show nothing more.
                    if (list == null || !list.isEmpty()) {
                        Iterator iterator = list.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break profiles;
                            }
                        } while (!((ProfileEntity) iterator.next()).isKids());
                        // The kids action is cached in its own replace group, also keyed on the
                        // item. It captures p4 instead of p1, uses mode 1 instead of 0, and shares
                        // the selection state p2 with the first button.
                        composer.startReplaceGroup(-775051535);
                        boolean kidsChanged = composer.changed(homeItem);
                        Object kidsValue = composer.rememberedValue();
                        if (kidsChanged || kidsValue == ComposerCompanion.empty) {
                            kidsValue = new SetSelectedAction(homeItem, (MutableState) p4, selectionState, 1);
                            composer.updateRememberedValue(kidsValue);
                        }
                        NoArgFunction onKidsClick = (NoArgFunction) kidsValue;
                        composer.end(false);
                        ButtonComponent.textButton(onKidsClick, null, false, null, null, null, null, null, null, ComposableSingletons.lambda11, composer, 805306368, 510);
                    }
                }
            }
            // The first end closes the replace group opened after the heading. The second, with
            // true, closes the reusable node opened at the top of this method.
            composer.end(false);
            composer.end(true);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Called by the composition with the Composer and the changed flags as a Number. It dispatches
     * on kind and returns UnitValue.INSTANCE on every path, except where a branch throws
     * UnmatchedBranchException for an item type it does not handle. companion is the base Modifier
     * that the branches extend.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ModifierCompanion companion = ModifierCompanion.companion;
        switch (kind) {
            case 0: {
                // Search result row: poster, title, subtitle and an optional extra line.
                Composer composer = (Composer) composerArg;
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed 2 or 6 can skip, while changed 1 or 3
                // always redraws. Each branch below uses this same test before emitting anything.
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier rowModifier = androidx.compose.foundation.layout.c_2.e(companion, 1.0F);
                    // The value 12 is used twice, in the modifier call and as the gap of the
                    // SpacedArrangement, so changing it affects both.
                    float spacing = 12;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(rowModifier, 18, spacing);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    ArrangementCompanion arrangementCompanion = Arrangement.start;
                    // The children are vertically centered and separated by the 12 gap.
                    ColumnMeasurePolicy rowPolicy = ColumnArrangement.measurePolicy(new SpacedArrangement(spacing), centerVertically, composer, 54);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext localMap = composer.currentLocalMap();
                    Modifier materialized = BoxKt.materialize(composer, paddedModifier);
                    ComposeNodeCompanion.Companion.getClass();
                    LayoutNodeFactory constructor = ComposeNodeFunctionsKt.constructor;
                    // This outer node is created when inserting, reused otherwise, and closed by
                    // the last composer.end(true) of this branch. The node setters must run after
                    // this call and before any child is emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters are kept in locals because the nested text node below applies
                    // the same setters and the same constructor again.
                    ComposeNodeSetter setMeasurePolicy = ComposeNodeFunctionsKt.setMeasurePolicy;
                    ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
                    ComposeNodeSetter setLocalMap = ComposeNodeFunctionsKt.setLocalMap;
                    ComposerUtils.set(composer, setLocalMap, localMap);
                    ComposeNodeSetter setKeyHash = ComposeNodeFunctionsKt.setKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeNodeSetter setModifier = ComposeNodeFunctionsKt.setModifier;
                    ComposerUtils.set(composer, setModifier, materialized);
                    // The poster sits in its own replace group, so whether it is present or absent
                    // stays contained in that group and the nodes after it keep a stable group
                    // structure.
                    composer.startReplaceGroup(284299339);
                    String imageUrl = (String) p0;
                    // No poster is emitted for a null or blank URL, such as "  ". In that case the
                    // row starts directly with the text block.
                    if (imageUrl != null && !StringUtils.isBlank(imageUrl)) {
                        ContentColor contentScale = ColorKt.contentColor;
                        Modifier imageModifier = androidx.compose.foundation.a_2.b(VodUiHelpers.withBackgroundColor(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.p(companion,
                                42), 54), 0.0F, 2, 1), CornerShapes.rounded(6)), BrowserTheme.imagePlaceholder, Shapes.rectangle);
                        // p1 is passed alongside the URL as the second argument of
                        // LabeledText.render. The image modifier chain ends with the placeholder
                        // background color and a rectangle shape.
                        LabeledText.render(imageUrl, (String) p1, imageModifier, contentScale, composer, 1572864);
                    }
                    composer.end(false);
                    // The inner text block gets weight 1.0 and opens its own reusable node,
                    // reusing the constructor captured for the outer node.
                    Modifier weighted = ButtonScope.weight(companion, 1.0F);
                    MeasurePolicy columnPolicy = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
                    int columnKeyHash = composer.compoundKeyHash;
                    CompositionContext columnLocalMap = composer.currentLocalMap();
                    Modifier columnModifier = BoxKt.materialize(composer, weighted);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
                    ComposerUtils.set(composer, setLocalMap, columnLocalMap);
                    // The same conditional key hash write as for the outer node, using the hash
                    // captured for this inner node.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        PlayBillingHelpers.setAndBind(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposerUtils.set(composer, setModifier, columnModifier);
                    long titleColor = Color.white;
                    long titleSize = J0_2.U(16);
                    ColorConstants medium = ColorConstants.medium;
                    // The title comes from p3, in white at medium weight, and the subtitle below
                    // comes from p4, in the theme's secondary text color. Both are cast straight
                    // to String.
                    TextComposable.text((String) p3, null, titleColor, titleSize, null, medium, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composer, 200064, 3120, 120786);
                    long subtitleColor = BrowserTheme.secondaryText;
                    long subtitleSize = J0_2.U(12);
                    TextComposable.text((String) p4, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composer, 3456, 3120, 120818);
                    // This closes the inner text node before the extra line, so the extra line
                    // becomes a sibling placed after the weighted block, not inside it.
                    composer.end(true);
                    composer.startReplaceGroup(284335897);
                    // p2 is optional. Null omits the accent line, but an empty or blank string is
                    // still emitted, unlike the blank check applied to the poster URL.
                    String extra = (String) p2;
                    if (extra != null) {
                        TextComposable.text(extra, null, BrowserTheme.accent, J0_2.U(13), null, ColorConstants.bold, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 200064, 0, 131026);
                    }
                    composer.end(false);
                    // This closes the outer node opened at the start of this branch.
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Action sheet for a search result, depending on its kind.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ArrangementCompanion arrangementCompanion = Arrangement.start;
                    // The children of this sheet are separated by a gap of 4, and each button gets
                    // the same full-width modifier.
                    MeasurePolicy measurePolicy2 = BoxLayout.measurePolicy(new SpacedArrangement(4), Alignment.start, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext localMap = composer.currentLocalMap();
                    Modifier materialized = BoxKt.materialize(composer, companion);
                    ComposeNodeCompanion.Companion.getClass();
                    LayoutNodeFactory constructor2 = ComposeNodeFunctionsKt.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy2);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setLocalMap, localMap);
                    ComposeNodeSetter setKeyHash = ComposeNodeFunctionsKt.setKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
                    // p0 decides the button set: a LiveItem gets three buttons, a ProgramItem one
                    // and a VodSearchItem two. Any other type throws after opening and closing an
                    // empty group.
                    DisplayItem action = (DisplayItem) p0;
                    boolean isLive = action instanceof LiveItem;
                    SearchViewModel searchViewModel = (SearchViewModel) p1;
                    MutableState mutableState = (MutableState) p4;
                    // Each live-item action is a FavoriteToggleAction with its own mode number, 0
                    // to 2, remembered under its own group key. It is rebuilt only when the view
                    // model or item instance changes; p4 is captured but is not a key.
                    if (isLive) {
                        composer.startReplaceGroup(-1655938838);
                        composer.startReplaceGroup(2024793907);
                        boolean j$iv = composer.changedInstance(searchViewModel) | composer.changedInstance(action);
                        Object value$iv2 = composer.rememberedValue();
                        if (j$iv || value$iv2 == ComposerCompanion.empty) {
                            value$iv2 = new FavoriteToggleAction(searchViewModel, action, mutableState, 0);
                            composer.updateRememberedValue(value$iv2);
                        }
                        NoArgFunction onClick$iv3 = (NoArgFunction) value$iv2;
                        composer.end(false);
                        // The first two labels are built from the item through TextButtonLabel and
                        // remembered by key. The third uses the shared
                        // ComposableCache.headerContent, which is not built from the item.
                        ButtonComponent.textButton(onClick$iv3, androidx.compose.foundation.layout.c_2.e(companion, 1.0F), false, null, null, null, null, null, null, ComposeUtils.remember(-45115588, new TextButtonLabel(action, 0), composer), composer, 805306416, 508);
                        composer.startReplaceGroup(2024809937);
                        boolean j$iv2 = composer.changedInstance(searchViewModel) | composer.changedInstance(action);
                        Object value$iv3 = composer.rememberedValue();
                        if (j$iv2 || value$iv3 == ComposerCompanion.empty) {
                            value$iv3 = new FavoriteToggleAction(searchViewModel, action, mutableState, 1);
                            composer.updateRememberedValue(value$iv3);
                        }
                        NoArgFunction onClick$iv4 = (NoArgFunction) value$iv3;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv4, androidx.compose.foundation.layout.c_2.e(companion, 1.0F), false, null, null, null, null, null, null, ComposeUtils.remember(1817250163, new TextButtonLabel(action, 1), composer), composer, 805306416, 508);
                        composer.startReplaceGroup(2024830489);
                        boolean j$iv3 = composer.changedInstance(searchViewModel) | composer.changedInstance(action);
                        Object value$iv4 = composer.rememberedValue();
                        if (j$iv3 || value$iv4 == ComposerCompanion.empty) {
                            value$iv4 = new FavoriteToggleAction(searchViewModel, action, mutableState, 2);
                            composer.updateRememberedValue(value$iv4);
                        }
                        NoArgFunction onClick$iv5 = (NoArgFunction) value$iv4;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv5, androidx.compose.foundation.layout.c_2.e(companion, 1.0F), false, null, null, null, null, null, null, ComposableCache.headerContent, composer, 805306416, 508);
                        composer.end(false);
                    } else if (action instanceof ProgramItem) {
                        composer.startReplaceGroup(-1654372160);
                        composer.startReplaceGroup(2024845234);
                        boolean j$iv4 = composer.changedInstance(searchViewModel) | composer.changedInstance(action);
                        Object value$iv5 = composer.rememberedValue();
                        if (j$iv4 || value$iv5 == ComposerCompanion.empty) {
                            value$iv5 = new FavoriteToggleAction(searchViewModel, action, mutableState, 3);
                            composer.updateRememberedValue(value$iv5);
                        }
                        NoArgFunction onClick$iv6 = (NoArgFunction) value$iv5;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv6, androidx.compose.foundation.layout.c_2.e(companion, 1.0F), false, null, null, null, null, null, null, ComposeUtils.remember(1143633701, new ScreenContent(searchViewModel, 1, action), composer), composer, 805306416, 508);
                        composer.end(false);
                    } else {
                        // The replace group is opened and closed before throwing, so the group
                        // calls match the other branches up to the point of the exception.
                        if (!(action instanceof VodSearchItem)) {
                            composer.startReplaceGroup(2024792597);
                            composer.end(false);
                            throw new UnmatchedBranchException(0, 0);
                        }
                        composer.startReplaceGroup(-1653544801);
                        composer.startReplaceGroup(2024871403);
                        // A VOD result calls back through p2 and p3 via ItemInvokeAction with
                        // modes 0 and 1. Here the callbacks themselves are keys, compared with
                        // changed, together with the item instance.
                        OneArgFunction onPlay = (OneArgFunction) p2;
                        boolean j$iv5 = composer.changed(onPlay) | composer.changedInstance(action);
                        Object value$iv6 = composer.rememberedValue();
                        if (j$iv5 || value$iv6 == ComposerCompanion.empty) {
                            value$iv6 = new ItemInvokeAction(onPlay, action, mutableState, 0);
                            composer.updateRememberedValue(value$iv6);
                        }
                        NoArgFunction onClick$iv7 = (NoArgFunction) value$iv6;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv7, androidx.compose.foundation.layout.c_2.e(companion, 1.0F), false, null, null, null, null, null, null, ComposableCache.footerContent, composer, 805306416, 508);
                        composer.startReplaceGroup(2024883147);
                        OneArgFunction onDismiss = (OneArgFunction) p3;
                        boolean j$iv6 = composer.changed(onDismiss) | composer.changedInstance(action);
                        Object value$iv7 = composer.rememberedValue();
                        if (j$iv6 || value$iv7 == ComposerCompanion.empty) {
                            value$iv7 = new ItemInvokeAction(onDismiss, action, mutableState, 1);
                            composer.updateRememberedValue(value$iv7);
                        }
                        NoArgFunction onClick$iv8 = (NoArgFunction) value$iv7;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv8, androidx.compose.foundation.layout.c_2.e(companion, 1.0F), false, null, null, null, null, null, null, ComposableCache.emptyContent, composer, 805306416, 508);
                        composer.end(false);
                    }
                    // This closes the sheet's reusable node. The throwing branch never reaches it.
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Sign-in button, enabled only when both fields are filled in.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The click action is remembered under this group and rebuilt when the view
                    // model instance, either text state or p3 changes. p4 is captured but is not a
                    // key.
                    composer.startReplaceGroup(622645751);
                    AccountViewModel acctVm = (AccountViewModel) p0;
                    boolean vmChanged = composer.changedInstance(acctVm);
                    State usernameState = (MutableState) p1;
                    boolean usernameChanged = vmChanged | composer.changed(usernameState);
                    State passwordState = (MutableState) p2;
                    boolean j$iv7 = usernameChanged | composer.changed(passwordState) | composer.changed((NoArgFunction) p3);
                    Object value$iv8 = composer.rememberedValue();
                    if (j$iv7 || value$iv8 == ComposerCompanion.empty) {
                        MutableState statusState = (MutableState) p4;
                        NoArgFunction isRefreshing = (NoArgFunction) p3;
                        MutableState usernameMutable = (MutableState) p1;
                        MutableState passwordMutable = (MutableState) p2;
                        // EffectAction receives the view model, p3, the username state, the
                        // password state and then p4, in that order.
                        value$iv8 = new EffectAction(acctVm, isRefreshing, usernameMutable, passwordMutable, statusState);
                        composer.updateRememberedValue(value$iv8);
                    }
                    NoArgFunction onClick$iv9 = (NoArgFunction) value$iv8;
                    composer.end(false);
                    // The enabled flag is recomputed from the current state values on every run,
                    // and it is true only when neither string is blank. For example, username
                    // "user1" with password "" disables the button, and two non-blank values
                    // enable it.
                    ButtonComponent.button(onClick$iv9, null, !StringUtils.isBlank((String) usernameState.getValue()) && !StringUtils.isBlank((String) passwordState.getValue()),
                            null, Defaults.buttonColors(composer), null, null, null, null, SettingsComposables.submitLabel, composer, 805306368, 490);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Add-to-list sheet: one button per user list plus a field for a new list name.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ArrangementCompanion arrangementCompanion = Arrangement.start;
                    // A gap of 8 separates the heading, each list button and the name field.
                    MeasurePolicy measurePolicy3 = BoxLayout.measurePolicy(new SpacedArrangement(8), Alignment.start, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext localMap = composer.currentLocalMap();
                    Modifier materialized = BoxKt.materialize(composer, companion);
                    ComposeNodeCompanion.Companion.getClass();
                    LayoutNodeFactory constructor3 = ComposeNodeFunctionsKt.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor3);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy3);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setLocalMap, localMap);
                    ComposeNodeSetter setKeyHash = ComposeNodeFunctionsKt.setKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
                    // The heading shows the item's name, using the titleStyle of the AppTheme read
                    // from LocalStyleKey.
                    TextComposable.text(((VodItemEntity) p1).getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, ((AppTheme) composer.consume(LocalStyleKey.current)).titleStyle, composer, 0, 0, 65534);
                    // The loop sits inside one replace group, and each pass opens its own group
                    // with the same key, so the composer tells entries apart by position. Entry n
                    // reuses the action remembered for entry n on the last run, unless the
                    // callback or that entry changed. Removing the first list therefore shifts
                    // every later entry onto its neighbour's slot, and that slot's action is
                    // rebuilt.
                    composer.startReplaceGroup(1120415566);
                    for (UserListEntity item : (List<UserListEntity>) p2) {
                        composer.startReplaceGroup(-698865633);
                        OneArgFunction onToggle = (OneArgFunction) p4;
                        boolean j$iv8 = composer.changed(onToggle) | composer.changed(item);
                        Object value$iv9 = composer.rememberedValue();
                        if (j$iv8 || value$iv9 == ComposerCompanion.empty) {
                            // ActionRunner receives p4, the constant 10 and the list entry. The
                            // button label is a ContentLambda with 6 and the same entry,
                            // remembered by key.
                            value$iv9 = new ActionRunner(onToggle, 10, item);
                            composer.updateRememberedValue(value$iv9);
                        }
                        NoArgFunction onClick$iv10 = (NoArgFunction) value$iv9;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv10, null, false, null, null, null, null, null, null,
                                ComposeUtils.remember(-1685433553, new ContentLambda(6, item), composer), composer, 805306368, 510);
                    }
                    composer.end(false);
                    // The text field shows p0 and sends edits to p3. Because p0 is a final field,
                    // typed text only appears once the caller supplies a new instance carrying the
                    // updated string.
                    ComposableLambda placeholder = PlayerComposableCache.controlLambda7;
                    TextFieldKt.TextField((String) p0, (OneArgFunction) p3, null, false, false, false, placeholder, null, null, false, null, null,
                            null, true, null, null, composer, 1572864, 3072, 57276);
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Watch button for a VOD item or episode.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // All five slots are keys here, so a change to the progress, view model,
                    // episode, item or state rebuilds the EffectAction.
                    composer.startReplaceGroup(933254476);
                    WatchProgressEntity WatchProgressEntity = (WatchProgressEntity) p0;
                    boolean j$iv9 = composer.changed(WatchProgressEntity);
                    VodViewModel vodViewModel = (VodViewModel) p1;
                    boolean j$iv10 = j$iv9 | composer.changedInstance(vodViewModel);
                    VodEpisodeEntity VodEpisodeEntity = (VodEpisodeEntity) p2;
                    boolean j$iv11 = j$iv10 | composer.changed(VodEpisodeEntity);
                    VodItemEntity VodItemEntity = (VodItemEntity) p3;
                    boolean j$iv12 = j$iv11 | composer.changed(VodItemEntity);
                    MutableState mutableState3 = (MutableState) p4;
                    boolean j$iv13 = j$iv12 | composer.changed(mutableState3);
                    Object value$iv10 = composer.rememberedValue();
                    if (j$iv13 || value$iv10 == ComposerCompanion.empty) {
                        // p0 is cast again in this call; it is the same object already held in the
                        // local above.
                        value$iv10 = new EffectAction((WatchProgressEntity) p0, vodViewModel, VodEpisodeEntity, VodItemEntity, mutableState3);
                        composer.updateRememberedValue(value$iv10);
                    }
                    NoArgFunction onClick$iv11 = (NoArgFunction) value$iv10;
                    composer.end(false);
                    // The label comes from WatchButtonLambda with the progress entity and mode 0,
                    // remembered under its own key.
                    ButtonComponent.textButton(onClick$iv11, null, false, null, null, null, null, null, null,
                            ComposeUtils.remember(-1062001639, new WatchButtonLambda(WatchProgressEntity, 0), composer), composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                // Series details: poster, title, rating, genre line and description.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The value 14 is used for both the modifier call and the gap between the
                    // poster and the text block.
                    float spacing = 14;
                    Modifier padded = androidx.compose.foundation.layout.a_2.k(companion, spacing);
                    ArrangementCompanion arrangementCompanion2 = Arrangement.start;
                    ColumnMeasurePolicy MeasurePolicy3 = ColumnArrangement.measurePolicy(new SpacedArrangement(spacing), Alignment.top, composer, 6);
                    int I4 = composer.compoundKeyHash;
                    CompositionContext composition = composer.currentLocalMap();
                    Modifier c4 = BoxKt.materialize(composer, padded);
                    ComposeNodeCompanion.Companion.getClass();
                    LayoutNodeFactory constructor4 = ComposeNodeFunctionsKt.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor4);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy = ComposeNodeFunctionsKt.setMeasurePolicy;
                    ComposerUtils.set(composer, setMeasurePolicy, MeasurePolicy3);
                    ComposeNodeSetter setLocalMap = ComposeNodeFunctionsKt.setLocalMap;
                    ComposerUtils.set(composer, setLocalMap, composition);
                    ComposeNodeSetter Q4 = ComposeNodeFunctionsKt.setKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(I4))) {
                        PlayBillingHelpers.setAndBind(I4, composer, I4, Q4);
                    }
                    ComposeNodeSetter setModifier = ComposeNodeFunctionsKt.setModifier;
                    ComposerUtils.set(composer, setModifier, c4);
                    // The poster modifier carries BrowserTheme.posterBackground. LabeledText gets
                    // p0 and p1, and p1 is shown again as the title further down.
                    Modifier modifier = VodUiHelpers.withBackgroundColor(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.p(companion,
                            130), 1.0F), BrowserTheme.posterBackground);
                    ContentColor a5 = ColorKt.contentColor;
                    String str2 = (String) p0;
                    String str3 = (String) p1;
                    LabeledText.render(str2, str3, modifier, a5, composer, 1573248);
                    // The text block gets weight 1.0 and its own reusable node, closed by the
                    // first of the two end(true) calls at the end of this branch.
                    Modifier align = ButtonScope.weight(companion, 1.0F);
                    MeasurePolicy measurePolicy4 = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
                    int I5 = composer.compoundKeyHash;
                    CompositionContext m4 = composer.currentLocalMap();
                    Modifier c5 = BoxKt.materialize(composer, align);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor4);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, setMeasurePolicy, measurePolicy4);
                    ComposerUtils.set(composer, setLocalMap, m4);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(I5))) {
                        PlayBillingHelpers.setAndBind(I5, composer, I5, Q4);
                    }
                    ComposerUtils.set(composer, setModifier, c5);
                    ColorConstants bold = ColorConstants.bold;
                    long labelSize = J0_2.U(11);
                    // A fixed uppercase section label, bold and in the sectionLabel color, is
                    // placed ahead of the title.
                    TextComposable.text("SERIES DETAILS", null, BrowserTheme.sectionLabel, labelSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 200070, 0, 131026);
                    TextComposable.text(str3, null, 0L, J0_2.U(20), null, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                            composer, 199680, 3120, 120790);
                    composer.startReplaceGroup(101841548);
                    // The rating line appears only when p4 is non-null. It is formatted to one
                    // decimal with the default locale, so 8 prints as "Rating 8.0" and 7.46 as
                    // "Rating 7.5", and a locale with a decimal comma gives "Rating 7,5".
                    // Arrays.copyOf only copies the one-element argument array.
                    Double d = (Double) p4;
                    if (d != null) {
                        TextComposable.text("Rating " + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d.doubleValue())}, 1)), null,
                                ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, J0_2.U(14), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3072, 0, 131058);
                    }
                    composer.end(false);
                    // shown stays null unless the description is emitted, and it alone decides
                    // whether the fallback sentence appears.
                    UnitValue shown = null;
                    String str4 = (String) p2;
                    // Blank strings are turned into null, so the single null check below hides
                    // both missing values and whitespace-only ones such as " ".
                    if (str4 == null || StringUtils.isBlank(str4)) {
                        str4 = null;
                    }
                    composer.startReplaceGroup(101847970);
                    if (str4 != null) {
                        TextComposable.text(str4, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).muted, J0_2.U(13), null, null, null, 0L, null, null,
                                0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    }
                    composer.end(false);
                    String str5 = (String) p3;
                    // The description in p3 follows the same blank-to-null rule.
                    if (str5 == null || StringUtils.isBlank(str5)) {
                        str5 = null;
                    }
                    // The description and the fallback sit in separate replace groups with
                    // different keys, so switching between them swaps one group's content for the
                    // other's.
                    composer.startReplaceGroup(101855031);
                    if (str5 != null) {
                        long descriptionSize = J0_2.U(14);
                        TextComposable.text(str5, androidx.compose.foundation.layout.a_2.o(companion, 0.0F, 8, 0.0F, 0.0F, 13), 0L, descriptionSize,
                                null, null, null, 0L, null, null, 0L, 2, false, 6, 0, null, null, composer, 3120, 3120,
                                120820);
                        shown = UnitValue.INSTANCE;
                    }
                    composer.end(false);
                    composer.startReplaceGroup(101854135);
                    // Exactly one of the description and the fallback sentence is emitted, because
                    // shown is set only when the description was drawn.
                    if (shown == null) {
                        long mutedColor = ((ColorScheme) composer.consume(ColorSchemeLocal.current)).muted;
                        long descriptionSize = J0_2.U(14);
                        TextComposable.text("No series description is available.",
                                androidx.compose.foundation.layout.a_2.o(companion, 0.0F, 8, 0.0F, 0.0F, 13), mutedColor, descriptionSize, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    }
                    composer.end(false);
                    // The first end(true) closes the text block node, and the second closes the
                    // outer node.
                    composer.end(true);
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Primary option for the selected home item.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The button depends on p0's type. Unlike most branches, no layout node is
                    // created here, so the single button is emitted straight into the caller's
                    // layout.
                    HomeItem selectedAction = (HomeItem) p0;
                    boolean isProgress = selectedAction instanceof ProgressItem;
                    MutableState actionState = (MutableState) p4;
                    // For a progress item, the action is a ClearSelectionAction with p1, the item
                    // and p4 in mode 0, rebuilt when p1 or the item changes.
                    if (isProgress) {
                        composer.startReplaceGroup(-1595024281);
                        composer.startReplaceGroup(-1595023656);
                        OneArgFunction onRemoveProgress = (OneArgFunction) p1;
                        boolean j$iv14 = composer.changed(onRemoveProgress) | composer.changed(selectedAction);
                        Object value$iv11 = composer.rememberedValue();
                        if (j$iv14 || value$iv11 == ComposerCompanion.empty) {
                            value$iv11 = new ClearSelectionAction(onRemoveProgress, selectedAction, actionState, 0);
                            composer.updateRememberedValue(value$iv11);
                        }
                        NoArgFunction onClick$iv12 = (NoArgFunction) value$iv11;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv12, null, false, null, null, null, null, null, null, ComposableSingletons.lambda6, composer, 805306368, 510);
                        composer.end(false);
                    } else if (selectedAction instanceof ChannelItem) {
                        composer.startReplaceGroup(-1595019523);
                        composer.startReplaceGroup(-1595019008);
                        HomeViewModel homeViewModel = (HomeViewModel) p2;
                        boolean j$iv15 = composer.changedInstance(homeViewModel) | composer.changed(selectedAction);
                        Object value$iv12 = composer.rememberedValue();
                        if (j$iv15 || value$iv12 == ComposerCompanion.empty) {
                            value$iv12 = new DispatchTask(20, actionState, homeViewModel, selectedAction);
                            composer.updateRememberedValue(value$iv12);
                        }
                        NoArgFunction onClick$iv13 = (NoArgFunction) value$iv12;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv13, null, false, null, null, null, null, null, null,
                                ComposeUtils.remember(1431906089, new FavoriteButtonContent(homeViewModel, selectedAction, 0), composer), composer, 805306368, 510);
                        composer.end(false);
                    } else if (selectedAction instanceof VodItem) {
                        composer.startReplaceGroup(-1595011369);
                        composer.startReplaceGroup(-1595010739);
                        OneArgFunction onOpenTitle = (OneArgFunction) p3;
                        boolean j$iv16 = composer.changed(onOpenTitle) | composer.changed(selectedAction);
                        Object value$iv13 = composer.rememberedValue();
                        if (j$iv16 || value$iv13 == ComposerCompanion.empty) {
                            value$iv13 = new ClearSelectionAction(onOpenTitle, selectedAction, actionState, 1);
                            composer.updateRememberedValue(value$iv13);
                        }
                        NoArgFunction onClick$iv14 = (NoArgFunction) value$iv13;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv14, null, false, null, null, null, null, null, null, ComposableSingletons.lambda7, composer, 805306368, 510);
                        composer.end(false);
                    } else {
                        // Any other HomeItem opens and closes an empty group and then throws.
                        composer.startReplaceGroup(-1595025797);
                        composer.end(false);
                        throw new UnmatchedBranchException(0, 0);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7:
                // Kind 7 is handled in renderOptions, which applies the same skip test and node
                // pattern as the cases here.
                return renderOptions(composerArg, changed);
            case 8: {
                // Add-to-list sheet for a home item: existing lists and a field for a new list name.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This container wraps the list buttons and the name field. Its node is closed
                    // by the end(true) at the end of this branch.
                    MeasurePolicy measurePolicy5 = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
                    int I6 = composer.compoundKeyHash;
                    CompositionContext m5 = composer.currentLocalMap();
                    Modifier c6 = BoxKt.materialize(composer, companion);
                    ComposeNodeCompanion.Companion.getClass();
                    LayoutNodeFactory constructor5 = ComposeNodeFunctionsKt.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor5);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy5);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setLocalMap, m5);
                    ComposeNodeSetter Q5 = ComposeNodeFunctionsKt.setKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(I6))) {
                        PlayBillingHelpers.setAndBind(I6, composer, I6, Q5);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, c6);
                    composer.startReplaceGroup(-774776044);
                    // myLists is read from the HomeUiState in p0 on every run. Each entry gets one
                    // button in its own group with a shared key, so entries are matched by
                    // position, as in the kind 3 list.
                    for (UserListPreview list3 : (List<UserListPreview>) ((HomeUiState) ((MutableState) p0).getValue()).myLists) {
                        composer.startReplaceGroup(-2018719650);
                        HomeItem item2 = (HomeItem) p1;
                        boolean itemChanged = composer.changed(item2);
                        HomeViewModel vm = (HomeViewModel) p2;
                        // The ActionHandler is rebuilt when the home item, the view model instance
                        // or that list entry changes. It also captures p3, which is not a key, and
                        // the constant 13.
                        boolean j$iv17 = itemChanged | composer.changedInstance(vm) | composer.changedInstance(list3);
                        Object value$iv13 = composer.rememberedValue();
                        if (j$iv17 || value$iv13 == ComposerCompanion.empty) {
                            MutableState mutableState4 = (MutableState) p3;
                            composer.updateRememberedValue(value$iv13 = new ActionHandler(item2, vm, list3, mutableState4, 13));
                        }
                        NoArgFunction onClick$iv15 = (NoArgFunction) value$iv13;
                        composer.end(false);
                        ButtonComponent.textButton(onClick$iv15, null, false, null, null, null, null, null, null,
                                ComposeUtils.remember(1110915301, new ContentLambda(13, list3), composer), composer, 805306368, 510);
                    }
                    composer.end(false);
                    MutableState newListNameState = (MutableState) p4;
                    // The field's text is read from the p4 state on every run, so edits written to
                    // that state show up on the next recomposition.
                    String str6 = (String) newListNameState.getValue();
                    composer.startReplaceGroup(-774754441);
                    // The change callback is remembered with no keys, so it is created on the
                    // first run only and reused afterwards. It keeps writing to the p4 state
                    // captured then, even if a later instance carries a different state object.
                    Object value$iv14 = composer.rememberedValue();
                    if (value$iv14 == ComposerCompanion.empty) {
                        value$iv14 = new StateUpdater(newListNameState, 17);
                        composer.updateRememberedValue(value$iv14);
                    }
                    OneArgFunction c7 = (OneArgFunction) value$iv14;
                    composer.end(false);
                    TextFieldKt.TextField(str6, c7, null, false, false, false, ComposableSingletons.lambda32, null, null, false, null, null, null,
                            true, null, null, composer, 1572912, 3072, 57276);
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Spaced list whose content is built by a remembered callback.
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ArrangementCompanion arrangementCompanion = Arrangement.start;
                    // A gap of 12 is handed to the sheet host as its arrangement.
                    SpacedArrangement spacedArrangement = new SpacedArrangement(12);
                    composer.startReplaceGroup(273160084);
                    MutableState primaryState = (MutableState) p0;
                    // The content callback is rebuilt when p0, p1 or p3 change, or when the Map in
                    // p2 is a different instance. p4 is captured but not compared.
                    boolean changedAny = composer.changed(primaryState) | composer.changed((OneArgFunction) p1) | composer.changedInstance((Map) p2);
                    HomeViewModel homeViewModel = (HomeViewModel) p3;
                    boolean changedAll = changedAny | composer.changedInstance(homeViewModel);
                    Object value = composer.rememberedValue();
                    if (changedAll || value == ComposerCompanion.empty) {
                        OneArgFunction callback = (OneArgFunction) p1;
                        MutableState secondaryState = (MutableState) p4;
                        Map map = (Map) p2;
                        // HomeScreenCallback receives the two states first, then the callback, the
                        // map and the view model, an order that differs from the slot order.
                        value = new HomeScreenCallback(primaryState, secondaryState, callback, map, homeViewModel);
                        composer.updateRememberedValue(value);
                    }
                    OneArgFunction content = (OneArgFunction) value;
                    composer.end(false);
                    // The remembered callback is passed as the content argument of
                    // ModalSideSheetHost, and the other arguments are null, false or the spacing.
                    ModalSheetSearch.ModalSideSheetHost(null, null, null, false, spacedArrangement, null, null, false, content, composer, 24576, 239);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
