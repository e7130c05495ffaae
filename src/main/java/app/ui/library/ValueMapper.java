/*
 * Implements a one-argument mapping whose case is fixed by the variant passed at construction.
 * invoke casts its argument to the type that case expects and returns an id, a key, a display
 * label or a parsed value. The cases cover ids and list keys for recordings, regional channels,
 * playlists, episodes, overrides and search results. They also cover display labels for quality,
 * channel layout, decibel values, region slugs, hours and scale factors, plus a few conversions: a
 * JSON transcoding URL, a two-digit hex byte and playlist text parsing. An argument of the wrong
 * type for the chosen variant fails with ClassCastException.
 */
package app.ui.library;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import app.download.VideoQuality;
import app.lineup.RegionalRow;
import app.playlist.M3uParser;
import app.regional.RegionalChannel;
import app.regional.RegionalUtils;

import com.syrora.data.db.entity.OverrideEntity;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.RecordingEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class ValueMapper implements X4.c_2 {
    /**
     * Fixed at construction, so each instance serves exactly one case.
     */
    public final int variant;

    public ValueMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        // label starts as Auto and is the fallback result of cases 13, 14 and 16 when no specific
        // value matches. present stays true and is read only by case 25.
        String label = "Auto";
        boolean present = true;
        switch (variant) {
            case 0:
                {
                    Integer integer = (Integer) value;
                    // Unboxing a null here throws NullPointerException; otherwise the same Integer
                    // is returned unchanged.
                    integer.intValue();
                    return integer;
                }
            case 1:
                {
                    RecordingEntity entity = (RecordingEntity) value;
                    Y4.k_2.f("it", entity);
                    return entity.getId();
                }
            case 2:
                {
                    F0.i_2 semantics = (F0.i_2) value;
                    Y4.k_2.f("$this$semantics", semantics);
                    // Passes the string recording_card to F0.s_2.f and returns K4.A_2.a rather
                    // than a key.
                    F0.s_2.f(semantics, "recording_card");
                    return K4.A_2.a;
                }
            case 3:
                {
                    RegionalRow row = (RegionalRow) value;
                    Y4.k_2.f("it", row);
                    return row.channel.id;
                }
            case 4:
                {
                    PlaylistEntity entity = (PlaylistEntity) value;
                    Y4.k_2.f("it", entity);
                    return entity.getPlaylistId();
                }
            case 5:
                {
                    RegionalChannel channel = (RegionalChannel) value;
                    Y4.k_2.f("it", channel);
                    return channel.id;
                }
            // Identical to case 5: both return the channel id.
            case 6:
                {
                    RegionalChannel channel = (RegionalChannel) value;
                    Y4.k_2.f("it", channel);
                    return channel.id;
                }
            case 7:
                {
                    RegionalChannel channel = (RegionalChannel) value;
                    LinkedHashMap regions = RegionalUtils.regions;
                    return RegionalUtils.regionLabel(channel.region);
                }
            // Cases 8 and 9 read name or id directly with no argument check, so a null channel
            // throws NullPointerException.
            case 8:
                return ((RegionalChannel) value).name;
            case 9:
                return ((RegionalChannel) value).id;
            case 10:
                {
                    ChannelBrowserItem item = (ChannelBrowserItem) value;
                    Y4.k_2.f("it", item);
                    // Used by GuideListBuilder for live channel keys: the prefix live_ is combined
                    // with the channel's group id through o.I.i.
                    return o.I.i("live_", item.channel.getGroupId());
                }
            case 11:
                {
                    ProgramSearchResult result = (ProgramSearchResult) value;
                    Y4.k_2.f("it", result);
                    // For example, channelId 7 and startTime 1700 give program_7_1700.
                    return "program_" + result.channelId + "_" + result.startTime;
                }
            case 12:
                // Uses Java's default float text, so 1.5F gives 1.5 dp/min and 2F gives 2.0
                // dp/min.
                return ((Float) value).floatValue() + " dp/min";
            case 13:
                {
                    VideoQuality quality = (VideoQuality) value;
                    Y4.k_2.f("quality", quality);
                    // Ordinal 0 keeps Auto, 1 to 4 give SD, HD, FHD and 4K, and any higher ordinal
                    // throws.
                    int ordinal = quality.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new D0.e_2(0, 0);
                                    }
                                    label = "4K";
                                } else {
                                    label = "FHD";
                                }
                            } else {
                                label = "HD";
                            }
                        } else {
                            label = "SD";
                        }
                    }
                    return label;
                }
            case 14:
                {
                    String channels = (String) value;
                    Y4.k_2.f("it", channels);
                    // The hash comparisons only narrow the choice, and the equals checks confirm
                    // it. The string 2.0 becomes 2.0 Stereo, 5.1 and 7.1 are returned as
                    // themselves, and any other string, including one whose hash collides, returns
                    // Auto.
                    int hashCode = channels.hashCode();
                    if (hashCode != 49524) {
                        String layout;
                        if (hashCode != 52408) {
                            if (hashCode != 54330) {
                                return label;
                            }
                            layout = "7.1";
                            if (!channels.equals("7.1")) {
                                return label;
                            }
                        } else {
                            layout = "5.1";
                            if (!channels.equals("5.1")) {
                                return label;
                            }
                        }
                        label = layout;
                    } else if (channels.equals("2.0")) {
                        label = "2.0 Stereo";
                    }
                    return label;
                }
            case 15:
                {
                    int intValue = (Integer) value;
                    // 0 gives Off. Any other value, including a negative one, is printed with dB,
                    // so -3 gives -3 dB.
                    return intValue == 0 ? "Off" : intValue + " dB";
                }
            case 16:
                {
                    String region = (String) value;
                    Y4.k_2.f("it", region);
                    // Known region slugs map to short display names; any other slug keeps the Auto
                    // label.
                    switch (region) {
                        case "canada":
                            label = "Canada";
                            break;
                        case "united-kingdom":
                            label = "UK";
                            break;
                        case "world":
                            label = "World";
                            break;
                        case "australia":
                            label = "Australia";
                            break;
                        case "united-states":
                            label = "USA";
                            break;
                        default:
                            break;
                    }
                    return label;
                }
            case 17:
                // For example, 6 gives 6 hours.
                return ((Integer) value).intValue() + " hours";
            case 18:
                {
                    float floatValue = (Float) value;
                    // Uses exact float equality, so only the literals 0.9F, 1.15F and 1.3F get
                    // named sizes. Every other value, such as 1.0F or 1.1499F, gives Default.
                    return floatValue == 0.9F ? "Small"
                            : floatValue == 1.15F ? "Large" : floatValue == 1.3F ? "Extra Large" : "Default";
                }
            case 19:
                {
                    K4.j_2 pair = (K4.j_2) value;
                    Y4.k_2.f("it", pair);
                    // Returns the pair's e component. A value there that is not a CharSequence
                    // throws ClassCastException.
                    return (CharSequence) pair.e;
                }
            case 20:
                {
                    VodEpisodeEntity entity = (VodEpisodeEntity) value;
                    Y4.k_2.f("it", entity);
                    return entity.getId();
                }
            case 21:
                {
                    String category = (String) value;
                    Y4.k_2.f("category", category);
                    // Cases 21 and 22 behave identically; for example, News gives category:News.
                    return "category:".concat(category);
                }
            case 22:
                {
                    String category = (String) value;
                    Y4.k_2.f("category", category);
                    return "category:".concat(category);
                }
            case 23:
                {
                    g5.h_2 match = (g5.h_2) value;
                    Y4.k_2.f("it", match);
                    // Takes element 1 of what match.a() returns and appends the literal
                    // <redacted>. Cases 23 and 24 are identical.
                    return ((L4.F_2) match.a()).get(1) + "<redacted>";
                }
            case 24:
                {
                    g5.h_2 match = (g5.h_2) value;
                    Y4.k_2.f("it", match);
                    return ((L4.F_2) match.a()).get(1) + "<redacted>";
                }
            case 25:
                {
                    OverrideEntity entity = (OverrideEntity) value;
                    Y4.k_2.f("it", entity);
                    // Returns Boolean true when customEpgId is set and false when it is null,
                    // because present is always true at this point.
                    return entity.getCustomEpgId() == null ? false : present;
                }
            case 26:
                {
                    OverrideEntity entity = (OverrideEntity) value;
                    Y4.k_2.f("it", entity);
                    return entity.getChannelId();
                }
            case 27:
                {
                    JSONObject object = (JSONObject) value;
                    String transcodingUrl = null;
                    if (object != null) {
                        String url = object.optString("TranscodingUrl");
                        // A null object returns null. Otherwise the TranscodingUrl string is
                        // returned, unless it is null or g5.n_2.D0 returns true for it.
                        if (url != null && !g5.n_2.D0(url)) {
                            transcodingUrl = url;
                        }
                    }
                    return transcodingUrl;
                }
            case 28:
                {
                    Object[] args = new Object[1];
                    Byte b = (Byte) value;
                    args[0] = b;
                    b.byteValue();
                    // Formats the byte as two lowercase hex digits. Formatter treats a negative
                    // Byte as unsigned, so 10 gives 0a and -1 gives ff.
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            default:
                {
                    String text = (String) value;
                    Y4.k_2.f("it", text);
                    List entries = M3uParser.entries;
                    // Any variant not listed above, including negative ones, lands here. The text
                    // goes through g5.n_2.d1 and toString and is then passed to M3uParser.parse.
                    return M3uParser.parse(g5.n_2.d1(text).toString());
                }
        }
    }
}
