/*
 * Holds CODEC_OPTIONS, set once when the class loads from pairs keyed by the four codec ids ac3,
 * eac3, dts and dtshd. Its ac3 and dts entries take a ChannelMapper.typesFor result, and its eac3
 * and dtshd entries take a fixed integer array.
 */
package app.player;

import app.work.ChannelMapper;

public abstract class AudioCodecCatalog {
    public static final Object CODEC_OPTIONS;

    static {
        L4.o_2.u0(new String[]{"ac3", "eac3", "dts", "dtshd"});
        L4.C_2.d0(new K4.j_2("ac3", "Dolby Digital (AC-3)"), new K4.j_2("eac3", "Dolby Digital Plus"), new K4.j_2("dts", "DTS"), new K4.j_2("dtshd", "DTS-HD / TrueHD"));
        CODEC_OPTIONS = L4.C_2.d0(new K4.j_2("ac3", ChannelMapper.typesFor(5)), new K4.j_2("eac3", L4.o_2.u0(new Integer[]{6, 18, 17})), new K4.j_2("dts", ChannelMapper.typesFor(7)), new K4.j_2("dtshd", L4.o_2.u0(new Integer[]{8, 30, 14})));
    }
}
