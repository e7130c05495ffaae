/*
 * Handles M3U playlist text. It tests lines for stream URLs, pulls EPG URLs out of the #EXTM3U
 * header, collects group titles from #EXTINF lines, splits #EXTINF attributes and derives channel
 * ids. parseChannels runs header matches through PlaylistMapper kinds 0 and 1 and then
 * NotBlankPredicate. groupTitles runs each line through stripBom and parseAttributes. The only
 * shared state is three static constants, none of them modified.
 */
package app.playlist;

import app.lambda.FunctionAdapter;
import app.lineup.SuspendActionRunner;
import app.startup.VodUiHelpers;
import app.text.TextConcat;
import app.ui.library.ValueMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;

import ratelimit.SortComparator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class M3uParser {
    /**
     * The prefixes isStreamUrl walks. All are lowercase because the input is lowercased before
     * comparison.
     */
    public static final List knownUrlPrefixes = L4.o_2.u0(new String[]{"http://", "https://", "rtmp://", "rtsp://", "udp://"});
    public static final Regex attributePattern = new Regex("([A-Za-z0-9_-]+)\\s*=\\s*(?:\\\"([^\\\"]*)\\\"|([^\\s]+))");
    /**
     * PlaylistMapper kind 0 lowercases the matched key before the lookup, so "X-TVG-URL" also
     * qualifies.
     */
    public static final Set tvgUrlKeys = L4.l_2.f0(new String[]{"x-tvg-url", "url-tvg", "tvg-url"});

    public static boolean isStreamUrl(String str) {
        // An empty string is rejected before any prefix check.
        if (str.length() == 0 || g5.u_2.l0(str, "#", false)) {
            return false;
        }
        // Locale.ROOT avoids locale-specific case mapping such as the Turkish dotless i.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.e("toLowerCase(...)", lowerCase);
        List list = knownUrlPrefixes;
        if (list == null || !list.isEmpty()) {
            // Returns true on the first matching prefix, false when none matches.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (g5.u_2.l0(lowerCase, (String) it.next(), false)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Reads the first non-empty line; if it is an #EXTM3U header, returns the EPG URLs declared in its attributes.
     */
    public static List parseChannels(InputStream inputStream) {
        String str;
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8));
        try {
            SuspendActionRunner suspendActionRunner = new SuspendActionRunner(0, bufferedReader, BufferedReader.class, "readLine", "readLine()Ljava/lang/String;", 0, 11);
            FunctionAdapter nextLine = new FunctionAdapter(1, suspendActionRunner);
            f5.h_2 lines = f5.k_2.x0(f5.k_2.s0(new f5.h_2(suspendActionRunner, nextLine)), new ValueMapper(29));
            Iterator it = ((f5.i_2) lines.b).iterator();
            // Stops at the first line whose mapped value has positive length. When the stream ends
            // first, line becomes null. Only this one line is used as the header.
            while (true) {
                Object line;
                if (it.hasNext()) {
                    line = ((Function1) lines.c).invoke(it.next());
                    if (((String) line).length() <= 0) {
                        continue;
                    }
                } else {
                    line = null;
                }
                str = (String) line;
                break;
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                I5.d_2.r(bufferedReader, error);
                throw rethrown;
            }
        }
        I5.d_2.r(bufferedReader, null);
        L4.v_2 empty = L4.v_2.d;
        // An empty stream, or one with only empty lines, gives the empty list, as does a first
        // line that is not an #EXTM3U header.
        if (str == null) {
            return empty;
        }
        if (!g5.u_2.l0(str, "#EXTM3U", true)) {
            return empty;
        }
        Regex regex = attributePattern;
        if (str.length() < 0) {
            String message = "Start index out of bounds: 0, input length: " + str.length();
            throw new IndexOutOfBoundsException(message);
        }
        g5.i_2 firstMatch = new g5.i_2(regex, str, 0);
        g5.j_2 nextMatch = g5.j_2.l;
        f5.g_2 tvgUrls = f5.k_2.y0(new f5.h_2(firstMatch, nextMatch), new PlaylistMapper(0));
        PlaylistMapper splitUrls = new PlaylistMapper(1);
        f5.n_2 iterableIterator = f5.n_2.l;
        f5.g_2 urls = f5.k_2.t0(new f5.h_2(tvgUrls, splitUrls), NotBlankPredicate.notBlank);
        return f5.k_2.A0(new L4.m_2(3, urls));
    }

    /**
     * Collects the distinct group titles of all #EXTINF entries, sorted.
     */
    public static List groupTitles(InputStream inputStream) {
        // Insertion-ordered set that removes duplicates by exact string equality, so "News" and
        // "news" are both kept.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8));
        try {
            Iterator it = ((f5.a_2) f5.k_2.s0(new L4.m_2(2, bufferedReader))).iterator();
            while (it.hasNext()) {
                // stripBom keeps a byte-order mark at the start of the first line from hiding its
                // "#EXTINF:" tag.
                String line = stripBom(g5.n_2.d1((String) it.next()).toString());
                if (g5.u_2.l0(line, "#EXTINF:", true)) {
                    String title = null;
                    // parseAttributes stores keys as written, so only a lowercase group-title key
                    // is found here.
                    String groupTitle = (String) parseAttributes(line).get("group-title");
                    if (groupTitle != null) {
                        String trim = g5.n_2.d1(groupTitle).toString();
                        if (trim.length() > 0) {
                            title = trim;
                        }
                    }
                    // A missing key, or a value whose processed text is empty, counts as
                    // "Uncategorized", which then appears once in the result.
                    if (title == null) {
                        title = "Uncategorized";
                    }
                    linkedHashSet.add(title);
                }
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                I5.d_2.r(bufferedReader, error);
                throw rethrown;
            }
        }
        I5.d_2.r(bufferedReader, null);
        return L4.n_2.d1(L4.n_2.i1(linkedHashSet), new SortComparator(1));
    }

    /**
     * Parses an #EXTINF line: the display name after the last comma and the key=value attributes.
     */
    public static LinkedHashMap parseAttributes(String str) {
        // Insertion-ordered. A repeated key overwrites the earlier value but keeps its first
        // position.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int indexOf = g5.n_2.A0(str, ':', 0, false, 6);
        // A line with no ':' has no attributes, and an empty map comes back.
        if (indexOf == -1) {
            return linkedHashMap;
        }
        int i = indexOf + 1;
        while (i < str.length() && VodUiHelpers.isBlankChar(str.charAt(i))) {
            i++;
        }
        // Skip the duration field
        if (i < str.length() && (str.charAt(i) == '-' || Character.isDigit(str.charAt(i)))) {
            // The duration ends at the first space or comma. In "#EXTINF:-1,Name" it stops at the
            // comma. The attribute loop then finds no '=' and ends, leaving only name "Name".
            while (i < str.length() && str.charAt(i) != ' ' && str.charAt(i) != ',') {
                i++;
            }
        }
        int lastIndexOf = g5.n_2.F0(str, ',', 0, 6);
        // A name is stored only when a comma exists and is not the last character. A display name
        // that contains commas keeps only the text after its last one.
        if (lastIndexOf >= 0 && lastIndexOf < str.length() - 1) {
            String nameText = str.substring(lastIndexOf + 1);
            Intrinsics.e("substring(...)", nameText);
            // The name is stored before the attributes, so an attribute literally keyed "name"
            // replaces it.
            linkedHashMap.put("name", g5.n_2.d1(nameText).toString());
        }
        while (i < str.length()) {
            while (i < str.length() && VodUiHelpers.isBlankChar(str.charAt(i))) {
                i++;
            }
            // The key is the text from i up to the next '='. When no '=' remains, the rest of the
            // line is ignored.
            int pos = g5.n_2.A0(str, '=', i, false, 4);
            if (pos == -1) {
                break;
            }
            String keyText = str.substring(i, pos);
            Intrinsics.e("substring(...)", keyText);
            String key = g5.n_2.d1(keyText).toString();
            int valueStart = pos + 1;
            // For group-title="News HD" tvg-id=7, this branch yields "News HD" and steps past the
            // closing quote. The unquoted branch then yields "7". An unclosed quote takes the
            // value to the end of the line.
            if (valueStart < str.length() && str.charAt(valueStart) == '\"') {
                int quotedStart = pos + 2;
                pos = quotedStart;
                while (pos < str.length() && str.charAt(pos) != '\"') {
                    pos++;
                }
                String quotedValue = str.substring(quotedStart, pos);
                Intrinsics.e("substring(...)", quotedValue);
                linkedHashMap.put(key, quotedValue);
                i = pos < str.length() ? pos + 1 : pos;
            } else {
                // An unquoted value runs to the next blank character, so "key= x" stores an empty
                // value for key.
                while (pos < str.length() && !VodUiHelpers.isBlankChar(str.charAt(pos))) {
                    pos++;
                }
                String plainValue = str.substring(valueStart, pos);
                Intrinsics.e("substring(...)", plainValue);
                linkedHashMap.put(key, plainValue);
                i = pos;
            }
        }
        return linkedHashMap;
    }

    /**
     * Uses the given id when present, else the first 16 hex digits of the SHA-256 of the normalized text.
     */
    public static String makeChannelId(String playlistId, String preferredId, String fallbackText) {
        // MessageDigest.getInstance declares a checked exception. sneakyThrow passes any failure
        // on undeclared, although every Java platform must provide SHA-256.
        try {
            Intrinsics.f("playlistId", playlistId);
            if (preferredId != null) {
                String id = g5.n_2.D0(preferredId) ? null : preferredId;
                if (id != null) {
                    // A usable preferredId is combined with playlistId and "_" and is not hashed.
                    return TextConcat.concat(playlistId, "_", id);
                }
            }
            // The text is normalized and lowercased first, so case variants of the same text give
            // the same id.
            String lowerCase = g5.n_2.d1(fallbackText).toString().toLowerCase(Locale.ROOT);
            Intrinsics.e("toLowerCase(...)", lowerCase);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = lowerCase.getBytes(Charsets.UTF_8);
            Intrinsics.e("getBytes(...)", bytes);
            // SHA-256 always yields 32 bytes, and the id keeps a prefix of the text derived from
            // them.
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.e("digest(...)", digest);
            String take = g5.n_2.c1(16, L4.l_2.b0(digest, new ValueMapper(28)));
            return TextConcat.concat(playlistId, "_", take);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static String stripBom(String str) {
        // Removes one leading U+FEFF at most. Empty strings and strings without a mark come back
        // unchanged.
        if (str.length() <= 0 || str.charAt(0) != '\ufeff') {
            return str;
        }
        String substring = str.substring(1);
        Intrinsics.e("substring(...)", substring);
        return substring;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
