/*
 * Supplies the three channel sections of the home list, each as a lazy list item that draws a
 * profileCard titled for its section around a ChannelGroupsContent of the same kind. kind 0 gives
 * Favorite Channels, 1 Recently Watched Channels and any other value My Region; the captured
 * fields are forwarded unchanged to the row content.
 */
package app.home;

import app.collections.persistent.ComposeUtils;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import app.ui.home.HomeScreenKt;
import core.Unit;
import java.util.Map;
import Y4.Intrinsics;
import lazy.ItemScope;
import runtime.Composer;
import runtime.MutableState;

public final class ChannelSectionsContent implements ThreeArgFunction {
    public final MutableState $groupsState;
    public final Map $liveStates;
    public final HomeViewModel $owner;
    public final MutableState $selectionState;
    /**
     * Forwarded as ChannelGroupsContent's kind, so the section title and the list it shows are
     * chosen by this one value.
     */
    public final int kind;
    public final TwoArgFunction $this_profileCard;

    /**
     * Same parameter order as ChannelGroupsContent's constructor, so the fields are forwarded one
     * to one.
     */
    public ChannelSectionsContent(MutableState mutableState, TwoArgFunction twoArgFunction, HomeViewModel homeViewModel, MutableState mutableState2, Map map, int i) {
        this.kind = i;
        this.$groupsState = mutableState;
        this.$this_profileCard = twoArgFunction;
        this.$owner = homeViewModel;
        this.$selectionState = mutableState2;
        this.$liveStates = map;
    }

    /**
     * obj is the item scope, obj2 the Composer and obj3 the flags; every case returns Unit.
     */
    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        return switch (i) {
            case 0 -> {
                ItemScope itemScope = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$item", itemScope);
                // Skips only when bits 16 and 1 of the flags read 16 and the composer is skipping;
                // e.g. flags 16 skip, while 17 or 0 compose.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // A new ChannelGroupsContent is built on each pass and handed to
                    // ComposeUtils.remember with a fixed key per section.
                    HomeScreenKt.profileCard("Favorite Channels", null, ComposeUtils.remember(-590699285, new ChannelGroupsContent(this.$groupsState, this.$this_profileCard, this.$owner, this.$selectionState, this.$liveStates, 0), composer), composer, 390, 2);
                }
                yield Unit.INSTANCE;
            }

            case 1 -> {
                ItemScope itemScope = (ItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$item", itemScope);
                if ((intValue & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    HomeScreenKt.profileCard("Recently Watched Channels", null, ComposeUtils.remember(-1346465108, new ChannelGroupsContent(this.$groupsState, this.$this_profileCard, this.$owner, this.$selectionState, this.$liveStates, 1), composer2), composer2, 390, 2);
                }
                yield Unit.INSTANCE;
            }

            default -> {
                ItemScope itemScope = (ItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$item", itemScope);
                if ((intValue & 17) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                }
                else {
                    // Reached for kind 2 and any other value; it shows the regional list.
                    HomeScreenKt.profileCard("My Region", null, ComposeUtils.remember(517678554, new ChannelGroupsContent(this.$groupsState, this.$this_profileCard, this.$owner, this.$selectionState, this.$liveStates, 2), composer3), composer3, 390, 2);
                }
                yield Unit.INSTANCE;
            }

        };
    }
}
