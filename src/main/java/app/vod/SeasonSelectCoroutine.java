/*
 * Coroutine body that takes a known episode to continue, records its season and episode numbers
 * and, when needed, switches the view model to that season. f builds a fresh copy through n and
 * runs p on it, and n copies the six captured values with the new completion. p acts only when
 * episodeState holds a SeriesContinuation, loadingState is false and seasonState is still null.
 */
package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;

public final class SeasonSelectCoroutine extends Q4.i_2 implements X4.e_2 {
    public final VodTitlesViewModel viewModel;
    public final N.b0_2 episodeState;
    public final N.b0_2 loadingState;
    public final N.b0_2 seasonState;
    public final N.b0_2 selectedSeason;
    public final N.b0_2 visibleState;

    public SeasonSelectCoroutine(VodTitlesViewModel vodTitlesViewModel, N.b0_2 mutableState, N.b0_2 mutableState2, N.b0_2 mutableState3, N.b0_2 mutableState4, N.b0_2 mutableState5, O4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = vodTitlesViewModel;
        this.episodeState = mutableState;
        this.loadingState = mutableState2;
        this.seasonState = mutableState3;
        this.selectedSeason = mutableState4;
        this.visibleState = mutableState5;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 coroutineScope = (j5.z_2) obj;
        SeasonSelectCoroutine seasonSelectCoroutine = (SeasonSelectCoroutine) n((O4.d_2) obj2, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        seasonSelectCoroutine.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object obj) {
        return new SeasonSelectCoroutine(this.viewModel, this.episodeState, this.loadingState, this.seasonState, this.selectedSeason, this.visibleState, completion);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        SeriesContinuation seriesContinuation2 = (SeriesContinuation) this.episodeState.getValue();
        K4.A_2 unit = K4.A_2.a;
        if (seriesContinuation2 != null) {
            VodEpisodeEntity vodEpisodeEntity = seriesContinuation2.episode;
            // Because this block sets seasonState, later runs skip it until seasonState is null
            // again.
            if (!((Boolean) this.loadingState.getValue()).booleanValue() && ((K4.j_2) this.seasonState.getValue()) == null) {
                N.b0_2 mutableState2 = this.seasonState;
                Integer integer = new Integer(vodEpisodeEntity.getSeasonNum());
                Integer integer2 = new Integer(vodEpisodeEntity.getEpisodeNum());
                mutableState2.setValue(new K4.j_2(integer, integer2));
                Integer num = (Integer) this.selectedSeason.getValue();
                int seasonNum = vodEpisodeEntity.getSeasonNum();
                // Example: for episode 5 of season 2 with season 1 selected, seasonState becomes
                // (2, 5), 2 goes into selectedSeasonFlow, pendingEpisodeFlow gets null and
                // visibleState turns true. If season 2 is already selected, only seasonState
                // changes.
                if (num == null || num.intValue() != seasonNum) {
                    VodTitlesViewModel vodTitlesViewModel = this.viewModel;
                    Integer integer3 = vodEpisodeEntity.getSeasonNum();
                    m5.W_2 mutableStateFlow = vodTitlesViewModel.selectedSeasonFlow;
                    mutableStateFlow.getClass();
                    mutableStateFlow.k(null, integer3);
                    vodTitlesViewModel.pendingEpisodeFlow.i(null);
                    this.visibleState.setValue(Boolean.TRUE);
                }
            }
        }
        return unit;
    }
}
