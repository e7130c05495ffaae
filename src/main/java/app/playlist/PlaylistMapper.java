/*
 * Packs 29 numbered one-argument lambda bodies plus a default into one Function1 class, and the
 * constructor's kind picks the body each invoke runs. The argument arrives as Object and is cast
 * per branch, so an input of the wrong type for the chosen kind throws ClassCastException.
 * M3uParser uses kind 0 to turn header matches into EPG URLs and kind 1 to split them. The other
 * kinds map entities to ids or names, format bytes, configure JSON builders or detach players.
 */
package app.playlist;

import L4.F_2;

import app.callback.ReleaseCallback;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.collections2.RecordingGroup;
import app.collections2.SeasonSummary;
import app.pairing.ServerMovie;
import app.pairing.ServerProfile;
import app.regional.RegionalUtils;
import app.ui.image.ImageTarget;
import app.util.HashUtil;

import androidx.media3.ui.PlayerView;

import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.LogicalCategoryEntity;
import com.syrora.data.db.entity.PlaylistEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

import kotlinx.serialization.json.JsonBuilder;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Bundles several small one-argument lambdas; {@code kind} selects which one runs.
 */
public final class PlaylistMapper implements Function1 {
    /**
     * Fixed at construction, it selects the same branch for every call.
     */
    public final int kind;

    public PlaylistMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                MatchResult matchResult = (MatchResult) obj;
                Intrinsics.f("match", matchResult);
                // Kotlin's groupValues gives an empty string for a group that did not take part.
                // An unquoted value therefore leaves group 2 empty, which is why group 3 is read
                // as a fallback.
                String lowerCase = ((String) ((F_2) matchResult.getGroupValues()).get(1)).toLowerCase(Locale.ROOT);
                Intrinsics.e("toLowerCase(...)", lowerCase);
                if (M3uParser.tvgUrlKeys.contains(lowerCase)) {
                    CharSequence charSequence = (CharSequence) ((F_2) matchResult.getGroupValues()).get(2);
                    if (g5.n_2.D0(charSequence)) {
                        charSequence = (String) ((F_2) matchResult.getGroupValues()).get(3);
                    }
                    String url = g5.n_2.d1((String) charSequence).toString();
                    if (g5.u_2.l0(url, "http://", true) || g5.u_2.l0(url, "https://", true)) {
                        return url;
                    }
                }
                return null;
            case 1:
                String str = (String) obj;
                Intrinsics.f("value", str);
                // Splits on commas and trims each piece with TrimFunction, so "a.xml , b.xml"
                // gives "a.xml" and "b.xml". Blank pieces are removed later by M3uParser.
                return f5.k_2.x0(L4.n_2.G0(g5.n_2.S0(str, new char[]{','})), TrimFunction.trimmer);
            case 2:
                // Formatter treats a negative Byte as unsigned for %x, so (byte) -1 becomes "ff"
                // and (byte) 10 becomes "0a". Kinds 3 and 9 do the same.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 3:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 4:
                ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) obj;
                Intrinsics.f("it", channelBrowserItem);
                LinkedHashMap linkedHashMap = RegionalUtils.categories;
                // Returns the group's display name after RegionalUtils.stripCountryPrefix.
                return RegionalUtils.stripCountryPrefix(channelBrowserItem.group.getDisplayName());
            case 5:
                ChannelBrowserItem channelBrowserItem2 = (ChannelBrowserItem) obj;
                Intrinsics.f("it", channelBrowserItem2);
                return channelBrowserItem2.group.getPlaylistId();
            case 6:
                ChannelBrowserItem channelBrowserItem3 = (ChannelBrowserItem) obj;
                Intrinsics.f("it", channelBrowserItem3);
                return channelBrowserItem3.playableChannelId;
            case 7:
                ReleaseCallback releaseCallback = (ReleaseCallback) obj;
                // Ignores the callback and returns Unit, acting as a no-op.
                return unit;
            case 8:
                // Identity function that only casts.
                return (ImageTarget) obj;
            case 9:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 10:
                JsonBuilder jsonConfig = (JsonBuilder) obj;
                Intrinsics.f("$this$Json", jsonConfig);
                // Kinds 10, 11 and 12 set the same four builder flags, so choosing among them
                // makes no difference.
                jsonConfig.c = true;
                jsonConfig.d = true;
                jsonConfig.a = false;
                jsonConfig.g = true;
                return unit;
            case 11:
                JsonBuilder jsonConfig2 = (JsonBuilder) obj;
                Intrinsics.f("$this$Json", jsonConfig2);
                jsonConfig2.c = true;
                jsonConfig2.d = true;
                jsonConfig2.a = false;
                jsonConfig2.g = true;
                return unit;
            case 12:
                JsonBuilder jsonConfig3 = (JsonBuilder) obj;
                Intrinsics.f("$this$Json", jsonConfig3);
                jsonConfig3.c = true;
                jsonConfig3.d = true;
                jsonConfig3.a = false;
                jsonConfig3.g = true;
                return unit;
            case 13:
                O4.g_2 element = (O4.g_2) obj;
                // Keeps the element only when it is a j5.v_2 and returns null otherwise, which
                // makes it usable as a cast-or-skip mapper.
                return element instanceof j5.v_2 ? (j5.v_2) element : null;
            case 14:
                ServerProfile serverProfile = (ServerProfile) obj;
                Intrinsics.f("it", serverProfile);
                return serverProfile.id;
            case 15:
                ServerMovie serverMovie = (ServerMovie) obj;
                Intrinsics.f("it", serverMovie);
                return serverMovie.id;
            case 16:
                PlayerView playerView = (PlayerView) obj;
                Intrinsics.f("it", playerView);
                // Detaches the player from the view. The player object itself is left alone. Kind
                // 19 does the same.
                playerView.setPlayer(null);
                return unit;
            case 17:
                Throwable throwable = (Throwable) obj;
                Intrinsics.f("it", throwable);
                // Returns null when there is no cause, which ends a walk up the cause chain.
                return throwable.getCause();
            case 18:
                String str2 = (String) obj;
                // Ignores the string and returns Unit. Kind 23 does the same.
                return unit;
            case 19:
                PlayerView playerView2 = (PlayerView) obj;
                Intrinsics.f("view", playerView2);
                playerView2.setPlayer(null);
                return unit;
            case 20:
                LogicalCategoryEntity logicalCategoryEntity = (LogicalCategoryEntity) obj;
                Intrinsics.f("it", logicalCategoryEntity);
                // Kinds 20 and 21 differ only in the prefix string given to HashUtil.prefixed.
                return HashUtil.prefixed("collection_cat_", logicalCategoryEntity.getId());
            case 21:
                LogicalCategoryEntity logicalCategoryEntity2 = (LogicalCategoryEntity) obj;
                Intrinsics.f("it", logicalCategoryEntity2);
                return HashUtil.prefixed("cat_", logicalCategoryEntity2.getId());
            case 22:
                ChannelBrowserItem channelBrowserItem4 = (ChannelBrowserItem) obj;
                Intrinsics.f("it", channelBrowserItem4);
                ChannelGroupEntity channelGroupEntity = channelBrowserItem4.group;
                // A composite key: playlist "p1" with group "42" gives "p1:42".
                return channelGroupEntity.getPlaylistId() + ":" + channelGroupEntity.getGroupId();
            case 23:
                Intrinsics.f("it", (String) obj);
                return unit;
            case 24:
                PlaylistEntity playlistEntity = (PlaylistEntity) obj;
                Intrinsics.f("it", playlistEntity);
                return playlistEntity.getPlaylistId();
            case 25:
                ((Long) obj).getClass();
                return unit;
            case 26:
                PlaylistEntity playlistEntity2 = (PlaylistEntity) obj;
                Intrinsics.f("it", playlistEntity2);
                return playlistEntity2.getPlaylistId();
            case 27:
                SeasonSummary seasonSummary = (SeasonSummary) obj;
                Intrinsics.f("it", seasonSummary);
                return seasonSummary.name;
            case 28:
                RecordingGroup recordingGroup = (RecordingGroup) obj;
                Intrinsics.f("it", recordingGroup);
                return recordingGroup.name;
            // Any kind outside 0 to 28 ends here and expects a Boolean.
            default:
                ((Boolean) obj).getClass();
                return unit;
        }
    }
}
