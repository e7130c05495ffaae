/*
 * Moves focus to a playlist's focus requester. a scans $playlistList for the entry whose id
 * matches $playlistId and falls back to a list-wide helper when none matches. It then looks up
 * that entry's id in $playlistFocus and passes the result to q0.c_2.K. Variant 0 uses L4.n_2.U0 as
 * the fallback and returns Boolean.TRUE; any other variant uses L4.n_2.N0 and returns K4.A_2.a.
 */
package app.ui.channels;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.syrora.data.db.entity.PlaylistEntity;

public final class PlaylistSelectionAction implements X4.a_2 {
    public final int variant;
    public final List $playlistList;
    public final String $playlistId;
    public final Map $playlistFocus;

    public PlaylistSelectionAction(List list, String str, Map map, int variant) {
        this.variant = variant;
        this.$playlistList = list;
        this.$playlistId = str;
        this.$playlistFocus = map;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0: {
                PlaylistEntity playlistEntity = null;
                Iterator it = this.$playlistList.iterator();
                // The scan stops at the first match in list order, so with duplicate ids the
                // earliest entry wins. Matching is decided by Y4.k_2.a on the two ids.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object object = it.next();
                    if (Y4.k_2.a(((PlaylistEntity) object).getPlaylistId(), this.$playlistId)) {
                        playlistEntity = (PlaylistEntity) object;
                        break;
                    }
                }
                // The fallback runs only when no id matched, e.g. $playlistId "x" over entries "a"
                // and "b". If the fallback also yields null, nothing is focused.
                if (playlistEntity == null) {
                    playlistEntity = (PlaylistEntity) L4.n_2.U0(this.$playlistList);
                }
                if (playlistEntity != null) {
                    String id = playlistEntity.getPlaylistId();
                    // A missing map entry skips the focus call, so a playlist without a registered
                    // requester is silently passed over.
                    e0.p_2 focus = (e0.p_2) this.$playlistFocus.get(id);
                    if (focus != null) {
                        q0.c_2.K(focus);
                    }
                }
                // Variant 0 reports TRUE whether or not any focus call happened.
                return Boolean.TRUE;
            }
            default: {
                PlaylistEntity playlistEntity2 = null;
                Iterator it2 = this.$playlistList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object object2 = it2.next();
                    if (Y4.k_2.a(((PlaylistEntity) object2).getPlaylistId(), this.$playlistId)) {
                        playlistEntity2 = (PlaylistEntity) object2;
                        break;
                    }
                }
                if (playlistEntity2 == null) {
                    playlistEntity2 = (PlaylistEntity) L4.n_2.N0(this.$playlistList);
                }
                if (playlistEntity2 != null) {
                    String id2 = playlistEntity2.getPlaylistId();
                    e0.p_2 focus2 = (e0.p_2) this.$playlistFocus.get(id2);
                    if (focus2 != null) {
                        q0.c_2.K(focus2);
                    }
                }
                return K4.A_2.a;
            }
        }
    }
}
