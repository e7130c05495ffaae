/*
 * Adapts a two-argument callback to a single argument. For kinds 0 and 1 it passes a
 * VodEpisodeEntity together with Boolean.FALSE. For any other kind it unpacks an EpgRow into the
 * channel's id and playlist id and passes those two strings.
 */
package app.vod;

import com.syrora.data.db.model.ChannelWithOverrides;
import app.channels.state.EpgRow;
import com.syrora.data.db.entity.VodEpisodeEntity;

public final class EpisodeClickHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 handler;
    public final int kind;

    // Constructor with lambda handler
    public EpisodeClickHandler(kotlin.jvm.functions.Function2 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                VodEpisodeEntity episode = (VodEpisodeEntity) arg;
                // A null episode makes checkNotNullParameter throw before handler runs, so handler
                // never receives null from this branch.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episode, "episode");
                Boolean isSeek = Boolean.FALSE;
                handler.invoke(episode, isSeek);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                VodEpisodeEntity episode = (VodEpisodeEntity) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episode, "episode");
                Boolean isSeek = Boolean.FALSE;
                handler.invoke(episode, isSeek);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                EpgRow row = (EpgRow) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "row");
                // row.channel wraps the channel entity, so both ids are read from channel.channel;
                // a null row already threw at the check above.
                ChannelWithOverrides channel = row.channel;
                String channelId = channel.channel.getId();
                String playlistId = channel.channel.getPlaylistId();
                handler.invoke(channelId, playlistId);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
