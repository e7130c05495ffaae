package app.vod;

import com.syrora.data.db.model.ChannelWithOverrides;
import app.channels.state.EpgRow;
import com.syrora.data.db.entity.VodEpisodeEntity;

/**
 * Kinds 0 and 1 behave the same. Any other kind treats the argument as an EpgRow.
 */
public final class EpisodeClickHandler implements X4.c_2 {
    public final X4.e_2 handler;
    public final int kind;

    // Constructor with lambda handler
    public EpisodeClickHandler(X4.e_2 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                VodEpisodeEntity episode = (VodEpisodeEntity) arg;
                Y4.k_2.f("episode", episode);
                // Episode taps always pass FALSE as the handler's second argument.
                Boolean isSeek = Boolean.FALSE;
                handler.f(episode, isSeek);
                return K4.A_2.a;
            }
            case 1: {
                VodEpisodeEntity episode = (VodEpisodeEntity) arg;
                Y4.k_2.f("episode", episode);
                Boolean isSeek = Boolean.FALSE;
                handler.f(episode, isSeek);
                return K4.A_2.a;
            }
            default: {
                EpgRow row = (EpgRow) arg;
                Y4.k_2.f("row", row);
                ChannelWithOverrides channel = row.channel;
                String channelId = channel.channel.getId();
                String playlistId = channel.channel.getPlaylistId();
                // The handler receives the channel id first, then the playlist id.
                handler.f(channelId, playlistId);
                return K4.A_2.a;
            }
        }
    }
}
