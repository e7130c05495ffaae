/*
 * Bundles up to five captured values plus an int of flags and forwards them, on each call of f, to
 * one of five UI helpers chosen by kind: EpisodeProgressBar, WatchProgressRow, PreviewPane,
 * ActionButton or NavigationScreens.showScreen. The first constructor takes kind from the caller,
 * and the other three set it to 1, 3 and 4. Every constructor stores its arguments in untyped
 * fields, and f casts each field back to the type its branch expects. Field names do not match
 * their contents in every branch, so the constructor used has to pair with the branch that reads
 * its fields.
 */
package app.vod;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.player.PlaybackPhase;
import app.player.PlayerManager;
import app.startup.VodUiHelpers;
import app.ui.home.HomeScreenKt;
import app.ui.util.AppHelpers;
import app.norberex.TalbeMexMatch;
import app.norberex.GameScheduleScreensKt;
import app.norberex.MatchedGameChannel;
import app.navigation.NavigationScreens;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

public final class ActionLambda implements X4.e_2 {
    public final Object target;
    public final Object item;
    public final Object label;
    public final Object onAction;
    public final Object onDone;
    /**
     * Caller-supplied int; every branch forces its lowest bit on (flags | 1) before passing it
     * through N.d_2.d0 as the helper's last argument, e.g. 6 goes in as 7 and 7 stays 7.
     */
    public final int flags;
    public final int kind;

    // Kinds 0 and 2: EpisodeProgressBar, PreviewPane
    public ActionLambda(Object target, Object item, Object label,
                        Object onAction, Z.o_2 onDone, int flags, int kind) {
        // f chooses its casts only by kind, so kind here must agree with the argument types; any
        // value other than 0 to 3 lands in f's default branch, which casts target to SyroRaApp,
        // and a mismatch throws ClassCastException when f runs.
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.label = label;
        this.onAction = onAction;
        this.onDone = onDone;
        this.flags = flags;
    }

    // Type 1: WatchProgressRow
    public ActionLambda(WatchProgressEntity item, VodSearchResult target, X4.c_2 label,
                        X4.a_2 onAction, Z.o_2 onDone, int flags) {
        this.kind = 1;
        this.item = item;
        this.target = target;
        this.label = label;
        this.onAction = onAction;
        this.onDone = onDone;
        this.flags = flags;
    }

    // Type 3: ActionButton
    public ActionLambda(ChannelBrowserItem target, X4.a_2 onAction, X4.a_2 item,
                        e0.p_2 label, X4.a_2 onDone, int flags) {
        this.kind = 3;
        this.target = target;
        this.item = item;
        this.label = label;
        this.onAction = onAction;
        this.onDone = onDone;
        this.flags = flags;
    }

    // Type 4: showScreen
    public ActionLambda(SyroRaApp target, x1.D_2 item, o5.c_2 onAction,
                        String label, VodTab onDone, int flags) {
        this.kind = 4;
        this.target = target;
        this.item = item;
        this.label = label;
        this.onAction = onAction;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object f(Object arg1, Object arg2) {
        int kind = this.kind;
        // arg1 is cast before the switch, so every branch needs an N.p_2 here.
        N.p_2 $composer = (N.p_2) arg1;
        switch (kind) {
            case 0: {
                X4.a_2 onPlay = (X4.a_2) this.onAction;
                Z.o_2 onSelect = (Z.o_2) this.onDone;
                ((Integer) arg2).getClass();
                int captureAll = N.d_2.d0(flags | 1);
                VodUiHelpers.EpisodeProgressBar(
                    (VodEpisodeEntity) target,
                    (WatchProgressEntity) item,
                    (String) label,
                    onPlay,
                    onSelect,
                    $composer,
                    captureAll
                );
                return K4.A_2.a;
            }
            case 1: {
                X4.a_2 onAction = (X4.a_2) this.onAction;
                Z.o_2 onDone = (Z.o_2) this.onDone;
                ((Integer) arg2).getClass();
                int captureAll = N.d_2.d0(flags | 1);
                AppHelpers.WatchProgressRow(
                    (WatchProgressEntity) item,
                    (VodSearchResult) target,
                    (X4.c_2) label,
                    onAction,
                    onDone,
                    $composer,
                    captureAll
                );
                return K4.A_2.a;
            }
            case 2: {
                // In this branch the field names mislead: label holds the PlayerManager, onAction
                // holds the PlaybackPhase and onDone holds the Z.o_2.
                PlayerManager onAction = (PlayerManager) this.label;
                PlaybackPhase onDone = (PlaybackPhase) this.onAction;
                Z.o_2 modifier = (Z.o_2) this.onDone;
                ((Integer) arg2).getClass();
                int captureAll = N.d_2.d0(flags | 1);
                GameScheduleScreensKt.PreviewPane(
                    (TalbeMexMatch) target,
                    (MatchedGameChannel) item,
                    onAction,
                    onDone,
                    modifier,
                    $composer,
                    captureAll
                );
                return K4.A_2.a;
            }
            case 3: {
                X4.a_2 onAction = (X4.a_2) this.onAction;
                X4.a_2 onDone = (X4.a_2) this.onDone;
                ((Integer) arg2).intValue();
                int captureFactKey = N.d_2.d0(flags | 1);
                // item holds a callback here and goes in third position, between onAction and
                // label, so the argument order differs from the field order.
                HomeScreenKt.ActionButton(
                    (ChannelBrowserItem) target,
                    onAction,
                    (X4.a_2) item,
                    (e0.p_2) this.label,
                    onDone,
                    $composer,
                    captureFactKey
                );
                return K4.A_2.a;
            }
            default: {
                // Reached for kind 4 and for any kind outside 0 to 3.
                x1.D_2 builder = (x1.D_2) this.item;
                o5.c_2 scope = (o5.c_2) this.onAction;
                String contentType = (String) this.label;
                VodTab tab = (VodTab) this.onDone;
                ((Integer) arg2).getClass();
                int captureAll2 = N.d_2.d0(flags | 1);
                NavigationScreens.showScreen(
                    (SyroRaApp) target,
                    builder,
                    scope,
                    contentType,
                    tab,
                    $composer,
                    captureAll2
                );
                return K4.A_2.a;
            }
        }
    }
}
