/*
 * Renders one row of a lazy list from the item scope, index, composer and change flags it
 * receives. Kind 0 draws playlists from PlaylistEntity elements, and any other kind draws
 * categories from pairs held in the same playlists list. Each row is marked selected by comparing
 * its id with a value in selectionState, and it gets a remembered PlaylistActionCallback that
 * carries the view model, the row's key and activeState.
 */
package app.lineup;

import app.ui.library.MessageContent;

import app.settings2.Defaults;

import N.b0_2;

import com.syrora.data.db.entity.PlaylistEntity;

import java.util.List;

public final class PlaylistListItems extends Y4.l_2 implements X4.g_2 {
    public final int kind;
    public final List playlists;
    public final PlaylistViewModel onPlaylistSelected;
    public final b0_2 selectionState;
    public final b0_2 activeState;

    public PlaylistListItems(List list, PlaylistViewModel playlistViewModel, b0_2 mutableState, b0_2 mutableState2, int i) {
        // The 4 passed up matches the four parameters that m takes.
        super(4);
        this.kind = i;
        this.playlists = list;
        this.onPlaylistSelected = playlistViewModel;
        this.selectionState = mutableState;
        this.activeState = mutableState2;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                w.c_2 itemScope = (w.c_2) obj;
                int index = ((Number) obj2).intValue();
                N.p_2 composer = (N.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // When the caller left the bits under mask 6 unset, they are filled with 4 or 2
                // depending on composer.f(itemScope).
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                // Bits under mask 48 get 32 or 16 from composer.d(index) in the same way; 147 is
                // 128+16+2+1, so the skip test below holds only when bits 128, 16 and 2 are set
                // and bit 1 is clear, and a 4 or 32 from these steps makes it fail.
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // Skip recomposition when nothing changed
                if ((changed & 147) == 146 && composer.B()) {
                    composer.O();
                } else {
                    // index must lie inside playlists, because List.get throws for any other
                    // value; in kind 0 every element is cast to PlaylistEntity.
                    PlaylistEntity playlistEntity = (PlaylistEntity) this.playlists.get(index);
                    composer.T(1386942026);
                    // selected compares the playlist's id with the playlistId held in
                    // selectionState's ChannelListState.
                    boolean selected = Y4.k_2.a(playlistEntity.getPlaylistId(), ((ChannelListState) this.selectionState.getValue()).playlistId);
                    composer.T(-232351814);
                    PlaylistViewModel playlistViewModel = this.onPlaylistSelected;
                    boolean invalid = composer.h(playlistViewModel) | composer.f(playlistEntity);
                    Object remembered = composer.K();
                    // The callback is rebuilt and stored with d0 only when composer.h(viewModel) |
                    // composer.f(playlist) is true or composer.K() returned N.l_2.a; otherwise the
                    // stored instance is reused.
                    if (invalid || remembered == N.l_2.a) {
                        remembered = new PlaylistActionCallback(playlistViewModel, playlistEntity, this.activeState, 0);
                        composer.d0(remembered);
                    }
                    X4.a_2 function0 = (X4.a_2) remembered;
                    // Each composer.T in this row is followed by one composer.p(false): the inner
                    // pair closes here and the outer pair closes after K.N_2.a.
                    composer.p(false);
                    K.N_2.a(selected, function0, V.c_2.b(29342291, new FilterNone(playlistEntity, 0), composer), Defaults.applyDefaults(Z.l_2.a), false, null, null, null, null, null, null, null, composer, 384, 0);
                    composer.p(false);
                }
                return K4.A_2.a;
            default:
                w.c_2 itemScope2 = (w.c_2) obj;
                int index2 = ((Number) obj2).intValue();
                N.p_2 composer2 = (N.p_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(itemScope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.d(index2) ? 32 : 16;
                }
                if ((changed2 & 147) == 146 && composer2.B()) {
                    composer2.O();
                } else {
                    // In this kind the list holds K4.j_2 pairs: field d is the category id used
                    // for selection and for the callback, and field e is the text handed to
                    // MessageContent.
                    K4.j_2 pair = (K4.j_2) this.playlists.get(index2);
                    composer2.T(1387371345);
                    String str = (String) pair.d;
                    String str2 = (String) pair.e;
                    // Here selection compares against selectedCategoryId instead of playlistId.
                    boolean selected2 = Y4.k_2.a(((ChannelListState) this.selectionState.getValue()).selectedCategoryId, str);
                    composer2.T(-232339159);
                    PlaylistViewModel playlistViewModel2 = this.onPlaylistSelected;
                    boolean invalid2 = composer2.h(playlistViewModel2) | composer2.f(str);
                    Object remembered2 = composer2.K();
                    if (invalid2 || remembered2 == N.l_2.a) {
                        // Kind 1 of PlaylistActionCallback receives the category id string instead
                        // of a PlaylistEntity.
                        remembered2 = new PlaylistActionCallback(playlistViewModel2, str, this.activeState, 1);
                        composer2.d0(remembered2);
                    }
                    X4.a_2 function02 = (X4.a_2) remembered2;
                    composer2.p(false);
                    K.N_2.a(selected2, function02, V.c_2.b(-905230335, new MessageContent(str2, 1), composer2), Defaults.applyDefaults(Z.l_2.a), false, null, null, null, null, null, null, null, composer2, 384, 0);
                    composer2.p(false);
                }
                return K4.A_2.a;
        }
    }
}
