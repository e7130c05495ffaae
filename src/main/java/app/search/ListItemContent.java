/*
 * Draws one row of a lazy list for one of three lists, chosen by the constructor used: vod entries
 * with favourite and progress state (kind 0), playlists with selection and per-playlist state
 * (kind 1), or a user list mixing live and vod items (kind 2). m receives the list scope, the row
 * index, the object it and incoming flags. It reads the row from $items by index, builds the row's
 * callbacks, and hands them to J0_2.t, BrowserScreenKt.PlaylistRow or
 * HomeScreenKt.ActionButton/VodItemCard. Each callback is stored through it.K and it.d0, and is
 * rebuilt only when an input checked beside it changes or nothing has been stored yet.
 */
package app.search;

import app.billing.PlayBillingHelpers;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.home.HomeViewModel;
import app.lineup.ContentSelectionCallback;
import app.lineup.PlaylistActionCallback;
import app.repository.LiveItem;
import app.repository.PlaylistItem;
import app.repository.UserListPreview;
import app.repository.VodItem;
import app.settings.HashCombiner;
import app.ui.channels.BrowserScreenKt;
import app.ui.channels.EmptyAction;
import app.ui.channels.PlaylistSwitchAction;
import app.ui.channels.ShutdownAction;
import app.ui.home.HomeScreenKt;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.UserListEntity;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListItemContent extends Y4.l_2 implements X4.g_2 {
    // selects which of the three item renderers this instance runs
    public final int $r8$classId;
    /**
     * The fields are shared by all three constructors with different types, and each branch of m
     * casts them back for its own kind. For example, $playlistState is a String in kind 0, a List
     * of playlists in kind 1 and a UserListPreview in kind 2.
     */
    public final List $items;
    public final Object $selectedKey;
    public final Object $playlistState;
    public final Object $favoriteGroupKeys;
    public final Object $progressStates;
    public final X4.c_2 $onTap;
    public final Object $onOther;
    public final Object $onOpenEpgAction;

    public ListItemContent(List list, String selectedKey, Set favoriteGroupKeys, e0.p_2 selectedItemRef, X4.c_2 onAction, X4.c_2 onMovieClick, X4.c_2 onOther, String selectedPlaylistId) {
        // The 4 passed to super matches the four arguments m takes.
        super(4);
        this.$r8$classId = 0;
        this.$items = list;
        this.$selectedKey = selectedKey;
        this.$favoriteGroupKeys = favoriteGroupKeys;
        this.$progressStates = selectedItemRef;
        this.$onTap = onAction;
        // Note the crossing: onMovieClick is stored in $onOther and onOther in $onOpenEpgAction,
        // which is the order kind 0 in m reads them back.
        this.$onOther = onMovieClick;
        this.$onOpenEpgAction = onOther;
        this.$playlistState = selectedPlaylistId;
    }

    public ListItemContent(List list, List playlists, String selectedPlaylistId, X4.c_2 onToggleMute, Map favoriteFlows, X4.a_2 onRemove, X4.a_2 onRename, e0.p_2 itemRef) {
        super(4);
        this.$r8$classId = 1;
        this.$items = list;
        // In kind 1, $playlistState holds the full playlist list, used to find each row's
        // position, and $favoriteGroupKeys holds a map of per-playlist state keyed by playlist id.
        this.$playlistState = playlists;
        this.$selectedKey = selectedPlaylistId;
        this.$onTap = onToggleMute;
        this.$favoriteGroupKeys = favoriteFlows;
        this.$onOther = onRemove;
        this.$onOpenEpgAction = onRename;
        this.$progressStates = itemRef;
    }

    public ListItemContent(List list, X4.e_2 selectA, UserListPreview preview, HomeViewModel vm, LinkedHashMap progressMap, X4.c_2 onPlayPause, N.b0_2 decodeSteps, Map lastSearchMs) {
        super(4);
        this.$r8$classId = 2;
        this.$items = list;
        // In kind 2, $selectedKey holds a two-argument callback and $favoriteGroupKeys holds the
        // HomeViewModel. $onOther and $onOpenEpgAction carry a menu state and a map of per-entry
        // state.
        this.$selectedKey = selectA;
        this.$playlistState = preview;
        this.$favoriteGroupKeys = vm;
        this.$progressStates = progressMap;
        this.$onTap = onPlayPause;
        this.$onOther = decodeSteps;
        this.$onOpenEpgAction = lastSearchMs;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0: {
                w.c_2 items = (w.c_2) obj;
                int idx = ((Number) obj2).intValue();
                N.p_2 it = (N.p_2) obj3;
                int i2 = ((Number) obj4).intValue();
                int flags;
                // Fills in bits the caller left clear. For example, with i2 = 0, it.f(items) true
                // and it.d(idx) false, flags becomes 4 | 16 = 20.
                if ((i2 & 6) == 0) {
                    flags = i2 | (it.f(items) ? 4 : 2);
                } else {
                    flags = i2;
                }
                if ((i2 & 48) == 0) {
                    flags |= !it.d(idx) ? 16 : 32;
                }
                // With flags 20, 20 & 147 = 16, which is not 146, so the row is drawn. The body is
                // skipped through it.O() only when the masked flags equal 146 and it.B() is true.
                if ((flags & 147) == 146 && it.B()) {
                    it.O();
                } else {
                    VodItemEntity vodItemEntity = (VodItemEntity) this.$items.get(idx);
                    // Each it.T(key) in this branch is closed by a later it.p(false). The final
                    // one at the end closes this outer group, so calls must stay paired when steps
                    // are added or removed.
                    it.T(-532810621);
                    String itemKey = J0_2.l0((String) this.$selectedKey, vodItemEntity);
                    // The favourite lookup key is the playlist id, "::" and the vod id, the same
                    // pair the favourite toggle writes to preferences for the active profile.
                    String favoriteKey = PlayBillingHelpers.concatThree(vodItemEntity.getPlaylistId(), "::", vodItemEntity.getVodId());
                    boolean isFavorite = ((Set) this.$favoriteGroupKeys).contains(favoriteKey);
                    // Only the row whose key passes Y4.k_2.a against the stored selected playlist
                    // id receives the shared item ref; every other row gets null.
                    e0.p_2 progressState = Y4.k_2.a((String) this.$playlistState, itemKey) ? (e0.p_2) this.$progressStates : null;
                    it.T(-571365241);
                    X4.c_2 callback = (X4.c_2) this.$onOther;
                    // Both checks are evaluated with | rather than ||, so it.f runs for the
                    // callback and the entity every time. A new VodItemAction is stored when
                    // either reports true or the slot still holds N.l_2.a.
                    boolean invalid = it.f(callback) | it.f(vodItemEntity);
                    Object o0 = it.K();
                    N.V_2 empty = N.l_2.a;
                    if (invalid || o0 == empty) {
                        o0 = new VodItemAction(callback, vodItemEntity, 0);
                        it.d0(o0);
                    }
                    X4.a_2 onTap = (X4.a_2) o0;
                    it.p(false);
                    it.T(-571363669);
                    X4.c_2 callback2 = (X4.c_2) this.$onOpenEpgAction;
                    boolean invalid2 = it.f(callback2) | it.f(vodItemEntity);
                    Object rememberedValue = it.K();
                    if (invalid2 || rememberedValue == empty) {
                        // Kind 1 of VodItemAction wraps the second callback for the same entity,
                        // giving the row two separate click handlers.
                        rememberedValue = new VodItemAction(callback2, vodItemEntity, 1);
                        it.d0(rememberedValue);
                    }
                    X4.a_2 function0 = (X4.a_2) rememberedValue;
                    it.p(false);
                    J0_2.t(vodItemEntity, isFavorite, itemKey, progressState, this.$onTap, onTap, function0, it, 0);
                    it.p(false);
                }
                return K4.A_2.a;
            }

            case 1: {
                w.c_2 items = (w.c_2) obj;
                int idx = ((Number) obj2).intValue();
                N.p_2 it = (N.p_2) obj3;
                int i2 = ((Number) obj4).intValue();
                int flags;
                if ((i2 & 6) == 0) {
                    flags = i2 | (it.f(items) ? 4 : 2);
                } else {
                    flags = i2;
                }
                if ((i2 & 48) == 0) {
                    flags |= !it.d(idx) ? 16 : 32;
                }
                if ((flags & 147) == 146 && it.B()) {
                    it.O();
                } else {
                    PlaylistEntity playlistEntity = (PlaylistEntity) this.$items.get(idx);
                    it.T(-367456075);
                    List playlists = (List) this.$playlistState;
                    // Finds this playlist's position by id in the full list, or -1 if absent. For
                    // example, entity B in [A, B, C] gives index 1.
                    Iterator it2 = playlists.iterator();
                    int index = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Y4.k_2.a(((PlaylistEntity) it2.next()).getPlaylistId(), playlistEntity.getPlaylistId())) {
                            break;
                        }
                        index++;
                    }
                    String displayName = playlistEntity.getDisplayName();
                    // A row counts as selected when its id passes Y4.k_2.a against the selected
                    // playlist id held in $selectedKey.
                    boolean selected = Y4.k_2.a(playlistEntity.getPlaylistId(), (String) this.$selectedKey);
                    it.T(-150392046);
                    X4.c_2 setPlaylistId = this.$onTap;
                    boolean invalid = it.f(setPlaylistId) | it.f(playlistEntity);
                    Object o0 = it.K();
                    N.V_2 empty = N.l_2.a;
                    if (invalid || o0 == empty) {
                        // The ContentSelectionCallback is rebuilt whenever the tap handler or the
                        // entity changes, so it always refers to the current row.
                        o0 = new ContentSelectionCallback(setPlaylistId, 4, playlistEntity);
                        it.d0(o0);
                    }
                    X4.a_2 function0 = (X4.a_2) o0;
                    it.p(false);
                    Map states = (Map) this.$favoriteGroupKeys;
                    // Looks up this playlist's state by id; with no entry the row receives null.
                    e0.p_2 playlistState = (e0.p_2) states.get(playlistEntity.getPlaylistId());
                    it.T(-150385894);
                    boolean indexChanged = it.d(index);
                    X4.a_2 action = (X4.a_2) this.$onOther;
                    // The index is part of the check because PlaylistSwitchAction captures it. A
                    // row that moves position must get a new action and not keep the old index.
                    boolean invalid2 = indexChanged | it.f(action) | it.h(states) | it.h(playlists);
                    Object rememberedValue = it.K();
                    if (invalid2 || rememberedValue == empty) {
                        rememberedValue = new PlaylistSwitchAction(index, action, states, playlists);
                        it.d0(rememberedValue);
                    }
                    X4.a_2 function02 = (X4.a_2) rememberedValue;
                    it.p(false);
                    it.T(-150371481);
                    boolean invalid3 = it.d(index) | it.h(playlists) | it.h(states);
                    Object rememberedValue2 = it.K();
                    e0.p_2 states2 = (e0.p_2) this.$progressStates;
                    if (invalid3 || rememberedValue2 == empty) {
                        // The second PlaylistSwitchAction captures the index, both collections and
                        // the shared $progressStates ref. Its check does not include
                        // $progressStates.
                        rememberedValue2 = new PlaylistSwitchAction(index, playlists, states, states2);
                        it.d0(rememberedValue2);
                    }
                    X4.a_2 function03 = (X4.a_2) rememberedValue2;
                    it.p(false);
                    it.T(-150356031);
                    // Decides whether the ShutdownAction must be rebuilt. For example, flags 20:
                    // 20 & 14 = 4, 4 ^ 6 = 2 (not above 4), then 20 & 6 = 4, so it is rebuilt.
                    // With flags 18, 18 & 14 = 2, 2 ^ 6 = 4 and 18 & 6 = 2, so the stored action
                    // is reused unless the slot is empty.
                    boolean scopeChanged = (((flags & 14) ^ 6) > 4 && it.f(items)) || ((flags & 6) == 4);
                    Object rememberedValue3 = it.K();
                    if (scopeChanged || rememberedValue3 == empty) {
                        rememberedValue3 = new ShutdownAction(items, states2);
                        it.d0(rememberedValue3);
                    }
                    X4.a_2 function04 = (X4.a_2) rememberedValue3;
                    // Closes the previous group and opens the next one through HashCombiner,
                    // returning the stored slot. EmptyAction.instance takes no inputs, so it is
                    // stored only once, when the slot is empty.
                    Object emptyAction = HashCombiner.nextGroupRememberedValue(it, false, -150350869);
                    if (emptyAction == empty) {
                        emptyAction = EmptyAction.instance;
                        it.d0(emptyAction);
                    }
                    X4.a_2 function05 = (X4.a_2) emptyAction;
                    it.p(false);
                    BrowserScreenKt.PlaylistRow(displayName, selected, function0, playlistState, function02, function03, function04, function05, (X4.a_2) this.$onOpenEpgAction, it, 12582912, 0);
                    it.p(false);
                }
                return K4.A_2.a;
            }

            default: {
                w.c_2 items = (w.c_2) obj;
                int idx = ((Number) obj2).intValue();
                N.p_2 it = (N.p_2) obj3;
                int i2 = ((Number) obj4).intValue();
                int flags;
                if ((i2 & 6) == 0) {
                    flags = i2 | (it.f(items) ? 4 : 2);
                } else {
                    flags = i2;
                }
                if ((i2 & 48) == 0) {
                    flags |= !it.d(idx) ? 16 : 32;
                }
                if ((flags & 147) == 146 && it.B()) {
                    it.O();
                } else {
                    PlaylistItem playlistItem = (PlaylistItem) this.$items.get(idx);
                    it.T(177892401);
                    // Live and vod entries take separate branches with different group keys. Any
                    // other PlaylistItem subtype closes its group and throws.
                    boolean isLive = playlistItem instanceof LiveItem;
                    N.V_2 empty = N.l_2.a;
                    HomeViewModel viewModel = (HomeViewModel) this.$favoriteGroupKeys;
                    UserListPreview preview = (UserListPreview) this.$playlistState;
                    Map entryStates = (Map) this.$onOpenEpgAction;
                    N.b0_2 menuState = (N.b0_2) this.$onOther;
                    UserListEntity userList = preview.list;
                    if (isLive) {
                        it.T(1668308470);
                        LiveItem liveItem = (LiveItem) playlistItem;
                        ChannelBrowserItem item = liveItem.item;
                        it.T(1668312667);
                        X4.e_2 callback3 = (X4.e_2) this.$selectedKey;
                        boolean invalid = it.f(callback3) | it.h(playlistItem) | it.h(preview);
                        Object rememberedValue4 = it.K();
                        if (invalid || rememberedValue4 == empty) {
                            // The two-argument callback is captured together with the live item
                            // and the preview, and rebuilt when any of the three changes.
                            rememberedValue4 = new PlaylistActionCallback(callback3, (LiveItem) playlistItem, preview, 4);
                            it.d0(rememberedValue4);
                        }
                        X4.a_2 function06 = (X4.a_2) rememberedValue4;
                        it.p(false);
                        it.T(1668331752);
                        boolean changed = it.h(playlistItem);
                        Object rememberedValue5 = it.K();
                        if (changed || rememberedValue5 == empty) {
                            // This menu callback depends only on the item, so the menu state read
                            // from $onOther is not part of its check.
                            rememberedValue5 = new ContentSelectionCallback((LiveItem) playlistItem, 15, menuState);
                            it.d0(rememberedValue5);
                        }
                        X4.a_2 function07 = (X4.a_2) rememberedValue5;
                        it.p(false);
                        // Per-entry state is keyed by list id and channel group id; for example,
                        // list 7 and group 42 give "mylist:live:7:42". getOrCreateEntry returns
                        // the entry already in entryStates for that key or makes one.
                        e0.p_2 progressState2 = HomeScreenKt.getOrCreateEntry("mylist:live:" + userList.getListId() + ":" + liveItem.item.group.getGroupId(), entryStates);
                        it.T(1668340288);
                        boolean invalid2 = it.h(viewModel) | it.h(preview) | it.h(playlistItem);
                        Object rememberedValue6 = it.K();
                        if (invalid2 || rememberedValue6 == empty) {
                            rememberedValue6 = new PlaylistActionCallback(viewModel, preview, (LiveItem) playlistItem, 5);
                            it.d0(rememberedValue6);
                        }
                        X4.a_2 function08 = (X4.a_2) rememberedValue6;
                        it.p(false);
                        HomeScreenKt.ActionButton(item, function06, function07, progressState2, function08, it, 0);
                        it.p(false);
                    } else {
                        if (!(playlistItem instanceof VodItem)) {
                            it.T(1668306450);
                            it.p(false);
                            // The group opened just above is closed before throwing, keeping the
                            // it.T and it.p calls paired.
                            throw new D0.e_2(0, 0);
                        }
                        it.T(1668348154);
                        VodItem vodItem = (VodItem) playlistItem;
                        VodItemEntity vodItemEntity2 = vodItem.item;
                        String vodId = vodItemEntity2.getVodId();
                        // Watch progress is looked up by vod id; a vod with no entry in the map
                        // passes null to the card.
                        WatchProgressEntity watchProgressEntity = (WatchProgressEntity) ((LinkedHashMap) this.$progressStates).get(vodId);
                        it.T(1668355318);
                        X4.c_2 playState = this.$onTap;
                        boolean invalid = it.f(playState) | it.h(playlistItem);
                        Object rememberedValue7 = it.K();
                        if (invalid || rememberedValue7 == empty) {
                            rememberedValue7 = new ContentSelectionCallback(playState, 16, (VodItem) playlistItem);
                            it.d0(rememberedValue7);
                        }
                        X4.a_2 function09 = (X4.a_2) rememberedValue7;
                        it.p(false);
                        it.T(1668358372);
                        boolean changed = it.h(playlistItem);
                        Object rememberedValue8 = it.K();
                        if (changed || rememberedValue8 == empty) {
                            rememberedValue8 = new ContentSelectionCallback((VodItem) playlistItem, 17, menuState);
                            it.d0(rememberedValue8);
                        }
                        X4.a_2 function010 = (X4.a_2) rememberedValue8;
                        it.p(false);
                        // Vod entries use a separate "mylist:vod:" prefix, so a vod id and a group
                        // id that happen to be equal never share an entry.
                        e0.p_2 progressState3 = HomeScreenKt.getOrCreateEntry("mylist:vod:" + userList.getListId() + ":" + vodItem.item.getVodId(), entryStates);
                        it.T(1668366487);
                        boolean invalid2 = it.h(viewModel) | it.h(preview) | it.h(playlistItem);
                        Object rememberedValue9 = it.K();
                        if (invalid2 || rememberedValue9 == empty) {
                            rememberedValue9 = new PlaylistActionCallback(viewModel, preview, (VodItem) playlistItem, 6);
                            it.d0(rememberedValue9);
                        }
                        X4.a_2 function011 = (X4.a_2) rememberedValue9;
                        it.p(false);
                        HomeScreenKt.VodItemCard(0, it, function09, function010, function011, vodItemEntity2, watchProgressEntity, progressState3);
                        it.p(false);
                    }
                    // Closes the group opened by it.T(177892401) for both the live and the vod
                    // paths.
                    it.p(false);
                }
                return K4.A_2.a;
            }
        }
    }
}
