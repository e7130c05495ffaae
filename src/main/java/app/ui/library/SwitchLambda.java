/*
 * Bundles many small one-argument callbacks in one class: mode chooses a branch of invoke, and
 * payload is the captured value that branch works on. Branches cover layout size capture,
 * keep-screen-on and soft-input effects, VOD tab filtering, JSON lookup, player view creation,
 * channel selection and favorites, and support-report text masking. Others cover descriptor
 * labels, list keys, per-server preference reset and a semantics tag. Each branch casts argument
 * and payload to its own types, so a mode paired with the wrong payload type makes invoke throw
 * ClassCastException.
 */
package app.ui.library;

import app.billing.PlayBillingHelpers;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.channels.state.EpgRow;
import app.channels.state.GroupChannelsLoader;
import app.channels.state.GuideViewModel;
import app.diagnostics.SupportReportManager;
import app.norberex.CachedChannelIndex;
import app.norberex.MatchedGameChannel;
import app.home.PlexHomeHubRef;
import app.home.PlexHomeItemRef;
import app.pairing.PlaybackSession;
import app.pairing.ServerPreferenceStore;
import app.pin.TextMapperLambda;
import app.repository.LiveItem;
import app.repository.PlaylistItem;
import app.repository.UserListPreview;
import app.repository.VodItem;
import app.settings.HashCombiner;
import app.ui.channels.ChannelListViewModel;
import app.vod.VodQuery;
import app.vod.VodTab;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.media3.ui.PlayerView;

import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;

public final class SwitchLambda implements X4.c_2 {

    /**
     * Values 0 to 17 select explicit cases; any other value falls to the default branch, which
     * expects a ChannelEntity payload.
     */
    public final int mode;
    public final java.lang.Object payload;

    public SwitchLambda(int mode, java.lang.Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public java.lang.Object invoke(java.lang.Object argument) {
        java.lang.String text;
        boolean matches = true;
        // Branches that do not assign result return this default value.
        java.lang.Object result = K4.A_2.a;
        Integer softInputMode = null;
        java.lang.Object payload = this.payload;
        switch (mode) {
            case 0:
                w0.r_2 layout = (w0.r_2) argument;
                Y4.k_2.f("it", layout);
                // Keeps the high 32 bits of the long from R() as an int; for 0x00000190000000C8L
                // that is 0x190, or 400.
                int navigationDrawer = (int) (layout.R() >> 32);
                ((N.f0_2) payload).g(navigationDrawer);
                result = K4.A_2.a;
                break;
            case 1:
                Y4.k_2.f("$this$DisposableEffect", (N.H) argument);
                View view = (View) payload;
                // The view's earlier keepScreenOn value is read before forcing it on and is handed
                // to KeepScreenOnEffect along with the view.
                boolean keepScreenOn = view.getKeepScreenOn();
                view.setKeepScreenOn(true);
                result = new KeepScreenOnEffect(view, 0, keepScreenOn);
                break;
            case 2:
                VodItemEntity vodItemEntity = (VodItemEntity) argument;
                boolean isSeries = vodItemEntity.isSeries();
                // Returns true when the item's series flag agrees with whether the query tab is
                // SERIES; a series item under any other tab gives false.
                boolean seriesTab = ((VodQuery) payload).contentTab == VodTab.SERIES;
                if (isSeries != seriesTab) {
                    matches = false;
                }
                result = Boolean.valueOf(matches);
                break;
            case 3:
                Y4.k_2.f("it", (Context) argument);
                // The context argument is ignored; the same captured WebView is returned on every
                // call.
                result = (WebView) payload;
                break;
            case 4:
                // optJSONObject yields null for an index with no value or a non-object value
                // instead of throwing.
                result = ((JSONArray) payload).optJSONObject(((Integer) argument).intValue());
                break;
            case 5:
                c2.f_2 retryState = (c2.f_2) payload;
                retryState.n = true;
                break;
            case 6:
                Context context = (Context) argument;
                Y4.k_2.f("it", context);
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(((PlaybackSession) payload).client.getPlayer(0));
                playerView.setUseController(true);
                // A timeout of 0 keeps the controller from hiding on its own; the view shows the
                // session client's player 0.
                playerView.setControllerShowTimeoutMs(0);
                playerView.requestFocus();
                result = playerView;
                break;
            case 7:
                Y4.k_2.f("$this$DisposableEffect", (N.H) argument);
                Context hostContext = (Context) payload;
                // softInputMode stays null when the payload is not an Activity or the window or
                // its attributes are missing; the saved value and the window go to CleanupEffect.
                Activity activity = hostContext instanceof Activity ? (Activity) hostContext : null;
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        softInputMode = Integer.valueOf(attributes.softInputMode);
                    }
                }
                if (window != null) {
                    window.setSoftInputMode(3);
                }
                result = new CleanupEffect(softInputMode, 7, window);
                break;
            case 8:
                ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) argument;
                Y4.k_2.f("it", channelBrowserItem);
                ((ChannelListViewModel) payload).selectedChannelState.i(channelBrowserItem);
                break;
            case 9:
                String line = (String) argument;
                Y4.k_2.f("line", line);
                // When D0 returns true the line is returned unchanged. Otherwise URLs, then paths,
                // then sensitive query values are rewritten in that order, each pass working on
                // the previous pass's output.
                boolean blank = g5.n_2.D0(line);
                result = line;
                if (!blank) {
                    SupportReportManager supportReportManager = (SupportReportManager) payload;
                    TextMapperLambda urlMapper = new TextMapperLambda(4);
                    String withoutUrls = supportReportManager.urlPattern.d(line, urlMapper);
                    Y4.k_2.f("text", withoutUrls);
                    TextMapperLambda pathMapper = new TextMapperLambda(2);
                    String withoutPaths = supportReportManager.pathPattern.d(withoutUrls, pathMapper);
                    Y4.k_2.f("text", withoutPaths);
                    // Masks the values of sensitive query parameters
                    String keyPattern = HashCombiner.concat("(^|[?&])(", L4.n_2.S0((Iterable) supportReportManager.sensitiveKeys, "|", null, null, null, 62), ")=[^&\\s]+");
                    result = new g5.k_2(keyPattern, 0).d(withoutPaths, new TextMapperLambda(3));
                }
                break;
            case 10:
                int elementIndex = ((Integer) argument).intValue();
                u5.g_2 descriptor = (u5.g_2) payload;
                // Joins the entry at the argument index in e with the b() text of the entry at
                // that index in f, separated by ": "; an index outside either array throws
                // ArrayIndexOutOfBoundsException.
                text = descriptor.e[elementIndex] + ": " + descriptor.f[elementIndex].b();
                result = text;
                break;
            case 11:
                EpgRow epgRow = (EpgRow) argument;
                Y4.k_2.f("row", epgRow);
                String id = epgRow.channel.channel.getId();
                GuideViewModel guideViewModel = (GuideViewModel) payload;
                // notFavorite is 1 unless isFavorite is exactly Boolean.TRUE, so a null flag
                // counts as not favorite. Example: isFavorite null passes true to
                // GroupChannelsLoader.
                int notFavorite = !Y4.k_2.a(epgRow.channel.isFavorite, Boolean.TRUE) ? 1 : 0;
                Y4.k_2.f("channelId", id);
                j5.B_2.w(androidx.lifecycle.Q_2.i(guideViewModel), null, null, new GroupChannelsLoader(guideViewModel, id, notFavorite != 0, null), 3);
                break;
            case 12:
                ChannelBrowserItem groupItem = (ChannelBrowserItem) argument;
                String playlistId = ((CachedChannelIndex) payload).playlistId;
                String playableChannelId = groupItem.playableChannelId;
                // The item's playableChannelId is passed to Y4.k_2.c and then into
                // MatchedGameChannel, together with the payload's playlistId and the group's
                // display name and logo URL.
                Y4.k_2.c(playableChannelId);
                ChannelGroupEntity channelGroupEntity = groupItem.group;
                result = new MatchedGameChannel(playlistId, playableChannelId, channelGroupEntity.getDisplayName(), channelGroupEntity.getLogoUrl());
                break;
            case 13:
                Y4.k_2.f("$this$buildSerialDescriptor", (u5.a_2) argument);
                ((w5.O_2) payload).getClass();
                break;
            case 14:
                int descriptorIndex = ((Integer) argument).intValue();
                w5.S_2 serialElements = (w5.S_2) payload;
                // Same label format as mode 10, but the second part is read through k(index).
                text = serialElements.e[descriptorIndex] + ": " + serialElements.k(descriptorIndex).b();
                result = text;
                break;
            case 15:
                PlaylistItem playlistItem = (PlaylistItem) argument;
                Y4.k_2.f("content", playlistItem);
                UserListPreview userListPreview = (UserListPreview) payload;
                if (playlistItem instanceof LiveItem) {
                    // Keys take the form type, colon, list id, colon, item id; for example, list
                    // L1 with group G gives "live:L1:G". A PlaylistItem that is neither LiveItem
                    // nor VodItem throws D0.e_2.
                    text = "live:" + userListPreview.list.getListId() + ":" + ((LiveItem) playlistItem).item.group.getGroupId();
                } else {
                    if (!(playlistItem instanceof VodItem)) {
                        throw new D0.e_2(0, 0);
                    }
                    VodItem vodItem = (VodItem) playlistItem;
                    text = PlayBillingHelpers.concatFour("vod:", userListPreview.list.getListId(), ":", vodItem.item.getVodId());
                }
                result = text;
                break;
            case 16:
                PlexHomeItemRef plexHomeItemRef = (PlexHomeItemRef) argument;
                Y4.k_2.f("it", plexHomeItemRef);
                String hubKey = ((PlexHomeHubRef) payload).key;
                // The key is the fixed prefix, the hub key, a colon and the item's vod id; for
                // example, hub "h" and vod "9" give the prefix followed by "h:9".
                text = PlayBillingHelpers.concatFour("plex_hub:", hubKey, ":", plexHomeItemRef.item.getVodId());
                result = text;
                break;
            case 17:
                String serverId = (String) argument;
                int stable = SyroRaApp.STABLE;
                Y4.k_2.f("id", serverId);
                ServerPreferenceStore plexSettings = ((SyroRaApp) payload).getPlexSettings();
                plexSettings.getClass();
                String keyPrefix = ServerPreferenceStore.keyPrefix(serverId);
                E1.b_2 prefsStore = plexSettings.preferences;
                SharedPreferences.Editor editor = prefsStore.edit();
                String originKey = PlayBillingHelpers.concatTwo(keyPrefix, "origin");
                E1.a_2 preferencesEditor = (E1.a_2) editor;
                preferencesEditor.remove(originKey);
                // Removes six fixed per-server keys built from keyPrefix, then every stored key
                // that starts with keyPrefix plus item_state_.
                preferencesEditor.remove(keyPrefix + "pin");
                preferencesEditor.remove(keyPrefix + "device");
                preferencesEditor.remove(keyPrefix + "token");
                preferencesEditor.remove(keyPrefix + "expires");
                preferencesEditor.remove(keyPrefix + "profile");
                Iterable keys = ((HashMap) prefsStore.getAll()).keySet();
                // Keys matching the item_state_ prefix are gathered from getAll() into a list
                // first, then removed through the editor in a separate loop.
                ArrayList itemStateKeys = new ArrayList();
                for (java.lang.Object key : keys) {
                    java.lang.String keyName = (String) key;
                    Y4.k_2.c(keyName);
                    if (g5.u_2.l0(keyName, keyPrefix + "item_state_", false)) {
                        itemStateKeys.add(key);
                    }
                }
                Iterator it = itemStateKeys.iterator();
                while (it.hasNext()) {
                    preferencesEditor.remove((String) it.next());
                }
                // All removals are applied in one commit, and a false return raises
                // IllegalStateException.
                if (!preferencesEditor.commit()) {
                    throw new IllegalStateException("Check failed.");
                }
                result = K4.A_2.a;
                break;
            default:
                F0.i_2 semantics = (F0.i_2) argument;
                Y4.k_2.f("$this$semantics", semantics);
                // Tags the node with picker_item_ followed by the channel id through F0.s_2.f; for
                // example, id 12 gives picker_item_12.
                F0.s_2.f(semantics, "picker_item_" + ((ChannelEntity) payload).getId());
                break;
        }
        return result;
    }
}
