/*
 * Draws one of three Compose bodies, picked by kind, and reuses twelve fields whose meaning
 * depends on that kind. The first constructor serves kinds 0 and 1 for a RegionalRow. The second
 * constructor always sets kind 2 for a BrowserItem and stores a view model, a list, state holders
 * and a label in fields named for the other kinds. Kind 1 builds a kind 0 instance from its own
 * fields, passes it to Z0_2.a, and then sets up a ChannelSyncJob using the network title and the
 * first feed id. Kind 2 picks its message and its action list from the concrete BrowserItem
 * subtype, and every branch returns the shared unit value.
 */
package app.lineup;

import K.L0_2;
import K.T0_2;
import K.U0_2;
import K.Z0_2;
import K.h1_2;
import K.m1_2;
import K.n1_2;

import N.V0;
import N.V_2;
import N.b0_2;
import N.m0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.diagnostics.CrashReportKt;
import app.regional.RegionalChannel;
import app.ui.channels.BrowserItem;
import app.ui.channels.BucketItem;
import app.ui.channels.CategoryItem;
import app.ui.channels.CategorySelectionAction;
import app.ui.channels.ChannelItem;
import app.ui.channels.ChannelListUiState;
import app.ui.channels.ChannelListViewModel;
import app.ui.channels.ChannelMenuItemContent;
import app.ui.channels.ComposableSlots;
import app.ui.channels.FavoriteToggleAction;
import app.ui.library.DispatchTask;
import app.ui.library.UiActionLambda;
import app.vod.ButtonLabelContent;

import java.util.List;
import java.util.Map;

public final class RegionalLineupContent implements X4.e_2 {
    /**
     * Picks the branch of f. Kinds 0 and 1 come from the first constructor's last argument, and 2
     * from the second constructor; any value other than 0 or 1 reaches the default branch.
     */
    public final int kind;
    /**
     * Holds a RegionalRow for kinds 0 and 1 and a BrowserItem for kind 2. Each branch casts it
     * back to the type it expects, so a mismatched pairing fails with ClassCastException.
     */
    public final Object subject;
    /**
     * Holds a w.x_2 for kinds 0 and 1 and the ChannelListViewModel for kind 2.
     */
    public final Object owner;
    public final X4.c_2 callback;
    /**
     * In kind 2 these fields hold values unrelated to their names: entries is the selection state,
     * firstFocus the bucket state, onMove the List, onCorrectGuide the menu state, onSkip the
     * pending state, onRemove the ui state, onCancel the count state and cancelFocus the label
     * String. They are typed Object so both constructors can share them.
     */
    public final Object entries;
    public final Object firstFocus;
    public final Object onMove;
    public final Object onCorrectGuide;
    public final Object onSkip;
    public final Object onRemove;
    public final Object onCancel;
    public final Object cancelFocus;

    /**
     * Stores each argument unchanged under its own name, with kind taken from the caller. Case 1
     * calls this constructor with 0 to build the body it wraps.
     */
    public RegionalLineupContent(RegionalRow row, w.x_2 owner, X4.c_2 callback, Map entries, e0.p_2 firstFocus,
            X4.c_2 onMove, X4.a_2 onCorrectGuide, X4.a_2 onSkip, X4.a_2 onRemove, X4.a_2 onCancel,
            e0.p_2 cancelFocus, int kind) {
        this.kind = kind;
        subject = row;
        this.owner = owner;
        this.callback = callback;
        this.entries = entries;
        this.firstFocus = firstFocus;
        this.onMove = onMove;
        this.onCorrectGuide = onCorrectGuide;
        this.onSkip = onSkip;
        this.onRemove = onRemove;
        this.onCancel = onCancel;
        this.cancelFocus = cancelFocus;
    }

    /**
     * Fixes kind at 2 and scatters the arguments across fields named for the feed chooser. Only
     * subject, owner and callback keep a matching role, and the default branch of f reads each
     * field back under the cast shown here.
     */
    public RegionalLineupContent(BrowserItem item, ChannelListViewModel viewModel, List list, b0_2 selectionState,
            b0_2 bucketState, String label, X4.c_2 callback, b0_2 menuState, b0_2 pendingState, b0_2 uiState,
            b0_2 countState) {
        kind = 2;
        subject = item;
        owner = viewModel;
        onMove = list;
        entries = selectionState;
        firstFocus = bucketState;
        cancelFocus = label;
        this.callback = callback;
        onCorrectGuide = menuState;
        onSkip = pendingState;
        onRemove = uiState;
        onCancel = countState;
    }

    // kind 0: feed chooser body, 1: sheet hosting the feed chooser, 2: options for a browser item
    @Override
    public final Object f(Object composerObject, Object changedFlags) {
        // Every field is copied into a local of the same name, so the branches read locals and
        // cast them to the type their kind stores.
        Z.l_2 modifier = Z.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        Object onRemove = this.onRemove;
        Object onMove = this.onMove;
        Object onCancel = this.onCancel;
        Object entries = this.entries;
        Object onSkip = this.onSkip;
        Object onCorrectGuide = this.onCorrectGuide;
        // Each remembered callback below is rebuilt when its change checks report true or when
        // composer.K() returns this marker value. Otherwise the earlier instance is reused and
        // keeps its identity.
        V_2 empty = N.l_2.a;
        Object subject = this.subject;
        Object cancelFocus = this.cancelFocus;
        Object firstFocus = this.firstFocus;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    N.p_2 composer = (N.p_2) composerObject;
                    // When the low two bits of changedFlags equal 2 and composer.B() returns true,
                    // the branch only calls composer.O() and emits nothing. The same test opens
                    // every branch.
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        Z.o_2 columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifier,
                                1.0F), 0.0F, 460, 1), 20);
                        v.b_2 arrangement = v.j_2.a;
                        float spacing = 8;
                        // From here to setModifier the calls follow a fixed order that each Row
                        // below repeats. When composer.O_3 is true the node is made with
                        // constructor, otherwise g0 is called. The key hash is written only when
                        // O_3 is true or the stored value differs from keyHash.
                        v.w_2 columnPolicy = v.u_2.a(new v.g_2(spacing), Z.b_2.o, composer, 6);
                        int keyHash = composer.P;
                        m0_2 localMap = composer.m();
                        Z.o_2 materialized = Z.a_2.d(composer, columnModifier);
                        y0.j_2.c.getClass();
                        y0.n_2 constructor = y0.i_2.b;
                        composer.X();
                        if (composer.O_3) {
                            composer.l(constructor);
                        } else {
                            composer.g0();
                        }
                        y0.h_2 setPolicy = y0.i_2.e;
                        N.d_2.Z(composer, setPolicy, columnPolicy);
                        y0.h_2 setLocals = y0.i_2.d;
                        N.d_2.Z(composer, setLocals, localMap);
                        y0.h_2 setKeyHash = y0.i_2.f;
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                            Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                        }
                        y0.h_2 setModifier = y0.i_2.c;
                        N.d_2.Z(composer, setModifier, materialized);
                        RegionalRow row = (RegionalRow) subject;
                        String title = C.o_2.k("Choose ", row.network.feedName, " feed");
                        V0 typographyKey = n1_2.a;
                        h1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((m1_2) composer.k(typographyKey)).g, composer, 0, 0, 65534);
                        h1_2.b("Confirm country, language, affiliate and East/West feed before choosing. HD/4K is not schedule evidence.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((m1_2) composer.k(typographyKey)).l, composer, 6, 0, 65534);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // The weight is 1.0 after o2.a_2.G with Float.MAX_VALUE, and fill is
                        // false. The sheet host takes a weighted share of the column height
                        // without being forced to fill it.
                        LayoutWeightElement element = new LayoutWeightElement(o2.a_2.G(1.0F, Float.MAX_VALUE), false);
                        composer.T(1922938028);
                        // onSelect is rebuilt only when row, callback or the entries map changes.
                        // A new firstFocus alone keeps the earlier UiActionLambda, which still
                        // holds the firstFocus it was built with.
                        boolean rowChanged = composer.h(row);
                        X4.c_2 callback = this.callback;
                        boolean callbackChanged = rowChanged | composer.f(callback);
                        Map map = (Map) entries;
                        boolean selectChanged = callbackChanged | composer.h(map);
                        Object selectRemembered = composer.K();
                        if (selectChanged || selectRemembered == empty) {
                            selectRemembered = new UiActionLambda(row, callback, (e0.p_2) firstFocus, map, 4);
                            composer.d0(selectRemembered);
                        }
                        X4.c_2 onSelect = (X4.c_2) selectRemembered;
                        composer.p(false);
                        // owner is cast back to w.x_2 here and receives onSelect. The sheet host
                        // is the only place the entries map and firstFocus reach.
                        CrashReportKt.ModalBottomSheetHost(element, (w.x_2) owner, null, false, null, null, null, false,
                                onSelect, composer, 0, 252);
                        composer.T(1922971938);
                        Z.f_2 start = Z.b_2.m;
                        // The first-option, move-earlier and correct-guide buttons appear only
                        // when row.selected is non-null. The skip, remove and cancel row after
                        // this block is emitted in every case.
                        if (row.selected != null) {
                            v.Q_2 rowPolicy = v.P_2.a(new v.g_2(spacing), start, composer, 6);
                            int rowKeyHash = composer.P;
                            m0_2 rowLocalMap = composer.m();
                            Z.o_2 rowModifier = Z.a_2.d(composer, modifier);
                            composer.X();
                            if (composer.O_3) {
                                composer.l(constructor);
                            } else {
                                composer.g0();
                            }
                            N.d_2.Z(composer, setPolicy, rowPolicy);
                            N.d_2.Z(composer, setLocals, rowLocalMap);
                            if (composer.O_3 || !Y4.k_2.a(composer.K(), rowKeyHash)) {
                                Y0.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            N.d_2.Z(composer, setModifier, rowModifier);
                            composer.T(-735457934);
                            // Both buttons share one onMove callback. The first FilterCallback
                            // argument, 0 or 1, is what tells them apart, and each is cached
                            // separately so either can be rebuilt when move changes.
                            X4.c_2 move = (X4.c_2) onMove;
                            boolean firstChanged = composer.f(move);
                            Object firstRemembered = composer.K();
                            if (firstChanged || firstRemembered == empty) {
                                firstRemembered = new FilterCallback(0, move);
                                composer.d0(firstRemembered);
                            }
                            X4.a_2 firstAction = (X4.a_2) firstRemembered;
                            composer.p(false);
                            L0_2.g(firstAction, null, false, null, null, null, null, null, null,
                                    RegionalLineupSlots.channelOption, composer, 805306368, 510);
                            composer.T(-735455055);
                            boolean earlierChanged = composer.f(move);
                            Object earlierRemembered = composer.K();
                            if (earlierChanged || earlierRemembered == empty) {
                                earlierRemembered = new FilterCallback(1, move);
                                composer.d0(earlierRemembered);
                            }
                            X4.a_2 earlierAction = (X4.a_2) earlierRemembered;
                            composer.p(false);
                            L0_2.g(earlierAction, null, false, null, null, null, null, null, null,
                                    RegionalLineupSlots.moveEarlier, composer, 805306368, 510);
                            V.b_2 correctGuideLabel = RegionalLineupSlots.correctGuide;
                            // onCorrectGuide is passed straight from the field with no
                            // remembering, since it is already a fixed reference held by this
                            // instance.
                            L0_2.g((X4.a_2) onCorrectGuide, null, false, null, null, null, null, null, null,
                                    correctGuideLabel, composer, 805306368, 510);
                            composer.p(true);
                        }
                        composer.p(false);
                        // This second row is built whether or not a feed is selected, with the
                        // same 8-unit spacing and start alignment as the conditional row.
                        v.Q_2 rowPolicy = v.P_2.a(new v.g_2(spacing), start, composer, 6);
                        int rowKeyHash = composer.P;
                        m0_2 rowLocalMap = composer.m();
                        Z.o_2 rowModifier = Z.a_2.d(composer, modifier);
                        composer.X();
                        if (composer.O_3) {
                            composer.l(constructor);
                        } else {
                            composer.g0();
                        }
                        N.d_2.Z(composer, setPolicy, rowPolicy);
                        N.d_2.Z(composer, setLocals, rowLocalMap);
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), rowKeyHash)) {
                            Y0.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        N.d_2.Z(composer, setModifier, rowModifier);
                        composer.T(-735446575);
                        X4.a_2 skip = (X4.a_2) onSkip;
                        // Skip is optional: a null onSkip leaves out its button, while remove and
                        // cancel are always passed to L0_2.g.
                        if (skip != null) {
                            L0_2.g(skip, null, false, null, null, null, null, null, null, RegionalLineupSlots.skip,
                                    composer, 805306368, 510);
                        }
                        composer.p(false);
                        V.b_2 removeLabel = RegionalLineupSlots.remove;
                        L0_2.g((X4.a_2) onRemove, null, false, null, null, null, null, null, null, removeLabel, composer,
                                805306368, 510);
                        // cancelFocus is attached to the cancel button's modifier. The same object
                        // is handed to ChannelSyncJob in case 1.
                        Z.o_2 cancelModifier = androidx.compose.ui.focus.a_2.b(modifier, (e0.p_2) cancelFocus);
                        V.b_2 cancelLabel = RegionalLineupSlots.cancel;
                        L0_2.g((X4.a_2) onCancel, cancelModifier, false, null, null, null, null, null, null, cancelLabel,
                                composer, 805306368, 508);
                        composer.p(true);
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    N.p_2 composer = (N.p_2) composerObject;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        // The shape comes from composer.k(U0_2.a) and is passed to Z0_2.a along
                        // with the wrapped kind 0 body.
                        B.d_2 shape = ((T0_2) composer.k(U0_2.a)).d;
                        RegionalRow row = (RegionalRow) subject;
                        X4.a_2 cancel = (X4.a_2) onCancel;
                        e0.p_2 focus = (e0.p_2) cancelFocus;
                        // The wrapped instance is built with kind 0 from this instance's own
                        // fields, so a change to any field here reaches the chooser body.
                        Z0_2.a(null, shape, 0L, 0L, 0.0F, 0.0F, null,
                                V.c_2.b(-1281929247,
                                new RegionalLineupContent(row, (w.x_2) owner, this.callback, (Map) entries,
                                (e0.p_2) firstFocus, (X4.c_2) onMove, (X4.a_2) onCorrectGuide, (X4.a_2) onSkip,
                                (X4.a_2) onRemove, cancel, focus, 0), composer), composer, 12582912, 125);
                        String title = row.network.title;
                        // N0 is applied to row.feeds, and a null result makes firstFeedId null
                        // instead of throwing.
                        RegionalChannel firstFeed = (RegionalChannel) L4.n_2.N0(row.feeds);
                        String firstFeedId = firstFeed != null ? firstFeed.id : null;
                        composer.T(1677218163);
                        // ChannelSyncJob is rebuilt only when row or owner changes. firstFocus and
                        // cancelFocus are captured at build time.
                        boolean changed = composer.h(row) | composer.f((w.x_2) owner);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            remembered = new ChannelSyncJob(row, (w.x_2) owner, (e0.p_2) firstFocus,
                                    (e0.p_2) cancelFocus, null);
                            composer.d0(remembered);
                        }
                        X4.e_2 effect = (X4.e_2) remembered;
                        composer.p(false);
                        // title and firstFeedId go to N.d_2.g alongside effect.
                        N.d_2.g(title, firstFeedId, effect, composer);
                    }
                    return unit;
                }
            default:
                {
                    // Reached by kind 2 and by any kind other than 0 or 1. It lays out a column
                    // with 4-unit spacing and no size constraints on the modifier.
                    N.p_2 composer = (N.p_2) composerObject;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        v.b_2 arrangement = v.j_2.a;
                        v.w_2 columnPolicy = v.u_2.a(new v.g_2(4), Z.b_2.o, composer, 6);
                        int keyHash = composer.P;
                        m0_2 localMap = composer.m();
                        Z.o_2 materialized = Z.a_2.d(composer, modifier);
                        y0.j_2.c.getClass();
                        y0.n_2 constructor = y0.i_2.b;
                        composer.X();
                        if (composer.O_3) {
                            composer.l(constructor);
                        } else {
                            composer.g0();
                        }
                        N.d_2.Z(composer, y0.i_2.e, columnPolicy);
                        N.d_2.Z(composer, y0.i_2.d, localMap);
                        y0.h_2 setKeyHash = y0.i_2.f;
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                            Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                        }
                        N.d_2.Z(composer, y0.i_2.c, materialized);
                        BrowserItem item = (BrowserItem) subject;
                        // isChannel is computed once and reused to choose both the message and the
                        // channel action block.
                        boolean isChannel = item instanceof ChannelItem;
                        String message;
                        // Each known subtype sets its own message. The bucket message includes the
                        // size of the bucket's category list, and any other BrowserItem subtype
                        // throws D0.e_2 before an action is drawn, so a new subtype needs a branch
                        // here.
                        if (isChannel) {
                            message = "Channel options";
                        } else if (item instanceof CategoryItem) {
                            message = "Hide it here now, or manage future downloads in Library Preferences.";
                        } else {
                            if (!(item instanceof BucketItem)) {
                                throw new D0.e_2(0, 0);
                            }
                            message = C.o_2.j("Hide all ",
                                    " categories here, or manage future downloads in Library Preferences.",
                                    ((BucketItem) item).bucket.categories.size());
                        }
                        h1_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                        composer.T(-1509006224);
                        ChannelListViewModel viewModel = (ChannelListViewModel) owner;
                        // onCorrectGuide holds the menu state in kind 2, and every action below
                        // receives it.
                        b0_2 menuState = (b0_2) onCorrectGuide;
                        // Channels get three full-width actions: FavoriteToggleAction modes 0 and
                        // 1, then an ActionHandler with mode 9 that also receives the pending
                        // state from onSkip.
                        if (isChannel) {
                            composer.T(-1509004509);
                            boolean firstChanged = composer.h(viewModel) | composer.h(item);
                            Object firstRemembered = composer.K();
                            if (firstChanged || firstRemembered == empty) {
                                // The trailing int is the only difference between this action and
                                // the next. Both are rebuilt when viewModel or item changes.
                                firstRemembered = new FavoriteToggleAction(viewModel, item, menuState, 0);
                                composer.d0(firstRemembered);
                            }
                            X4.a_2 firstAction = (X4.a_2) firstRemembered;
                            composer.p(false);
                            L0_2.h(firstAction, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null,
                                    null, null, null, null, null,
                                    V.c_2.b(-1412972161, new ChannelMenuItemContent(item, 1), composer), composer,
                                    805306416, 508);
                            composer.T(-1508988837);
                            boolean secondChanged = composer.h(viewModel) | composer.h(item);
                            Object secondRemembered = composer.K();
                            if (secondChanged || secondRemembered == empty) {
                                secondRemembered = new FavoriteToggleAction(viewModel, item, menuState, 1);
                                composer.d0(secondRemembered);
                            }
                            X4.a_2 secondAction = (X4.a_2) secondRemembered;
                            composer.p(false);
                            L0_2.h(secondAction, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null,
                                    null, null, null, null, null,
                                    V.c_2.b(-716246424, new ChannelMenuItemContent(item, 2), composer), composer,
                                    805306416, 508);
                            composer.T(-1508973314);
                            boolean thirdChanged = composer.h(item) | composer.h(viewModel);
                            Object thirdRemembered = composer.K();
                            if (thirdChanged || thirdRemembered == empty) {
                                thirdRemembered = new ActionHandler((Object) item, (Object) viewModel,
                                        (Object) (b0_2) onSkip, (Object) menuState, 9);
                                composer.d0(thirdRemembered);
                            }
                            X4.a_2 thirdAction = (X4.a_2) thirdRemembered;
                            composer.p(false);
                            L0_2.h(thirdAction, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null,
                                    null, null, null, null, null, ComposableSlots.channelActionSlot, composer, 805306416,
                                    508);
                        }
                        composer.p(false);
                        composer.T(-1508959331);
                        boolean isCategory = item instanceof CategoryItem;
                        b0_2 selectionState = (b0_2) entries;
                        b0_2 countState = (b0_2) onCancel;
                        List list = (List) onMove;
                        if (isCategory) {
                            // contains is read again on every pass through this branch from the
                            // ChannelListUiState held in onRemove. ButtonLabelContent gets the
                            // current membership of the category id in collectionCategoryIds.
                            boolean contains = ((ChannelListUiState) ((b0_2) onRemove).getValue()).collectionCategoryIds
                                    .contains(((CategoryItem) item).category.getId());
                            composer.T(-1508954583);
                            boolean toggleChanged = composer.h(viewModel) | composer.h(item);
                            Object toggleRemembered = composer.K();
                            if (toggleChanged || toggleRemembered == empty) {
                                // Mode 2 of FavoriteToggleAction is used only for categories,
                                // while channels use modes 0 and 1.
                                toggleRemembered = new FavoriteToggleAction(viewModel, item, menuState, 2);
                                composer.d0(toggleRemembered);
                            }
                            X4.a_2 toggleAction = (X4.a_2) toggleRemembered;
                            composer.p(false);
                            L0_2.h(toggleAction, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null,
                                    null, null, null, null, null,
                                    V.c_2.b(-1418705816, new ButtonLabelContent(contains, 6), composer), composer,
                                    805306416, 508);
                            composer.T(-1508941901);
                            // The choose action is rebuilt when item, list, viewModel or
                            // selectionState changes. countState is captured at build time. The
                            // trailing 0 here and 1 in the bucket branch select the
                            // CategorySelectionAction mode.
                            boolean chooseChanged = composer.h(item) | composer.h(list) | composer.h(viewModel)
                                    | composer.f(selectionState);
                            Object chooseRemembered = composer.K();
                            if (chooseChanged || chooseRemembered == empty) {
                                chooseRemembered = new CategorySelectionAction(item, viewModel, list, countState,
                                        selectionState, menuState, 0);
                                composer.d0(chooseRemembered);
                            }
                            X4.a_2 chooseAction = (X4.a_2) chooseRemembered;
                            composer.p(false);
                            L0_2.h(chooseAction, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null,
                                    null, null, null, null, null, ComposableSlots.chooseSlot, composer, 805306416, 508);
                        }
                        composer.p(false);
                        composer.T(-1508915461);
                        // Buckets get a DispatchTask with mode 10 on the bucket state held in
                        // firstFocus, followed by the same CategorySelectionAction used for
                        // categories but with mode 1.
                        if (item instanceof BucketItem) {
                            composer.T(-1508913384);
                            b0_2 bucketState = (b0_2) firstFocus;
                            boolean bucketChanged = composer.f(bucketState) | composer.h(item);
                            Object bucketRemembered = composer.K();
                            if (bucketChanged || bucketRemembered == empty) {
                                bucketRemembered = new DispatchTask(item, bucketState, menuState, 10);
                                composer.d0(bucketRemembered);
                            }
                            X4.a_2 bucketAction = (X4.a_2) bucketRemembered;
                            composer.p(false);
                            L0_2.h(bucketAction, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null,
                                    null, null, null, null, null, ComposableSlots.bucketActionSlot, composer, 805306416,
                                    508);
                            composer.T(-1508905163);
                            boolean chooseChanged = composer.h(item) | composer.h(list) | composer.h(viewModel)
                                    | composer.f(selectionState);
                            Object chooseRemembered = composer.K();
                            if (chooseChanged || chooseRemembered == empty) {
                                chooseRemembered = new CategorySelectionAction(item, viewModel, list, countState,
                                        selectionState, menuState, 1);
                                composer.d0(chooseRemembered);
                            }
                            X4.a_2 chooseAction = (X4.a_2) chooseRemembered;
                            composer.p(false);
                            L0_2.h(chooseAction, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null,
                                    null, null, null, null, null, ComposableSlots.bucketChooseSlot, composer, 805306416,
                                    508);
                        }
                        composer.p(false);
                        composer.T(-1508885653);
                        // This last action is drawn for every item type that reached this point.
                        // The label comes from the cancelFocus field, and the action is rebuilt
                        // when label or callback changes.
                        String label = (String) cancelFocus;
                        boolean labelChanged = composer.f(label);
                        X4.c_2 callback = this.callback;
                        boolean changed = labelChanged | composer.f(callback);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            remembered = new DispatchTask(11, menuState, label, callback);
                            composer.d0(remembered);
                        }
                        X4.a_2 action = (X4.a_2) remembered;
                        composer.p(false);
                        // ChannelMenuItemContent with 0 labels this action, while 1 and 2 label
                        // the two favorite toggles above.
                        L0_2.h(action, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), false, null, null, null,
                                null, null, null, V.c_2.b(-2032799494, new ChannelMenuItemContent(item, 0), composer),
                                composer, 805306416, 508);
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
