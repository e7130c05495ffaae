package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;

public final class EpisodeClickAction implements X4.a_2 {
    public final X4.c_2 action;
    public final VodEpisodeEntity episode;
    public final int kind;

    public EpisodeClickAction(X4.c_2 action, VodEpisodeEntity episode, int kind) {
        this.kind = kind;
        this.action = action;
        this.episode = episode;
    }

    @Override
    public final Object a() {
        // All three branches call action with the stored episode, so kind has no effect on
        // behaviour.
        switch (kind) {
            case 0: {
                action.invoke(episode);
                return K4.A_2.a;
            }
            case 1: {
                action.invoke(episode);
                return K4.A_2.a;
            }
            default: {
                action.invoke(episode);
                return K4.A_2.a;
            }
        }
    }
}
