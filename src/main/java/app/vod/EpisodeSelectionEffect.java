/*
 * Chooses which episode the view model selects once an episode list is present. n builds a fresh
 * copy bound to a continuation, and f casts its arguments, calls n and runs p. p does nothing on
 * an empty list. Otherwise a pending season/episode key wins; failing that, when L4.n_2.H0 on the
 * list and the selection returns false, the entry with the same numbers is selected, or L4.n_2.M0
 * of the list.
 */
package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;

import java.util.Iterator;
import java.util.List;

public final class EpisodeSelectionEffect extends Q4.i_2 implements X4.e_2 {
    public final N.b0_2 $episodes;
    public final N.b0_2 $selectedEpisode;
    /**
     * Holds a K4.j_2 whose d and e are read as season and episode numbers; cleared after a match
     * so it applies only once.
     */
    public final N.b0_2 $selectedKey;
    public final VodViewModel $viewModel;

    public EpisodeSelectionEffect(VodViewModel viewModel, N.b0_2 episodes, N.b0_2 selectedKey, N.b0_2 selectedEpisode, O4.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$episodes = episodes;
        this.$selectedKey = selectedKey;
        this.$selectedEpisode = selectedEpisode;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        return new EpisodeSelectionEffect(this.$viewModel, this.$episodes, this.$selectedKey, this.$selectedEpisode, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((EpisodeSelectionEffect) n((O4.d_2) obj2, (j5.z_2) obj)).p(K4.A_2.a);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        N.U0_2 $this$forEach$iv = this.$episodes;
        if (((List) $this$forEach$iv.getValue()).isEmpty()) {
            return K4.A_2.a;
        }
        N.b0_2 attempt = this.$selectedKey;
        K4.j_2 pair = (K4.j_2) attempt.getValue();
        if (pair != null) {
            Iterable $this$forEach$iv2 = (Iterable) $this$forEach$iv.getValue();
            Object index$iv$iv = null;
            Iterator iterator = $this$forEach$iv2.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index$iv$iv = null;
                    break;
                }
                index$iv$iv = iterator.next();
                VodEpisodeEntity it = (VodEpisodeEntity) index$iv$iv;
                // The first entry matching both numbers wins; with no match the key is kept and
                // control falls through to the check below.
                if (it.getSeasonNum() == ((Number) pair.d).intValue() && it.getEpisodeNum() == ((Number) pair.e).intValue()) {
                    break;
                }
            }
            VodEpisodeEntity episode = (VodEpisodeEntity) index$iv$iv;
            if (episode != null) {
                this.$viewModel.selectEpisode(episode);
                attempt.setValue((Object) null);
                return K4.A_2.a;
            }
        }
        if (!((List) $this$forEach$iv.getValue()).isEmpty() && !L4.n_2.H0((List) $this$forEach$iv.getValue(), (VodEpisodeEntity) this.$selectedEpisode.getValue())) {
            VodEpisodeEntity current = (VodEpisodeEntity) this.$selectedEpisode.getValue();
            // Searches for an entry with the same season and episode numbers as the current
            // selection; a null selection skips the search.
            if (current != null) {
                Iterable $this$find$iv = (Iterable) $this$forEach$iv.getValue();
                Object obj2 = null;
                Iterator iterator2 = $this$find$iv.iterator();
                while (true) {
                    if (iterator2.hasNext()) {
                        Object element$iv = iterator2.next();
                        VodEpisodeEntity it2 = (VodEpisodeEntity) element$iv;
                        if (it2.getSeasonNum() == current.getSeasonNum() && it2.getEpisodeNum() == current.getEpisodeNum()) {
                            obj2 = element$iv;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                obj = (VodEpisodeEntity) obj2;
            } else {
                obj = null;
            }
            VodEpisodeEntity next = (VodEpisodeEntity) obj;
            if (next == null) {
                // With no match, L4.n_2.M0 of the list is selected instead.
                next = (VodEpisodeEntity) L4.n_2.M0((List) $this$forEach$iv.getValue());
            }
            this.$viewModel.selectEpisode(next);
        }
        return K4.A_2.a;
    }
}
