/*
 * Fills a lazy row in one of two modes fixed by the constructor. Kind 0 shows a plain list with a
 * selected key string, two focus callbacks and a state object. Kind 1 shows the items of a
 * UserListPreview alongside a view model, a LinkedHashMap and a mutable state. Both modes register
 * list.size() items with a key function, an index accessor and a ListItemContent body under the
 * same group key. The shared fields are typed Object, and invoke casts them back according to
 * kind.
 */
package app.ui.channels;

import app.norberex.CallbackLambda;
import app.home.HomeViewModel;
import app.playlist.PlaylistMapper;
import app.repository.UserListPreview;
import app.search.ListItemContent;
import app.ui.library.ListIndexAccessor;
import app.ui.library.SwitchLambda;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LazyRowContent implements X4.c_2 {
    /**
     * Set to 0 or 1 by the constructor used; invoke treats any value other than 0 as the
     * UserListPreview mode.
     */
    public final int kind;
    public final Object source;
    public final Object selectedKey;
    public final X4.c_2 onPlaylist;
    public final Map playlistMap;
    public final Object onPrevious;
    public final Object onNext;
    public final Object playlistState;

    /**
     * Kind 1 constructor. Several fields carry other types than their names suggest: onPrevious
     * holds the view model, onNext the LinkedHashMap, and selectedKey a two-argument callback.
     */
    public LazyRowContent(N.b0_2 mutableState, UserListPreview userListPreview, X4.c_2 onPlaylist, X4.e_2 selectedKey, LinkedHashMap linkedHashMap, Map map, HomeViewModel homeViewModel) {
        this.kind = 1;
        this.source = userListPreview;
        this.selectedKey = selectedKey;
        this.onPrevious = homeViewModel;
        this.onNext = linkedHashMap;
        this.onPlaylist = onPlaylist;
        this.playlistState = mutableState;
        this.playlistMap = map;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                w.h_2 itemScope = (w.h_2) obj;
                Y4.k_2.f("$this$LazyRow", itemScope);
                PlaylistMapper playlistMapper = new PlaylistMapper(26);
                List list = (List) this.source;
                // The casts must match what the kind 0 constructor stored, or a ClassCastException
                // is thrown when the row composes. The list is passed to ListItemContent twice.
                itemScope.l(list.size(), new g0.o_2(playlistMapper, 15, list), new ListIndexAccessor(18, list), new V.b_2(-632812321, new ListItemContent(list, list, (String) this.selectedKey, this.onPlaylist, this.playlistMap, (X4.a_2) this.onPrevious, (X4.a_2) this.onNext, (e0.p_2) this.playlistState), true));
                return K4.A_2.a;
            default:
                w.h_2 itemScope2 = (w.h_2) obj;
                Y4.k_2.f("$this$LazyRow", itemScope2);
                UserListPreview userListPreview = (UserListPreview) this.source;
                SwitchLambda switchLambda = new SwitchLambda(15, userListPreview);
                List list2 = userListPreview.items;
                // Items come from userListPreview.items, and the preview itself is passed to each
                // cell together with that list.
                itemScope2.l(list2.size(), new CallbackLambda(switchLambda, 8, list2), new ListIndexAccessor(28, list2), new V.b_2(-632812321, new ListItemContent(list2, (X4.e_2) this.selectedKey, userListPreview, (HomeViewModel) this.onPrevious, (LinkedHashMap) this.onNext, this.onPlaylist, (N.b0_2) this.playlistState, this.playlistMap), true));
                return K4.A_2.a;
        }
    }

    /**
     * Kind 0 constructor, which keeps its arguments in the fields their names suggest.
     */
    public LazyRowContent(List list, String selectedKey, X4.c_2 onPlaylist, Map map, X4.a_2 onPrevious, X4.a_2 onNext, e0.p_2 playlistState) {
        this.kind = 0;
        this.source = list;
        this.selectedKey = selectedKey;
        this.onPlaylist = onPlaylist;
        this.playlistMap = map;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.playlistState = playlistState;
    }
}
