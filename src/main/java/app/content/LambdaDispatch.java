package app.content;

import androidx.navigation.NavController;
import app.functions.OneArgFunction;
import com.syrora.SyroRaApp;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument callbacks merged into one class; kind picks the body. Kind 23 (the regional lineup's
 * open-guide action, first = the app, second = the nav controller) makes the source the last live
 * one and opens its guide. The other kinds come with their callers.
 */
public final class LambdaDispatch implements OneArgFunction {
    public final Object first;
    public final int kind;
    public final Object second;

    public LambdaDispatch(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        String playlistId = (String) arg;
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        ((SyroRaApp) this.first).getPreferences().setLastLivePlaylistId(playlistId);
        ((NavController) this.second).navigate("epg/".concat(playlistId));
        return Unit.INSTANCE;
    }
}
