/*
 * Runs pending autoplay work once the episode list is non-empty: calls b() on $player, selects
 * L4.n_2.M0 of the episodes when nothing is selected, then clears $autoplayPending. n builds a
 * copy bound to a continuation and keeps its second argument in L$0; f calls n then p.
 */
package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;

import java.util.List;

public final class PlayerResetEffect extends Q4.i_2 implements X4.e_2 {
    public Object L$0;
    public final N.b0_2 $autoplayPending;
    public final N.b0_2 $episodes;
    public final e0.p_2 $player;
    public final N.b0_2 $selectedEpisode;
    public final VodViewModel $viewModel;

    public PlayerResetEffect(VodViewModel viewModel, N.b0_2 autoplayPending, N.b0_2 episodes, e0.p_2 player, N.b0_2 selectedEpisode, O4.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$autoplayPending = autoplayPending;
        this.$episodes = episodes;
        this.$player = player;
        this.$selectedEpisode = selectedEpisode;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        PlayerResetEffect continuation2 = new PlayerResetEffect(this.$viewModel, this.$autoplayPending, this.$episodes, this.$player, this.$selectedEpisode, continuation);
        continuation2.L$0 = obj;
        return continuation2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((PlayerResetEffect) n((O4.d_2) obj2, (j5.z_2) obj)).p(K4.A_2.a);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        j5.z_2 coroutineScope = (j5.z_2) this.L$0;
        if (((Boolean) this.$autoplayPending.getValue()).booleanValue() && !((List) this.$episodes.getValue()).isEmpty()) {
            try {
                this.$player.b();
            } catch (Throwable throwable) {
                K4.a_2.b(throwable);
            }
            if (((VodEpisodeEntity) this.$selectedEpisode.getValue()) == null) {
                VodEpisodeEntity vodEpisodeEntity = (VodEpisodeEntity) L4.n_2.M0((List) this.$episodes.getValue());
                this.$viewModel.selectEpisode(vodEpisodeEntity);
            }
            // Cleared last, so later runs do nothing until the flag is set true again.
            this.$autoplayPending.setValue(Boolean.FALSE);
        }
        return K4.A_2.a;
    }
}
