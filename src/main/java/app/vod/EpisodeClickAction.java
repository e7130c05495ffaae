/*
 * Binds one episode to a one-argument callback so that it can be run later with no arguments;
 * invoke passes the stored episode to action and returns kotlin.Unit.
 */
package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;

public final class EpisodeClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 action;
    public final VodEpisodeEntity episode;
    public final int kind;

    public EpisodeClickAction(kotlin.jvm.functions.Function1 action, VodEpisodeEntity episode, int kind) {
        this.kind = kind;
        this.action = action;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        // All three kinds take the same path, so kind does not change the behavior.
        switch (kind) {
            case 0: {
                action.invoke(episode);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                action.invoke(episode);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                action.invoke(episode);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
