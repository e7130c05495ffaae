/*
 * Renders the rows of several lazy lists, one row per invoke, with kind choosing what the row
 * shows and how first, second and third are read. Most kinds take the item at the given index in
 * first, compare it with a selection held in second or third, remember a click callback keyed on
 * that item, and emit a button, card or chip. Kind 5 instead renders header content for an item
 * key. Each list row brackets its work in replace groups that must open and close in pairs, and it
 * skips the row when the composer reports scope and index unchanged.
 */
package app.vod;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import animation.ContentScope;
import borders.BorderModifiers;
import app.serialization.CategoryChip;
import app.ui.channels.ChannelListViewModel;
import composables.ComposableBlock;
import composables.ComposableLambdas;
import core.UnitValue;
import app.pin.DiagnosticsScreenKt;
import app.channels.state.EpgMatchUiState;
import app.channels.state.EpgMatchViewModel;
import app.functions.FourArgFunction;
import functions.NoArgFunction;
import app.functions.OneArgFunction;
import app.ui.home.HomeScreenKt;
import internal.Checks;
import Y4.LambdaBase;
import keys.ItemKey;
import lazy.ItemScope;
import app.dralafen.DralaFenViewModel;
import app.lineup.ContentSelectionCallback;
import app.lineup.PlaylistActionCallback;
import material.Buttons;
import app.graphics.HeaderContent;
import modifier.EmptyModifier;
import modifier.UiModifier;
import runtime.AnimatedValue;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.MutableValue;
import runtime.UiComposer;
import app.norberex.GameScheduleScreensKt;
import app.settings2.PlaylistButtonLabel;
import shape.CornerShape;
import state.ListState;
import theme.BrowserTheme;

import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * For the list kinds, the four arguments are item scope, index, composer and change flags; for
 * kind 5 they are content scope, item key and composer, with the fourth unused.
 */
public final class ListItemContent extends LambdaBase implements FourArgFunction {
    // Selects which item body runs in invoke
    public final int kind;
    /**
     * Holds the item list for kinds 0 to 4 and the default kind, and a ListState for kind 5.
     */
    public final Object first;
    /**
     * Holds, by kind: the selected season as a nullable Integer, a view model, the selected
     * category string, the boolean flag for kind 5, or the set of selected categories.
     */
    public final Object second;
    /**
     * Holds, by kind: the season or category selection callback, the mutable value handed to the
     * playlist callback, the mutable EPG match state, the entry list for kind 5, or the view model
     * of the default kind.
     */
    public final Object third;

    public ListItemContent(Object first, Object second, Object third, int kind) {
        // The value 4 matches the number of arguments that invoke takes.
        super(4);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (this.kind) {
            case 0: {
                ItemScope itemScope = (ItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changed = ((Number) arg4).intValue();
                // Record whether scope and index changed, unless the caller already knows
                int dirty;
                // The bits under mask 6 describe the scope; when the caller leaves them zero, 4
                // records a change and 2 records none.
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // The index uses the bits under mask 48 in the same way, with 32 for changed and
                // 16 for unchanged.
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Draws unless dirty & 147 equals 146, which needs bits 2, 16 and 128 set and bit
                // 1 clear, and even then only while the composer is skipping; dirty 2|16|128 gives
                // 146 and may skip, while a scope change gives 4|16|128, masked to 144, and draws.
                if ((dirty & 147) != 146 || !composer.isSkipping()) {
                    // The list holds boxed season numbers, and an index outside it throws from
                    // get.
                    int season = ((Number) ((List) this.first).get(index)).intValue();
                    composer.startReplaceGroup(194514921);
                    composer.startReplaceGroup(-825009496);
                    boolean seasonChanged = composer.changed(season);
                    Object rememberedFocus = composer.rememberedValue();
                    ComposerEmpty empty = ComposerCompanion.EMPTY;
                    // Keyed on the season, so a row reused for a different season starts unfocused
                    // instead of inheriting the previous season's focus border.
                    if (seasonChanged || rememberedFocus == empty) {
                        rememberedFocus = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.NeverEqualPolicy);
                        composer.updateRememberedValue(rememberedFocus);
                    }
                    AnimatedValue focusedState = (MutableValue) rememberedFocus;
                    composer.endReplaceGroup(false);
                    UiModifier modifier = EmptyModifier.INSTANCE;
                    UiModifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                    composer.startReplaceGroup(-825004360);
                    boolean focusedStateChanged = composer.changed(focusedState);
                    Object rememberedCallback = composer.rememberedValue();
                    // The callback writes into this exact state object, so it is rebuilt whenever
                    // the remembered state is a different instance.
                    if (focusedStateChanged || rememberedCallback == empty) {
                        rememberedCallback = new FocusCallback(0, focusedState);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    OneArgFunction onFocusChanged = (OneArgFunction) rememberedCallback;
                    composer.endReplaceGroup(false);
                    // A focused button gets a rounded border
                    UiModifier buttonModifier = FocusChangedModifierKt.onFocusChanged(fullWidth, onFocusChanged)
                            .then(((Boolean) focusedState.getValue()).booleanValue()
                                    ? BorderModifiers.focusBorder(modifier, 3, BrowserTheme.FOCUS_COLOR, CornerShape.rounded(8))
                                    : modifier);
                    OneArgFunction onSeasonSelected = (OneArgFunction) this.third;
                    Integer selectedSeason = (Integer) this.second;
                    // A null selection means no season is selected, so every row then gets the
                    // outlined button. For example, with first [1, 2, 3] and second 2, index 1
                    // yields season 2 and the filled button, while index 0 yields season 1 and an
                    // outlined one.
                    if (selectedSeason == null || season != selectedSeason.intValue()) {
                        composer.startReplaceGroup(195047314);
                        composer.startReplaceGroup(-824990760);
                        // The non-short-circuit | makes both changed calls run on every pass, so
                        // the composer always records both values in the same slot order.
                        boolean inputsChanged = composer.changed(onSeasonSelected) | composer.changed(season);
                        Object rememberedClick = composer.rememberedValue();
                        if (inputsChanged || rememberedClick == empty) {
                            rememberedClick = new SeasonClickAction(season, 1, onSeasonSelected);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        NoArgFunction onClick = (NoArgFunction) rememberedClick;
                        composer.endReplaceGroup(false);
                        // Both branches share buttonModifier, so focus tracking and the border
                        // apply whichever button style is chosen; the label is SeasonButtonContent
                        // with the same kind as the click action.
                        Buttons.outlinedButton(onClick, buttonModifier, false, null, null, null, null, null, null,
                                ComposableLambdas.composableLambda(1057770253, new SeasonButtonContent(season, 1), composer), composer, 805306368, 508);
                        // Each branch closes its own inner and branch groups, and the outer season
                        // group closes after the if; an early return between a start and its end
                        // would leave the groups unbalanced.
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(194904218);
                        composer.startReplaceGroup(-824995624);
                        boolean inputsChanged = composer.changed(onSeasonSelected) | composer.changed(season);
                        Object rememberedClick = composer.rememberedValue();
                        if (inputsChanged || rememberedClick == empty) {
                            rememberedClick = new SeasonClickAction(season, 0, onSeasonSelected);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        NoArgFunction onClick = (NoArgFunction) rememberedClick;
                        composer.endReplaceGroup(false);
                        Buttons.button(onClick, buttonModifier, false, null, null, null, null, null, null,
                                ComposableLambdas.composableLambda(-80404232, new SeasonButtonContent(season, 0), composer), composer, 805306368, 508);
                        composer.endReplaceGroup(false);
                    }
                    composer.endReplaceGroup(false);
                } else {
                    // Reached only when the flags show nothing relevant changed, so the composer
                    // keeps what this row emitted last time.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ItemScope itemScope = (ItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changed = ((Number) arg4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) != 146 || !composer.isSkipping()) {
                    // Kind 1 shows playlists; the row is a full-width text button labelled by
                    // PlaylistButtonLabel kind 1.
                    PlaylistEntity playlistEntity = (PlaylistEntity) ((List) this.first).get(index);
                    composer.startReplaceGroup(-917299984);
                    composer.startReplaceGroup(1217337008);
                    ChannelListViewModel viewModel = (ChannelListViewModel) this.second;
                    // The view model is compared as an instance and the playlist by changed; a
                    // change in either rebuilds the callback.
                    boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(playlistEntity);
                    Object rememberedClick = composer.rememberedValue();
                    if (inputsChanged || rememberedClick == ComposerCompanion.EMPTY) {
                        // The mutable value from third is captured but is not a key, so a
                        // different object there is only picked up once the view model or playlist
                        // changes.
                        rememberedClick = new PlaylistActionCallback(viewModel, playlistEntity, (MutableValue) this.third, 3);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    NoArgFunction onClick = (NoArgFunction) rememberedClick;
                    composer.endReplaceGroup(false);
                    Buttons.textButton(onClick, SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), false, null, null, null,
                            null, null, null, ComposableLambdas.composableLambda(150960896, new PlaylistButtonLabel(playlistEntity, 1), composer), composer, 805306416, 508);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ItemScope itemScope = (ItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changed = ((Number) arg4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) != 146 || !composer.isSkipping()) {
                    // Kind 2 shows channels for EPG matching, each drawn as a channel card.
                    ChannelEntity channelEntity = (ChannelEntity) ((List) this.first).get(index);
                    composer.startReplaceGroup(340741061);
                    ChannelEntity selectedChannel = ((EpgMatchUiState) ((MutableValue) this.third).getValue()).selectedChannel;
                    // Selection is decided by id, so a channel counts as selected even when the
                    // state holds a different entity object with the same id; with no selected
                    // channel the id is compared against null.
                    boolean selected = Checks.areEqual(selectedChannel != null ? selectedChannel.getId() : null, channelEntity.getId());
                    composer.startReplaceGroup(-1097381669);
                    EpgMatchViewModel viewModel = (EpgMatchViewModel) this.second;
                    // Selection is not a key here: the callback depends only on the view model and
                    // the channel, while selected goes straight to ChannelCard.
                    boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(channelEntity);
                    Object rememberedClick = composer.rememberedValue();
                    if (inputsChanged || rememberedClick == ComposerCompanion.EMPTY) {
                        rememberedClick = new ContentSelectionCallback(viewModel, 8, channelEntity);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    NoArgFunction onClick = (NoArgFunction) rememberedClick;
                    composer.endReplaceGroup(false);
                    HomeScreenKt.ChannelCard(channelEntity, selected, onClick, composer, 0);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ItemScope itemScope = (ItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changed = ((Number) arg4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) != 146 || !composer.isSkipping()) {
                    // Kind 3 casts first to ArrayList, narrower than kind 4, so any other list
                    // type fails here.
                    String category = (String) ((ArrayList) this.first).get(index);
                    composer.startReplaceGroup(-733990675);
                    // A category is selected only when it equals the string in second, so at most
                    // one distinct category string is marked at a time.
                    boolean selected = Checks.areEqual(category, (String) this.second);
                    composer.startReplaceGroup(669063864);
                    OneArgFunction onCategorySelected = (OneArgFunction) this.third;
                    boolean inputsChanged = composer.changed(onCategorySelected) | composer.changed(category);
                    Object rememberedClick = composer.rememberedValue();
                    if (inputsChanged || rememberedClick == ComposerCompanion.EMPTY) {
                        // Kinds 3 and 4 differ only in the list cast, the group keys and this
                        // action kind, 5 here and 6 in kind 4.
                        rememberedClick = new CategorySelectAction(onCategorySelected, category, 5);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    NoArgFunction onClick = (NoArgFunction) rememberedClick;
                    composer.endReplaceGroup(false);
                    // The chip receives the click action, the category as its text and the
                    // selected flag.
                    GameScheduleScreensKt.FilterChip(0, 8, composer, onClick, null, category, selected);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ItemScope itemScope = (ItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changed = ((Number) arg4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) != 146 || !composer.isSkipping()) {
                    // Kind 4 accepts any List and otherwise mirrors kind 3.
                    String category = (String) ((List) this.first).get(index);
                    composer.startReplaceGroup(-733681357);
                    boolean selected = Checks.areEqual(category, (String) this.second);
                    composer.startReplaceGroup(669071162);
                    OneArgFunction onCategorySelected = (OneArgFunction) this.third;
                    boolean inputsChanged = composer.changed(onCategorySelected) | composer.changed(category);
                    Object rememberedClick = composer.rememberedValue();
                    if (inputsChanged || rememberedClick == ComposerCompanion.EMPTY) {
                        // Uses action kind 6, so the selection callback runs through a different
                        // CategorySelectAction branch than in kind 3.
                        rememberedClick = new CategorySelectAction(onCategorySelected, category, 6);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    NoArgFunction onClick = (NoArgFunction) rememberedClick;
                    composer.endReplaceGroup(false);
                    GameScheduleScreensKt.FilterChip(0, 8, composer, onClick, null, category, selected);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                // This case reads no change flags and never calls skipToGroupEnd, so it emits its
                // content on every call.
                ContentScope contentScope = (ContentScope) arg1;
                ItemKey itemKey = (ItemKey) arg2;
                UiComposer composer = (UiComposer) arg3;
                // Unless the flag is set, use the last list entry equal to the key, or none
                if (!((Boolean) ((MutableValue) this.second).getValue()).booleanValue()) {
                    List entries = (List) ((AnimatedValue) this.third).getValue();
                    // Starting the iterator at the size and walking with previous visits entries
                    // from last to first, so the first match found is the last equal entry; for
                    // entries [a, b, a] and key a, the third element is returned.
                    ListIterator iterator = entries.listIterator(entries.size());
                    Object match = null;
                    while (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (Checks.areEqual(itemKey, candidate)) {
                            match = candidate;
                            break;
                        }
                    }
                    // The key becomes the list's own entry, equal to the incoming key but possibly
                    // another object; with no match it becomes null and nothing is drawn, while a
                    // true flag keeps the incoming key as is.
                    itemKey = (ItemKey) match;
                }
                if (itemKey != null) {
                    // HeaderContent kind 15 captures the key and content scope, and that block is
                    // handed to ProvideDiagnosticsLocals together with the ListState from first.
                    ComposableBlock content = ComposableLambdas.composableLambda(-1263531443, new HeaderContent(itemKey, 15, contentScope), composer);
                    DiagnosticsScreenKt.ProvideDiagnosticsLocals(itemKey, (ListState) this.first, content, composer, 384);
                }
                return UnitValue.INSTANCE;
            }
            // Handles every kind other than 0 to 5, including negative ones.
            default: {
                ItemScope itemScope = (ItemScope) arg1;
                int index = ((Number) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int changed = ((Number) arg4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) != 146 || !composer.isSkipping()) {
                    String category = (String) ((List) this.first).get(index);
                    composer.startReplaceGroup(-855306888);
                    // Selection here is set membership, so several categories can be marked at
                    // once, unlike the single-string match of kinds 3 and 4.
                    boolean contains = ((Set) this.second).contains(category);
                    composer.startReplaceGroup(-166131800);
                    DralaFenViewModel viewModel = (DralaFenViewModel) this.third;
                    boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(category);
                    Object rememberedClick = composer.rememberedValue();
                    if (inputsChanged || rememberedClick == ComposerCompanion.EMPTY) {
                        // The callback is keyed on the view model instance and the category only;
                        // membership in the set is passed straight to the chip.
                        rememberedClick = new ContentSelectionCallback(viewModel, 24, category);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    NoArgFunction onClick = (NoArgFunction) rememberedClick;
                    composer.endReplaceGroup(false);
                    CategoryChip.show(category, contains, onClick, composer, 0);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
