/*
 * Carries one of two actions for a matched game channel. The action is picked by the integer kind
 * passed to the constructor, along with two captured objects. invoke casts its two arguments and
 * both captured objects according to that kind, so a wrong pairing of kind and objects fails with
 * a ClassCastException at call time rather than at construction. Both branches return Unit at
 * once; the recording branch hands its work to a coroutine instead of waiting for it.
 */
package app.ui.library;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.navigation.ScheduleRecordingKt;
import app.norberex.TalbeMexMatch;
import app.norberex.MatchedGameChannel;
import com.syrora.SyroRaApp;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Game Night's two-argument actions: kind 4 tunes a matched channel (first is the route's back
 * stack entry, second the nav controller), any other kind records the match (first is the scope,
 * second the app). The class's other R8-merged kinds (0-3) stand in ChannelActionsRest.
 */
public final class ChannelActions implements Function2 {
    /**
     * Fixed at construction; 4 selects the navigation branch and every other value, negative
     * included, falls to the recording branch.
     */
    public final int switching_field;
    public final Object first;
    public final Object second;

    public ChannelActions(Object obj, int i, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 4:
                {
                    MatchedGameChannel channel = (MatchedGameChannel) obj;
                    List sourceIds = (List) obj2;
                    // The saved state is written on the captured entry before navigate runs, as a
                    // new ArrayList copy, so later changes to the caller's list do not reach the
                    // stored value.
                    Intrinsics.checkNotNullParameter(channel, "channel");
                    Intrinsics.checkNotNullParameter(sourceIds, "sourceIds");
                    ((NavBackStackEntry) this.first).getSavedStateHandle().set("surfChannelIds", new ArrayList<>(sourceIds));
                    String channelId = channel.channelId;
                    Intrinsics.checkNotNullParameter(channelId, "channelId");
                    String playlistId = channel.playlistId;
                    Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                    // Channel "c7" in playlist "p2" gives the route "player/c7/p2"; both ids are
                    // checked for null first.
                    String route = "player/" + channelId + "/" + playlistId;
                    ((NavController) this.second).navigate(route);
                    return Unit.INSTANCE;
                }
            default:
                {
                    TalbeMexMatch match = (TalbeMexMatch) obj;
                    MatchedGameChannel channel = (MatchedGameChannel) obj2;
                    Intrinsics.checkNotNullParameter(match, "match");
                    Intrinsics.checkNotNullParameter(channel, "channel");
                    SyroRaApp app = (SyroRaApp) this.second;
                    // The lambda ignores its scope argument and forwards only the continuation;
                    // the launched job is not kept, so nothing here can cancel or await the
                    // recording call.
                    BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ScheduleRecordingKt.scheduleRecording(app, channel, match, (Continuation) cont));
                    return Unit.INSTANCE;
                }
        }
    }
}
