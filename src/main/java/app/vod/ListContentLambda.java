/*
 * Captures a large argument set for one of three list UI helpers and replays it on each f call:
 * kind 0 calls VodUiHelpers.EpisodeList, kind 1 calls BrowserScreenKt.ChannelItem, and any other
 * kind calls GameScheduleScreensKt.FilterBar. Each constructor hard-wires its kind and stores its
 * arguments in shared, loosely named fields. f casts those fields back in the order the target
 * helper takes them. Two ints go out with each call, both through N.d_2.d0: changed with its
 * lowest bit set, and changedFlags unchanged.
 */
package app.vod;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.startup.VodUiHelpers;
import app.ui.channels.BrowserProgramInfo;
import app.ui.channels.BrowserScreenKt;
import app.norberex.GameScheduleScreensKt;
import com.syrora.data.db.entity.VodEpisodeEntity;

import java.util.List;
import java.util.Map;

public final class ListContentLambda implements X4.e_2 {
    /**
     * The fields are shared by all variants and hold different things per kind; e.g. items is an
     * episode List for kind 0, a ChannelBrowserItem for kind 1 and a category List for kind 2.
     * Check every constructor before changing a field's type.
     */
    public final Object items;
    public final Object itemsById;
    public final boolean isSelected;
    public final K4.e_2 onSelect;
    public final K4.e_2 onLongPress;
    public final K4.e_2 onDismiss;
    public final e0.p_2 lifecycle;
    public final Object modifier;
    public final Object title;
    public final Object subtitle;
    public final Object episode;
    /**
     * changed and changedFlags come from the last two constructor parameters in every variant,
     * whatever those parameters are named.
     */
    public final int changed;
    public final int changedFlags;
    public final int kind;

    // Episode list variant (kind 0)
    public ListContentLambda(List shelfTitle, Map showEpisodes,
                             String shelfItems, VodEpisodeEntity selectedQueueEntry, boolean itemsById,
                             String onSelect, X4.c_2 onPlay, X4.c_2 onLongPress,
                             X4.c_2 onDismiss, e0.p_2 listState, Z.o_2 queueHeaderSpecs,
                             int isSelected, int subtitle) {
        // Parameters map to fields by position, not by name: the boolean itemsById becomes
        // isSelected, the String onSelect becomes subtitle, and the ints isSelected and subtitle
        // become changed and changedFlags.
        this.kind = 0;
        this.items = shelfTitle;
        this.itemsById = showEpisodes;
        this.title = shelfItems;
        this.episode = selectedQueueEntry;
        this.isSelected = itemsById;
        this.subtitle = onSelect;
        this.onSelect = onPlay;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.lifecycle = listState;
        this.modifier = queueHeaderSpecs;
        this.changed = isSelected;
        this.changedFlags = subtitle;
    }

    // ChannelItem variant (kind 1)
    public ListContentLambda(ChannelBrowserItem item, BrowserProgramInfo programInfo,
                             boolean isSelected, X4.a_2 onFavoriteToggle, X4.a_2 onSelect,
                             X4.a_2 onLongPress, e0.p_2 lifecycle, X4.a_2 onDismiss,
                             X4.a_2 onOpenSettings, X4.a_2 onDismissMenu,
                             Z.o_2 modifier, int changed, int changedFlags) {
        this.kind = 1;
        this.items = item;
        this.itemsById = programInfo;
        this.isSelected = isSelected;
        // Three X4.a_2 callbacks land in title, subtitle and episode, and f passes them back as
        // the fourth, fifth and sixth ChannelItem arguments.
        this.title = onFavoriteToggle;
        this.subtitle = onSelect;
        this.episode = onLongPress;
        this.lifecycle = lifecycle;
        this.onSelect = onDismiss;
        this.onLongPress = onOpenSettings;
        this.onDismiss = onDismissMenu;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    // FilterBar variant (kind 2)
    public ListContentLambda(List categories, String selectedCategory, List providers, String selectedProvider,
                             boolean lifecycle, e0.p_2 onSelect, X4.c_2 onLongPress,
                             X4.c_2 modifier, X4.a_2 title, X4.a_2 starting,
                             X4.a_2 leading, int subtitle, int changed) {
        this.kind = 2;
        this.items = categories;
        this.title = selectedCategory;
        this.itemsById = providers;
        this.subtitle = selectedProvider;
        // The boolean named lifecycle goes into isSelected and the e0.p_2 named onSelect goes into
        // lifecycle, matching the fifth and sixth FilterBar arguments.
        this.isSelected = lifecycle;
        this.lifecycle = onSelect;
        this.onSelect = onLongPress;
        this.onLongPress = modifier;
        this.episode = title;
        this.onDismiss = starting;
        this.modifier = leading;
        this.changed = subtitle;
        this.changedFlags = changed;
    }

    @Override
    public final Object f(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                N.p_2 $composer = (N.p_2) arg1;
                ((Integer) arg2).getClass();
                // Only changed gets its lowest bit forced on before N.d_2.d0; e.g. changed 0x10
                // goes in as 0x11, while changedFlags 0x10 goes in as 0x10.
                int captureFlags = N.d_2.d0(changed | 1);
                int captureOverrideKey = N.d_2.d0(changedFlags);
                e0.p_2 listState = this.lifecycle;
                Z.o_2 queueHeaderSpecs = (Z.o_2) this.modifier;
                VodUiHelpers.EpisodeList(
                    (List) items,
                    (Map) itemsById,
                    (String) title,
                    (VodEpisodeEntity) episode,
                    isSelected,
                    (String) subtitle,
                    (X4.c_2) onSelect,
                    (X4.c_2) onLongPress,
                    (X4.c_2) onDismiss,
                    listState,
                    queueHeaderSpecs,
                    $composer,
                    captureFlags,
                    captureOverrideKey
                );
                return K4.A_2.a;
            }
            case 1: {
                ((Integer) arg2).getClass();
                int captureFlags = N.d_2.d0(changed | 1);
                int captureOverrideKey = N.d_2.d0(changedFlags);
                ChannelBrowserItem channelItem = (ChannelBrowserItem) items;
                X4.a_2 onDismiss = (X4.a_2) this.onDismiss;
                Z.o_2 modifier = (Z.o_2) this.modifier;
                BrowserScreenKt.ChannelItem(
                    channelItem,
                    (BrowserProgramInfo) itemsById,
                    isSelected,
                    (X4.a_2) title,
                    (X4.a_2) subtitle,
                    (X4.a_2) episode,
                    lifecycle,
                    (X4.a_2) onSelect,
                    (X4.a_2) onLongPress,
                    onDismiss,
                    modifier,
                    (N.p_2) arg1,
                    captureFlags,
                    captureOverrideKey
                );
                return K4.A_2.a;
            }
            // Every constructor sets kind to 0, 1 or 2, so only kind 2 reaches this branch.
            default: {
                ((Integer) arg2).intValue();
                int captureFactKey = N.d_2.d0(changed | 1);
                int captureOverrideKey = N.d_2.d0(changedFlags);
                GameScheduleScreensKt.FilterBar(
                    (List) items,
                    (String) title,
                    (List) itemsById,
                    (String) subtitle,
                    isSelected,
                    lifecycle,
                    (X4.c_2) onSelect,
                    (X4.c_2) onLongPress,
                    (X4.a_2) episode,
                    (X4.a_2) onDismiss,
                    (X4.a_2) modifier,
                    (N.p_2) arg1,
                    captureFactKey,
                    captureOverrideKey
                );
                return K4.A_2.a;
            }
        }
    }
}
