/*
 * Quality detection and tag patterns for channel names. detectQuality lowercases the name and
 * checks substrings tier by tier, highest first, and returns UNKNOWN for null or when nothing
 * matches.
 */
package app.sync2;

import Y4.Intrinsics;

import app.charset.Pattern;
import app.charset.StringUtils;

import app.download.VideoQuality;

import collections.ArraysKt;

import java.util.List;
import java.util.Locale;

public abstract class QualityParserKt {
    /**
     * Compound or longer forms come before their parts, such as "4K UHD" before "UHD" and "1080p"
     * before "1080".
     */
    public static final List qualityTagPatterns = ArraysKt.toList(new Pattern[]{new Pattern("\\b4K\\s*UHD\\b", 0), new Pattern("\\bUHD\\b", 0), new Pattern("\\b4K\\b", 0), new Pattern("\\bFHD\\b", 0), new Pattern("\\b1080[pi]\\b", 0), new Pattern("\\b1080\\b", 0), new Pattern("\\bHD\\b", 0), new Pattern("\\b720[pi]\\b", 0), new Pattern("\\b720\\b", 0), new Pattern("\\bSD\\b", 0), new Pattern("\\bHEVC\\b", 0), new Pattern("\\bH\\.?265\\b", 0), new Pattern("\\bH\\.?264\\b", 0), new Pattern("\\bRAW\\b", 0), new Pattern("\\bSOURCE\\b", 0), new Pattern("\\bPROVIDER\\b", 0)});
    /**
     * Matches a known tag wrapped in square brackets or parentheses, such as "[FHD]" or "(720p)";
     * the opening and closing marks need not be the same kind.
     */
    public static final Pattern bracketedTagPattern = new Pattern("[\\[\\(](HD|FHD|4K|UHD|720p|1080p|2160p|SD|HEVC|H\\.?265|H\\.?264|RAW|SOURCE|PROVIDER)[\\]\\)]", 0);

    public static VideoQuality detectQuality(String str) {
        VideoQuality quality = VideoQuality.UNKNOWN;
        if (str == null) {
            return quality;
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        String buf2 = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue("toLowerCase(...)", buf2);
        // Order matters, because "uhd" and "fhd" both contain "hd", so the higher tiers are tested
        // first. For example, "Sport FHD" becomes "sport fhd", fails every UHD test, then matches
        // "fhd" and returns FHD.
        if (StringUtils.contains(buf2, "4k", false) || StringUtils.contains(buf2, "uhd", false) || StringUtils.contains(buf2, "2160", false)) {
            quality = VideoQuality.UHD;
        } else if (StringUtils.contains(buf2, "fhd", false) || StringUtils.contains(buf2, "1080", false)) {
            quality = VideoQuality.FHD;
        } else if (StringUtils.contains(buf2, "hd", false) || StringUtils.contains(buf2, "720", false)) {
            quality = VideoQuality.HD;
        } else if (StringUtils.contains(buf2, "sd", false) || StringUtils.contains(buf2, "480", false) || StringUtils.contains(buf2, "360", false)) {
            quality = VideoQuality.SD;
        }
        return quality;
    }
}
