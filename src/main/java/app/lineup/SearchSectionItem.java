/*
 * Draws the items of a section as composable item lambdas, picked by kind. Kind 0 draws an "All"
 * filter chip, selected while the lineup state has no category. Any other kind draws a button that
 * is enabled only when the state has items and is not loading. Each branch remembers a
 * ViewModelStateAction (kind 1 for the chip, 2 for the button) and builds it again only when a
 * different view model instance arrives.
 */
package app.lineup;

import app.functions.Function0;
import functions.Function3;

import kotlin.Unit;

import app.graphics.ButtonComponent;
import material.FilterChips;

import modifiers.ModifierExtensions;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import runtime.State;

import ui.Modifier;
import ui.ModifierCompanion;

public final class SearchSectionItem implements Function3 {
    public final int kind;
    /**
     * sectionState holds a RegionalLineupState and is read on every draw, so changes to it
     * recompose this item.
     */
    public final LineupViewModel viewModel;
    public final MutableState sectionState;
    public final MutableState searchText;

    public SearchSectionItem(LineupViewModel viewModel, MutableState sectionState, MutableState searchText, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.sectionState = sectionState;
        this.searchText = searchText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Skipped when flags masked with 0x11 equal 16 (for example 0x12 & 0x11 =
                    // 0x10) and the composer allows skipping.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A null category means no category filter is set, so the "All" chip shows
                        // as selected.
                        boolean allSelected = ((RegionalLineupState) this.sectionState.getValue()).category == null;
                        composer.startReplaceableGroup(-232362069);
                        LineupViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object action = composer.rememberedValue();
                        // The action is stored under a replaceable group and reused until the view
                        // model instance changes.
                        if (viewModelChanged || action == ComposerCompanion.Empty) {
                            action = new ViewModelStateAction(viewModel, searchText, 1);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endGroup(false);
                        FilterChips.filterChip(allSelected, onClick, LineupComposables.allChipLabel,
                                ModifierExtensions.itemStyle(ModifierCompanion.INSTANCE), false, null, null, null, null,
                                null, null, null, composer, 384, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        State state = this.sectionState;
                        // Disabled while loading or when there are no items; both must be false
                        // for the button to respond.
                        boolean enabled = !((RegionalLineupState) state.getValue()).items.isEmpty()
                                && !((RegionalLineupState) state.getValue()).loading;
                        Modifier modifier = ModifierExtensions.itemStyle(ModifierCompanion.INSTANCE);
                        composer.startReplaceableGroup(-232265156);
                        LineupViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object action = composer.rememberedValue();
                        if (viewModelChanged || action == ComposerCompanion.Empty) {
                            // Same pattern as the chip branch, but the action is built with kind
                            // 2.
                            action = new ViewModelStateAction(viewModel, searchText, 2);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endGroup(false);
                        ButtonComponent.button(onClick, modifier, enabled, null, null, null, null, null, null,
                                LineupComposables.sectionButtonLabel, composer, 805306368, 504);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
